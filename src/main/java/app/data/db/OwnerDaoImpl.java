package app.data.db;

/**
 * The owners table's DAO; it is only named as the owner of OwnerInsertionAdapter and
 * OwnerUpdateAdapter.
 */
public final class OwnerDaoImpl {
}
