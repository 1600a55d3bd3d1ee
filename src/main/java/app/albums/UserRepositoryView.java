/*
 * Declares one call: showing an owner's albums as a paged list.
 */
package app.albums;

import androidx.paging.PagedList;

import app.data.model.Album;

/**
 * A view that lists a user's albums.
 */
public interface UserRepositoryView {
    void showAlbums(PagedList<Album> albums);
}
