package app.data.db;

import app.data.model.Owner;

public class OwnerUpdateAdapter extends b.v.b_2<Owner> {
    public OwnerUpdateAdapter(OwnerDaoImpl ownerDaoImpl, b.v.f_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // There are five placeholders: the four SET values, then the id of the row to update.
        return "UPDATE OR REPLACE `owners` SET `id` = ?,`name` = ?,`screenName` = ?,`photo100` = ? WHERE `id` = ?";
    }
}
