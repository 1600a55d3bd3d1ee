/*
 * Gives Room the statement and the bindings for storing a Video row. bind fills the 31
 * placeholders in the column order the statement names and turns each field into a SQLite type.
 * Nullable strings and boxed numbers become NULL when absent, booleans become 1 or 0, the file
 * list becomes JSON through the DAO's Gson, and the user ids become one comma-joined string. OR
 * REPLACE makes a clashing row be overwritten rather than refused.
 */
package app.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Likes;
import app.data.model.Reposts;
import app.data.model.Video;

public class VideoInsertionAdapter extends EntityInsertionAdapter<Video> {
    /**
     * Kept only so that bind can reach the DAO's converter.
     */
    public final VideoDaoImpl2 dao;

    public VideoInsertionAdapter(VideoDaoImpl2 videoDaoImpl2, RoomDatabase database) {
        super(database);
        this.dao = videoDaoImpl2;
    }

    @Override
    public String createQuery() {
        // The 31 columns in the order of the videos CREATE statement in SchemaDelegate.
        return "INSERT OR REPLACE INTO `videos`(`title`,`addingDate`,`firstFrame320`,`firstFrame160`,`firstFrame130`,`firstFrame800`,`files`,`player`,`canComment`,`canRepost`,`repeat`,`userIds`,`id`,`ownerId`,`duration`,`width`,`height`,`description`,`date`,`comments`,`views`,`photo130`,`photo320`,`photo640`,`photo800`,`canAdd`,`roomId`,`likesuserLikes`,`likeslikes`,`repostscount`,`repostsuserReposted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Video value) {
        CatalogItemsConverter converters = VideoDaoImpl2.getObservers(this.dao);
        bindString(stmt, 1, value.title);
        stmt.bindLong(2, value.addingDate);
        bindString(stmt, 3, value.firstFrame320);
        bindString(stmt, 4, value.firstFrame160);
        bindString(stmt, 5, value.firstFrame130);
        bindString(stmt, 6, value.firstFrame800);
        // Bound directly with bindString, so a null files list is stored as the JSON text null,
        // not SQL NULL. The default empty list is stored as [].
        stmt.bindString(7, converters.gson.toJson(value.files));
        bindString(stmt, 8, value.player);
        stmt.bindLong(9, value.canComment ? 1 : 0);
        stmt.bindLong(10, value.canRepost ? 1 : 0);
        stmt.bindLong(11, value.repeat ? 1 : 0);
        // For example, ["5","7"] is stored as "5,7", and an empty list as an empty string rather
        // than NULL.
        stmt.bindString(12, converters.fromStringList(value.userIds));
        stmt.bindLong(13, value.id);
        stmt.bindLong(14, value.ownerId);
        bindInteger(stmt, 15, value.duration);
        bindInteger(stmt, 16, value.width);
        bindInteger(stmt, 17, value.height);
        bindString(stmt, 18, value.description);
        stmt.bindLong(19, value.date);
        stmt.bindLong(20, value.comments);
        bindInteger(stmt, 21, value.views);
        bindString(stmt, 22, value.photo130);
        bindString(stmt, 23, value.photo320);
        bindString(stmt, 24, value.photo640);
        bindString(stmt, 25, value.photo800);
        stmt.bindLong(26, value.canAdd ? 1 : 0);
        stmt.bindLong(27, value.roomId);
        // Embedded objects: a null Likes or Reposts binds NULL to both of its columns.
        Likes likes = value.likes;
        if (likes == null) {
            stmt.bindNull(28);
            stmt.bindNull(29);
        } else {
            // The likes pair puts the flag before the count, while reposts put the count first;
            // both follow the column list in createQuery.
            stmt.bindLong(28, likes.userLikes ? 1 : 0);
            stmt.bindLong(29, likes.likes);
        }
        Reposts reposts = value.reposts;
        if (reposts == null) {
            stmt.bindNull(30);
            stmt.bindNull(31);
        } else {
            stmt.bindLong(30, reposts.count);
            stmt.bindLong(31, reposts.userReposted ? 1 : 0);
        }
    }

    /**
     * Every nullable text column goes through here, so a null field binds NULL.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Does the same for the boxed Integers duration, width, height and views, which store NULL
     * rather than 0 when absent.
     */
    private static void bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }
}
