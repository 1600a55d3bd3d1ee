package app.core.remote.albums;

/**
 * Presenter type of the main screen; VideoListPresenter is the one implementation.
 */
public interface MainPresenter {}
