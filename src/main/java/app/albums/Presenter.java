package app.albums;

/**
 * Presenter type of the settings and albums screens.
 */
public interface Presenter {}
