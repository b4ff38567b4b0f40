/*
 * Builds the meter style screen. onCreate inflates the layout and checks each required view in
 * turn; only when all exist does it build MeterFaceBinding and set the content view. It then hides
 * the native container and gives each of the four style cards a StyleClickListener with its
 * position. It wires back and apply to MeterStyleClickListener kinds 0 and 1, and highlights the
 * card at the stored "MeterStyle" index, leaving that choice in selectedStyle and selectedView.
 * attachBaseContext wraps the context before the superclass sees it, and the back hook onReady
 * only finishes.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import app.network.AppUtil;

import app.listeners.BaseAdActivity;
import app.settings.AppSettings;

import kotlin.collections.CollectionsKt;

import layouts.MeterFaceBinding;

import app.listeners.MeterStyleClickListener;
import screens.StyleClickListener;

import locale.ContextUtils;

import views.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.talvovan.fast.speed.test.meter.dph.R;

import java.util.Iterator;
import java.util.List;

/**
 * Screen for choosing among four meter style cards. It highlights the style saved under
 * "MeterStyle" and wires up the back and apply buttons.
 */
public final class MeterStyleActivity extends BaseAdActivity {
    public static final int DEFAULT_STATE = 0;
    // The name the main helpers (MeterStyleClickListener) read.
    public static final int initMarker = 0;
    /**
     * Null until onCreate has found every required view; each later use in onCreate checks it for
     * null first.
     */
    public MeterFaceBinding binding;
    /**
     * The card highlighted when the screen was created, or null when the stored index matches none
     * of the four cards.
     */
    public View selectedView;
    /**
     * The raw "MeterStyle" value read in onCreate, 0 when nothing was saved; it is not
     * range-checked here, so it can hold an index with no card.
     */
    public int selectedStyle;
    // The preferences under the name MeterStyleCallback reads them (set in onCreate).
    public AppSettings appSettings;
    public boolean injected = false;

    // Back (BaseAdActivity's back hook): closes the screen; the style is saved only by apply.
    public final void goBack() {
        finish();
    }

