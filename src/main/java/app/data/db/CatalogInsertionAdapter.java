package app.data.db;

import app.data.model.Catalog;
import app.data.model.CatalogItem;

import java.util.List;

public class CatalogInsertionAdapter extends b.v.c_2 {
    public final CatalogDaoImpl dao;

    public CatalogInsertionAdapter(CatalogDaoImpl catalogDaoImpl, b.v.f_2 database) {
        super(database);
        this.dao = catalogDaoImpl;
    }

    @Override
    public String c() {
        // With OR REPLACE, inserting a catalog whose id already exists overwrites that row. The
        // order of the placeholders sets the positions 1 to 7 used in a.
        return "INSERT OR REPLACE INTO `catalogs`(`id`,`items`,`name`,`view`,`canHide`,`type`,`nextKey`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void a(b.x.a.f_2 statement, Object entity) {
        Catalog catalog = (Catalog) entity;
        String str = catalog.id;
        if (str == null) {
            statement.a(1);
        } else {
            statement.a(1, str);
        }
        CatalogItemsConverter converters = this.dao.converters;
        List<CatalogItem> items = catalog.items;
        // A null items list ends in a throw before anything is bound to position 2.
        if (items == null) {
            d.b.b.g_2.a("catalogItems");
            throw null;
        }
        // The whole list goes into the single items TEXT column. queryByNextKeys reads it back
        // with converters.fromJson, so both ends must use the same converter.
        str = converters.gson.a(items);
        d.b.b.g_2.a(str, "gson.toJson(catalogItems)");
        statement.a(2, str);
        str = catalog.name;
        if (str == null) {
            statement.a(3);
        } else {
            statement.a(3, str);
        }
        str = catalog.getView();
        if (str == null) {
            statement.a(4);
        } else {
            statement.a(4, str);
        }
        Boolean canHide = catalog.getCanHide();
        // true is stored as 1 and false as 0. null stays null, since canHide is a nullable column.
        Integer canHideInt = canHide != null ? Integer.valueOf(canHide.booleanValue() ? 1 : 0) : null;
        if (canHideInt == null) {
            statement.a(5);
        } else {
            statement.a(5, canHideInt.intValue());
        }
        str = catalog.getType();
        if (str == null) {
            statement.a(6);
        } else {
            statement.a(6, str);
        }
        str = catalog.getNextKey();
        if (str == null) {
            statement.a(7);
        } else {
            statement.a(7, str);
        }
    }
}
