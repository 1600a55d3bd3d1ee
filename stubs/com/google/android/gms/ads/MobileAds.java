// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which cannot be had here.
// It only records that initialisation ran.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
