/*
 * Room insertion adapter that writes an Album as one row of the albums table. createQuery supplies
 * SQL with seventeen placeholders, and bind fills them from the entity's fields in the same column
 * order. Because the statement uses INSERT OR REPLACE, a row that clashes on a unique key replaces
 * the stored row instead of failing.
 */
package app.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Album;

public
class AlbumInsertAdapter extends EntityInsertionAdapter<Album> {
    public
    AlbumInsertAdapter ( VideoDaoImpl videoDaoImpl,
                         RoomDatabase __db ) {
        super(__db);
    }

    @Override
    public
    String createQuery () {
        // The column order here fixes the 1-based indexes used in bind, so adding or moving a
        // column means renumbering every bind call after it.
        return "INSERT OR REPLACE INTO `albums`(`title`,`count`,`id`,`ownerId`,`duration`,`width`,`height`,`description`,`date`,`comments`,`views`,`photo130`,`photo320`,`photo640`,`photo800`,`canAdd`,`roomId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public
    void bind ( SupportSQLiteStatement stmt,
                Album value) {
        // Nullable fields go through bindNull when absent, because bindString rejects a null
        // value.
        if (value.title == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.title);
        }
        stmt.bindLong(2, value.count);
        stmt.bindLong(3, value.id);
        stmt.bindLong(4, value.ownerId);
        if (value.duration == null) {
            stmt.bindNull(5);
        } else {
            // Boxed numbers are stored through intValue and widened to the long that bindLong
            // takes.
            stmt.bindLong(5, value.duration.intValue());
        }
        if (value.width == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindLong(6, value.width.intValue());
        }
        if (value.height == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindLong(7, value.height.intValue());
        }
        if (value.description == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.description);
        }
        stmt.bindLong(9, value.date);
        stmt.bindLong(10, value.comments);
        if (value.views == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindLong(11, value.views.intValue());
        }
        if (value.photo130 == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.photo130);
        }
        if (value.photo320 == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.photo320);
        }
        if (value.photo640 == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.photo640);
        }
        if (value.photo800 == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.photo800);
        }
        // SQLite has no boolean type, so canAdd is stored as 1 or 0.
        stmt.bindLong(16, value.canAdd?1:0);
        stmt.bindLong(17, value.roomId);
    }
}
