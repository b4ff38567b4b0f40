package com.talvovan.fast.speed.test.meter.dph.presentation;

import ads.SplashAdController;
import ads.SplashFlowController;

import app.ActivityComponent;
import app.AppComponent;
import app.AppPreferences;
import app.AppUtils;
import app.UserSessionChecker;

import base.AdManager;
import base.BaseActivity;
import base.ConsentRequestListener;

import collections.ListBuilders;
import collections.Lists;

import config.RemoteFlags;

import layouts.MeterFaceBinding;

import screens.MeterFaceAction;
import screens.MeterFaceActivityInjector;
import screens.StyleClickListener;

import splash.SplashViewModel;

import views.ViewUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Iterator;
import java.util.List;

/**
 * Screen for choosing among four meter style cards. It highlights the style saved under
 * "MeterStyle" and wires up the back and apply buttons.
 */
public final class MeterFaceActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    public MeterFaceBinding binding;
    public View selectedView;
    public int meterStyle;
    public boolean injected = false;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The listener is registered in the constructor so it is in place before the activity gets its
     * context, which happens before onCreate runs.
     */
    public MeterFaceActivity() {
        addOnContextAvailableListener(new ConsentRequestListener(this, 4));
    }

    @Override
    public final void inject() {
        // The flag makes injection run only once. Later calls keep the instances fetched the first
        // time.
        if (!injected) {
            injected = true;
            AppComponent appComponent = ((ActivityComponent) (MeterFaceActivityInjector) generatedComponent()).appComponent;
            appPreferences = (AppPreferences) appComponent.appPreferencesProvider.get();
            splashAdController = (SplashAdController) appComponent.splashAdControllerProvider.get();
            splashViewModel = (SplashViewModel) appComponent.splashViewModelProvider.get();
            userSessionChecker = (UserSessionChecker) appComponent.userSessionCheckerProvider.get();
            adManager = (AdManager) appComponent.adManagerProvider.get();
            splashFlowController = (SplashFlowController) appComponent.splashFlowControllerProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent, so the root is attached only by setContentView below.
        View view = getLayoutInflater().inflate(2131558440, null, false);
        // missingId is set to each view's ID just before that view is looked up. If the chain
        // stops, the exception names the first absent view. The card and text lookups only check
        // that the views exist; those views are not kept in the binding.
        int missingId = 2131361957;
        ImageButton backButton = (ImageButton) ViewUtils.findChildViewById(view, 2131361957);
        if (backButton != null) {
            missingId = 2131362023;
            if ((CardView) ViewUtils.findChildViewById(view, 2131362023) != null) {
                missingId = 2131362024;
                if ((CardView) ViewUtils.findChildViewById(view, 2131362024) != null) {
                    missingId = 2131362025;
                    if ((CardView) ViewUtils.findChildViewById(view, 2131362025) != null) {
                        missingId = 2131362026;
                        if ((CardView) ViewUtils.findChildViewById(view, 2131362026) != null) {
                            missingId = 2131362478;
                            RelativeLayout firstOption = (RelativeLayout) ViewUtils.findChildViewById(view, 2131362478);
                            if (firstOption != null) {
                                missingId = 2131362479;
                                RelativeLayout secondOption = (RelativeLayout) ViewUtils.findChildViewById(view, 2131362479);
                                if (secondOption != null) {
                                    missingId = 2131362480;
                                    RelativeLayout thirdOption = (RelativeLayout) ViewUtils.findChildViewById(view, 2131362480);
                                    if (thirdOption != null) {
                                        missingId = 2131362481;
                                        RelativeLayout fourthOption = (RelativeLayout) ViewUtils.findChildViewById(view, 2131362481);
                                        if (fourthOption != null) {
                                            // The root is cast without a lookup, so the inflated
                                            // layout's root must be a ConstraintLayout or this
                                            // throws ClassCastException.
                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                            missingId = 2131362529;
                                            LinearLayout nativeLayout = (LinearLayout) ViewUtils.findChildViewById(view, 2131362529);
                                            if (nativeLayout != null) {
                                                missingId = 2131362659;
                                                Button applyButton = (Button) ViewUtils.findChildViewById(view, 2131362659);
                                                if (applyButton != null) {
                                                    missingId = 2131362834;
                                                    if ((TextView) ViewUtils.findChildViewById(view, 2131362834) != null) {
                                                        this.binding = new MeterFaceBinding(rootLayout, backButton, firstOption, secondOption, thirdOption,
                                                                fourthOption, nativeLayout, applyButton);
                                                        setContentView(rootLayout);
                                                        AppUtils.logEvent(this, "meter-style-launch");
                                                        // The native ad shows only when the remote flag is
                                                        // on, the user is not premium and the network is
                                                        // connected. In every other case the container is
                                                        // set to GONE (8) so it takes no space; 0 is
                                                        // VISIBLE.
                                                        if (RemoteFlags.meterNativeEnabled && !getPreferences().isPremium() && getNetworkChecker().isConnected()) {
                                                            MeterFaceBinding nativeBinding = this.binding;
                                                            if (nativeBinding != null) {
                                                                LinearLayout nativeContainer = (LinearLayout) nativeBinding.nativeContainer;
                                                                nativeContainer.setVisibility(0);
                                                                showNativeAd("METER_NATIVE_ID", RemoteFlags.meterNativeEnabled, RemoteFlags.meterNativeStyle, nativeContainer,
                                                                        RemoteFlags.nativeRefreshEnabled);
                                                            }
                                                        } else {
                                                            MeterFaceBinding nativeBinding = this.binding;
                                                            if (nativeBinding != null) {
                                                                ((LinearLayout) nativeBinding.nativeContainer).setVisibility(8);
                                                            }
                                                        }
                                                        MeterFaceBinding currentBinding = this.binding;
                                                        if (currentBinding != null) {
                                                            RelativeLayout optionThree = (RelativeLayout) currentBinding.styleCard3;
                                                            RelativeLayout optionFour = (RelativeLayout) currentBinding.styleCard4;
                                                            // This card order sets the index each listener gets,
                                                            // 0 to 3. It must match the highlight list below,
                                                            // where the stored style is looked up by the same
                                                            // position.
                                                            Iterator iterator = ListBuilders.listOf(new RelativeLayout[]{(RelativeLayout) currentBinding.styleCard1,
                                                                    (RelativeLayout) currentBinding.styleCard2, optionThree, optionFour}).iterator();
                                                            int index = 0;
                                                            while (iterator.hasNext()) {
                                                                Object item = iterator.next();
                                                                int nextIndex = index + 1;
                                                                if (index < 0) {
                                                                    ListBuilders.throwIndexOverflow();
                                                                    throw null;
                                                                }
                                                                RelativeLayout card = (RelativeLayout) item;
                                                                card.setOnClickListener(new StyleClickListener(this, card, index));
                                                                index = nextIndex;
                                                            }
                                                            ViewUtils.setClickAction((ImageButton) currentBinding.backButton, new MeterFaceAction(this, 0));
                                                            // Style 0 is used when nothing has been saved yet.
                                                            meterStyle = getPreferences().sharedPreferences.getInt("MeterStyle", 0);
                                                            MeterFaceBinding styleBinding = this.binding;
                                                            if (styleBinding != null) {
                                                                // Highlights the stored meter style
                                                                List list = ListBuilders.listOf(new RelativeLayout[]{(RelativeLayout) styleBinding.styleCard1,
                                                                        (RelativeLayout) styleBinding.styleCard2, (RelativeLayout) styleBinding.styleCard3,
                                                                        (RelativeLayout) styleBinding.styleCard4});
                                                                // When this returns null, no card is highlighted and
                                                                // selectedView is left null.
                                                                View styleView = (View) Lists.getOrNull(getPreferences().sharedPreferences.getInt("MeterStyle", 0),
                                                                        list);
                                                                selectedView = styleView;
                                                                if (styleView != null) {
                                                                    styleView.setBackgroundResource(2131231158);
                                                                }
                                                            }
                                                            ViewUtils.setClickAction((Button) currentBinding.applyButton, new MeterFaceAction(this, 1));
                                                        }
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
        // Reached only when a required view is missing. The message carries that view's resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
