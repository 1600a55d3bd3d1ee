/*
 * Holds an album repository and a replaceable user view for album screens; it defines no behaviour
 * of its own.
 */
package app.albums;

import app.auth.repository.AlbumRepository;

public final class AlbumPresenterBase implements AlbumPresenterContract {
    public final AlbumRepository albumRepository;
    public UserRepositoryView presenter;

    public AlbumPresenterBase(UserRepositoryView userRepositoryView, AlbumRepository albumRepository) {
        this.presenter = userRepositoryView;
        this.albumRepository = albumRepository;
    }
}
