/*
 * Passes each non-null album page list straight to the user view; a null emission is ignored, so
 * the view keeps whatever it showed before.
 */
package app.albums;

import androidx.lifecycle.Observer;

import app.data.model.Album;

public final class AlbumSelectionObserver<T> implements Observer<androidx.paging.PagedList<Album>> {
    public final UserRepositoryView view;

    public AlbumSelectionObserver(UserRepositoryView userRepositoryView) {
        this.view = userRepositoryView;
    }

    @Override
    public void onChanged(androidx.paging.PagedList<Album> albums) {
        if (albums != null) {
            view.showAlbums(albums);
        }
    }
}
