/*
 * Declares the splash screen's two routes: to the main screen or to log-in.
 */
package app.albums;

/**
 * The splash screen, which only routes on.
 */
public interface SettingsView {
    void navigateToMain();

    void navigateToLogIn();
}
