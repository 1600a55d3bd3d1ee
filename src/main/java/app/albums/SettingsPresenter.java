/*
 * Holds the splash screen's view and the preference store, with no logic of its own. The view
 * field is public and mutable, and getView returns it as it stands, which is null once cleared.
 */
package app.albums;

import app.core.ui.albums.SplashPresenter;

import com.pelsanex.data.repository.PreferenceStore;

/**
 * Presenter of the splash screen. The screen reads the store to route, and clears the view when
 * it stops.
 */
public final class SettingsPresenter implements SplashPresenter {
    public final PreferenceStore store;
    public SettingsView view;

    public SettingsPresenter(SettingsView settingsView, PreferenceStore preferenceStore) {
        this.view = settingsView;
        this.store = preferenceStore;
    }

    public SettingsView getView() {
        return this.view;
    }
}
