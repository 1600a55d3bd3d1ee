/*
 * Implements the AboutView actions for a bottom-sheet dialog: opening a more-apps link, opening a
 * privacy policy link, and drafting a feedback email. onCreate installs a LogoutPresenter,
 * onViewCreated attaches click listeners to three rows found through a per-instance view cache,
 * and onStart tells the presenter to start. Each launch catches ActivityNotFoundException. The
 * cache is cleared in onDestroyView so a later view hierarchy is looked up afresh.
 */
package com.pelsanex.vkvideodownloader.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.remote.ViewIds;
import app.albums.AboutPresenter;
import app.albums.AboutView;
import app.albums.LogoutPresenter;
import app.core.main.config.AboutLinks;

import java.util.HashMap;

import unnamed.AboutClickListener;

/**
 * Fragment class for displaying the "About" fragment with app information and links.
 */
public final class AboutFragment extends BottomSheetDialogFragment implements AboutView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onStart casts it to LogoutPresenter; setting any other
        // AboutPresenter later makes that cast throw.
        setPresenter(new LogoutPresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.pelsanex.vkvideodownloader.R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView returns, so getView() is non-null here; each row gets its own
        // listener built with a distinct integer and this fragment.
        LinearLayout linearLayout = (LinearLayout) getCachedView(ViewIds.more_apps);
        linearLayout.setOnClickListener(new AboutClickListener(1, this));
        LinearLayout linearLayout1 = (LinearLayout) getCachedView(ViewIds.privacy_policy);
        linearLayout1.setOnClickListener(new AboutClickListener(0, this));
        LinearLayout linearLayout2 = (LinearLayout) getCachedView(ViewIds.contact_us);
        linearLayout2.setOnClickListener(new AboutClickListener(2, this));
    }

    @Override
    public void openMoreApps() {
        try {
            // If no installed app handles the VIEW intent, the exception is swallowed and the tap
            // does nothing.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AboutLinks.MORE_APPS_URL)));
        } catch (ActivityNotFoundException e2) {
        }
    }

    @Override
    public void openPrivacyPolicy() {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AboutLinks.PRIVACY_POLICY_URL)));
        } catch (ActivityNotFoundException e2) {
        }
    }

    @Override
    public void sendFeedbackEmail() {
        Intent intent = new Intent("android.intent.action.SENDTO");
        // SENDTO with a bare mailto: URI resolves only to email apps; the recipient and subject
        // travel as extras.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", AboutLinks.EMAIL);
        intent.putExtra("android.intent.extra.SUBJECT", "Feedback");
        // With no email app, the tap does nothing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e2) {
        }
    }

    public AboutPresenter getPresenter() {
        return this.presenter;
    }

    public void setPresenter(AboutPresenter aboutPresenter) {
        this.presenter = aboutPresenter;
    }

    @Override
    public void onDestroyView() {
        // Dialog teardown as done by the base class, then drop cached views
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; keeping them would hand stale views to a
        // recreated one.
        clearViewCache();
    }

    @Override
    public void onStart() {
        // Dialog start as done by the base class, then notify the presenter
        super.onStart();
        ((LogoutPresenter) getPresenter()).start();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Creates the map lazily, then returns the cached view or finds it in the root view. Before
     * any view exists it returns null without caching; an id not found caches null, so it is
     * looked up again next call.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Keyed by boxed view id; null until the first lookup.
     */
    public HashMap viewCache;
    public AboutPresenter presenter;
}
