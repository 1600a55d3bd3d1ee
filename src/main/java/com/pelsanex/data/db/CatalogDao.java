package com.pelsanex.data.db;

/**
 * The type callers hold AppDatabase.getCatalogDao() as (see app.data.db.CatalogDao2).
 */
public interface CatalogDao {
}
