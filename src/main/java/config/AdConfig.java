/*
 * Holds process-wide ad and premium switches as public static fields that any screen may read or
 * reassign, so a value set once is seen everywhere until the process ends. The connectivity
 * helpers ask ConnectivityManager about the current default network. They answer false on any
 * failure, so callers treat an unknown state as offline.
 */
package config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Ad and premium switches, read as remote-config flags by the screens, with the values they have
 * when no remote config is fetched; plus the small connectivity checks the same screens call.
 * The premium-screen flag is read under four names; all four keep the same value.
 */
public final class AdConfig {
    /**
     * Only static members are used; the private constructor prevents instances.
     */
    private AdConfig() {
    }

    // Premium screen: true opens UpgradePremiumActivity (one in-app product), false IAPActivity
    // (subscriptions).
    public static boolean showPremium = true;
    public static boolean useUpgradePremium = true;
    public static boolean showUpgradePremium = true;
    public static boolean useUpgradePremiumScreen = true;

    // Splash interstitial and app-open ad.
    public static boolean enabled = true;
    public static boolean showAdLoader = true;
    public static boolean appOpenEnabled = true;

    // Set while a full-screen ad is on screen or an interstitial is waiting to be shown.
    public static boolean isAdShowing = false;
    /**
     * Starts false, so a screen reading it before any ad code runs sees no interstitial pending.
     */
    public static boolean interstitialPending = false;

    // Interstitial switches passed with each placement.
    public static boolean startButtonInterstitial = true;
    /**
     * Every placement flag starts true, so each listed interstitial is allowed until a fetched
     * config sets it false.
     */
    public static boolean historyClickInterstitial = true;
    public static boolean closeTestInterstitial = true;
    public static boolean themeApplyInterstitial = true;
    public static boolean meterStyleClickInterstitial = true;
    public static boolean whoIsConnectedInterstitial = true;
    public static boolean showWifiAds = true;
    public static boolean showOnLoad = true;
    public static boolean languageApplyAd = true;
    public static boolean themeChangeAdFlag = true;
    public static boolean historyItemAdFlag = true;
    public static boolean retestAdFlag = true;
    public static boolean meterStyleApplyAd = true;
    public static boolean historyBackInterstitial = true;
    public static boolean whoIsConnectedBackInterstitial = true;
    public static boolean retestInterstitial = true;
    public static boolean signalStrengthInterstitialEnabled = true;
    public static boolean wifiMapInterstitialEnabled = true;
    public static boolean whoIsUsingInterstitialEnabled = true;
    public static boolean speedUpInterstitialEnabled = true;

    // Native ad switches passed with each placement; the "tall"/"large" ones pick the bigger
    // layout and are off.
    public static boolean showNativeAd = true;
    public static boolean nativeAdTall = false;
    public static boolean primaryNativeId = true;
    public static boolean secondaryNativeId = true;
    public static boolean nativeLayout = true;
    public static boolean nativeEnabled = true;
    public static boolean nativeMediaEnabled = true;
    public static boolean nativeAllowRefresh = true;
    public static boolean settingNativeId = true;
    public static boolean settingNativeLayout = true;
    public static boolean settingNativeStyle = true;
    public static boolean settingNativeColor = true;
    public static boolean nativeAdId = true;
    public static boolean nativeAdLayout = true;
    public static boolean nativeAdStyle = true;
    public static boolean nativeAdTheme = true;
    public static boolean nativeAdUnitId = true;
    public static boolean nativeAdOption = true;
    public static boolean nativeAdEnabled = true;
    public static boolean historyNative = true;
    public static boolean historyNativeStyle = true;
    public static boolean historyNativeOption = true;
    public static boolean historyNativeLarge = false;
    public static boolean resultNative = true;
    public static boolean adIds = true;
    public static boolean nativeAdBack = true;
    public static boolean showAdFirst = true;
    public static boolean speedUpNativeEnabled = true;
    public static boolean speedUpNativeOption = true;
    public static boolean appUsageNativeEnabled = true;
    public static boolean appUsageNativeOption = true;

    // True when the active network is connected.
    public static boolean isOnline(Context context) {
        // Any exception, such as a SecurityException when ACCESS_NETWORK_STATE is missing, or a
        // NullPointerException from a null service, ends in false instead of reaching the caller.
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetwork returns null when there is no default network, for example in
            // airplane mode with Wi-Fi off. That counts as offline.
            Network network = manager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            // Capabilities can be null if the network was lost between the two calls; that also
            // counts as offline.
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            // NET_CAPABILITY_INTERNET only says the network is meant to reach the internet, not
            // that access was validated, so a Wi-Fi behind a login page can still return true.
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isConnected(Context context) {
        // Delegates to isOnline with no extra checks, so both names give the same answer.
        return isOnline(context);
    }

    // True when the active network is Wi-Fi.
    public static boolean isConnectedToWifi(Context context) {
        // Checks the transport, not internet access. Wi-Fi with no internet capability returns
        // true here and false from isOnline; mobile data returns false here and true there.
        try {
            // The service and network are looked up on every call, so the answer reflects the
            // network at that moment.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = manager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        } catch (Exception e) {
            return false;
        }
    }
}
