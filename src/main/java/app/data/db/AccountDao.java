package app.data.db;

/**
 * The DAO behind AppDatabase.getAccountDao(); VideoDaoImpl implements it through VideoDao.
 */
public interface AccountDao {
}
