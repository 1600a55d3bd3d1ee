package app.data.db;

import androidx.room.RoomDatabase;

/**
 * Implements VideoDao. The constructor only builds the two album adapters.
 */
public
final class VideoDaoImpl implements VideoDao {
    public
    VideoDaoImpl ( RoomDatabase database ) {
        // The adapters are created but not kept.
        new AlbumInsertAdapter(this, database);
        new AlbumUpdateAdapter(this, database);
    }
}
