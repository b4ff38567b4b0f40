/*
 * Runnable that reads the current Wi-Fi SSID when it runs on the main handler and writes it into
 * the screen's header text.
 */
package support;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

/**
 * Work posted to the who-is-on-my-Wi-Fi screen's main handler. Kind 26 shows the connected network's
 * name (SSID without its quotes) in the screen's header once Wi-Fi is connected.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final WhoisConnectedMyWifiActivity activity;

    public DelayedAction(int kind, WhoisConnectedMyWifiActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any exception while reading the Wi-Fi state or reaching the binding is swallowed, and
        // the header keeps its old text.
        try {
            String ssid = activity.getWifi().getWifiInfo().getSSID();
            // Only one pair of surrounding quotes is removed, so "\"Home\"" becomes Home; a name
            // without both quotes is written unchanged.
            if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            activity.binding.wifiNameText.setText(ssid);
        } catch (Exception ignored) {
        }
    }
}
