package com.pelsanex.data.db;

import android.content.Context;

import app.data.db.AccountDao;
import app.data.db.CatalogDao;
import app.data.db.CatalogDao2;
import app.data.db.CatalogDaoImpl;
import app.data.db.CatalogDao_Impl;
import app.data.db.CatalogItemDao;
import app.data.db.SchemaDelegate;
import app.data.db.VideoDaoImpl;
import app.data.db.VideoDaoImpl2;

import b.v.g_2;

/**
 * Each DAO is created lazily, at most once per database instance. The implementation class names
 * differ from the interfaces: AccountDao is backed by VideoDaoImpl, and CatalogDao by
 * CatalogDaoImpl.
 */
public final class AppDatabase_Impl extends AppDatabase {
   /**
    * The fields are volatile so the unlocked first read sees a fully constructed DAO published by
    * another thread.
    */
   public volatile CatalogItemDao catalogItemDao;
   public volatile CatalogDao videoDao;
   public volatile CatalogDao2 catalogDao;
   public volatile AccountDao accountDao;

   @Override
   public b.x.a.c_2 a(b.v.a_2 configuration) {
      g_2 openHelper = new g_2(configuration, new SchemaDelegate(this, 10), "1c9a27393cc20e94e9eab6f07564bad1", "375005e74bbebbdced544ee4feb5c0b8");
      Context context = configuration.b;
      String name = configuration.c;
      // A null context is rejected here rather than passed on to the helper configuration.
      if (context != null) {
         b.x.a.c_2.b_2 helperConfiguration = new b.x.a.c_2.b_2(context, name, openHelper);
         return ((b.x.a.a.e_2) configuration.a).a(helperConfiguration);
      } else {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
   }

   @Override
   public b.v.e_2 c() {
      return new b.v.e_2(this, "owners", "videos", "albums", "catalogs", "catalog_items");
   }

   @Override
   public CatalogItemDao getCatalogItemDao() {
      // This fast path takes no lock. The second null check inside the lock stops two threads that
      // both saw null from each creating a DAO.
      if (this.catalogItemDao != null) {
         return this.catalogItemDao;
      } else {
         synchronized(this) {
            if (this.catalogItemDao == null) {
               this.catalogItemDao = new VideoDaoImpl2(this);
            }

            return this.catalogItemDao;
         }
      }
   }

   @Override
   public CatalogDao getVideoDao() {
      if (this.videoDao != null) {
         return this.videoDao;
      } else {
         synchronized(this) {
            if (this.videoDao == null) {
               this.videoDao = new CatalogDaoImpl(this);
            }

            return this.videoDao;
         }
      }
   }

   @Override
   public CatalogDao2 getCatalogDao() {
      if (this.catalogDao != null) {
         return this.catalogDao;
      } else {
         synchronized(this) {
            if (this.catalogDao == null) {
               this.catalogDao = new CatalogDao_Impl(this);
            }

            return this.catalogDao;
         }
      }
   }

   @Override
   public AccountDao getAccountDao() {
      if (this.accountDao != null) {
         return this.accountDao;
      } else {
         synchronized(this) {
            if (this.accountDao == null) {
               this.accountDao = new VideoDaoImpl(this);
            }

            return this.accountDao;
         }
      }
   }
}
