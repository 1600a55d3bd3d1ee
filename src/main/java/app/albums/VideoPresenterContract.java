package app.albums;

/**
 * Presenter type of the video screen; VideoPresenter2 is the one implementation.
 */
public interface VideoPresenterContract {}
