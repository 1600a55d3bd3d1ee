/*
 * Saves the profile on every spinner selection by casting the fragment's presenter to ProfileSaver
 * and calling save; which item was chosen is not used.
 */
package app.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.albums.ProfileSaver;

import com.pelsanex.vkvideodownloader.fragment.SettingsFragment;

public final class SettingsSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SettingsFragment fragment;

    public SettingsSpinnerListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A presenter of any other type throws ClassCastException here.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ((ProfileSaver) this.fragment.getPresenter()).save();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
