/*
 * Loads albums by observing the repository's album data with the view as lifecycle owner, so
 * updates stop with the view. No request is made while no view is attached.
 */
package app.albums;

import app.auth.repository.AlbumRepository;

public final class AlbumsPresenter implements Presenter {
    public final AlbumRepository albumRepository;
    public AlbumsView view;

    public AlbumsPresenter(AlbumsView albumsView, AlbumRepository albumRepository) {
        this.view = albumsView;
        this.albumRepository = albumRepository;
    }

    public void loadAlbums() {
        AlbumsView albumsView = this.view;
        if (albumsView != null) {
            this.albumRepository.getAlbums(null).observe(albumsView, new AlbumsListObserver(albumsView));
        }
    }
}
