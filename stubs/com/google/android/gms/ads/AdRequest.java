/*
 * Stand-in for com.google.android.gms.ads.AdRequest (AdMob, not rebuilt here). A request carries
 * nothing; the stand-in never fills one.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
