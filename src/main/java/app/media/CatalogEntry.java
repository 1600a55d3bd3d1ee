/*
 * Track entry within a Catalog, adding name, path and a MediaType to MediaItem.
 */
package app.media;

public final class CatalogEntry extends MediaItem {
    public String name, path;
    public MediaType type;

    public void setType(MediaType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality rests only on width and height, so entries that differ in name, path or type
        // still compare equal.
        if ((!(obj instanceof CatalogEntry)) || width != ((CatalogEntry)obj).width ||
                height != ((CatalogEntry) obj).height) {
            return false;
        }
        return true;
    }

    /**
     * Combines width and height with multiplier 31, the fields that equals compares.
     */
    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        return result;
    }

}
