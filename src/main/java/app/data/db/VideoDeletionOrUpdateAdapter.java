/*
 * Room runs this statement once for each Video passed to a delete, binding id and then ownerId, so
 * a row is removed only when both match. The DAO argument is not kept.
 */
package app.data.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Video;

/**
 * Deletes a video by its primary key (id, ownerId).
 */
public class VideoDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Video> {
    public VideoDeletionOrUpdateAdapter(VideoDaoImpl2 videoDaoImpl2, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `videos` WHERE `id` = ? AND `ownerId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Video value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.ownerId);
    }
}
