/*
 * Writes an error message and its throwable to the Android log under the tag LogUtil.
 */
package support.logging;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void logError(String message, Throwable throwable) {
        Log.e("LogUtil", message, throwable);
    }
}
