/*
 * Combines the videos and albums views with the settings and about buttons.
 */
package app.albums;

/**
 * The profile screen: the user's videos and albums, and its settings and about buttons.
 */
public interface VideoView extends VideosView, UserRepositoryView {
    void openSettings();

    void openAbout();
}
