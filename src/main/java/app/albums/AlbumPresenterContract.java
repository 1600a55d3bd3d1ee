package app.albums;

/**
 * Marker interface with no methods; AlbumPresenterBase implements it.
 */
public interface AlbumPresenterContract {}
