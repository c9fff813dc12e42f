// Stand-in for the ad service, which can't be had here: it only lets the app's code run.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty here; the real method initializes the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
