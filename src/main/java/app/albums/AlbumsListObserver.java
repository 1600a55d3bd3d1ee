/*
 * Routes album page lists to the albums view: any non-null list is shown, even one with no items,
 * and only a null emission switches the view to its empty state.
 */
package app.albums;

import androidx.lifecycle.Observer;

import app.data.model.Album;

public final class AlbumsListObserver<T> implements Observer<androidx.paging.PagedList<Album>> {
    public final AlbumsView view;

    public AlbumsListObserver(AlbumsView albumsView) {
        this.view = albumsView;
    }

    @Override
    public void onChanged(androidx.paging.PagedList<Album> albums) {
        if (albums != null) {
            view.showAlbums(albums);
        } else {
            view.showEmpty();
        }
    }
}
