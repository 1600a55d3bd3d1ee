/*
 * Two kinds of media entry: video or album.
 */
package app.media;

public enum MediaType {
    VIDEO, ALBUM;
}
