/*
 * Sets the Robolectric device up as joined to Wi-Fi: StartApp's device setup, then a WifiInfo and
 * DHCP info on the WifiManager shadow and a connected Wi-Fi NetworkInfo on the ConnectivityManager
 * shadow. Call install before building any activity that reads the network. A test may then
 * replace the DHCP info, as WhoIsOnMyWifiTest does to widen the netmask.
 */
package com.talvovan.fast.speed.test.meter.dph.who;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import java.net.InetAddress;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;
import start.StartApp;

/**
 * The device stand-in on a Wi-Fi network of loopback addresses: this device is 127.0.0.2/30 and the router
 * 127.0.0.1, so a LAN sweep probes 127.0.0.1 and 127.0.0.2 only.
 */
public final class LoopbackWifi {
    /**
     * Tests compare the detail screen's MAC text with this value.
     */
    static final String DEVICE_MAC = "02:1a:2b:3c:4d:5e";

    public static void install(Application app) throws Exception {
        StartApp.installDevice(app);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 2}));
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("02:00:00:aa:bb:cc");
        shadowOf(info).setMacAddress(DEVICE_MAC);
        shadowOf(info).setRssi(-50);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo(); // addresses as Android keeps them: first octet in the low byte
        dhcp.ipAddress = 0x0200007F;
        dhcp.gateway = 0x0100007F;
        dhcp.netmask = 0xFCFFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(connected, "mTypeName", "WIFI"); // the shadow leaves the type name unset
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected);
        shadowOf(connectivity).setActiveNetworkInfo(connected);
    }
}
