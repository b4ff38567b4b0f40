/*
 * Drives the screen that splits Wi-Fi devices into a nearby list and a connected list, both held
 * by the activity. A tap either moves a device between the lists at once or opens the detail
 * screen through permissionLauncher. Before opening that screen, it stores the device's index in
 * retryCount and its source list in scanProgress. When the screen returns, onActivityResult reads
 * those two fields to find the same entry and may move it across, depending on the setting stored
 * under its MAC address. A move copies the item into the other list, notifies the adapter of the
 * list it leaves, and rewrites the headers with their counts.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UsingWifiDetailActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

import app.list.ItemListAdapter;
import bindings.ActivityWhoisConnectedMyWifiBinding;
import callbacks.ItemListener;
import app.model.ItemModel;
import app.settings.AppSettings;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance per list action: mode picks what onItemSelected does with the tapped item, and
 * onActivityResult applies the detail screen's result to the same activity's lists.
 */
public final class WhoisWifiDeviceListener implements ActivityResultCallback<ActivityResult>, ItemListener {
    public final WhoisConnectedMyWifiActivity activity;
    /**
     * Picks the branch in onItemSelected; onActivityResult does not read it.
     */
    public final int mode;

    public WhoisWifiDeviceListener(WhoisConnectedMyWifiActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, Object data) {
        // Modes 1 and 3 move the item at index position between nearbyList and connectedList. Mode 2
        // and every other mode open the detail screen for it.
        switch (mode) {
            case 1: {
                ItemModel item = (ItemModel) data;
                // A new ItemModel with the same name, ip and mac is appended, so the connected
                // entry is a separate object from the one removed below.
                this.activity.connectedList.add(new ItemModel(item.name, item.ip, item.mac));
                ItemListAdapter nearbyAdapter = this.activity.nearbyDevicesAdapter;
                Intrinsics.checkNotNull(nearbyAdapter);
                // The adapter is told before the list shrinks, and both use the same position. For
                // example, tapping index 1 of three nearby entries leaves two nearby entries and
                // one more connected entry.
                nearbyAdapter.notifyItemRangeRemoved(position, 1);
                ArrayList nearby = this.activity.nearbyList;
                // position must be a valid index into nearbyList. An out-of-range index throws
                // IndexOutOfBoundsException, and nothing here catches it.
                nearby.remove(position);
                ActivityWhoisConnectedMyWifiBinding binding = this.activity.binding;
                Intrinsics.checkNotNull(binding);
                // Headers show the live count, e.g. three entries give "… (3)".
                if (nearby.size() > 0) {
                    binding.emptyText.setVisibility(View.GONE);
                    binding.nearbyRecycler.setVisibility(View.VISIBLE);
                    binding.nearbyTitle.setText(this.activity.getString(R.string.nearby_devices) + " (" + nearby.size() + ")");
                } else {
                    binding.emptyText.setVisibility(View.VISIBLE);
                    binding.emptyText.setText(this.activity.getString(R.string.you_are_not_connected_to_any_device));
                    binding.nearbyRecycler.setVisibility(View.GONE);
                    binding.nearbyTitle.setText(this.activity.getString(R.string.nearby_devices) + " (0)");
                }
                // The connected header is rewritten whichever branch ran, because the copy has
                // just grown that list.
                binding.connectedTitle.setText(this.activity.getString(R.string.connected_devices) + " (" + this.activity.connectedList.size() + ")");
                return;
            }
            case 2: {
                ItemModel item = (ItemModel) data;
                // Throws, naming data, if the item is null. Modes 1 and 3 have no such check.
                Intrinsics.checkNotNullParameter(item, "data");
                // retryCount and scanProgress must be set before launching. onActivityResult reads
                // them to find the entry when the detail screen returns. scanProgress 1 makes it
                // look in nearbyList.
                this.activity.retryCount = position;
                this.activity.scanProgress = 1;
                Intent intent = new Intent(this.activity, UsingWifiDetailActivity.class);
                intent.putExtra("ip", item.ip);
                intent.putExtra("mac", item.mac);
                intent.putExtra("name", item.name);
                // The device extra carries the same value as scanProgress, 1 here.
                intent.putExtra("device", 1);
                this.activity.permissionLauncher.launch(intent);
                return;
            }
            case 3: {
                ItemModel item = (ItemModel) data;
                // Mirror of mode 1: the copy goes to nearbyList and the tapped entry leaves
                // connectedList.
                this.activity.nearbyList.add(new ItemModel(item.name, item.ip, item.mac));
                ItemListAdapter connectedAdapter = this.activity.connectedDevicesAdapter;
                Intrinsics.checkNotNull(connectedAdapter);
                connectedAdapter.notifyItemRangeRemoved(position, 1);
                ArrayList connected = this.activity.connectedList;
                // position must be a valid index into connectedList. Out of range throws uncaught.
                connected.remove(position);
                ActivityWhoisConnectedMyWifiBinding binding = this.activity.binding;
                Intrinsics.checkNotNull(binding);
                if (connected.size() > 0) {
                    binding.emptyText.setVisibility(View.GONE);
                    binding.connectedRecycler.setVisibility(View.VISIBLE);
                    binding.connectedTitle.setText(this.activity.getString(R.string.connected_devices) + " (" + connected.size() + ")");
                } else {
                    binding.emptyText.setVisibility(View.VISIBLE);
                    // When the connected list empties, the shared empty text shows no_device_found
                    // rather than the message mode 1 uses for nearby.
                    binding.emptyText.setText(this.activity.getString(R.string.no_device_found));
                    binding.connectedRecycler.setVisibility(View.GONE);
                    binding.connectedTitle.setText(this.activity.getString(R.string.connected_devices) + " (0)");
                }
                binding.nearbyTitle.setText(this.activity.getString(R.string.nearby_devices) + " (" + this.activity.nearbyList.size() + ")");
                return;
            }
            default: {
                ItemModel item = (ItemModel) data;
                Intrinsics.checkNotNullParameter(item, "data");
                this.activity.retryCount = position;
                // scanProgress 0 makes onActivityResult look up retryCount in connectedList.
                this.activity.scanProgress = 0;
                Intent intent = new Intent(this.activity, UsingWifiDetailActivity.class);
                intent.putExtra("ip", item.ip);
                intent.putExtra("mac", item.mac);
                intent.putExtra("name", item.name);
                intent.putExtra("device", 0);
                this.activity.permissionLauncher.launch(intent);
                return;
            }
        }
    }

