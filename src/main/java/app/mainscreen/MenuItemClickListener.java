/*
 * Handles taps on the main popup menu. The colour-theme item builds a dialog from an inflated
 * layout, with a six-column colour grid and apply, reset and cancel buttons. The meter-style and
 * who-is-using items log a Firebase event and show an interstitial with a follow-up action. The
 * who-is-using item first checks that the device is online. Every call returns true, so the tap
 * counts as handled even for ids no branch matches.
 */
package app.mainscreen;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdPlacement;
import config.AdConfig;
import app.databinding.FragmentBinding;
import app.holder.MultiTypeHolder;
import app.list.ColorAdapter;
import app.network.AppUtil;
import util.ToastUtil;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.R;

import dialog.AlertDialogHolder;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final MainActivity activity;

    public MenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // A null item throws here before any branch runs.
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();

        MainActivity activity = this.activity;
        if (itemId == R.id.menuColorTheme) {
            // Every colour-theme tap builds a new holder, binding, dialog and adapter, so nothing
            // carries over from a previous opening.
            MultiTypeHolder holder = new MultiTypeHolder(activity);
            FragmentBinding binding = FragmentBinding.inflate(LayoutInflater.from(activity));
            AlertDialogHolder dialog = holder.createDialog();
            // Uses the inflated layout as the dialog's content view.
            dialog.setView(binding.root);
            // Read before the dialog is shown and passed to the cancel button's listener, so that
            // listener gets the theme stored at opening time.
            int selectedTheme = activity.getPrefs().getSelectedTheme();
            ColorAdapter adapter =
                    new ColorAdapter(
                            AppUtil.getCategories(),
                            activity.getContext(),
                            activity.getPrefs(),
                            new PermissionResultHandler(activity));
            RecyclerView recyclerView = binding.colorRecycler;
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
            recyclerView.setAdapter(adapter);
            // Apply uses kind 0 and reset uses kind 1. Cancel gets a separate
            // DialogItemClickListener.
            binding.applyButton.setOnClickListener(new DialogDismissClickListener(dialog, activity, 0));
            binding.resetButton.setOnClickListener(new DialogDismissClickListener(dialog, activity, 1));
            binding.cancelButton.setOnClickListener(new DialogItemClickListener(dialog, activity, selectedTheme, 0));
            // Right-to-left or left-to-right, chosen from the stored language code. Errors leave
            // the window's default.
            if (dialog.getWindow() != null) {
                try {
                    Window window = dialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    window.getDecorView()
                            .setLayoutDirection(
                                    MainActivity.isRtlLanguage(activity.getPrefs().getLanguageCode())
                                            ? View.LAYOUT_DIRECTION_RTL
                                            : View.LAYOUT_DIRECTION_LTR);
                } catch (Exception unused) {
                }
            }
            // Touching outside the dialog closes it without any button listener running.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else if (itemId == R.id.menuMeterStyle) {
            AppUtil.logFirebaseEvent(activity, "Meter_Style_Tab_Click");
            // The "meter_style" label and MeterStyleAction kind 0 are passed through, and the
            // action runs after the ad step.
            activity.getInterstitialController()
                    .show(
                            AdPlacement.MeterStyleClickInterstitial,
                            "meter_style",
                            activity,
                            AdConfig.meterStyleClickInterstitial,
                            new MeterStyleAction(activity, 0));
        } else if (itemId == R.id.menuWhoIsUsing) {
            // This item is hidden above SDK 29, so this branch runs only at 29 and lower.
            // When offline it shows a message and returns without logging or an ad.
            if (!AdConfig.isOnline(this.activity.getContext())) {
                ToastUtil.showToast(
                        this.activity.getContext(), activity.getString(R.string.no_internet));
                return true;
            }
            AppUtil.logFirebaseEvent(activity, "Known/Unknow_Users_Click");
            activity.getInterstitialController()
                    .show(
                            AdPlacement.Who_Is_Connected_Interstitial,
                            "WHo_is_connected",
                            activity,
                            AdConfig.whoIsConnectedInterstitial,
                            new WifiStatusAction(activity, 0));
        }
        // true is returned even when no branch matched the item id.
        return true;
    }
}
