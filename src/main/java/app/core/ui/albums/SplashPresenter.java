package app.core.ui.albums;

/**
 * Presenter type of the splash screen; SettingsPresenter is the one implementation.
 */
public interface SplashPresenter {}
