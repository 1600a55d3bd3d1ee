/*
 * Runs the app end to end under Robolectric with native graphics, for a person to look at rather
 * than to check. The static block starts ApiServer on start.port (0 when unset) and sets
 * app.api.host as the class loads, so the app sees that address from its first activity. start
 * builds SplashActivity and then each activity that the previous one started, from the very intent
 * it sent. It fills the log-in form and the captcha or code dialog from system properties. Finally
 * it draws the last screen to a PNG and prints its visible texts.
 */
package com.pelsanex.vkvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * The start command (README): starts the API stand-in, points the app at it and launches the app
 * as Android would (MyApplication, then SplashActivity and the activities it starts), signing in
 * with -Dstart.user / -Dstart.password when the log-in screen comes up, typing -Dstart.captcha or
 * -Dstart.code into the captcha or two-factor dialog when one asks. It then saves a screenshot (-Dstart.shot, default target/start.png) and prints
 * the texts on the screen it reached. It is the host's part, not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static {
        System.setProperty("app.api.host", ApiServer.start(Integer.getInteger("start.port", 0)).url());
    }

    @Test
    public void start() throws Exception {
        // Android creates the providers the manifest declares; Picasso's takes its context there.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The loop ends once the current activity has started nothing more; each new activity
        // replaces the last, so only the final screen is drawn and printed.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("started " + activity.getClass().getSimpleName());
            // Nothing is typed unless start.user is set, and the password defaults to empty.
            // settle runs between the steps so that replies land before the captcha and then the
            // code are answered; answer does nothing when no matching dialog is showing.
            if (activity instanceof LogInActivity && System.getProperty("start.user") != null) {
                ((TextView) activity.findViewById(R.id.login_username)).setText(System.getProperty("start.user"));
                ((TextView) activity.findViewById(R.id.login_password)).setText(System.getProperty("start.password", ""));
                activity.findViewById(R.id.login_button).performClick();
                settle(activity);
                answer("start.captcha", R.id.captcha_input, R.id.enter_captcha_button);
                settle(activity);
                answer("start.code", R.id.code_input, R.id.enter_code_button);
            }
            settle(activity);
        }
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 480 by 800, so it has a size and
        // fills the bitmap of the same size; NATIVE graphics mode makes Robolectric render real
        // pixels into it.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String shot = System.getProperty("start.shot", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // PNG is lossless, so Android ignores the quality value 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getSimpleName() + ", screenshot " + shot);
        printTexts(root);
    }

    /** Types the option's value into the dialog on screen that asks for it, and sends it. */
    private static void answer(String option, int input, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must still be showing and must hold this input field, so a closed
        // dialog or one of the other kind is left alone.
        if (System.getProperty(option) != null && dialog != null && dialog.isShowing() && dialog.findViewById(input) != null) {
            ((TextView) dialog.findViewById(input)).setText(System.getProperty(option));
            dialog.findViewById(button).performClick();
        }
    }

    /** Lets the API's answers (on OkHttp's threads) reach the main thread for a few seconds. */
    private static void settle(Activity activity) throws InterruptedException {
        // Up to 40 rounds, each advancing the main looper 50 ms and sleeping 50 ms of real time so
        // OkHttp's threads can post their replies. It stops early once the activity has started
        // another one; peek leaves that intent queued for the loop in start to take.
        for (int i = 0; i < 40 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped along with all its children, so only what shows on
        // screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            // Password fields print one bullet per character, so the typed password never reaches
            // the output.
            boolean password = (text.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
            System.out.println("  " + (password ? text.getText().toString().replaceAll(".", "\u2022") : text.getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
