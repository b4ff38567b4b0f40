/*
 * Runs the Wi-Fi screen's LAN sweep or its signal reading off the main thread. In a sweep,
 * doInBackground works out the subnet, submits one probe per host to a pool of 16 threads, and
 * collects the results in address order, publishing each one with a running count.
 * onProgressUpdate runs on the main thread, where it updates the dialog and forwards each device
 * that was found. hostCount is set before the first progress is published, and the percentage
 * reads it. The ARP table is read once per sweep, and every probe shares it without changing it.
 */
package tasks;

import android.app.Dialog;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.perf.DispatchTask;
import app.scanner.ScannedDevice;

/**
 * Background work of the who-is-on-my-Wi-Fi screen, chosen by kind.
 * <p>
 * Kind 0 sweeps the LAN: execute(ip, prefixLength, maxHosts) with the device's IPv4 address as an int
 * (first octet in the high byte). It probes the first min(2^(32 - prefix) - 2, maxHosts) host
 * addresses after the network address, moves the progress dialog's bar and percentage, and hands each
 * host that answers to the screen (DispatchTask 13 on its main handler). Errors go to showError; the
 * end of the sweep to markScanStopped.
 * <p>
 * Kind 1, execute() without arguments, reads the signal of the current connection and shows it in
 * percent in the info dialog (progressView).
 */
public final class ScanTask extends AsyncTask<Integer, Object, Object> {
    /**
     * Each reachability check waits at most this long, so a silent host holds one pool thread for
     * about 300 ms.
     */
    private static final int PROBE_TIMEOUT_MS = 300;
    private static final int PROBE_THREADS = 16;

    public final WhoisConnectedMyWifiActivity activity;
    public final int kind;
    /**
     * Number of hosts probed in this sweep and the total used for the percentage.
     */
    private int hostCount;

    public ScanTask(WhoisConnectedMyWifiActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    protected Object doInBackground(Integer... params) {
        // Kind 1 ignores params and returns a level from 0 to 100, which onPostExecute shows.
        if (kind == 1) {
            WifiManager wifiManager = activity.getWifi().getWifiManager();
            return WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 101);
        }
        try {
            int ip = params[0];
            int prefix = params[1];
            int maxHosts = params[2];
            // The mask has prefix leading ones within 32 bits, so prefix 24 gives 0xFFFFFF00. A
            // prefix of 0 or below gives 0, and anything above 32 counts as 32.
            long mask = prefix <= 0 ? 0L : (0xFFFFFFFFL << (32 - Math.min(prefix, 32))) & 0xFFFFFFFFL;
            // ip is widened as unsigned so that an address whose first octet is 128 or more does
            // not go negative.
            long network = (ip & 0xFFFFFFFFL) & mask;
            // Hosts in the subnet minus the network and broadcast addresses: prefix 24 gives 256 -
            // 2 = 254. Prefix 31 gives 0 and prefix 32 gives -1, and the next line clamps both to
            // 0, so no probe is made.
            long usable = (1L << (32 - Math.min(Math.max(prefix, 0), 32))) - 2L;
            // With prefix 24 and maxHosts 100, hostCount is min(254, 100) = 100, so only the first
            // 100 hosts after the network address are probed.
            hostCount = (int) Math.max(0L, Math.min(usable, maxHosts));
            String ownAddress = toAddress(ip & 0xFFFFFFFFL);
            List<String> arpTable = readArpTable();
            ExecutorService pool = Executors.newFixedThreadPool(PROBE_THREADS);
            try {
                List<Future<ScannedDevice>> probes = new ArrayList<>();
                // i starts at 1 to skip the network address, and host i is network + i.
                for (int i = 1; i <= hostCount; i++) {
                    final String address = toAddress(network + i);
                    probes.add(pool.submit(() -> probe(address, ownAddress, arpTable)));
                }
                // Results are read in submission order, so the count rises by one each time even
                // though probes finish out of order. get blocks until that probe is done.
                // Cancelling stops the publishing.
                for (int i = 0; i < probes.size() && !isCancelled(); i++) {
                    publishProgress(i + 1, probes.get(i).get());
                }
            } finally {
                // Interrupts probes that are still queued or running when the loop stops early or
                // an exception escapes.
                pool.shutdownNow();
            }
        } catch (Exception e) {
            // Any failure ends the whole sweep here, including a probe's exception rethrown by
            // get. onPostExecute still follows unless the task was cancelled.
            activity.showError(e);
        }
        return null;
    }

