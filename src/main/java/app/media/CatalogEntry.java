package app.media;

public final class CatalogEntry extends MediaItem {
    public String name, path;
    public MediaType type;

    public void setType(MediaType type) {
        this.type = type;
    }

    /**
     * Equality checks only width and height from MediaItem; name, path and type are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if ((!(obj instanceof CatalogEntry)) || width != ((CatalogEntry)obj).width ||
                height != ((CatalogEntry) obj).height) {
            return false;
        }
        return true;
    }

    /**
     * Combines name, path and type with multiplier 31; a null field counts as 0.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

}
