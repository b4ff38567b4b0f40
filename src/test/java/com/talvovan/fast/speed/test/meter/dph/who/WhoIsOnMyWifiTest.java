/*
 * Drives WhoisConnectedMyWifiActivity on the LoopbackWifi network: the LAN scan, the split of
 * hosts into the nearby and connected lists, moving hosts by a row's action button or through
 * UsingWifiDetailActivity, and the router page. Each test builds the activity from an explicit
 * Intent and waits with awaitScan, which alternates real sleeps with runs of the main looper. A
 * row is found by laying out its RecyclerView and taking the holder at the index of an IP in the
 * activity's backing list, so lookups assume the adapter shows that list in the same order. Which
 * hosts are known outlives one activity, as a reopened screen shows.
 */
package com.talvovan.fast.speed.test.meter.dph.who;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.list.ActionViewHolder;
import app.list.AltActionViewHolder;
import app.model.ItemModel;
import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.RouterSettingActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UsingWifiDetailActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** Who is on my Wi-Fi, started by an explicit Intent on the loopback Wi-Fi stand-in: scan, lists, detail, router page. */
@RunWith(RobolectricTestRunner.class)
public class WhoIsOnMyWifiTest {
    Application app;

    /**
     * Runs before each test, so every test starts on the /30 network with the device already set
     * up.
     */
    @Before
    public void device() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LoopbackWifi.install(app);
    }

    /**
     * setup() takes the activity through create, start and resume, which starts the scan that
     * awaitScan then waits for.
     */
    WhoisConnectedMyWifiActivity openAndScan() throws Exception {
        WhoisConnectedMyWifiActivity who = Robolectric.buildActivity(WhoisConnectedMyWifiActivity.class,
                new Intent(app, WhoisConnectedMyWifiActivity.class)).setup().get();
        awaitScan(who);
        return who;
    }

    /**
     * Waits at most 200 rounds of 50 ms, about 10 s of real time: the sleep gives work outside the
     * main looper time to run, and each idle runs what has been posted to the looper.
     */
    static void awaitScan(WhoisConnectedMyWifiActivity who) throws Exception {
        for (int i = 0; i < 200 && !who.getScanFinished(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // One more idle applies results posted after the last check, before the assertion fails a
        // scan that is still running.
        ShadowLooper.idleMainLooper();
        assertTrue("scan ended", who.getScanFinished());
    }

    /**
     * Each element must be an ItemModel; any other type throws ClassCastException.
     */
    static List<String> ips(List<Object> devices) {
        List<String> ips = new ArrayList<>();
        for (Object device : devices) ips.add(((ItemModel) device).ip);
        return ips;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, String ip, List<Object> devices) {
        // Laying out at 480 × 800 makes the RecyclerView bind holders; a row outside that area, or
        // an IP not in the list (index -1), gives null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(ips(devices).indexOf(ip));
    }

    @Test
    public void scanListsLoopbackHostsAsUnknownAndOneMarkedKnownStaysKnown() throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi.getDhcpInfo();
        dhcp.netmask = 0xF8FFFFFF; // a /29: this device and five hosts without a MAC
        shadowOf(wifi).setDhcpInfo(dhcp);
        WhoisConnectedMyWifiActivity who = openAndScan();
        // At first every host is nearby, in address order, and none is connected.
        assertEquals(List.of("127.0.0.1", "127.0.0.2", "127.0.0.3", "127.0.0.4", "127.0.0.5", "127.0.0.6"), ips(who.nearbyList));
        assertEquals(List.of(), ips(who.connectedList));
        assertEquals("HomeNet", who.binding.wifiNameText.getText().toString());
        assertEquals("127.0.0.1", who.binding.gatewayText.getText().toString());
        // The subnet shows the device address followed by the prefix length of the netmask.
        assertEquals("127.0.0.2/29", who.getSubnetView().getText().toString());

        who.binding.nearbyTab.performClick();
        ((AltActionViewHolder) row(who.binding.nearbyRecycler, "127.0.0.3", who.nearbyList)).binding.actionButton.performClick();
        assertEquals(List.of("127.0.0.3"), ips(who.connectedList));
        assertEquals(List.of("127.0.0.1", "127.0.0.2", "127.0.0.4", "127.0.0.5", "127.0.0.6"), ips(who.nearbyList));

        who.binding.infoButton.performClick(); // refresh: scans again; only the marked MAC-less host is known
        awaitScan(who);
        assertEquals(List.of("127.0.0.3"), ips(who.connectedList));
        assertEquals(List.of("127.0.0.1", "127.0.0.2", "127.0.0.4", "127.0.0.5", "127.0.0.6"), ips(who.nearbyList));
        who.binding.backButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(who.isFinishing());
        assertEquals(List.of("127.0.0.3"), ips(openAndScan().connectedList));
    }

    /**
     * A row click starts the detail screen for a result; Robolectric only records that start, so
     * the detail activity is built from the recorded intent.
     */
    UsingWifiDetailActivity openDetail(WhoisConnectedMyWifiActivity who, String ip) {
        who.binding.nearbyTab.performClick();
        row(who.binding.nearbyRecycler, ip, who.nearbyList).itemView.performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(who).getNextStartedActivityForResult();
        return Robolectric.buildActivity(UsingWifiDetailActivity.class, forResult.intent).setup().get();
    }

    @Test
    public void detailShowsTheDeviceAndItsToggleMovesItToKnownOnBack() throws Exception {
        WhoisConnectedMyWifiActivity who = openAndScan();
        UsingWifiDetailActivity detail = openDetail(who, "127.0.0.2");
        assertEquals("robolectric", ((TextView) detail.views.nameText).getText().toString());
        assertEquals("127.0.0.2", ((TextView) detail.views.ipText).getText().toString());
        assertEquals(LoopbackWifi.DEVICE_MAC, ((TextView) detail.views.macText).getText().toString());
        TextView type = (TextView) detail.views.deviceTypeText;
        // The device counts as nearby until its type is toggled.
        assertEquals(detail.getString(R.string.nearby_devices), type.getText().toString());

        // Toggling switches the label to connected; the icon button then finishes the detail with
        // RESULT_OK.
        detail.views.deviceTypeLayout.performClick();
        assertEquals(detail.getString(R.string.connected_devices), type.getText().toString());
        detail.views.iconButton.performClick();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // detail.getIntent() is the recorded intent from openDetail, which lets receiveResult
        // match the request that started the detail.
        shadowOf(who).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // On the /30 only .1 and .2 are scanned, so moving .2 leaves .1 alone in nearby.
        assertEquals(List.of("127.0.0.2"), ips(who.connectedList));
        assertEquals(List.of("127.0.0.1"), ips(who.nearbyList));
        who.binding.connectedTab.performClick();
        // A connected row shows its IP in detailView.
        assertEquals("127.0.0.2", ((ActionViewHolder) row(who.binding.connectedRecycler, "127.0.0.2", who.connectedList)).binding.detailView.getText().toString());
    }

    @Test
    public void routerPageLoadsTheGatewayFromTheDetailScreen() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup(); // the main screen reads the Wi-Fi gateway
        ShadowLooper.idleMainLooper();
        UsingWifiDetailActivity detail = openDetail(openAndScan(), "127.0.0.1");
        // The action starts the router page with a plain start, so it is read with
        // getNextStartedActivity rather than from the for-result queue.
        detail.views.actionLayout.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        RouterSettingActivity router = Robolectric.buildActivity(RouterSettingActivity.class, next).setup().get();
        assertEquals("http://127.0.0.1", shadowOf((WebView) router.webView).getLastLoadedUrl());
        assertTrue(router.dialog.isShowing());
        ((View) router.binding.btnBack).performClick();
        assertTrue(router.isFinishing());
    }

    /** Opens the detail screen of a row, switches the device to the other list and comes back. */
    static void moveThroughDetail(WhoisConnectedMyWifiActivity who, RecyclerView list, String ip, List<Object> devices) {
        // The recorded for-result intent is passed to receiveResult below, so the result is
        // matched to this request.
        row(list, ip, devices).itemView.performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(who).getNextStartedActivityForResult();
        UsingWifiDetailActivity detail = Robolectric.buildActivity(UsingWifiDetailActivity.class, forResult.intent).setup().get();
        detail.views.deviceTypeLayout.performClick();
        detail.views.iconButton.performClick();
        shadowOf(who).receiveResult(forResult.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    @Test
    public void devicesMovedThroughTheDetailScreenShowAsTheLastRowsOfTheirNewLists() throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi.getDhcpInfo();
        dhcp.netmask = 0xF8FFFFFF; // a /29: this device and five hosts
        shadowOf(wifi).setDhcpInfo(dhcp);
        WhoisConnectedMyWifiActivity who = openAndScan();
        who.binding.nearbyTab.performClick();
        ((AltActionViewHolder) row(who.binding.nearbyRecycler, "127.0.0.3", who.nearbyList)).binding.actionButton.performClick();
        who.binding.connectedTab.performClick();
        row(who.binding.connectedRecycler, "127.0.0.3", who.connectedList);

        who.binding.nearbyTab.performClick();
        moveThroughDetail(who, who.binding.nearbyRecycler, "127.0.0.1", who.nearbyList);
        // A moved host goes to the end of its new list: connected is .3 then .1, not address
        // order.
        assertEquals(List.of("127.0.0.3", "127.0.0.1"), ips(who.connectedList));
        who.binding.connectedTab.performClick();
        assertEquals("127.0.0.1", ((ActionViewHolder) row(who.binding.connectedRecycler, "127.0.0.1", who.connectedList)).binding.detailView.getText().toString());

        moveThroughDetail(who, who.binding.connectedRecycler, "127.0.0.3", who.connectedList);
        // Back in nearby, .3 comes after .2, .4, .5 and .6 instead of returning to its address
        // position, and .1 is still connected.
        assertEquals(List.of("127.0.0.2", "127.0.0.4", "127.0.0.5", "127.0.0.6", "127.0.0.3"), ips(who.nearbyList));
        who.binding.nearbyTab.performClick();
        // A nearby row also shows its IP in detailView.
        assertEquals("127.0.0.3", ((AltActionViewHolder) row(who.binding.nearbyRecycler, "127.0.0.3", who.nearbyList)).binding.detailView.getText().toString());
    }

    @Test
    public void scanThatCannotReadTheDeviceAddressEndsAndCanBeRetried() throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance()); // connected, but no address yet
        WhoisConnectedMyWifiActivity who = Robolectric.buildActivity(WhoisConnectedMyWifiActivity.class,
                new Intent(app, WhoisConnectedMyWifiActivity.class)).setup().get();
        // A single idle is enough, because without an address the scan ends at once.
        ShadowLooper.idleMainLooper();
        assertTrue(who.getScanFinished());
        // The loading dialog is closed and the not-connected toast is shown, so the screen is not
        // left waiting.
        assertFalse(who.loadingDialog.isShowing());
        assertEquals(app.getString(R.string.you_not_connect_internet), ShadowToast.getTextOfLatestToast());
        // The reset means the next assertion sees only a toast from the retry; if no toast were
        // shown it would get null.
        ShadowToast.reset();
        // The refresh button retries the scan, which fails the same way.
        who.binding.infoButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.you_not_connect_internet), ShadowToast.getTextOfLatestToast());
    }
}
