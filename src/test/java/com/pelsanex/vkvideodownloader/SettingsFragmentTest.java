/*
 * Drives the settings and about sheets through Robolectric, starting from a signed-in main screen.
 * Before each test, openProfile builds MainActivity, clicks the home profile button and waits for
 * the profile screen's settings button. The open helper then clicks a profile button and finds the
 * sheet it shows by its fragment tag. The tests check what the sheets change outside themselves:
 * the save path and quality in the user_settings preferences, files under the cache directory, the
 * stored access token, and the intents the activity starts. idle drains the main looper so posted
 * work, such as a picker result or a dismiss, finishes before the next assertion.
 */
package com.pelsanex.vkvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.core.main.config.AboutLinks;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The settings and about sheets, opened as the user does: home, the profile
 * button, then the profile screen's settings or about button. Signed in as Alex.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest extends ServerSupport {
    /**
     * Built fresh by openProfile before every test; each test works on this one activity's
     * fragment manager and its queue of started activities.
     */
    private MainActivity activity;

    @Before
    public void openProfile() throws InterruptedException {
        // signIn runs before the activity is built, so MainActivity starts signed in; the two
        // waits cover views that appear only after setup or a later load.
        signIn("token-alex", "1");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.home_profile_button) != null);
        activity.findViewById(R.id.home_profile_button).performClick();
        waitFor(() -> activity.findViewById(R.id.profile_settings) != null);
    }

    /** Taps the profile screen's button and returns the sheet it shows. */
    private DialogFragment open(int button, String tag) throws InterruptedException {
        activity.findViewById(button).performClick();
        // The sheet is added by the fragment manager after the click, so it is looked up by tag
        // only once waitFor finds it; the cast expects both tags to name a DialogFragment.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(sheet.getDialog().isShowing());
        return sheet;
    }

    private DialogFragment openSettings() throws InterruptedException {
        return open(R.id.profile_settings, "settings_fragment_tag");
    }

    private static String savePath(DialogFragment sheet) {
        // Reads the label shown in the sheet's dialog rather than the stored preference, so it
        // checks what the user sees.
        return ((TextView) sheet.getDialog().findViewById(R.id.video_save_path)).getText().toString();
    }

    /** Taps the sheet's change_path row and answers the folder picker with the given result. */
    private void pick(DialogFragment sheet, Intent result) {
        sheet.getDialog().findViewById(R.id.change_path).performClick();
        // The change_path click must start an ACTION_OPEN_DOCUMENT_TREE request; the result goes
        // back to that same request with RESULT_OK, and idle lets the sheet's handler update the
        // label.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Context app() {
        return getApplication();
    }

    @Test
    public void keepsThePickedPathAndQuality() throws Exception {
        DialogFragment sheet = openSettings();
        assertEquals("/sdcard/Movies", savePath(sheet));
        // The picked tree is kept as its folder on the storage volume.
        pick(sheet, new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/1234-ABCD%3AClips")));
        // The tree id 1234-ABCD%3AClips is volume 1234-ABCD and folder Clips, which gives
        // /storage/1234-ABCD/Clips.
        assertEquals("/storage/1234-ABCD/Clips", savePath(sheet));
        pick(sheet, new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload")));
        // A primary tree maps onto Environment's external storage directory, so the expected
        // Download path is built from it rather than written out.
        String download = new File(Environment.getExternalStorageDirectory(), "Download").getAbsolutePath();
        assertEquals(download, savePath(sheet));
        Spinner spinner = sheet.getDialog().findViewById(R.id.qualities_spinner);
        // Index 3 of the quality list must read 720p; choosing it and then dismissing the sheet
        // lets the next opening check that both choices were stored.
        assertEquals("720p", spinner.getItemAtPosition(3));
        spinner.setSelection(3);
        idle();
        sheet.dismiss();
        idle();

        // A new sheet reads the stored values back, so these asserts show that the pick and the
        // quality outlived the dismissed sheet.
        DialogFragment again = openSettings();
        assertEquals(download, savePath(again));
        assertEquals(3, ((Spinner) again.getDialog().findViewById(R.id.qualities_spinner)).getSelectedItemPosition());

        // A result without a path falls back to the Movies folder, which is kept too.
        pick(again, new Intent());
        String movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        assertEquals(movies, savePath(again));
        // Reading user_settings directly checks that the fallback was written under
        // video_save_path, not only shown.
        assertEquals(movies, app().getSharedPreferences("user_settings", Context.MODE_PRIVATE).getString("video_save_path", null));
    }

    @Test
    public void asksForAdsConsent() throws Exception {
        // The consent dialog's message is the privacy policy link itself; its positive button is
        // expected to close it.
        openSettings().getDialog().findViewById(R.id.config_consent_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(R.string.ads_consent), shadowOf(dialog).getTitle().toString());
        assertEquals(AboutLinks.PRIVACY_POLICY_URL, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clearsTheCache() throws Exception {
        File file = new File(app().getCacheDir(), "thumbs/one.jpg");
        // A file inside a subfolder checks that clearing removes nested files and the folder too;
        // the assert makes the test fail early if the setup itself did not work.
        assertTrue(file.getParentFile().mkdirs() && file.createNewFile());
        openSettings().getDialog().findViewById(R.id.clear_cache).performClick();
        // No idle follows the click, so the deletion must already be done when the click returns.
        assertFalse(file.exists());
        assertFalse(file.getParentFile().exists());
    }

    @Test
    public void resetClearsTheSessionAndAsksForSignIn() throws Exception {
        // The reset button clears the stored token, finishes this activity and starts
        // SplashActivity; building the splash from that same intent shows it now routes to the
        // log-in screen, since no token is left.
        openSettings().getDialog().findViewById(R.id.config_storage_button).performClick();
        assertNull(app().getSharedPreferences("user_settings", Context.MODE_PRIVATE).getString("access_token", null));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals(LogInActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutRowsSendTheirIntents() throws Exception {
        // The about sheet has its own tag; each row's click is read back as the next activity the
        // main activity started.
        DialogFragment sheet = open(R.id.profile_about, "about_fragment_tag");
        sheet.getDialog().findViewById(R.id.more_apps).performClick();
        Intent moreApps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals(AboutLinks.MORE_APPS_URL, moreApps.getDataString());
        sheet.getDialog().findViewById(R.id.privacy_policy).performClick();
        assertEquals(AboutLinks.PRIVACY_POLICY_URL, shadowOf(activity).getNextStartedActivity().getDataString());
        sheet.getDialog().findViewById(R.id.contact_us).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // Only the first address in AboutLinks.EMAIL is compared.
        assertEquals(AboutLinks.EMAIL[0], mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // With no e-mail app the tap does nothing.
        shadowOf(getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric refuse starts that no installed activity can
        // handle; the null result shows no start was recorded and the click did not throw.
        sheet.getDialog().findViewById(R.id.contact_us).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
