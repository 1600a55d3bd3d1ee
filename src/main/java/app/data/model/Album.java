/*
 * Adds the album's item count to the shared media columns.
 */
package app.data.model;

/**
 * A row of the albums table.
 */
public class Album extends MediaItem {
    public int count;
}
