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

import viewutil.ViewFinder;

import app.network.AppUtil;

import androidx.core.content.ContextCompat;

/**
 * Detail screen for one device on the network; fills its fields from the launching intent's extras
 * ("name", "ip", "mac", "device") and returns a changeList flag to the caller when it closes.
 */
public class UsingWifiDetailActivity extends NativeAdActivity {
    public static final int INITIAL_VALUE = 0;
    public WifiDetailViews views;
    public boolean changeList;
    public Bundle extras;

    /**
     * Hands control back to the caller; the flag is sent with result code -1 (Activity.RESULT_OK),
     * whatever value changeList holds at this moment.
     */
    @Override
    public final void onReady() {
        Intent intent = new Intent();
        intent.putExtra("changeList", changeList);
        // setResult must come before finish, or the caller does not receive this intent.
        setResult(-1, intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No parent is passed and nothing is attached; the root is later cast to RelativeLayout,
        // so the layout's root must be a RelativeLayout or a ClassCastException follows.
        View inflate = getLayoutInflater().inflate(2131558440, null, false);
        // Every required child view is looked up; the id of the first missing one is reported.
        int id = 2131361897;
        // Views checked only for presence and not stored are still required: dropping any of them
        // from the layout makes onCreate throw.
        if ((LinearLayout) ViewFinder.findChildViewById(inflate, 2131361897) != null) {
            id = 2131361954;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131361954);
            if (imageView != null) {
                id = 2131361966;
                if ((TextView) ViewFinder.findChildViewById(inflate, 2131361966) != null) {
                    id = 2131361967;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, 2131361967);
                    if (relativeLayout != null) {
                        id = 2131361979;
                        if ((TextView) ViewFinder.findChildViewById(inflate, 2131361979) != null) {
                            id = 2131362093;
                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131362093);
                            if (textView != null) {
                                id = 2131362095;
                                if ((ImageView) ViewFinder.findChildViewById(inflate, 2131362095) != null) {
                                    id = 2131362096;
                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131362096);
                                    if (textView2 != null) {
                                        id = 2131362097;
                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, 2131362097);
                                        if (textView3 != null) {
                                            id = 2131362098;
                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, 2131362098);
                                            if (textView4 != null) {
                                                id = 2131362099;
                                                TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, 2131362099);
                                                if (textView5 != null) {
                                                    id = 2131362100;
                                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, 2131362100);
                                                    if (textView6 != null) {
                                                        id = 2131362234;
                                                        if ((TextView) ViewFinder.findChildViewById(inflate, 2131362234) != null) {
                                                            id = 2131362275;
                                                            if ((TextView) ViewFinder.findChildViewById(inflate, 2131362275) != null) {
                                                                id = 2131362276;
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(inflate, 2131362276);
                                                                if (relativeLayout2 != null) {
                                                                    id = 2131362277;
                                                                    TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, 2131362277);
                                                                    if (textView7 != null) {
                                                                        id = 2131362309;
                                                                        if ((LinearLayout) ViewFinder.findChildViewById(inflate, 2131362309) != null) {
                                                                            id = 2131362320;
                                                                            if ((TextView) ViewFinder.findChildViewById(inflate, 2131362320) != null) {
                                                                                id = 2131362392;
                                                                                if ((TextView) ViewFinder.findChildViewById(inflate, 2131362392) != null) {
                                                                                    id = 2131362451;
                                                                                    if ((TextView) ViewFinder.findChildViewById(inflate, 2131362451) != null) {
                                                                                        id = 2131362482;
                                                                                        if ((ProgressBar) ViewFinder.findChildViewById(inflate, 2131362482) != null) {
                                                                                            id = 2131362695;
                                                                                            if ((LinearLayout) ViewFinder.findChildViewById(inflate, 2131362695) != null) {
                                                                                                id = 2131362749;
                                                                                                if ((TextView) ViewFinder.findChildViewById(inflate, 2131362749) != null) {
                                                                                                    id = 2131362811;
                                                                                                    if ((LinearLayout) ViewFinder.findChildViewById(inflate, 2131362811) != null) {
                                                                                                        // Reached only when every lookup succeeded, so all
                                                                                                        // fields assigned below are non-null.
                                                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) inflate;
                                                                                                        WifiDetailViews detailViews = new WifiDetailViews();
                                                                                                        detailViews.iconButton = imageView;
                                                                                                        detailViews.actionLayout = relativeLayout;
                                                                                                        detailViews.stateText = textView;
                                                                                                        detailViews.ipText = textView2;
                                                                                                        detailViews.macText = textView3;
                                                                                                        detailViews.nameText = textView4;
                                                                                                        detailViews.titleText = textView5;
                                                                                                        detailViews.stateTextSecondary = textView6;
                                                                                                        detailViews.deviceTypeLayout = relativeLayout2;
                                                                                                        detailViews.deviceTypeText = textView7;
                                                                                                        views = detailViews;
                                                                                                        // The content view is set only after every required
                                                                                                        // view is found, so a broken layout never shows a
                                                                                                        // partial screen.
                                                                                                        setContentView(relativeLayout3);
                                                                                                        // Starts false on every create; a saved instance
                                                                                                        // state does not restore it.
                                                                                                        changeList = false;
                                                                                                        AppUtil.logEvent(this, "UsingWifiDetailLaunch");
                                                                                                        ((ImageView) views.iconButton)
                                                                                                                .setOnClickListener(new UsingWifiClickListener(this, 0));
                                                                                                        ((RelativeLayout) views.actionLayout)
                                                                                                                .setOnClickListener(new UsingWifiClickListener(this, 1));
                                                                                                        ((TextView) views.stateText).setText(getString(2131952095));
                                                                                                        ((TextView) views.stateTextSecondary).setText(getString(2131952095));
                                                                                                        // Stored in a field so later code can read the same
                                                                                                        // extras after onCreate.
                                                                                                        Bundle intentExtras = getIntent().getExtras();
                                                                                                        extras = intentExtras;
                                                                                                        // Without extras, name, ip, mac and device type stay
                                                                                                        // as the layout defines them, and the device-type
                                                                                                        // view gets no click listener.
                                                                                                        if (intentExtras != null) {
                                                                                                            ((TextView) views.titleText).setText(intentExtras.getString("name"));
                                                                                                            ((TextView) views.nameText).setText(extras.getString("name"));
                                                                                                            ((TextView) views.ipText).setText(extras.getString("ip"));
                                                                                                            ((TextView) views.macText).setText(extras.getString("mac"));
                                                                                                            // Bundle.getInt returns 0 for a missing key, so an
                                                                                                            // intent without "device" takes this first branch;
                                                                                                            // any non-zero value takes the else branch.
                                                                                                            if (extras.getInt("device") == 0) {
                                                                                                                ((TextView) views.deviceTypeText).setText(getString(2131951805));
                                                                                                                ((RelativeLayout) views.deviceTypeLayout)
                                                                                                                        .setBackground(ContextCompat.getDrawable(context, 2131230884));
                                                                                                            } else {
                                                                                                                ((TextView) views.deviceTypeText).setText(getString(2131952095));
                                                                                                                ((RelativeLayout) views.deviceTypeLayout)
                                                                                                                        .setBackground(ContextCompat.getDrawable(context, 2131230889));
                                                                                                            }
                                                                                                            ((RelativeLayout) views.deviceTypeLayout)
                                                                                                                    .setOnClickListener(new UsingWifiClickListener(this, 2));
                                                                                                        }
                                                                                                        // Normal exit; only the failed lookups fall through
                                                                                                        // to the throw below.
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
        // id always holds one of the ids looked up above, so getResourceName can resolve it into a
        // readable name such as "package:id/entry".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
