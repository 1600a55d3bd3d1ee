/*
 * Binds one Owner to Room's insert statement for the owners table: the id as an integer, then
 * name, screen name and photo100 as text or NULL. The owner DAO passed to the constructor is not
 * kept.
 */
package app.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Owner;

public class OwnerInsertionAdapter extends EntityInsertionAdapter<Owner> {
    public OwnerInsertionAdapter(OwnerDaoImpl ownerDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE overwrites an owner with the same id instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `owners`(`id`,`name`,`screenName`,`photo100`) VALUES (?,?,?,?)";
    }

    /**
     * Bind positions match the column order in createQuery; a null string becomes SQL NULL.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Owner entity) {
        Owner owner = (Owner) entity;
        statement.bindLong(1, owner.id);
        String str = owner.name;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        str = owner.getScreenName();
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        String str2 = owner.photo100;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
    }
}
