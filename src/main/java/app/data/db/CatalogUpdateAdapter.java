/*
 * Binds one Catalog to an UPDATE of the catalogs row with the same id and rewrites every column.
 * It uses the conversions the insertion adapter uses: items as JSON from the DAO converter's Gson,
 * and canHide as 1, 0 or NULL. The DAO passes itself in so bind can reach that converter.
 */
package app.data.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Catalog;

public class CatalogUpdateAdapter extends EntityDeletionOrUpdateAdapter<Catalog> {
    public final CatalogDaoImpl dao;

    public CatalogUpdateAdapter(CatalogDaoImpl catalogDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = catalogDaoImpl;
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes SQLite delete any other row that collides with the written key rather
        // than abort the update.
        return "UPDATE OR REPLACE `catalogs` SET `id` = ?,`items` = ?,`name` = ?,`view` = ?,`canHide` = ?,`type` = ?,`nextKey` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Catalog catalog) {
        // Positions 1 to 7 are bound as CatalogInsertionAdapter binds them; 8 is the WHERE id.
        if (catalog.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, catalog.id);
        }
        // Items are serialized with the same Gson instance as on insert, so the stored JSON has
        // one format for both paths.
        statement.bindString(2, this.dao.converters.gson.toJson(catalog.items));
        if (catalog.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, catalog.name);
        }
        if (catalog.getView() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, catalog.getView());
        }
        if (catalog.getCanHide() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, catalog.getCanHide() ? 1 : 0);
        }
        if (catalog.getType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, catalog.getType());
        }
        if (catalog.getNextKey() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, catalog.getNextKey());
        }
        // The id bound here equals the one at position 1, so the key is rewritten with its current
        // value and the row never moves to another id.
        if (catalog.id == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, catalog.id);
        }
    }
}
