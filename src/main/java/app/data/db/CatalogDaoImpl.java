/*
 * Reads and writes rows of the catalogs table through Room. insertAll passes a list to the
 * insertion adapter inside one transaction. queryByNextKeys builds an IN query sized to its key
 * array, binds the keys and a row limit, and maps each cursor row back into a Catalog. Along the
 * way it turns the items JSON back into entries through the converter field. The adapters reach
 * that same converter through their dao reference, so reads and writes share one converter
 * instance.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import app.data.model.Catalog;
import app.data.model.CatalogEntry;

import java.util.ArrayList;
import java.util.List;

public final class CatalogDaoImpl implements app.data.db.CatalogDao {
    /**
     * One converter per DAO; the adapters built in the constructor read it, and so does the row
     * mapping below.
     */
    public final CatalogItemsConverter converters = new CatalogItemsConverter();
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Catalog> insertionAdapter;

    /**
     * Both adapters get this object so their bind methods can reach the converter; only the
     * insertion adapter is kept in a field.
     */
    public CatalogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new CatalogInsertionAdapter(this, database);
        new CatalogUpdateAdapter(this, database);
    }

    /**
     * The whole list is one transaction. If any row's bind or insert throws, endTransaction runs
     * without setTransactionSuccessful, and every row from this call is rolled back. A row whose
     * id already exists is replaced because the adapter uses INSERT OR REPLACE.
     */
    public void insertAll(List<Catalog> catalogs) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(catalogs);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The SQL text depends on the key count, so one placeholder is appended per key. For example,
     * two keys give "SELECT * FROM catalogs WHERE nextKey IN (?,?) LIMIT ?" with three arguments:
     * the keys at positions 1 and 2 and maxPageSize at 3.
     */
    public List<Catalog> queryByNextKeys(int maxPageSize, String[] nextKeys) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT * FROM catalogs WHERE nextKey IN (");
        int _inputSize = nextKeys.length;
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(") LIMIT ");
        stringBuilder.append("?");
        // Bind positions are 1-based, so the first key goes to position 1.
        int _argCount = 0 + 1;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(stringBuilder.toString(), _inputSize + _argCount);
        for (String item : nextKeys) {
            String _item = item;
            // A null key is bound as SQL NULL, which never matches in an IN list, so it adds no
            // rows.
            if (_item == null) {
                _statement.bindNull(_argCount);
            } else {
                _statement.bindString(_argCount, _item);
            }
            _argCount++;
        }
        // after the loop _argCount points at the LIMIT placeholder
        _statement.bindLong(_argCount, maxPageSize);
        Cursor _cursor = this.database.query(_statement);
        try {
            // Indexes are looked up by name once, so the column order of SELECT * does not matter;
            // a missing column throws before any row is read.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("items");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfView = _cursor.getColumnIndexOrThrow("view");
            int _cursorIndexOfCanHide = _cursor.getColumnIndexOrThrow("canHide");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfNextKey = _cursor.getColumnIndexOrThrow("nextKey");
            // The LIMIT keeps the row count, and so this list, at or below maxPageSize.
            List<Catalog> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Catalog _item2 = new Catalog();
                String _tmpId = _cursor.getString(_cursorIndexOfId);
                // A null id, or items for which fromJson returns null, ends the whole read with an
                // exception from the Kotlin null check instead of yielding a Catalog with a
                // missing required field. The finally block still releases the cursor and
                // statement.
                if (_tmpId != null) {
                    _item2.id = _tmpId;
                    Integer _tmp;
                    String _tmp2 = _cursor.getString(_cursorIndexOfItems);
                    List<CatalogEntry> fromJson = this.converters.fromJson(_tmp2);
                    if (fromJson != null) {
                        _item2.items = fromJson;
                        _item2.name = _cursor.getString(_cursorIndexOfName);
                        _item2.view = _cursor.getString(_cursorIndexOfView);
                        if (_cursor.isNull(_cursorIndexOfCanHide)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfCanHide));
                        }
                        // canHide is a nullable integer column: NULL stays null, 0 becomes false,
                        // and any other value, such as 1 or 5, becomes true.
                        Boolean _tmp3 = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                        _item2.canHide = _tmp3;
                        _item2.type = _cursor.getString(_cursorIndexOfType);
                        _item2.setNextKey(_cursor.getString(_cursorIndexOfNextKey));
                        _result.add(_item2);
                    } else {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fromJson, "<set-?>");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(_tmpId, "<set-?>");
                    throw null;
                }
            }
            return _result;
        } finally {
            // Runs on every exit, including the null-check throws, so the cursor is closed and the
            // pooled query object is returned.
            _cursor.close();
            _statement.release();
        }
    }
}
