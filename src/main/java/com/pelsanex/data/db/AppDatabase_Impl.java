/*
 * Supplies Room's schema-specific pieces for AppDatabase. These are an open helper built from the
 * configuration, an invalidation tracker over five tables, a single-transaction wipe of those
 * tables, and DAO objects created on first use. buildDatabase creates this class by reflection and
 * calls init, which reaches createOpenHelper.
 */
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

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * The fields are volatile so that a DAO written inside the lock by one thread is seen fully
    * built by threads that read it without the lock.
    */
   public volatile CatalogItemDao catalogItemDao;
   public volatile CatalogDao videoDao;
   public volatile CatalogDao2 catalogDao;
   public volatile AccountDao accountDao;

   @Override
   public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
      // The RoomOpenHelper is passed as the framework callback, so creating, upgrading and opening
      // the database file run through it and the SchemaDelegate.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new SchemaDelegate(this, 10), "1c9a27393cc20e94e9eab6f07564bad1", "375005e74bbebbdced544ee4feb5c0b8");
      Context context = configuration.context;
      String name = configuration.name;
      // buildDatabase rejects a null context before reaching this point. Any other caller that
      // passes one gets IllegalArgumentException instead of a helper.
      if (context != null) {
         androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration helperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
         return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
      } else {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
   }

   @Override
   public androidx.room.InvalidationTracker createInvalidationTracker() {
      // The tracker watches the same five tables that clearAllTables empties, so observers of
      // those tables hear about changes to them.
      return new androidx.room.InvalidationTracker(this, "owners", "videos", "albums", "catalogs", "catalog_items");
   }

   @Override
   public void clearAllTables() {
      // This throws on the main thread unless the configuration allows main-thread queries.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // All five deletes share one transaction. If any of them throws, endTransaction runs
         // without the success mark and every delete is rolled back.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `owners`");
         _db.execSQL("DELETE FROM `videos`");
         _db.execSQL("DELETE FROM `albums`");
         _db.execSQL("DELETE FROM `catalogs`");
         _db.execSQL("DELETE FROM `catalog_items`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
      }
   }

   /**
    * Called by SchemaDelegate.onOpen, because mDatabase and the tracker set-up are protected in
    * RoomDatabase.
    */
   public void onDatabaseOpened(SupportSQLiteDatabase _db) {
      // The connection is stored first so that RoomDatabase's own methods use it, and then the
      // tracker is set up on it.
      mDatabase = _db;
      internalInitInvalidationTracker(_db);
   }

   @Override
   public CatalogItemDao getCatalogItemDao() {
      // Double-checked locking: the unlocked read serves the common case, and the second check
      // inside the lock stops two racing threads from creating two DAOs.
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
      // This uses the same pattern as getCatalogItemDao, and the field holds a CatalogDaoImpl.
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
      // This uses the same pattern, and the field holds a CatalogDao_Impl.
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
      // This uses the same pattern, and the field holds a VideoDaoImpl.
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
