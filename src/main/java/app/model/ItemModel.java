/*
 * Holds one immutable device row, its name, IP address and MAC address, stored as given with no
 * checks.
 */
package app.model;

/**
 * One device row of the who-is-on-my-Wi-Fi lists. mac is also the key under which the device's known
 * flag is stored.
 */
public final class ItemModel {
    public final String name;
    public final String ip;
    /**
     * Because mac keys the known flag, two rows with the same mac share one flag.
     */
    public final String mac;

    public ItemModel(String name, String ip, String mac) {
        this.name = name;
        this.ip = ip;
        this.mac = mac;
    }
}
