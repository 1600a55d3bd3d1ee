/*
 * The constructor accepts the database but keeps no reference to it, and the class adds no methods
 * of its own.
 */
package app.data.db;

import androidx.room.RoomDatabase;

/**
 * Implements CatalogDao2, which declares no queries.
 */
public final class CatalogDao_Impl implements CatalogDao2 {
    public CatalogDao_Impl(RoomDatabase database) {
    }
}
