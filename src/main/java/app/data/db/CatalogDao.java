/*
 * Stores catalogs in bulk and looks them up by the next-page keys that Catalog keeps, along with a
 * page size.
 */
package app.data.db;

import app.data.model.Catalog;

import java.util.List;

/**
 * The catalogs table, behind AppDatabase.getVideoDao(); CatalogDaoImpl implements it.
 */
public interface CatalogDao {
    void insertAll(List<Catalog> catalogs);

    List<Catalog> queryByNextKeys(int maxPageSize, String[] nextKeys);
}
