/*
 * Hosts a single fragment chosen by the "for_key" intent extra and shown in frag_container.
 * onCreate inflates the layout, stores the key in fragType along with two boolean extras, builds
 * the matching fragment with its arguments and replaces it into the container. fragType also
 * drives back handling. The signal-strength, wifi-list and connected-device types each show their
 * own interstitial. Any other type passes the press to the current fragment.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation;

import app.ads.AdPlacement;
import app.listeners.BaseAdActivity;
import app.main.BaseFragment;
import app.mainscreen.ActivityActionRunner;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.MyWifiPasswordModel;

import config.AdConfig;
import config.PostAdAction;

import datausage.DataUsageFragment;

import features.FeatureFragments;
import features.WifiMapFragment;

import kotlin.jvm.internal.Intrinsics;

import passdetail.WifiPasswordFragment;

import screens.BackPressHandler;

public final class FragReplaceActivity extends BaseAdActivity {
    /**
     * Defaults to the empty string, so with no extras or no key the back switch falls through to
     * its default branch.
     */
    public String fragType = "";

    public boolean isInterShowed;
    public boolean fromLauncher;
    /**
     * Set alongside each fragment that is shown; back handling casts it to BackPressHandler, so a
     * shown fragment that does not implement it throws ClassCastException on back.
     */
    public BaseFragment currentFragment;

    public FragReplaceActivity() {
        addOnContextAvailableListener(new ActivityActionRunner(this, 1));
    }

    // Back (BaseAdActivity's back hook).
    @Override
    public final void onReady() {
        handleBackPressed();
    }


    public final void showFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // shows the fragment in the fragment container
        transaction.replace(R.id.frag_container, fragment);
        // commit schedules the replace rather than running it immediately, so the fragment is
        // attached later on the main thread.
        transaction.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = this.getLayoutInflater().inflate(R.layout.activity_frag_replace, null, false);
        int containerId = R.id.frag_container;


        FragmentContainerView fragmentContentView = ViewBindings.findChildViewById(view, containerId);
        if (fragmentContentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(containerId)));
        } else {
            RelativeLayout root = (RelativeLayout) view;
            this.setContentView(root);

            Intent intent = this.getIntent();
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        // Bundle.getString with a default returns "" when the key is missing or
                        // holds null, so fragType is never null.
                        String keyType = extras.getString("for_key", "");
                        Intrinsics.checkNotNullExpressionValue(keyType, "getString(...)");
                        fragType = keyType;
                        // The two flags are forwarded only by the connected-device and
                        // signal-strength branches; the other branches set their own arguments.
                        isInterShowed = extras.getBoolean("isInterShowed", false);

                        fromLauncher = extras.getBoolean("from_launcher", false);
                        Intrinsics.checkNotNullParameter(fragType, "<set-?>");

                        // A key that matches no case shows no fragment and leaves currentFragment
                        // null, so the container stays empty.
                        switch (fragType) {
                            case "for_wifi_list":

                                // The wifi map fragment always gets fixed arguments, whatever
                                // flags arrived in the intent.
                                WifiMapFragment fragment = new WifiMapFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("frag_type", "for_wifi_map");
                                bundle.putBoolean("isInterShowed", true);
                                bundle.putBoolean("from_launcher", false);
                                fragment.setArguments(bundle);



                                currentFragment = fragment;
                                this.showFragment(fragment);

                                return;


                            case "for_conneceted_device":
                            case "for_signal_strength":
                                // Both types go through the same factory, which receives the raw
                                // type string and both flags.
                                this.showFragment(currentFragment = FeatureFragments.newInstance(fragType, isInterShowed, fromLauncher));
                                return;

                            case "for_pass_detail":
                                // When the parcel is absent the model is null; the fragment then
                                // gets a null model and isInterShowed false.
                                MyWifiPasswordModel model = extras.getParcelable("wifi_pass_model");

                                WifiPasswordFragment fragment2 = new WifiPasswordFragment();
                                bundle = new Bundle();
                                bundle.putParcelable("wifi_pass_model", model);
                                bundle.putBoolean("isInterShowed", model != null ? model.getAdViewLoaded() : false);
                                fragment2.setArguments(bundle);


                                currentFragment = fragment2;
                                this.showFragment(fragment2);
                                return;


                            case  "for_data_usage":
                                Log.d("fragment", "frag data usage ");
                                DataUsageFragment fragment3 = new DataUsageFragment();




                                currentFragment = fragment3;
                                this.showFragment(fragment3);

                                return;

                        }
                    }
                }


        }

    }

    public final void handleBackPressed() {
        Log.d("WhoIsConnectedFragment", " FragReplaceActivity handleBackPressed");

        // Types without their own case, such as pass detail, data usage or the empty string, fall
        // to the default branch.
        switch (fragType) {

            case "for_signal_strength":
                getInterstitialController().showInterstitial(AdPlacement.SignalStrength_Interstitial, "signalStrengthInterstitial", getContext(), AdConfig.signalStrengthInterstitialEnabled, new PostAdAction(18, this));
                return;

            case "for_wifi_list":
                getInterstitialController().showInterstitial(AdPlacement.WifiMap_Interstitial, "wifiMapInterstitial", getContext(), AdConfig.wifiMapInterstitialEnabled, new PostAdAction(16, this));
                return;

            case "for_conneceted_device":
                getInterstitialController().showInterstitial(AdPlacement.Who_Is_Connected_Back_Interstitial, "whoIsUsingInterstitial", getContext(), AdConfig.whoIsUsingInterstitialEnabled, new PostAdAction(13, this));
                return;

            default:
                BaseFragment fragment = this.currentFragment;
                // When no fragment was shown, currentFragment is null and back does nothing here.
                if (fragment != null) {
                    ((BackPressHandler) fragment).handleBackPress();
                    return;
                }
        }

    }

}
