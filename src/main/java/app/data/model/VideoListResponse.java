/*
 * count is held separately from the size of items, and all three lists start empty rather than
 * null. VideoRepositoryImpl.load returns only items.
 */
package app.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of videos with the groups (others) and users (related) that own them.
 */
public class VideoListResponse {
    public int count;
    public List<Video> items = new ArrayList<>();
    public List<GroupProfile> others = new ArrayList<>();
    public List<UserProfile> related = new ArrayList<>();
}
