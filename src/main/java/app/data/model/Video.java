/*
 * Adds the video-only data to the shared media columns. Both lists start empty rather than null,
 * and VideoInsertionAdapter writes them as JSON and as a comma-joined string. likes and reposts
 * may be null, which stores NULL in both of their columns.
 */
package app.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the videos table.
 */
public class Video extends MediaItem {
    public long addingDate;
    public String firstFrame130;
    public String firstFrame160;
    public String firstFrame320;
    public String firstFrame800;
    public List<VideoFile> files = new ArrayList<>();
    public String player;
    public boolean canComment;
    public boolean canRepost;
    public boolean repeat;
    public List<String> userIds = new ArrayList<>();
    public Likes likes;
    public Reposts reposts;

    public List<VideoFile> getFiles() {
        return files;
    }
}
