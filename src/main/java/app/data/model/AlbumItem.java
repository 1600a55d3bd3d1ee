/*
 * items starts as an empty list rather than null.
 */
package app.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of albums and the total count.
 */
public class AlbumItem {
    public int count;
    public List<Album> items = new ArrayList<>();
}
