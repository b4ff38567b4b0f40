package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import text.StringJoin;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UsingWifiDetailActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

import app.list.ItemListAdapter;
import bindings.ActivityBinding;
import callbacks.ItemListener;
import app.model.ItemModel;
import app.settings.AppSettings;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance per list action: mode picks what onDeviceAction does with the tapped item, and f()
 * applies the detail screen's result to the same activity's lists.
 */
public final class WhoisWifiDeviceListener implements ActivityResultCallback<ActivityResult>, ItemListener {
    public final WhoisConnectedMyWifiActivity activity;
    public final int mode;

    public WhoisWifiDeviceListener(WhoisConnectedMyWifiActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int i, Object data) {
        // Modes 1 and 3 move the item at index i between nearbyList and connectedList. Mode 2 and
        // every other mode open the detail screen for it.
        switch (mode) {
            case 1: {
                ItemModel connectedItem = (ItemModel) data;
                // The other list gets a new ItemModel built from name, ip and mac, so it holds a
                // separate instance from the entry being removed.
                this.activity.connectedList.add(new ItemModel(connectedItem.name, connectedItem.ip, connectedItem.mac));
                ItemListAdapter nearbyAdapter = this.activity.nearbyDevicesAdapter;
                Intrinsics.checkNotNull(nearbyAdapter);
                nearbyAdapter.notifyItemRangeRemoved(i, 1);
                ArrayList nearby = this.activity.nearbyList;
                // i must be a valid index into nearbyList. An out-of-range index throws
                // IndexOutOfBoundsException, and nothing here catches it.
                nearby.remove(i);
                // 8 is View.GONE and 0 is View.VISIBLE. Headers show the live count, e.g. three
                // entries give "… (3)".
                if (nearby.size() > 0) {
                    ActivityBinding binding = this.activity.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.emptyText.setVisibility(8);
                    ActivityBinding binding2 = this.activity.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.nearbySection.setVisibility(0);
                    ActivityBinding binding3 = this.activity.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.nearbyHeader.setText(this.activity.getString(R.string.nearby_devices) + " (" + nearby.size() + ")");
                } else {
                    ActivityBinding binding = this.activity.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.emptyText.setVisibility(0);
                    ActivityBinding binding2 = this.activity.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.emptyText.setText(this.activity.getString(R.string.you_are_not_connected_to_any_device));
                    ActivityBinding binding3 = this.activity.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.nearbySection.setVisibility(8);
                    ActivityBinding binding4 = this.activity.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.nearbyHeader.setText(StringJoin.join(this.activity.getString(R.string.nearby_devices), " (0)"));
                }
                // Refreshed in both branches because connectedList has just grown by one.
                ActivityBinding binding = this.activity.binding;
                Intrinsics.checkNotNull(binding);
                binding.connectedHeader.setText(this.activity.getString(R.string.connected_devices) + " (" + this.activity.connectedList.size() + ")");
                return;
            }
            case 2: {
                ItemModel connectedItem2 = (ItemModel) data;
                int initialValue = WhoisConnectedMyWifiActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(connectedItem2, "data");
                // retryCount and scanProgress must be set before launching. f() reads them to find
                // the entry when the detail screen returns. scanProgress 1 makes f() look in
                // nearbyList.
                this.activity.retryCount = i;
                this.activity.scanProgress = 1;
                Intent intent2 = new Intent(this.activity, UsingWifiDetailActivity.class);
                intent2.putExtra("ip", connectedItem2.ip);
                intent2.putExtra("mac", connectedItem2.mac);
                intent2.putExtra("name", connectedItem2.name);
                // "device" mirrors scanProgress: 1 here, 0 in the default branch.
                intent2.putExtra("device", 1);
                this.activity.permissionLauncher.launch(intent2);
                return;
            }
            case 3: {
                ItemModel connectedItem3 = (ItemModel) data;
                this.activity.nearbyList.add(new ItemModel(connectedItem3.name, connectedItem3.ip, connectedItem3.mac));
                ItemListAdapter connectedAdapter = this.activity.connectedDevicesAdapter;
                Intrinsics.checkNotNull(connectedAdapter);
                connectedAdapter.notifyItemRangeRemoved(i, 1);
                ArrayList connected = this.activity.connectedList;
                // i must be a valid index into connectedList. Out of range throws uncaught.
                connected.remove(i);
                if (connected.size() > 0) {
                    ActivityBinding binding = this.activity.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.emptyText.setVisibility(8);
                    ActivityBinding binding2 = this.activity.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.connectedSection.setVisibility(0);
                    ActivityBinding binding3 = this.activity.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.connectedHeader.setText(this.activity.getString(R.string.connected_devices) + " (" + connected.size() + ")");
                } else {
                    // With connected now empty, the empty text replaces the section and the header
                    // count is fixed at 0.
                    ActivityBinding binding = this.activity.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.emptyText.setVisibility(0);
                    ActivityBinding binding2 = this.activity.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.emptyText.setText(this.activity.getString(R.string.no_device_found));
                    ActivityBinding binding3 = this.activity.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.connectedSection.setVisibility(8);
                    ActivityBinding binding4 = this.activity.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.connectedHeader.setText(StringJoin.join(this.activity.getString(R.string.connected_devices), " (0)"));
                }
                ActivityBinding binding = this.activity.binding;
                Intrinsics.checkNotNull(binding);
                binding.nearbyHeader.setText(this.activity.getString(R.string.nearby_devices) + " (" + this.activity.nearbyList.size() + ")");
                return;
            }
            default: {
                ItemModel nearbyItem = (ItemModel) data;
                int initialValue = WhoisConnectedMyWifiActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(nearbyItem, "data");
                this.activity.retryCount = i;
                // scanProgress 0 makes f() look up retryCount in connectedList.
                this.activity.scanProgress = 0;
                Intent intent = new Intent(this.activity, UsingWifiDetailActivity.class);
                intent.putExtra("ip", nearbyItem.ip);
                intent.putExtra("mac", nearbyItem.mac);
                intent.putExtra("name", nearbyItem.name);
                intent.putExtra("device", 0);
                this.activity.permissionLauncher.launch(intent);
                return;
            }
        }
    }

