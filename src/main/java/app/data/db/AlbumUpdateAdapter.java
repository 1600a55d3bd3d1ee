/*
 * Room update adapter that rewrites an existing Album row in the albums table, matched by its id
 * and ownerId. bind fills the seventeen SET placeholders in column order and then the two WHERE
 * keys, so the statement carries nineteen parameters. Under the OR REPLACE conflict rule, an
 * update that collides with another row's unique key deletes that row rather than failing.
 */
package app.data.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Album;

public
class AlbumUpdateAdapter extends EntityDeletionOrUpdateAdapter<Album> {
    public
    AlbumUpdateAdapter ( VideoDaoImpl videoDaoImpl,
                         RoomDatabase __db ) {
        super(__db);
    }

    @Override
    public
    String createQuery () {
        // The WHERE keys come last, at indexes 18 and 19, after every SET column.
        return "UPDATE OR REPLACE `albums` SET `title` = ?,`count` = ?,`id` = ?,`ownerId` = ?,`duration` = ?,`width` = ?,`height` = ?,`description` = ?,`date` = ?,`comments` = ?,`views` = ?,`photo130` = ?,`photo320` = ?,`photo640` = ?,`photo800` = ?,`canAdd` = ?,`roomId` = ? WHERE `id` = ? AND `ownerId` = ?";
    }

    @Override
    public
    void bind ( SupportSQLiteStatement stmt,
                Album value) {
        // Null handling matches the insert adapter: absent values bind as NULL, numbers go through
        // intValue, and canAdd is stored as 1 or 0.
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
        stmt.bindLong(16, value.canAdd?1:0);
        stmt.bindLong(17, value.roomId);
        // WHERE clause keys
        stmt.bindLong(18, value.id);
        // The WHERE keys are the same values written into id and ownerId above, so the row is
        // found by the album's own keys and those keys never change. An Album with no stored row
        // updates nothing.
        stmt.bindLong(19, value.ownerId);
    }
}
