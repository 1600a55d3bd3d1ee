/*
 * Holds the preference store, whose settings VideoListCallback writes a token reply into, and the
 * main screen as a LoginListener. It has no logic of its own.
 */
package app.albums;

import app.core.remote.albums.MainPresenter;

import com.pelsanex.data.repository.PreferenceStore;

/**
 * Presenter of the main screen: the session store, and the screen to tell about the session.
 */
public final class VideoListPresenter implements MainPresenter {
    public final PreferenceStore repository;
    public LoginListener listener;

    public VideoListPresenter(PreferenceStore preferenceStore, LoginListener loginListener) {
        this.repository = preferenceStore;
        this.listener = loginListener;
    }
}
