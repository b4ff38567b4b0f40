// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (play-services-ads, not served here).
// Only its class name is used: it keys the AdMob network extras of an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
