/*
 * Declares one call: an owner's albums as a LiveData paged list.
 */
package app.auth.repository;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.data.model.Album;

/**
 * The albums of one owner; a null owner id means the signed-in user.
 */
public interface AlbumRepository {
    LiveData<PagedList<Album>> getAlbums(String ownerId);
}
