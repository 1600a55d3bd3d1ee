package com.pelsanex.data.db;

import android.content.Context;

import app.data.db.AccountDao;
import app.data.db.CatalogDao;
import app.data.db.CatalogDao2;
import app.data.db.CatalogItemDao;

import b.v.f_2;
import b.x.a.a.e_2;

import d.b.b.g_2;

import java.util.concurrent.Executor;

public abstract class AppDatabase extends f_2 {

  /**
   * Uses the application context rather than the caller's. Every call builds a new database
   * instance, so callers should create one and keep it. A null context never returns, because the
   * branch ends in throw null.
   */
  public static final AppDatabase buildDatabase(Context context) {
    if (context == null) {
      g_2.a("context");
      throw null;
    }
    Context applicationContext = context.getApplicationContext();
    // The name is a non-blank constant, so this check only fails if the constant is changed to
    // blank.
    if ("vt_database.db".trim().length() == 0) {
      throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
    }
    f_2.b_2 journalMode = f_2.b_2.AUTOMATIC;
    f_2.c_2 migrationContainer = new f_2.c_2();
    if (applicationContext == null) {
      throw new IllegalArgumentException("Cannot provide null context for the database.");
    }
    Executor ioExecutor = b.b.a.a.c_2.c;
    e_2 openHelperFactory = new e_2();
    b.v.a_2 configuration = new b.v.a_2(applicationContext, "vt_database.db", openHelperFactory, migrationContainer, null, true,
        journalMode.a(applicationContext), ioExecutor, false, null);

    // The generated implementation is looked up by name: <package>.AppDatabase_Impl
    String packageName = AppDatabase.class.getPackage().getName();
    String canonicalName = AppDatabase.class.getCanonicalName();
    // Example: package "com.pelsanex.data.db" and canonical name
    // "com.pelsanex.data.db.AppDatabase" give "AppDatabase", then "AppDatabase_Impl". Any dots
    // left, as in a nested class, become underscores.
    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_')
        + "_Impl";
    Object instance;
    try {
      // Needs AppDatabase_Impl in this same package with an accessible no-argument constructor.
      // Moving or renaming either class without the other fails here with a wrapped
      // RuntimeException.
      instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
    } catch (ClassNotFoundException e) {
      throw new RuntimeException(new StringBuilder("cannot find implementation for ")
          .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
          .toString());
    } catch (IllegalAccessException e) {
      throw new RuntimeException(new StringBuilder("Cannot access the constructor")
          .append(AppDatabase.class.getCanonicalName()).toString());
    } catch (InstantiationException e) {
      throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
          .append(AppDatabase.class.getCanonicalName()).toString());
    }
    f_2 database = (f_2) instance;
    // The configuration is applied before the instance is returned.
    database.b(configuration);
    g_2.a(database, "Room\n                .da\u2026\n                .build()");
    return (AppDatabase) database;
  }

  public abstract CatalogItemDao getCatalogItemDao();

  public abstract CatalogDao2 getCatalogDao();

  public abstract CatalogDao getVideoDao();

  public abstract AccountDao getAccountDao();

}
