/*
 * Builds and caches the process's Room database. buildDatabase assembles a configuration by hand,
 * loads the generated AppDatabase_Impl by reflection, initializes it, and stores it together with
 * the application context it was built for. resolveJournalMode turns the AUTOMATIC journal mode
 * into write-ahead logging or truncate mode, based on the device's low-RAM flag. The abstract
 * getters expose four DAOs, which the generated subclass supplies.
 */
package com.pelsanex.data.db;

import android.app.ActivityManager;
import android.content.Context;

import app.data.db.AccountDao;
import app.data.db.CatalogDao;
import app.data.db.CatalogDao2;
import app.data.db.CatalogItemDao;

import androidx.core.app.ActivityManagerCompat;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public abstract class AppDatabase extends RoomDatabase {

  /**
   * Uses the application context rather than the caller's. Calls with the same application keep
   * one database instance per process. A null context never returns, because the
   * branch ends in throw null.
   */
  public static final AppDatabase buildDatabase(Context context) {
    if (context == null) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      throw null;
    }
    Context applicationContext = context.getApplicationContext();
    // This is a reference comparison against the context stored by the last successful build. Any
    // other context falls through, builds a new database, and replaces the cached one.
    if (instanceContext == applicationContext) {
      return sInstance;
    }
    if ("vt_database.db".trim().length() == 0) {
      throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
    }
    // The mode starts as AUTOMATIC and resolveJournalMode narrows it below. The migration
    // container stays empty, so no migrations are registered.
    RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
    RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
    if (applicationContext == null) {
      throw new IllegalArgumentException("Cannot provide null context for the database.");
    }
    // The IO thread executor from the arch task executor is handed to the configuration as the
    // executor for queries.
    Executor ioExecutor = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
    FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
    androidx.room.DatabaseConfiguration configuration = new androidx.room.DatabaseConfiguration(applicationContext, "vt_database.db", openHelperFactory, migrationContainer, null, true,
        resolveJournalMode(journalMode, applicationContext), ioExecutor, false, null);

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
      // newInstance needs an accessible no-argument constructor. AppDatabase_Impl declares no
      // constructor, so the implicit public one is used.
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
    RoomDatabase database = (RoomDatabase) instance;
    // init hands the configuration to the instance, which builds its open helper through
    // createOpenHelper.
    database.init(configuration);
    Intrinsics.checkExpressionValueIsNotNull(database, "Room\n                .da\u2026\n                .build()");
    // The cache is written only after init returns, so a failed build leaves any earlier instance
    // and context in place.
    sInstance = (AppDatabase) database;
    instanceContext = applicationContext;
    return (AppDatabase) database;
  }

  /**
   * Holds the last built database, which is returned while instanceContext matches the caller's
   * application context.
   */
  private static AppDatabase sInstance;
  private static Context instanceContext;

  /**
   * Room's JournalMode.resolve(Context), which is not public: AUTOMATIC means write-ahead logging
   * unless the device is low on RAM.
   */
  private static RoomDatabase.JournalMode resolveJournalMode(RoomDatabase.JournalMode journalMode, Context context) {
    // Any mode other than AUTOMATIC passes through unchanged.
    if (journalMode != RoomDatabase.JournalMode.AUTOMATIC) {
      return journalMode;
    }
    // Example: a device with no ActivityManager, or one flagged as low-RAM, gets TRUNCATE, and any
    // other device gets WRITE_AHEAD_LOGGING.
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    return activityManager != null && !ActivityManagerCompat.isLowRamDevice(activityManager)
        ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
  }

  /**
   * Each of these getters is implemented in AppDatabase_Impl, which creates the DAO once per
   * database instance and returns that same object afterwards.
   */
  public abstract CatalogItemDao getCatalogItemDao();

  public abstract CatalogDao2 getCatalogDao();

  public abstract CatalogDao getVideoDao();

  public abstract AccountDao getAccountDao();

}
