/*
 * type is MediaType's VIDEO or ALBUM; the other fields are plain strings added to the shared media
 * columns.
 */
package app.data.model;

/**
 * One item of a catalog section, a video or an album, with the catalog_items columns.
 */
public class CatalogEntry extends MediaItem {
    public MediaType type;
    public String accessKey;
    public String platform;
    public String catalogId;
}
