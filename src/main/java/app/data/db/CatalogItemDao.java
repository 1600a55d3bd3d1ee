/*
 * Pages stored videos by limit and offset, either for one user or by title search, and writes or
 * deletes them. Deletion is by roomId rather than by the API's id.
 */
package app.data.db;

import app.data.model.Video;

import java.util.List;

/**
 * The videos table, behind AppDatabase.getCatalogItemDao(); VideoDaoImpl2 implements it.
 */
public interface CatalogItemDao {
    List<Video> getUserVideos(int limit, int offset, Integer userId);

    List<Video> searchVideosByTitle(int limit, int offset, String query);

    void insertVideos(List<Video> videos);

    void deleteById(int roomId);
}
