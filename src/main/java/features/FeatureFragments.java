/*
 * The signal page runs a refresh loop on the main looper. onResume calls showSignal, each call
 * updates the three views and posts refresh again one second later, and onPause removes the
 * pending refresh to stop the loop. For the connected-devices type no views are made, so signalBar
 * stays null and onResume never starts the loop. The signal page's views are built in code as a
 * centred vertical stack.
 */
package features;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

import java.util.Locale;

import app.main.BaseFragment;

/**
 * The fragment host's (FragReplaceActivity) two feature pages, by "frag_type": "for_signal_strength" shows the
 * connected Wi-Fi's signal (dBm and level out of 100), read again every second while shown;
 * "for_conneceted_device" is the main version's who-is screen (WhoisConnectedMyWifiActivity), opened in the host's
 * place.
 */
public final class FeatureFragments extends BaseFragment {
    public TextView nameText;
    public TextView signalText;
    public ProgressBar signalBar;
    /**
     * Bound to the main looper, so the refresh runs on the UI thread where the views may be
     * touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in onPause finds the exact one that
     * postDelayed queued.
     */
    public final Runnable refresh = this::showSignal;

    /**
     * Stores the type under frag_type, which onCreateView reads back through requireArguments.
     */
    public static BaseFragment newInstance(String type, boolean isInterShowed, boolean fromLauncher) {
        FeatureFragments fragment = new FeatureFragments();
        Bundle bundle = new Bundle();
        bundle.putString("frag_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No view is returned here, so nameText, signalText and signalBar stay null for this type.
        if ("for_conneceted_device".equals(requireArguments().getString("frag_type"))) {
            startActivity(new Intent(requireContext(), WhoisConnectedMyWifiActivity.class));
            requireActivity().finish();
            return null;
        }
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        nameText = new TextView(context);
        signalText = new TextView(context);
        signalBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 matches the 0 to 100 level that showSignal computes.
        signalBar.setMax(100);
        layout.addView(nameText);
        layout.addView(signalText);
        layout.addView(signalBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // signalBar is null for the connected-devices type, so no loop starts there.
        if (signalBar != null) {
            showSignal();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending refresh stops the loop; otherwise the views would keep updating
        // once a second while paused.
        handler.removeCallbacks(refresh);
    }

    public final void showSignal() {
        WifiManager wifiManager = wifiNetworkInfo.getWifiManager();
        NetworkInfo wifi = ((ConnectivityManager) wifiNetworkInfo.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (!wifiManager.isWifiEnabled()) {
            showSignal(getString(R.string.wifi_not_turned_on_yet), "", 0);
        } else if (wifi == null || !wifi.isConnected()) {
            showSignal(getString(R.string.Your_Not_connected_wifi), "", 0);
        } else {
            WifiInfo info = wifiNetworkInfo.getConnectionInfo();
            // calculateSignalLevel with 101 levels maps the RSSI onto 0 to 100, which fits the
            // bar's max; a stronger RSSI gives a higher level.
            int level = WifiManager.calculateSignalLevel(info.getRssi(), 101);
            // The SSID arrives wrapped in quotes, which are stripped. Locale.US keeps the digits
            // plain; for example, an RSSI of -55 with level 80 is written as -55 dBm  80%.
            showSignal(info.getSSID().replace("\"", ""), String.format(Locale.US, "%d dBm  %d%%", info.getRssi(), level), level);
        }
        // Posted on every path, including Wi-Fi off and not connected, so the page picks up the
        // change when Wi-Fi comes on.
        handler.postDelayed(refresh, 1000);
    }

    /**
     * Fills the three views; the off and not-connected states pass an empty signal and 0 to empty
     * the bar.
     */
    private void showSignal(String name, String signal, int level) {
        nameText.setText(name);
        signalText.setText(signal);
        signalBar.setProgress(level);
    }
}
