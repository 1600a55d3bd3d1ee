/*
 * Room compiles this text once and reuses the statement for later deletes. The DAO argument is
 * accepted but not kept.
 */
package app.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The statement behind VideoDaoImpl2.deleteById: its one placeholder is the roomId.
 */
public class DeleteVideoStatement extends SharedSQLiteStatement {
    public DeleteVideoStatement(VideoDaoImpl2 videoDaoImpl2, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM videos WHERE roomId = ?";
    }
}
