/*
 * Gson reads and writes these constants by name when CatalogItemsConverter handles the files
 * column.
 */
package app.data.model;

/**
 * File kinds of the API's "files" map, lowest quality first; EXTERNAL is a video hosted elsewhere.
 */
public enum VideoFileType {
    MP4_240,
    MP4_360,
    MP4_480,
    MP4_720,
    MP4_1080,
    HLS,
    EXTERNAL
}
