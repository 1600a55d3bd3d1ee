/*
 * Gson builds instances through the no-argument constructor when CatalogItemsConverter.toFiles
 * reads a files column; the two-argument constructor sets both fields at once.
 */
package app.data.model;

/**
 * One playable file of a video: its kind and address.
 */
public class VideoFile {
    public VideoFileType type;
    public String url;

    public VideoFile() {
    }

    public VideoFile(VideoFileType type, String url) {
        this.type = type;
        this.url = url;
    }
}
