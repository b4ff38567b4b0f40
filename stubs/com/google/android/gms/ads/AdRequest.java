// Stand-in for play-services-ads (com.google.android.gms.ads.AdRequest).
package com.google.android.gms.ads;

public class AdRequest {
    // Error code of a request that found no ad to serve.
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
