// Stand-in for play-services-ads (com.google.android.gms.ads.MobileAds): this device has no ads
// service, so initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
