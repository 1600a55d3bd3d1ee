/*
 * Adds no methods to AccountDao, which declares none itself either.
 */
package app.data.db;

public interface VideoDao extends AccountDao {
}