    // Result of the device detail screen: moves the device to the other list unless its stored state already matches.
    @Override
    public void onActivityResult(ActivityResult o) {
        WhoisConnectedMyWifiActivity activity = this.activity;
        ActivityResult result = (ActivityResult) o;
        int initialValue = WhoisConnectedMyWifiActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(result, "result");
        int scanProgress;
        try {
            // -1 is Activity.RESULT_OK. Any other result code, or an intent without
            // changeList=true, leaves both lists untouched.
            if (result.getResultCode() != -1) {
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
        // Any exception from here on is swallowed. Steps that already ran stay applied.
        try {
            // The entry is moved only when the stored state for its mac is not already "1". Any
            // value other than 1 takes the connectedList path below.
            if (scanProgress == 1) {
                AppSettings prefs = activity.getPrefs();
                // retryCount must still point at the entry the detail screen was opened for. An
                // out-of-range index throws and the catch ends the call.
                String mac = ((ItemModel) nearby.get(activity.retryCount)).mac;
                Intrinsics.checkNotNullExpressionValue(mac, "mac");
                if (!Intrinsics.areEqual(prefs.getString(mac), "1")) {
                    ItemListAdapter nearbyAdapter = activity.nearbyDevicesAdapter;
                    Intrinsics.checkNotNull(nearbyAdapter);
                    int position = activity.retryCount;
                    nearbyAdapter.notifyItemRangeRemoved(position, 1);
                    // The copy has to be read from nearby before the remove below. Otherwise
                    // retryCount would point at the next entry or past the end.
                    connected.add(new ItemModel(((ItemModel) nearby.get(activity.retryCount)).name, ((ItemModel) nearby.get(activity.retryCount)).ip,
                            ((ItemModel) nearby.get(activity.retryCount)).mac));
                    ItemListAdapter connectedAdapter = activity.connectedDevicesAdapter;
                    Intrinsics.checkNotNull(connectedAdapter);
                    // The copy was appended, so it sits at the end of the list.
                    int insertPosition = connected.size() - 1;
                    connectedAdapter.notifyItemRangeInserted(insertPosition, 1);
                    nearby.remove(activity.retryCount);
                    if (nearby.size() > 0) {
                        ActivityBinding binding = activity.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.nearbySection.setVisibility(0);
                        ActivityBinding binding2 = activity.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.nearbyHeader.setText(activity.getString(R.string.nearby_devices) + " (" + nearby.size() + ")");
                    } else {
                        ActivityBinding binding = activity.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.nearbySection.setVisibility(8);
                        ActivityBinding binding2 = activity.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.nearbyHeader.setText(activity.getString(R.string.nearby_devices) + " (0)");
                    }
                    ActivityBinding binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.connectedHeader.setText(activity.getString(R.string.connected_devices) + " (" + connected.size() + ")");
                }
            } else {
                AppSettings prefs = activity.getPrefs();
                String mac = ((ItemModel) connected.get(activity.retryCount)).mac;
                Intrinsics.checkNotNullExpressionValue(mac, "mac");
                // Mirror of the branch above: the move is skipped when the stored state is already
                // "0".
                if (!Intrinsics.areEqual(prefs.getString(mac), "0")) {
                    ItemListAdapter connectedAdapter = activity.connectedDevicesAdapter;
                    Intrinsics.checkNotNull(connectedAdapter);
                    int position = activity.retryCount;
                    connectedAdapter.notifyItemRangeRemoved(position, 1);
                    // The copy must be taken before connected.remove below, for the same index
                    // reason.
                    nearby.add(new ItemModel(((ItemModel) connected.get(activity.retryCount)).name, ((ItemModel) connected.get(activity.retryCount)).ip,
                            ((ItemModel) connected.get(activity.retryCount)).mac));
                    ItemListAdapter nearbyAdapter = activity.nearbyDevicesAdapter;
                    Intrinsics.checkNotNull(nearbyAdapter);
                    int insertPosition = nearby.size() - 1;
                    nearbyAdapter.notifyItemRangeInserted(insertPosition, 1);
                    connected.remove(activity.retryCount);
                    if (connected.size() > 0) {
                        ActivityBinding binding = activity.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.connectedSection.setVisibility(0);
                        ActivityBinding binding2 = activity.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.connectedHeader.setText(activity.getString(R.string.connected_devices) + " (" + connected.size() + ")");
                    } else {
                        ActivityBinding binding = activity.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.connectedSection.setVisibility(8);
                        ActivityBinding binding2 = activity.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.connectedHeader.setText(activity.getString(R.string.connected_devices) + " (0)");
                    }
                    ActivityBinding binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.nearbyHeader.setText(activity.getString(R.string.nearby_devices) + " (" + nearby.size() + ")");
                }
            }
        } catch (Exception e) {
        }
    }
}
