package app.albums;

/**
 * Presenter type of the about screen; LogoutPresenter is the one implementation.
 */
public interface AboutPresenter {}
