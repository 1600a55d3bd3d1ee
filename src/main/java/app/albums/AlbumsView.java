package app.albums;

import androidx.lifecycle.LifecycleOwner;

import app.auth.model.Album;

/**
 * View for the album list; observers call showEmpty when the list is null.
 */
public interface AlbumsView extends LifecycleOwner {
    void showAlbums(b.s.r<Album> list);

    void showEmpty();
}
