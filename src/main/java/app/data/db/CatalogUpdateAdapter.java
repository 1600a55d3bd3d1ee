package app.data.db;

import app.data.model.Catalog;

public class CatalogUpdateAdapter extends b.v.b_2<Catalog> {
    public CatalogUpdateAdapter(CatalogDaoImpl catalogDaoImpl, b.v.f_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // There are eight placeholders: the seven SET values, then the id of the row to update. OR
        // REPLACE lets a changed id overwrite another row that already has that id.
        return "UPDATE OR REPLACE `catalogs` SET `id` = ?,`items` = ?,`name` = ?,`view` = ?,`canHide` = ?,`type` = ?,`nextKey` = ? WHERE `id` = ?";
    }
}
