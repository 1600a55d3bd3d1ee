/*
 * Binds one Catalog to Room's insert statement for the catalogs table, column by column in the
 * order the placeholders list them. The items list becomes a JSON string through the Gson held by
 * the DAO's converter, and the nullable Boolean canHide is stored as 1, 0 or NULL. The DAO
 * constructs it with itself and calls insert on it inside a transaction.
 */
package app.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Catalog;
import app.data.model.CatalogEntry;

import java.util.List;

public class CatalogInsertionAdapter extends EntityInsertionAdapter<Catalog> {
    public final CatalogDaoImpl dao;

    public CatalogInsertionAdapter(CatalogDaoImpl catalogDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = catalogDaoImpl;
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes an insert with an existing id overwrite that row instead of failing on
        // the primary key.
        return "INSERT OR REPLACE INTO `catalogs`(`id`,`items`,`name`,`view`,`canHide`,`type`,`nextKey`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * Positions 1 to 7 follow the column list in createQuery, so reordering columns there means
     * reordering these binds.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Catalog entity) {
        Catalog catalog = (Catalog) entity;
        String str = catalog.id;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        CatalogItemsConverter converters = this.dao.converters;
        List<CatalogEntry> items = catalog.items;
        // A null items list is rejected with an exception before the statement runs, since the
        // items column is NOT NULL.
        if (items == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(items, "catalogItems");
            throw null;
        }
        str = converters.gson.toJson(items);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(str, "gson.toJson(catalogItems)");
        statement.bindString(2, str);
        str = catalog.name;
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        str = catalog.getView();
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        Boolean canHide = catalog.getCanHide();
        // true binds 1, false binds 0 and null binds NULL; the DAO's read maps these back to the
        // same three values.
        Integer canHideInt = canHide != null ? Integer.valueOf(canHide.booleanValue() ? 1 : 0) : null;
        if (canHideInt == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, canHideInt.intValue());
        }
        str = catalog.getType();
        if (str == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str);
        }
        str = catalog.getNextKey();
        if (str == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str);
        }
    }
}
