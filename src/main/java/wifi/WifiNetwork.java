/*
 * Plain mutable holder with public fields and no behaviour; the scan code sets each field and the
 * list reads them.
 */
package wifi;

/**
 * One access point of the nearby-networks list, as the scan fills it: the row title "SSID [BSSID]",
 * frequency and channel as text, security name, level in dBm and signal in percent.
 */
public final class WifiNetwork {
    public String title;
    public String frequency;
    public String channel;
    public String security;
    public int level;
    public int signalPercent;
}
