/*
 * Prepares the Robolectric device that a speed test sees. wifi() marks Wi-Fi connected and active
 * and mobile disconnected. It also fills the Wi-Fi connection and DHCP info, registers an image
 * share target and names the mobile operator. useServer() writes a LocalSpeedTestServer's URLs
 * into the app's preferences. SpeedTestRunTest calls wifi() and then useServer() before each test,
 * and reuses networkInfo() to switch to mobile data.
 */
package com.talvovan.fast.speed.test.meter.dph.speedtest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import com.talvovan.fast.speed.test.meter.dph.R;
import java.net.InetAddress;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import speedtestserver.LocalSpeedTestServer;

/** Device setup for the speed test: a phone on the Wi-Fi "Loopback" (IP and gateway on 127.0.0.x), whose speed test settings point at a local server. */
final class LoopbackDevice {
    static void wifi(Application app) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is set both as its type's entry and as the active network, so type lookups and
        // active-network queries agree.
        NetworkInfo wifi = networkInfo(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.DetailedState.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                networkInfo(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.DetailedState.DISCONNECTED));
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // Attaches the Wi-Fi transport to the active network for code that checks capabilities
        // rather than NetworkInfo.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID is stored without quotes; the tests expect the saved and shown network name as
        // "\"Loopback\"".
        shadowOf(info).setSSID("Loopback");
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.2"));
        // The result screen shows this frequency as "2437 MHz". With these link values, the full
        // run expects the saved signal to read as R.string.excellent.
        shadowOf(info).setFrequency(2437);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setRssi(-50);
        shadowOf(wm).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f; // 127.0.0.1, lowest octet first
        dhcp.ipAddress = 0x0200007f;
        shadowOf(wm).setDhcpInfo(dhcp);
        // An app that takes shared images.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*");
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "example.share";
        target.activityInfo.name = "example.share.ShareActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, target);
        // Set on the application's TelephonyManager; the mobile-data test sets its own name on the
        // activity's context instead.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Loopback Mobile");
    }

    /** A NetworkInfo with its type name, as the platform makes them (the shadow's own have none). */
    static NetworkInfo networkInfo(int type, String typeName, NetworkInfo.DetailedState state) {
        // The connected flag follows the state, so only CONNECTED infos report isConnected. The
        // subtype is always 0 and availability always true.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, type, 0, true, state == NetworkInfo.DetailedState.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }

    static void useServer(Application app, LocalSpeedTestServer server) {
        // Writes to the preferences file named by the app_name string with private mode. commit()
        // writes synchronously, so the URLs are stored before any activity reading them is built.
        app.getSharedPreferences(app.getString(R.string.app_name), 0).edit()
                .putString("speedConfigUrl", server.configUrl())
                .putString("speedServerListUrl", server.serverListUrl()).commit();
    }
}
