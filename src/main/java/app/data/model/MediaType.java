/*
 * Tells a CatalogEntry whether it stands for a video or an album.
 */
package app.data.model;

public enum MediaType {
    VIDEO,
    ALBUM
}
