/*
 * Builds a detail screen for one network device. It inflates the layout and checks that every
 * required child view exists, failing with the id of the first missing one. It keeps ten of those
 * views in a WifiDetailViews holder and fills them from the launching intent's extras: "name",
 * "ip", "mac" and an int "device" that picks between connected-device and nearby-device text and
 * background. Three UsingWifiClickListener instances are attached, told apart by the codes 0, 1
 * and 2. changeList is reset to false in onCreate, and onReady returns its current value to the
 * caller in the result intent before finishing.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import binding.WifiDetailViews;

import app.listeners.UsingWifiClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.NativeAdActivity;


import app.network.AppUtil;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.talvovan.fast.speed.test.meter.dph.R;

public class UsingWifiDetailActivity extends NativeAdActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Holder for the views used after setup; it is assigned only once every lookup in onCreate has
     * succeeded, so it stays null if onCreate throws.
     */
    public WifiDetailViews views;
    /**
     * Result flag sent back by onReady; onCreate sets it to false on every creation, including
     * recreation after a configuration change.
     */
    public boolean changeList;
    /**
     * Copy of the launching intent's extras; null when the intent carried none, in which case the
     * device fields keep their layout text.
     */
    public Bundle extras;

    /**
     * Hands control back to the caller; the flag is sent with RESULT_OK, whatever value changeList
     * holds at this moment.
     */
    @Override
    public final void onReady() {
        // The intent has no action or target; it only carries the result extra to whoever started
        // this activity.
        Intent intent = new Intent();
        intent.putExtra("changeList", changeList);
        setResult(RESULT_OK, intent);
        // setResult must come before finish, because the result is read when the activity closes.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The base class must run its own setup before the layout is inflated and set.
        super.onCreate(bundle);
        // No parent is given and nothing is attached here; the root view is attached later by
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_using_wifi_detail, null, false);
        // Every required child view is looked up; the id of the first missing one is reported.
        int id = R.id.adContainer;
        // Some views, such as adContainer, the labels, progressBar, toolbar and deviceActions, are
        // only checked for presence and are not kept in the holder.
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.adContainer) != null) {
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.backButton);
            if (backButton != null) {
                id = R.id.deviceIpLabel;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.deviceIpLabel) != null) {
                    id = R.id.routerButton;
                    RelativeLayout routerButton = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.routerButton);
                    if (routerButton != null) {
                        id = R.id.deviceMacLabel;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.deviceMacLabel) != null) {
                            id = R.id.deviceStatusText;
                            TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.deviceStatusText);
                            if (statusText != null) {
                                id = R.id.deviceIcon;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.deviceIcon) != null) {
                                    id = R.id.deviceIp;
                                    TextView ipText = (TextView) ViewBindings.findChildViewById(view, R.id.deviceIp);
                                    if (ipText != null) {
                                        id = R.id.deviceMac;
                                        TextView macText = (TextView) ViewBindings.findChildViewById(view, R.id.deviceMac);
                                        if (macText != null) {
                                            id = R.id.deviceName;
                                            TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.deviceName);
                                            if (nameText != null) {
                                                id = R.id.deviceTitle;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.deviceTitle);
                                                if (titleText != null) {
                                                    id = R.id.deviceStatusSecondary;
                                                    TextView statusTextSecondary = (TextView) ViewBindings.findChildViewById(view, R.id.deviceStatusSecondary);
                                                    if (statusTextSecondary != null) {
                                                        id = R.id.deviceTypeTitle;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.deviceTypeTitle) != null) {
                                                            id = R.id.deviceTypeLabel;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.deviceTypeLabel) != null) {
                                                                id = R.id.deviceTypeLayout;
                                                                RelativeLayout deviceTypeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.deviceTypeLayout);
                                                                if (deviceTypeLayout != null) {
                                                                    id = R.id.deviceTypeText;
                                                                    TextView deviceTypeText = (TextView) ViewBindings.findChildViewById(view, R.id.deviceTypeText);
                                                                    if (deviceTypeText != null) {
                                                                        id = R.id.deviceInfoLayout;
                                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.deviceInfoLayout) != null) {
                                                                            id = R.id.deviceNameLabel;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.deviceNameLabel) != null) {
                                                                                id = R.id.deviceStatusLabel;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.deviceStatusLabel) != null) {
                                                                                    id = R.id.routerLabel;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.routerLabel) != null) {
                                                                                        id = R.id.progressBar;
                                                                                        if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar) != null) {
                                                                                            id = R.id.toolbar;
                                                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                                                                id = R.id.titleText;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.titleText) != null) {
                                                                                                    id = R.id.deviceActions;
                                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.deviceActions) != null) {
                                                                                                        // The layout root must be a RelativeLayout, or this
                                                                                                        // cast throws ClassCastException after all child
                                                                                                        // checks have passed.
                                                                                                        RelativeLayout rootLayout = (RelativeLayout) view;
                                                                                                        // Only ten of the checked views are stored: the back
                                                                                                        // button, router button, status texts, ip, mac,
                                                                                                        // name, title and the device-type layout and text.
                                                                                                        WifiDetailViews detailViews = new WifiDetailViews();
                                                                                                        detailViews.iconButton = backButton;
                                                                                                        detailViews.actionLayout = routerButton;
                                                                                                        detailViews.stateText = statusText;
                                                                                                        detailViews.ipText = ipText;
                                                                                                        detailViews.macText = macText;
                                                                                                        detailViews.nameText = nameText;
                                                                                                        detailViews.titleText = titleText;
                                                                                                        detailViews.stateTextSecondary = statusTextSecondary;
                                                                                                        detailViews.deviceTypeLayout = deviceTypeLayout;
                                                                                                        detailViews.deviceTypeText = deviceTypeText;
                                                                                                        views = detailViews;
                                                                                                        // The content view is set only after every check
                                                                                                        // passes, so a missing view throws before anything
                                                                                                        // is shown.
                                                                                                        setContentView(rootLayout);
                                                                                                        changeList = false;
                                                                                                        // The launch event is logged on every onCreate, so a
                                                                                                        // recreated activity logs it again.
                                                                                                        AppUtil.logEvent(this, "UsingWifiDetailLaunch");
                                                                                                        // The same listener class handles every clickable
                                                                                                        // view here, and the int code tells it which view
                                                                                                        // was clicked: 0 for the back button, 1 for the
                                                                                                        // router button, 2 for the device-type layout.
                                                                                                        views.iconButton
                                                                                                                .setOnClickListener(new UsingWifiClickListener(this, 0));
                                                                                                        views.actionLayout
                                                                                                                .setOnClickListener(new UsingWifiClickListener(this, 1));
                                                                                                        ((TextView) views.stateText).setText(getString(R.string.nearby_devices));
                                                                                                        ((TextView) views.stateTextSecondary).setText(getString(R.string.nearby_devices));
                                                                                                        // Both status texts are set to the nearby-devices
                                                                                                        // string above regardless of the extras; only the
                                                                                                        // fields below depend on them.
                                                                                                        Bundle intentExtras = getIntent().getExtras();
                                                                                                        extras = intentExtras;
                                                                                                        // Without extras the name, ip, mac and device-type
                                                                                                        // fields keep their layout text, and the device-type
                                                                                                        // layout gets no click listener.
                                                                                                        if (intentExtras != null) {
                                                                                                            ((TextView) views.titleText).setText(intentExtras.getString("name"));
                                                                                                            ((TextView) views.nameText).setText(extras.getString("name"));
                                                                                                            ((TextView) views.ipText).setText(extras.getString("ip"));
                                                                                                            ((TextView) views.macText).setText(extras.getString("mac"));
                                                                                                            // Bundle.getInt returns 0 for a missing key, so an
                                                                                                            // intent without "device" takes the connected
                                                                                                            // branch. With device = 0 the text is the
                                                                                                            // connected-devices string on bg_known_device; with
                                                                                                            // any other value, such as 1 or -1, it is the
                                                                                                            // nearby-devices string on bg_unknown_device.
                                                                                                            if (extras.getInt("device") == 0) {
                                                                                                                ((TextView) views.deviceTypeText).setText(getString(R.string.connected_devices));
                                                                                                                views.deviceTypeLayout
                                                                                                                        .setBackground(ContextCompat.getDrawable(context, R.drawable.bg_known_device));
                                                                                                            } else {
                                                                                                                ((TextView) views.deviceTypeText).setText(getString(R.string.nearby_devices));
                                                                                                                views.deviceTypeLayout
                                                                                                                        .setBackground(ContextCompat.getDrawable(context, R.drawable.bg_unknown_device));
                                                                                                            }
                                                                                                            // Listener code 2 is attached only in this branch,
                                                                                                            // so clicking the device-type layout does nothing
                                                                                                            // when there were no extras.
                                                                                                            views.deviceTypeLayout
                                                                                                                    .setOnClickListener(new UsingWifiClickListener(this, 2));
                                                                                                        }
                                                                                                        // This return is the only successful exit; without
                                                                                                        // it control would fall through to the exception
                                                                                                        // below.
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/entry name of the view that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