    /** A host counts as present when it answers or the ARP table knows it. */
    private ScannedDevice probe(String address, String ownAddress, List<String> arpTable) throws Exception {
        InetAddress host = InetAddress.getByName(address);
        String mac = macFromArp(arpTable, address);
        // This device is always kept. For other hosts, an ARP entry short-circuits the check, so
        // isReachable runs only when the table has no MAC.
        if (!address.equals(ownAddress) && mac == null && !host.isReachable(PROBE_TIMEOUT_MS)) {
            return null;
        }
        String name;
        // For this device the name is the phone model, and the MAC comes from the Wi-Fi helper,
        // replacing any ARP value. If the helper throws, the address label below is used instead.
        if (address.equals(ownAddress)) {
            name = Build.MODEL;
            try {
                mac = activity.getWifi().getMacAddress();
            } catch (Exception e) {
                mac = null;
            }
        } else {
            // Reverse lookup; when no name is found, this returns the address text itself.
            name = host.getCanonicalHostName();
        }
        // The known flag is stored per MAC, so a host without one is told apart by its address.
        return new ScannedDevice(address, name, mac != null ? mac : "Unknown (" + address + ")");
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // Matches the publishProgress call above: the 1-based count of probes collected, then the
        // device or null.
        int done = (Integer) values[0];
        ScannedDevice device = (ScannedDevice) values[1];
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            ProgressBar progressBar = dialog.findViewById(R.id.scan_progress);
            TextView percentText = dialog.findViewById(R.id.scanPercent);
            if (progressBar != null) {
                progressBar.setProgress(done);
            }
            // Integer percentage: 37 of 100 shows 37%, and 1 of 254 shows 0%. The hostCount check
            // avoids dividing by zero.
            if (percentText != null && hostCount > 0) {
                percentText.setText(done * 100 / hostCount + "%");
            }
        }
        if (device != null) {
            // A found device reaches the screen as a separate message on its main handler, after
            // this progress update.
            activity.getMainHandler().post(new DispatchTask(activity, 13, device));
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // For kind 1, result is the level from doInBackground, so 73 shows as 73%.
        if (kind == 1) {
            TextView progressView = activity.getProgressView();
            if (progressView != null && result != null) {
                progressView.setText(result + "%");
            }
            return;
        }
        // Reached after a sweep either completes or fails, but not after a cancel.
        activity.markScanStopped();
    }

    private static String toAddress(long address) {
        // Takes the octets from the high byte down, with the first octet in bits 24 to 31.
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%d.%d.%d.%d", (address >> 24) & 255, (address >> 16) & 255, (address >> 8) & 255, address & 255);
    }

    /** Lines of /proc/net/arp; empty where the system does not let apps read it. */
    private static List<String> readArpTable() {
        List<String> lines = new ArrayList<>();
        // If reading fails, the lines read so far are returned, possibly none, and probes then
        // fall back to the reachability check.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (Exception ignored) {
        }
        return lines;
    }

    private static String macFromArp(List<String> arpTable, String address) {
        for (String line : arpTable) {
            // Columns are split on runs of whitespace, with the address first and the hardware
            // address fourth; the header line never equals an address. The first matching line
            // wins.
            String[] columns = line.trim().split("\\s+");
            if (columns.length >= 4 && columns[0].equals(address) && !"00:00:00:00:00:00".equals(columns[3])) {
                return columns[3].toUpperCase(Locale.US);
            }
        }
        return null;
    }
}
