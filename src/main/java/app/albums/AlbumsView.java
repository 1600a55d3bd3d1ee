/*
 * Albums screen contract; as a LifecycleOwner it lets presenters observe data against it.
 */
package app.albums;

import androidx.lifecycle.LifecycleOwner;

import app.data.model.Album;

public interface AlbumsView extends LifecycleOwner {
    void showAlbums(androidx.paging.PagedList<Album> list);

    void showEmpty();
}
