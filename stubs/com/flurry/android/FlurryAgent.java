// Stand-in for the Flurry analytics SDK (com.flurry.android), which cannot be had here.
// It sends nothing; it only records that the agent was built.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static class Builder {
        private boolean logEnabled;

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        /**
         * Ignores context and key; real Flurry starts analytics here.
         */
        public void build(Context context, String apiKey) {
            initialized = true;
        }
    }
}
