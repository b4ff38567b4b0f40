/*
 * Names each spot in the app that can request an ad. The constant is passed to the ad managers and
 * concatenated into their log line via toString.
 */
package app.ads;

/**
 * The places in the app that ask for an ad; the name is logged with each request.
 */
public enum AdPlacement {
    AppUsage_Native_Admob,
    CloseTestInterstitial,
    Exit_Native_Admob,
    History_Back_Interstitial,
    History_Click_Interstitial,
    History_Item_Interstitial,
    History_Native_Admob,
    HomeTestNativeAdmob,
    LangApplyInterstitial,
    LangClickInterstitial,
    MeterStyleApplyInterstitial,
    MeterStyleClickInterstitial,
    NetworkNativeAdmob,
    Result_Native_Admob,
    RetestInterstitial,
    SettingNativeAdmob,
    SignalStrength_Interstitial,
    SpeedUp_Interstitial,
    SpeedUp_Native_Admob,
    Start_Button_Interstitial,
    Theme_Apply_Interstitial,
    WhoIsUsingNativeAdmob,
    Who_Is_Connected_Back_Interstitial,
    Who_Is_Connected_Interstitial,
    WifiMap_Interstitial,
    /**
     * Ordinals follow declaration order, so inserting a constant shifts the ordinal of every
     * constant after it.
     */
    Splash_Interstitial
}
