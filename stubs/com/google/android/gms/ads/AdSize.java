/*
 * Stand-in for com.google.android.gms.ads.AdSize (AdMob, not rebuilt here): only the size the app
 * asks for.
 */
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
