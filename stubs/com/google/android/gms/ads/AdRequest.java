// Stand-in for the Google Mobile Ads SDK (not served here): an ad request carries no options.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * The request succeeded but no ad was available; every load in this stand-in ends with it.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
