/*
 * items starts as an empty list, and next stays null until it is set.
 */
package app.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalog's sections and the key of its next page.
 */
public class CatalogResponse {
    public List<Catalog> items = new ArrayList<>();
    public String next;
}
