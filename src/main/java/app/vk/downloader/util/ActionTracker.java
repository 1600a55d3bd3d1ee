/*
 * Keeps one process-wide count in actions, which track raises by one only when given true.
 */
package app.vk.downloader.util;

/**
 * Counts the user's actions on the home and video screens.
 */
public final class ActionTracker {
    public static int actions;

    private ActionTracker() {
    }

    public static void track(boolean counted) {
        if (counted) {
            actions++;
        }
    }
}
