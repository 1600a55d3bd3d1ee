/*
 * Runs a bottom-sheet settings screen that shows and edits the video save folder and the download
 * quality, and wires buttons for changing the path, storage setup, ad consent and cache clearing.
 * onCreate builds a ProfileSaver presenter over the preference store, onStart has it push the
 * saved path and quality into the views, and onViewCreated creates the ad manager and attaches the
 * listeners. Views are found through an id-to-view map that onDestroyView empties. Folder picking
 * goes from openDirectoryPicker to onActivityResult under request code 123, which turns the picked
 * tree into a file path and asks the presenter to save it.
 */
package com.pelsanex.vkvideodownloader.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.api2.ApiModule;
import com.pelsanex.data.repository.PreferenceStore;
import app.remote.ViewIds;
import app.core.main.config.AboutLinks;
import app.video.ui.ads.AdManager;
import app.fragment.BooleanSettingListener;
import app.fragment.SettingsSpinnerListener;
import app.albums.Presenter;
import app.albums.ProfileSaver;
import app.albums.ProfileView;

import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.SplashActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SettingsClickListener;

import java.io.File;
import java.util.HashMap;

public final class SettingsFragment extends BottomSheetDialogFragment implements ProfileView {
    /**
     * Set in onViewCreated; null before that, so restartActivity only finishes an activity once
     * the view exists.
     */
    public Activity activity;
    /**
     * Created in onViewCreated; showConsentDialog throws a NullPointerException if called earlier.
     */
    public AdManager adManager;
    /**
     * Assigned in onCreate; getPresenter throws if it is read before then.
     */
    public Presenter presenter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so keeping them would hand stale views
        // to a recreated view.
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast relies on onCreate having installed a ProfileSaver.
        ProfileSaver profileSaver = (ProfileSaver) getPresenter();
        ProfileView profileView = profileSaver.view;
        if (profileView != null) {
            profileView.setVideoSavePath(profileSaver.preferenceStore.settings.getVideoSavePath());
        }
        // The view is read again before the second call instead of reusing the first result.
        profileView = profileSaver.view;
        if (profileView != null) {
            profileView.setSelectedQuality(profileSaver.preferenceStore.settings.getSelectedQuality());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        }
        // A null inflater ends here, because the check throws before the unreachable throw below.
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = getContext();
        // getContext is null when the fragment is not attached; the presenter is then never built
        // and an NPE is thrown.
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            PreferenceStore provideUserRepository = ApiModule.provideUserRepository(context);
            setPresenter(new ProfileSaver(this, provideUserRepository));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // 123 is the code used by openDirectoryPicker, and -1 is Activity.RESULT_OK, so cancelled
        // picks are ignored.
        if (i == 123 && i2 == -1) {
            Uri data;
            // Null when the result carries no intent or no URI.
            String path = (intent == null || (data = intent.getData()) == null) ? null : data.getPath();
            if (path != null) {
                // The picked tree names a storage volume and a folder in it ("primary:Movies").
                String[] volumeAndFolder = DocumentsContract.getTreeDocumentId(intent.getData()).split(":", 2);
                // For example "primary:Movies" resolves to the external storage directory plus
                // "Movies", while "SD:Videos" resolves to /storage/SD/Videos.
                File volume = "primary".equals(volumeAndFolder[0]) ? Environment.getExternalStorageDirectory() : new File("/storage", volumeAndFolder[0]);
                // With no colon the split has one element, so the path is the volume root itself.
                path = new File(volume, volumeAndFolder.length > 1 ? volumeAndFolder[1] : "").getAbsolutePath();
            }
            TextView textView = (TextView) findCachedViewById(ViewIds.video_save_path);
            Intrinsics.checkExpressionValueIsNotNull(textView, "video_save_path");
            // With no usable pick, the shown path falls back to the public Movies directory.
            if (path == null) {
                File moviesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                Intrinsics.checkExpressionValueIsNotNull(moviesDirectory, "Environment.getExternalS\u2026ronment.DIRECTORY_MOVIES)");
                path = moviesDirectory.getAbsolutePath();
            }
            textView.setText(path);
            ((ProfileSaver) getPresenter()).saveVideoPath();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            this.activity = getActivity();
            this.adManager = new AdManager(this.activity, AboutLinks.PUBLISHER_ID, AboutLinks.PRIVACY_POLICY_URL);
            Spinner spinner = (Spinner) findCachedViewById(ViewIds.qualities_spinner);
            Intrinsics.checkExpressionValueIsNotNull(spinner, "qualities_spinner");
            // The spinner listener and the four click listeners, which get indexes 0 to 3, all
            // receive this fragment as their target.
            spinner.setOnItemSelectedListener(new SettingsSpinnerListener(this));
            ((LinearLayout) findCachedViewById(ViewIds.change_path)).setOnClickListener(new SettingsClickListener(0, this));
            ((Button) findCachedViewById(ViewIds.config_storage_button)).setOnClickListener(new SettingsClickListener(1, this));
            ((LinearLayout) findCachedViewById(ViewIds.config_consent_button)).setOnClickListener(new SettingsClickListener(2, this));
            ((LinearLayout) findCachedViewById(ViewIds.clear_cache)).setOnClickListener(new SettingsClickListener(3, this));
            return;
        }
        Intrinsics.checkParameterIsNotNull(view, "view");
        throw null;
    }

    /**
     * Null is rejected with Kotlin's parameter exception instead of being stored.
     */
    public void setPresenter(Presenter presenter) {
        if (presenter != null) {
            this.presenter = presenter;
        } else {
            Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
            throw null;
        }
    }

    /**
     * Deletes depth first and stops at the first failure, so on false some entries may already be
     * gone. A directory is deleted only after its children because File.delete fails on a
     * non-empty directory. Null, missing paths and other non-file entries give false. For a folder
     * holding a and b, a and then b are deleted before the folder.
     */
    public final boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            // File.list returns null on an I/O error, and this check then throws instead of
            // iterating.
            Intrinsics.checkExpressionValueIsNotNull(children, "children");
            for (String str : children) {
                if (!deleteRecursive(new File(file, str))) {
                    return false;
                }
            }
            return file.delete();
        } else if (file == null || !file.isFile()) {
            return false;
        } else {
            return file.delete();
        }
    }

    @Override
    public void showConsentDialog() {
        AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.requestConsent(new BooleanSettingListener());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void clearCache() {
        // The result of deleteRecursive and any exception are both discarded, so a partial clear
        // is silent.
        try {
            Context context = getContext();
            deleteRecursive(context != null ? context.getCacheDir() : null);
        } catch (Exception unused) {
        }
    }

    @Override
    public String getVideoSavePath() {
        TextView textView = (TextView) findCachedViewById(ViewIds.video_save_path);
        Intrinsics.checkExpressionValueIsNotNull(textView, "video_save_path");
        // The saved path is whatever text is shown, including the fallback set in
        // onActivityResult.
        return textView.getText().toString();
    }

    @Override
    public int getSelectedQuality() {
        Spinner spinner = (Spinner) findCachedViewById(ViewIds.qualities_spinner);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "qualities_spinner");
        // Quality is the spinner position index, on the same scale that setSelectedQuality takes.
        return spinner.getSelectedItemPosition();
    }

    @Override
    public void openDirectoryPicker() {
        // The result comes back to onActivityResult under request code 123.
        startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 123);
    }

    @Override
    public void restartActivity() {
        // The host activity is finished after SplashActivity is launched, which restarts the app
        // flow.
        startActivity(new Intent(this.activity, SplashActivity.class));
        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void setVideoSavePath(String str) {
        // Null is rejected; the text view itself is not null-checked beyond the Kotlin assertion.
        if (str != null) {
            TextView textView = (TextView) findCachedViewById(ViewIds.video_save_path);
            Intrinsics.checkExpressionValueIsNotNull(textView, "video_save_path");
            textView.setText(str);
            return;
        }
        Intrinsics.checkParameterIsNotNull(str, "value");
        throw null;
    }

    /**
     * The spinner is used without a null check, so a call after the view is gone throws a
     * NullPointerException.
     */
    @Override
    public void setSelectedQuality(int i) {
        ((Spinner) findCachedViewById(ViewIds.qualities_spinner)).setSelection(i);
    }

    /**
     * Throws UninitializedPropertyAccessException when onCreate has not run yet.
     */
    public Presenter getPresenter() {
        Presenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Maps view ids to views; created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * The first lookup of an id runs findViewById and stores the result, and later lookups come
     * from the map. A null result is stored too, but it counts as a miss, so that id is searched
     * again each time. Returns null while the fragment has no view.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
