/*
 * The shared base of Video, Album and CatalogEntry. Numeric fields that may be missing are boxed
 * Integers so they can stay null, while the primitive ones default to 0 or false. roomId is what
 * DeleteVideoStatement deletes by, separate from the id and ownerId pair.
 */
package app.data.model;

/**
 * The columns that videos, albums and catalog_items share, from title through roomId.
 */
public class MediaItem {
    public String title;
    public int id;
    public int ownerId;
    public Integer duration;
    public Integer width;
    public Integer height;
    public String description;
    public long date;
    public int comments;
    public Integer views;
    public String photo130;
    public String photo320;
    public String photo640;
    public String photo800;
    public boolean canAdd;
    public int roomId;

    public String getTitle() {
        return title;
    }

    public int getOwnerId() {
        return ownerId;
    }
}
