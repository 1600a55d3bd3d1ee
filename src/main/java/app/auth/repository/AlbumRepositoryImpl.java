/*
 * Builds an album list for each call by wrapping an AlbumPageLoader in an OffsetDataSourceFactory
 * with page size 20.
 */
package app.auth.repository;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.api.VideoApi;
import app.data.model.Album;

/**
 * Serves the album list page by page from the API.
 */
public final class AlbumRepositoryImpl implements AlbumRepository {
    public final VideoApi api;

    public AlbumRepositoryImpl(VideoApi api) {
        this.api = api;
    }

    @Override
    public LiveData<PagedList<Album>> getAlbums(String ownerId) {
        // Nothing is kept between calls; each call returns a new LiveData.
        return new LivePagedListBuilder<>(new OffsetDataSourceFactory<>(new AlbumPageLoader(this.api, ownerId)), 20).build();
    }
}
