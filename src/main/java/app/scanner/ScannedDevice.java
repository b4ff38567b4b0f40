/*
 * Holds one immutable scanned host exactly as given: its IP address, display name and MAC address.
 */
package app.scanner;

/**
 * One host found by the LAN scan of the who-is-on-my-Wi-Fi screen. mac is also the key under which
 * the device's known flag is stored.
 */
public final class ScannedDevice {
    public final String ip;
    public final String name;
    /**
     * Hosts with the same mac share one known flag, whatever their ip.
     */
    public final String mac;

    public ScannedDevice(String ip, String name, String mac) {
        this.ip = ip;
        this.name = name;
        this.mac = mac;
    }
}
