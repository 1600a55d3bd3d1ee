package app.data.db;

/**
 * The DAO behind AppDatabase.getCatalogDao(); callers also hold it as
 * com.pelsanex.data.db.CatalogDao.
 */
public interface CatalogDao2 extends com.pelsanex.data.db.CatalogDao {
}
