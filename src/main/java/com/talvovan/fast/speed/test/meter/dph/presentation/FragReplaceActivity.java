package com.talvovan.fast.speed.test.meter.dph.presentation;

import E7.i_2;

import F4.u0_2;

import actions.PostAdTask;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import base.AnalyticsLogger;
import base.InjectionListener;

import com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.MyWifiPasswordModel;

import config.AdConfig;
import config.PostAdAction;

import core.BillingManager;
import core.RemoteConfigManager;

import datausage.DataUsageFragment;

import di.ActivityComponentImpl;
import di.AdManager;
import di.NetworkMonitor;
import di.SingletonComponentImpl;

import features.FeatureFragments;

import helpers.AppPreferences;

import k0.K_2;
import k0.a_2;

import passdetail.WifiPasswordFragment;

import screens.BackPressHandler;
import screens.BaseFragment;
import screens.BaseHostActivity;
import screens.FragReplaceActivityInjector;

import tasks.PostAdRunnable;

import wifimap.WifiMapFragment;

public final class FragReplaceActivity extends BaseHostActivity {
    /**
     * Starts as "" so the switch statements never receive null, which would throw. getString with
     * a default keeps it non-null.
     */
    public String fragType = "";

    public boolean isInterShowed;
    public boolean fromLauncher;
    public BaseFragment currentFragment;
    public boolean injected = false;

    public FragReplaceActivity() {
        i(new InjectionListener(this, 2));
    }


    public final void showFragment(BaseFragment fragment) {
        K_2 fragmentManager = this.o();
        a_2 transaction = new a_2(fragmentManager);
        // shows the fragment in the fragment container
        transaction.i(2131362075, fragment);
        transaction.d(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = this.getLayoutInflater().inflate(2131558494, null, false);
        int containerId = 2131362075;


        FragmentContainerView fragmentContentView = (FragmentContainerView) u0_2.j(view, containerId);
        // The container is the only view required from this layout.
        if (fragmentContentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(containerId)));
        } else {
            RelativeLayout root = (RelativeLayout) view;
            this.setContentView(root);

            Intent intent = this.getIntent();
                // With no intent, no extras, or an unmatched fragType, nothing is shown and
                // currentFragment stays null.
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        String keyType = extras.getString("for_key", "");
                        i_2.d(keyType, "getString(...)");
                        fragType = keyType;
                        isInterShowed = extras.getBoolean("isInterShowed", false);

                        fromLauncher = extras.getBoolean("from_launcher", false);
                        i_2.e(fragType, "<set-?>");

                        switch (fragType) {
                            case "for_wifi_list":

                                WifiMapFragment fragment = new WifiMapFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("frag_type", "for_wifi_map");
                                // The wifi map always gets isInterShowed true and from_launcher
                                // false, whatever the incoming extras said.
                                bundle.putBoolean("isInterShowed", true);
                                bundle.putBoolean("from_launcher", false);
                                fragment.b0(bundle);



                                currentFragment = fragment;
                                this.showFragment(fragment);

                                return;


                            // These keys must match the strings callers put in "for_key" and the
                            // cases in handleBackPressed exactly.
                            case "for_conneceted_device":
                            case "for_signal_strength":
                                this.showFragment(currentFragment = FeatureFragments.newInstance(fragType, isInterShowed, fromLauncher));
                                return;

                            case "for_pass_detail":
                                MyWifiPasswordModel model = (MyWifiPasswordModel) extras.getParcelable("wifi_pass_model");

                                WifiPasswordFragment fragment2 = new WifiPasswordFragment();
                                bundle = new Bundle();
                                bundle.putParcelable("wifi_pass_model", model);
                                // Falls back to false when the parcelable is absent.
                                bundle.putBoolean("isInterShowed", model != null ? model.getAdViewLoaded() : false);
                                fragment2.b0(bundle);


                                currentFragment = fragment2;
                                this.showFragment(fragment2);
                                return;


                            case  "for_data_usage":
                                Log.d("fragment", "frag data usage ");
                                // This fragment gets no arguments.
                                DataUsageFragment fragment3 = new DataUsageFragment();




                                currentFragment = fragment3;
                                this.showFragment(fragment3);

                                return;

                        }
                    }
                }


        }

    }

    @Override
    public final void injectDependencies() {
        // The flag makes injection run once; later calls keep the first instances.
        if (!injected) {
            injected = true;
            FragReplaceActivityInjector hiltEntryPoint = (FragReplaceActivityInjector) c();
            SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) hiltEntryPoint).singletonComponent;

            adManager = (AdManager) singletonComponent.adManagerProvider.get();
            billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
            appPreferences = (AppPreferences) singletonComponent.appPreferencesProvider.get();
            networkMonitor = (NetworkMonitor) singletonComponent.networkMonitorProvider.get();
            analyticsLogger = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
            remoteConfigManager = (RemoteConfigManager) singletonComponent.remoteConfigManagerProvider.get();

        }
    }

    @Override
    public final void handleBackPressed() {
        Log.d("WhoIsConnectedFragment", " FragReplaceActivity handleBackPressed");

        String type = fragType;

        // Three types go through an interstitial. Every other type falls to default and needs
        // currentFragment to implement BackPressHandler, or the cast throws. When currentFragment
        // is null, the back press is ignored here.
        switch (type) {

            case "for_signal_strength":
                getInterstitialHelper().showInterstitial("signalStrengthInterstitial", getCurrentActivity(), AdConfig.signalStrengthInterstitialEnabled, new PostAdAction(18, this));
                return;

            case "for_wifi_list":
                getInterstitialHelper().showInterstitial("wifiMapInterstitial", getCurrentActivity(), AdConfig.wifiMapInterstitialEnabled, new PostAdTask(16, this));
                return;

            case "for_conneceted_device":
                getInterstitialHelper().showInterstitial("whoIsUsingInterstitial", getCurrentActivity(), AdConfig.whoIsUsingInterstitialEnabled, new PostAdRunnable(13, this));
                return;

            default:
                BaseFragment fragment = this.currentFragment;
                if (fragment != null) {
                    ((BackPressHandler) fragment).handleBackPress();
                    return;
                }
        }

    }

}
