/*
 * Binds one Owner to an UPDATE of the owners row with the same id, rewriting the id, name, screen
 * name and photo100. Strings that are null are bound as SQL NULL.
 */
package app.data.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Owner;

public class OwnerUpdateAdapter extends EntityDeletionOrUpdateAdapter<Owner> {
    public OwnerUpdateAdapter(OwnerDaoImpl ownerDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE lets SQLite remove a conflicting row rather than abort the update.
        return "UPDATE OR REPLACE `owners` SET `id` = ?,`name` = ?,`screenName` = ?,`photo100` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Owner owner) {
        statement.bindLong(1, owner.id);
        if (owner.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, owner.name);
        }
        if (owner.getScreenName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, owner.getScreenName());
        }
        if (owner.photo100 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, owner.photo100);
        }
        // The id is bound both as the new value and in the WHERE clause, so the owner keeps its
        // key.
        statement.bindLong(5, owner.id);
    }
}
