/*
 * Routes clicks on the settings screen to the ProfileSaver presenter, which each case reads afresh
 * from the fragment. Actions that go through the presenter's view are skipped when that view is
 * null.
 */
package unnamed;

import android.view.View;

import app.albums.ProfileSaver;
import app.albums.ProfileView;

import com.pelsanex.vkvideodownloader.fragment.SettingsFragment;

/**
 * Kinds 0 to 3 pick the directory picker, data clearing, the consent dialog or clearing the cache.
 * Any other kind throws on click.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Read only in onClick; as it is final, one listener instance performs the same action on
     * every click.
     */
    public final int kind;
    public final Object target;

    public SettingsClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileView profileView;
        // Each case returns explicitly, so there is no fall-through from one case into the next.
        switch (this.kind) {
            case 0:
                profileView = ((ProfileSaver) ((SettingsFragment) this.target).getPresenter()).view;
                if (profileView != null) {
                    profileView.openDirectoryPicker();
                    return;
                }
                return;
            case 1:
                ProfileSaver profileSaver = (ProfileSaver) ((SettingsFragment) this.target).getPresenter();
                // Stored settings are cleared before the view is checked, so the data is wiped
                // even when no view is attached; only the restart depends on the view.
                profileSaver.preferenceStore.settings.clear();
                profileView = profileSaver.view;
                if (profileView != null) {
                    profileView.restartActivity();
                    return;
                }
                return;
            case 2:
                profileView = ((ProfileSaver) ((SettingsFragment) this.target).getPresenter()).view;
                if (profileView != null) {
                    profileView.showConsentDialog();
                    return;
                }
                return;
            case 3:
                profileView = ((ProfileSaver) ((SettingsFragment) this.target).getPresenter()).view;
                if (profileView != null) {
                    profileView.clearCache();
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