    @Override
    public final void onReady() {
        // The back hook only delegates to goBack, so this path and any other caller of goBack
        // close the screen the same way.
        goBack();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The activity's base context is whatever ContextUtils.wrap returns, so every resource
        // lookup on this screen goes through the wrapped context.
        super.attachBaseContext(ContextUtils.wrap(base));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // appSettings is assigned only after super.onCreate returns, so it is still null while the
        // superclass's onCreate runs.
        appSettings = getPrefs();
        // Inflated with no parent, so the root is attached only by setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_meter_style, null, false);
        // missingId is set to each view's ID just before that view is looked up. If the chain
        // stops, the exception names the first absent view. The card and text lookups only check
        // that the views exist; those views are not kept in the binding.
        int missingId = R.id.meterBack;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.meterBack);
        if (backButton != null) {
            missingId = R.id.meterCard1;
            // The four CardViews are only checked for presence; the click listeners go on the
            // RelativeLayout options found next, not on these cards.
            if ((CardView) ViewBindings.findChildViewById(view, R.id.meterCard1) != null) {
                missingId = R.id.meterCard2;
                if ((CardView) ViewBindings.findChildViewById(view, R.id.meterCard2) != null) {
                    missingId = R.id.meterCard3;
                    if ((CardView) ViewBindings.findChildViewById(view, R.id.meterCard3) != null) {
                        missingId = R.id.meterCard4;
                        if ((CardView) ViewBindings.findChildViewById(view, R.id.meterCard4) != null) {
                            missingId = R.id.meterOption1;
                            RelativeLayout firstOption = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.meterOption1);
                            if (firstOption != null) {
                                missingId = R.id.purchaseButton;
                                // Whatever view carries the purchaseButton ID is cast to
                                // RelativeLayout and kept as secondOption, so a view of another
                                // type there throws ClassCastException.
                                RelativeLayout secondOption = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.purchaseButton);
                                if (secondOption != null) {
                                    missingId = R.id.ipAddressLabel;
                                    // Same rule for the ipAddressLabel ID: its view must be a
                                    // RelativeLayout, and it is kept as thirdOption.
                                    RelativeLayout thirdOption = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ipAddressLabel);
                                    if (thirdOption != null) {
                                        missingId = R.id.meterOption4;
                                        RelativeLayout fourthOption = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.meterOption4);
                                        if (fourthOption != null) {
                                            // The root is cast without a lookup, so the inflated
                                            // layout's root must be a ConstraintLayout or this
                                            // throws ClassCastException.
                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                            missingId = R.id.recyclerIndicator;
                                            // The view under recyclerIndicator is kept as
                                            // nativeLayout for the binding and must be a
                                            // LinearLayout.
                                            LinearLayout nativeLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.recyclerIndicator);
                                            if (nativeLayout != null) {
                                                missingId = R.id.meterApply;
                                                Button applyButton = (Button) ViewBindings.findChildViewById(view, R.id.meterApply);
                                                if (applyButton != null) {
                                                    missingId = R.id.meterTitle;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.meterTitle) != null) {
                                                        // The binding keeps only the views used later. It is
                                                        // assigned before setContentView, so every step
                                                        // below can read it.
                                                        this.binding = new MeterFaceBinding(rootLayout, backButton, firstOption, secondOption, thirdOption,
                                                                fourthOption, nativeLayout, applyButton);
                                                        // The root is attached only after every lookup has
                                                        // passed, so a missing view throws before anything
                                                        // is shown.
                                                        setContentView(rootLayout);
                                                        // Logged on every onCreate, so an activity recreated
                                                        // after a configuration change logs the launch
                                                        // again.
                                                        AppUtil.logEvent(this, "meter-style-launch");
                                                        // This screen shows no native ad in this version (no placement of
                                                        // its own), so the container stays GONE.
                                                        MeterFaceBinding nativeBinding = this.binding;
                                                        if (nativeBinding != null) {
                                                            nativeBinding.nativeContainer.setVisibility(View.GONE);
                                                        }
                                                        MeterFaceBinding currentBinding = this.binding;
                                                        if (currentBinding != null) {
                                                            // This card order sets the index each listener gets,
                                                            // 0 to 3. It must match the highlight list below,
                                                            // where the stored style is looked up by the same
                                                            // position.
                                                            Iterator iterator = CollectionsKt.listOf(new RelativeLayout[]{currentBinding.styleCard1,
                                                                    currentBinding.styleCard2, currentBinding.styleCard3, currentBinding.styleCard4}).iterator();
                                                            // The index counts from 0 with each card, so
                                                            // styleCard1 gets 0, styleCard2 gets 1 and
                                                            // styleCard4 gets 3.
                                                            int index = 0;
                                                            while (iterator.hasNext()) {
                                                                Object item = iterator.next();
                                                                int nextIndex = index + 1;
                                                                // Guards against the counter wrapping past
                                                                // Integer.MAX_VALUE; with four cards it stays
                                                                // between 0 and 3, so this branch is not taken.
                                                                if (index < 0) {
                                                                    CollectionsKt.throwIndexOverflow();
                                                                    throw null;
                                                                }
                                                                RelativeLayout card = (RelativeLayout) item;
                                                                // Each listener is built with its own card and
                                                                // index, so a click carries its position without
                                                                // searching the list again.
                                                                card.setOnClickListener(new StyleClickListener(this, card, index));
                                                                index = nextIndex;
                                                            }
                                                            // The back button gets kind 0; apply, wired further
                                                            // down, gets the same listener class with kind 1,
                                                            // and only this number tells them apart.
                                                            ViewUtils.setClickAction(currentBinding.backButton, new MeterStyleClickListener(this, 0));
                                                            // Style 0 is used when nothing has been saved yet.
                                                            selectedStyle = getPrefs().prefs.getInt("MeterStyle", 0);
                                                            MeterFaceBinding styleBinding = this.binding;
                                                            if (styleBinding != null) {
                                                                // Highlights the stored meter style
                                                                List list = CollectionsKt.listOf(new RelativeLayout[]{styleBinding.styleCard1,
                                                                        styleBinding.styleCard2, styleBinding.styleCard3,
                                                                        styleBinding.styleCard4});
                                                                // When this returns null, no card is highlighted and
                                                                // selectedView is left null.
                                                                View styleView = (View) CollectionsKt.getOrNull(list,
                                                                        getPrefs().prefs.getInt("MeterStyle", 0));
                                                                // Example: a stored 2 picks styleCard3. A stored 4
                                                                // or -1 lies outside the four-item list, so
                                                                // getOrNull gives null.
                                                                selectedView = styleView;
                                                                if (styleView != null) {
                                                                    // Only the selected card gets this background; the
                                                                    // other three keep the background from the layout.
                                                                    styleView.setBackgroundResource(R.drawable.meter_face_selected);
                                                                }
                                                            }
                                                            ViewUtils.setClickAction(currentBinding.applyButton, new MeterStyleClickListener(this, 1));
                                                        }
                                                        // Returning here skips the missing-view error below,
                                                        // which every failed check falls through to.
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
        // Thrown from onCreate, so the activity fails to start rather than showing a partly built
        // screen.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
