/*
 * Stand-in for com.google.android.gms.ads.MobileAds (AdMob, an ad service that is not rebuilt
 * here). Initialising does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
