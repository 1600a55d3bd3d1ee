/*
 * nextKey is the only private field, reached through its getter and setter, and it starts
 * non-null. It is the kind of key CatalogDao.queryByNextKeys takes; items starts as an empty list.
 */
package app.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the catalogs table: one catalog section and its items.
 */
public class Catalog {
    public String id;
    public List<CatalogEntry> items = new ArrayList<>();
    public String name;
    public String view;
    public Boolean canHide;
    public String type;
    private String nextKey = "";

    public String getView() {
        return view;
    }

    public Boolean getCanHide() {
        return canHide;
    }

    public String getType() {
        return type;
    }

    public String getNextKey() {
        return nextKey;
    }

    public void setNextKey(String nextKey) {
        this.nextKey = nextKey;
    }
}
