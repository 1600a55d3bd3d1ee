package app.data.db;

import app.data.model.Owner;

public class OwnerInsertionAdapter extends b.v.c_2 {
    public OwnerInsertionAdapter(OwnerDaoImpl ownerDaoImpl, b.v.f_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // With OR REPLACE, an owner whose id already exists overwrites the old row.
        return "INSERT OR REPLACE INTO `owners`(`id`,`name`,`screenName`,`photo100`) VALUES (?,?,?,?)";
    }

    @Override
    public void a(b.x.a.f_2 statement, Object entity) {
        Owner owner = (Owner) entity;
        // Unlike the three TEXT fields, id has no null branch. Positions 1 to 4 follow the column
        // list in c().
        statement.a(1, owner.id);
        String str = owner.name;
        if (str == null) {
            statement.a(2);
        } else {
            statement.a(2, str);
        }
        str = owner.getScreenName();
        if (str == null) {
            statement.a(3);
        } else {
            statement.a(3, str);
        }
        String str2 = owner.photo100;
        if (str2 == null) {
            statement.a(4);
        } else {
            statement.a(4, str2);
        }
    }
}