    // Result of the device detail screen: moves the device to the other list unless its stored state already matches.
    @Override
    public void onActivityResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Read inside the first try, so a failure while reading the result ends the call before
        // either list is touched.
        int scanProgress;
        try {
            // Any result code other than RESULT_OK, or an intent without changeList=true, leaves
            // both lists untouched.
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            Intent intent = result.getData();
            if (intent == null || !intent.getBooleanExtra("changeList", false)) {
                return;
            }
            scanProgress = activity.scanProgress;
        } catch (Exception e) {
            return;
        }
        ArrayList connected = activity.connectedList;
        ArrayList nearby = activity.nearbyList;
        try {
            // scanProgress 1 means the entry sits in nearbyList at retryCount. Any other value
            // means it sits in connectedList.
            if (scanProgress == 1) {
                AppSettings prefs = activity.getPrefs();
                // If retryCount is out of range for the list, this get throws before any change,
                // and the outer catch leaves both lists as they are.
                String mac = ((ItemModel) nearby.get(activity.retryCount)).mac;
                Intrinsics.checkNotNullExpressionValue(mac, "mac");
                // areEqual treats a null stored value as different from "1", so a device with no
                // stored setting is moved.
                if (!Intrinsics.areEqual(prefs.getString(mac), "1")) {
                    ItemListAdapter nearbyAdapter = activity.nearbyDevicesAdapter;
                    Intrinsics.checkNotNull(nearbyAdapter);
                    int position = activity.retryCount;
                    nearbyAdapter.notifyItemRangeRemoved(position, 1);
                    // Worked case: retryCount 2, with four nearby entries and one connected. The
                    // copy lands at connected index 1, notifyItemRangeInserted(1, 1) runs, index 2
                    // leaves nearbyList, and the headers then read (3) and (2).
                    connected.add(new ItemModel(((ItemModel) nearby.get(activity.retryCount)).name, ((ItemModel) nearby.get(activity.retryCount)).ip,
                            ((ItemModel) nearby.get(activity.retryCount)).mac));
                    ItemListAdapter connectedAdapter = activity.connectedDevicesAdapter;
                    Intrinsics.checkNotNull(connectedAdapter);
                    // The copy was appended, so it sits at the end of the list.
                    int insertPosition = connected.size() - 1;
                    connectedAdapter.notifyItemRangeInserted(insertPosition, 1);
                    nearby.remove(activity.retryCount);
                    ActivityWhoisConnectedMyWifiBinding binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    if (nearby.size() > 0) {
                        binding.nearbyRecycler.setVisibility(View.VISIBLE);
                        binding.nearbyTitle.setText(activity.getString(R.string.nearby_devices) + " (" + nearby.size() + ")");
                    } else {
                        binding.nearbyRecycler.setVisibility(View.GONE);
                        binding.nearbyTitle.setText(activity.getString(R.string.nearby_devices) + " (0)");
                    }
                    binding.connectedTitle.setText(activity.getString(R.string.connected_devices) + " (" + connected.size() + ")");
                }
            } else {
                // Mirror of the branch above with the lists swapped; the stored value compared
                // against is "0".
                AppSettings prefs = activity.getPrefs();
                String mac = ((ItemModel) connected.get(activity.retryCount)).mac;
                Intrinsics.checkNotNullExpressionValue(mac, "mac");
                if (!Intrinsics.areEqual(prefs.getString(mac), "0")) {
                    ItemListAdapter connectedAdapter = activity.connectedDevicesAdapter;
                    Intrinsics.checkNotNull(connectedAdapter);
                    int position = activity.retryCount;
                    connectedAdapter.notifyItemRangeRemoved(position, 1);
                    nearby.add(new ItemModel(((ItemModel) connected.get(activity.retryCount)).name, ((ItemModel) connected.get(activity.retryCount)).ip,
                            ((ItemModel) connected.get(activity.retryCount)).mac));
                    ItemListAdapter nearbyAdapter = activity.nearbyDevicesAdapter;
                    Intrinsics.checkNotNull(nearbyAdapter);
                    int insertPosition = nearby.size() - 1;
                    nearbyAdapter.notifyItemRangeInserted(insertPosition, 1);
                    // Removed last, after the copy and both notifications, so retryCount still
                    // points at the same entry for every read above.
                    connected.remove(activity.retryCount);
                    ActivityWhoisConnectedMyWifiBinding binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    // For example, moving the only connected entry hides connectedRecycler, and
                    // its header reads (0).
                    if (connected.size() > 0) {
                        binding.connectedRecycler.setVisibility(View.VISIBLE);
                        binding.connectedTitle.setText(activity.getString(R.string.connected_devices) + " (" + connected.size() + ")");
                    } else {
                        binding.connectedRecycler.setVisibility(View.GONE);
                        binding.connectedTitle.setText(activity.getString(R.string.connected_devices) + " (0)");
                    }
                    binding.nearbyTitle.setText(activity.getString(R.string.nearby_devices) + " (" + nearby.size() + ")");
                }
            }
        } catch (Exception e) {
        }
    }
}
