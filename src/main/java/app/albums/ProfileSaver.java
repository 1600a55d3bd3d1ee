/*
 * Copies values from the settings screen into the store's settings when asked. save takes the
 * selected quality index and saveVideoPath takes the save path, each read from the view at the
 * moment of the call.
 */
package app.albums;

import com.pelsanex.data.repository.PreferenceStore;

/**
 * Presenter of the settings screen: keeps what the view shows in the store's settings.
 */
public final class ProfileSaver implements Presenter {
    public ProfileView view;
    public final PreferenceStore preferenceStore;

    public ProfileSaver(ProfileView profileView, PreferenceStore preferenceStore) {
        this.view = profileView;
        this.preferenceStore = preferenceStore;
    }

    /**
     * Stores the quality the view shows. Nothing happens without a view.
     */
    public void save() {
        ProfileView profileView = this.view;
        if (profileView != null) {
            // The index is stored exactly as the view returns it; no mapping happens here.
            this.preferenceStore.settings.setSelectedQuality(profileView.getSelectedQuality());
        }
    }

    /**
     * Stores the save path the view shows. Nothing happens without a view.
     */
    public void saveVideoPath() {
        ProfileView profileView = this.view;
        if (profileView != null) {
            // The path is stored as the view returns it, without any change.
            this.preferenceStore.settings.setVideoSavePath(profileView.getVideoSavePath());
        }
    }
}
