/*
 * Supplies one page of an owner's albums to the offset-based paging source. The offset and count
 * pass straight to the API call, and the album list sits one level down, inside the AlbumItem that
 * the response wraps.
 */
package app.auth.repository;

import app.api.VideoApi;
import app.data.model.Album;
import app.data.model.AlbumItem;
import app.data.model.VkResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Loads one page of an owner's albums with their details, leaving out the system albums.
 */
public final class AlbumPageLoader implements PageLoader<Album> {
    public final VideoApi api;
    public final String ownerId;

    public AlbumPageLoader(VideoApi api, String ownerId) {
        this.api = api;
        this.ownerId = ownerId;
    }

    @Override
    public List<Album> load(int offset, int count) throws IOException {
        VkResponse<AlbumItem> body = this.api.getAlbums(this.ownerId, offset, count, 1, 0).execute().body();
        // A null body or a null wrapper gives an empty page instead of an exception.
        return body != null && body.items != null ? body.items.items : Collections.<Album>emptyList();
    }
}
