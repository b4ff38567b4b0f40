/*
 * Drives an on-screen gauge made of two speedviewlib views, a tube gauge and an image gauge, plus
 * a text readout with a unit label. onViewCreated caches every view, applies the saved style, then
 * subscribes MeterObserver callbacks so later style or scale changes reach setMeterStyle or a
 * maximum refresh. setMeterStyle picks the visible views, the needle drawable and the text
 * colours. showSpeed, showLatency and showAccuracy push one value into both gauges and recolour
 * seven tube sections, and resetSpeedometers zeroes them. Everything besides the two lifecycle
 * callbacks needs onViewCreated first, because the cached views start null and checkNotNull throws
 * NullPointerException on them.
 */
package app.speedometer;

import app.main.BaseFragment;

import app.mainscreen.LiveDataObserver;

import app.network.AppUtil;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.talvovan.fast.speed.test.meter.dph.R;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.github.anastr.speedviewlib.TubeSpeedometer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import speedtest.SpeedUtils;

import meter.MeterSection;
import meter.SectionStyle;

import indicator.DrawableIndicator;

public final class SpeedFragment extends BaseFragment {

    /**
     * Backdrop behind the text readout; style 0 shows it and styles 1, 2 and 3 hide it.
     */
    public View backgroundView;
    /**
     * Activity captured in onViewCreated and used to resolve colours and drawables; it stays null
     * if no activity was attached then, and setMeterStyle then throws at its first checkNotNull.
     */
    public FragmentActivity context;
    /**
     * Formats readouts with at most two fraction digits and no trailing zeros, e.g. 12.3456
     * becomes "12.35" and 3.0 becomes "3".
     */
    public DecimalFormat decimalFormat;
    /**
     * Visible only in style 1, yet it always receives the same value and unit as the tube gauge,
     * so a style switch mid-measurement shows the current reading.
     */
    public ImageSpeedometer imageSpeedometer;
    /**
     * Standalone image, visible only in style 3.
     */
    public ImageView imageView;
    /**
     * Visible in styles 1 and 2, hidden in styles 0 and 3.
     */
    public LinearLayout linearLayout;
    /**
     * Readout written by every show method and by resetSpeedometers; unitText beside it gets the
     * matching unit.
     */
    public TextView speedText;
    /**
     * The gauge whose sections the show methods recolour; visible in styles 0, 2 and 3.
     */
    public TubeSpeedometer tubeSpeedometer;
    public TextView unitText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.speed_fragment, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The activity is looked up once here; if it is null, the context field keeps its previous
        // value.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.context = getActivity();
        }
        this.decimalFormat = new DecimalFormat("#.##");
        this.tubeSpeedometer = view.findViewById(R.id.speedometer);
        this.imageSpeedometer = view.findViewById(R.id.imageSpeedometer);
        this.linearLayout = view.findViewById(R.id.speedProgressLayout);
        this.imageView = view.findViewById(R.id.speedProgressAnim);
        this.speedText = view.findViewById(R.id.speedText);
        this.unitText = view.findViewById(R.id.unitText);
        this.backgroundView = view.findViewById(R.id.speedText1Bg);
        // The stored style comes straight from the preferences object, defaulting to 0 when the
        // "MeterStyle" key is absent; a null preferences object makes checkNotNull throw.
        SharedPreferences preferences = getPrefs().prefs;
        Intrinsics.checkNotNull(preferences);
        setMeterStyle(preferences.getInt("MeterStyle", 0));
        // Both observers are bound to the view lifecycle, so they stop receiving values once the
        // view is destroyed. A LiveData that already holds a value delivers it when the observer
        // becomes active, which runs setMeterStyle again. Kind 0 forwards style integers, while
        // kind 1 only refreshes the gauge maximums.
        AppUtil.meterStyleLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new MeterObserver(this, 0)));
        AppUtil.meterScaleLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new MeterObserver(this, 1)));
    }

    /**
     * Applies one of four layouts for style 0 to 3; any other value only refreshes the two gauge
     * maximums and changes nothing else. Both maximums are set before branching, so every style
     * starts from the current scale setting.
     */
    public final void setMeterStyle(int style) {
        FragmentActivity context2 = this.context;
        Intrinsics.checkNotNull(context2);
        // Both theme text colours are resolved up front, though style 2 uses white instead and
        // values outside 0 to 3 use neither.
        int darkTextColor = ContextCompat.getColor(context2, R.color.dark_txt);
        FragmentActivity context3 = this.context;
        Intrinsics.checkNotNull(context3);
        int lightTextColor = ContextCompat.getColor(context3, R.color.light_txt);
        TubeSpeedometer tubeSpeedometer = this.tubeSpeedometer;
        Intrinsics.checkNotNull(tubeSpeedometer);
        // The maximum comes from SpeedUtils reading the preferences, and it is computed separately
        // for each gauge.
        tubeSpeedometer.setMaxSpeed(SpeedUtils.updateMeterScale(getPrefs()));
        ImageSpeedometer imageSpeedometer = this.imageSpeedometer;
        Intrinsics.checkNotNull(imageSpeedometer);
        imageSpeedometer.setMaxSpeed(SpeedUtils.updateMeterScale(getPrefs()));
        // Serves only as the counter of the section-building loop in style 0.
        int index = 0;
        // Style 0: tube gauge with backdrop, no progress layout or image, and a rebuilt
        // seven-section arc.
        if (style == 0) {
            ImageView imageView = this.imageView;
            Intrinsics.checkNotNull(imageView);
            imageView.setVisibility(View.GONE);
            TubeSpeedometer tubeSpeedometer2 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer2);
            tubeSpeedometer2.setVisibility(View.VISIBLE);
            ImageSpeedometer imageSpeedometer2 = this.imageSpeedometer;
            Intrinsics.checkNotNull(imageSpeedometer2);
            imageSpeedometer2.setVisibility(View.GONE);
            LinearLayout linearLayout = this.linearLayout;
            Intrinsics.checkNotNull(linearLayout);
            linearLayout.setVisibility(View.GONE);
            View view = this.backgroundView;
            // A null backdrop throws UninitializedPropertyAccessException naming the property; the
            // following throw null is never reached. The same guard recurs in every style.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("speed1Bg");
                throw null;
            }
            view.setVisibility(View.VISIBLE);
            // The needle is a drawable wrapped in DrawableIndicator; a missing drawable makes
            // checkNotNull throw before the indicator is set, and the other styles follow the same
            // pattern.
            FragmentActivity indicatorContext = this.context;
            Intrinsics.checkNotNull(indicatorContext);
            FragmentActivity drawableContext = this.context;
            Intrinsics.checkNotNull(drawableContext);
            Drawable drawable = ContextCompat.getDrawable(drawableContext, R.drawable.speed_needle2);
            Intrinsics.checkNotNull(drawable);
            DrawableIndicator indicator = new DrawableIndicator(indicatorContext, drawable);
            TubeSpeedometer tubeSpeedometer3 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer3);
            tubeSpeedometer3.setIndicator(indicator);
            TubeSpeedometer tubeSpeedometer4 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer4);
            SectionStyle sectionStyle = SectionStyle.ROUND;
            // Replace the gauge's sections with seven equal round segments
            ArrayList sections = tubeSpeedometer4.sections;
            // Each old section's gauge reference is cleared before the list is emptied, so
            // discarded sections no longer point at this gauge.
            Iterator it = sections.iterator();
            while (it.hasNext()) {
                ((MeterSection) it.next()).gauge = null;
            }
            sections.clear();
            float end;
            // Each section spans one seventh of the arc. The first runs from 0 to 1/7 (about
            // 0.1429), then both bounds advance by 1/7: 0.1429–0.2857, 0.2857–0.4286, up to about
            // 0.857–1.0. The end accumulates in float, so the last bound can differ from 1.0 by
            // rounding.
            float step = end = 1.0f / 7;
            float start = 0.0f;
            while (index < 7) {
                // Section thickness follows the gauge's current speedometer width, which is read
                // again on each iteration.
                float speedometerWidth = tubeSpeedometer4.getSpeedometerWidth();
                MeterSection section = new MeterSection(start, end, Color.CYAN, speedometerWidth, sectionStyle);
                section.attach(tubeSpeedometer4);
                sections.add(section);
                index++;
                start = end;
                end += step;
            }
            // One redraw after all seven sections are in place.
            tubeSpeedometer4.redraw();
            // Dark mode picks the dark text colour and returns early; otherwise the light colour
            // is applied. Styles 1 and 3 use the same choice.
            if (getPrefs().isDarkModeEnabled()) {
                TubeSpeedometer tubeSpeedometer5 = this.tubeSpeedometer;
                Intrinsics.checkNotNull(tubeSpeedometer5);
                tubeSpeedometer5.setUnitTextColor(darkTextColor);
                TubeSpeedometer tubeSpeedometer6 = this.tubeSpeedometer;
                Intrinsics.checkNotNull(tubeSpeedometer6);
                tubeSpeedometer6.setSpeedTextColor(darkTextColor);
                return;
            }
            TubeSpeedometer tubeSpeedometer7 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer7);
            tubeSpeedometer7.setUnitTextColor(lightTextColor);
            TubeSpeedometer tubeSpeedometer8 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer8);
            tubeSpeedometer8.setSpeedTextColor(lightTextColor);
        } else if (style == 1) {
            ImageView imageView2 = this.imageView;
            Intrinsics.checkNotNull(imageView2);
            imageView2.setVisibility(View.GONE);
            LinearLayout linearLayout2 = this.linearLayout;
            Intrinsics.checkNotNull(linearLayout2);
            linearLayout2.setVisibility(View.VISIBLE);
            TubeSpeedometer tubeSpeedometer9 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer9);
            tubeSpeedometer9.setVisibility(View.GONE);
            ImageSpeedometer imageSpeedometer3 = this.imageSpeedometer;
            Intrinsics.checkNotNull(imageSpeedometer3);
            imageSpeedometer3.setVisibility(View.VISIBLE);
            View view2 = this.backgroundView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("speed1Bg");
                throw null;
            }
            view2.setVisibility(View.GONE);
            FragmentActivity indicatorContext = this.context;
            Intrinsics.checkNotNull(indicatorContext);
            FragmentActivity drawableContext = this.context;
            Intrinsics.checkNotNull(drawableContext);
            // The index drawable goes on the image gauge, the only gauge visible in this style.
            Drawable drawable = ContextCompat.getDrawable(drawableContext, R.drawable.speed_index2);
            Intrinsics.checkNotNull(drawable);
            DrawableIndicator indicator2 = new DrawableIndicator(indicatorContext, drawable);
            ImageSpeedometer imageSpeedometer4 = this.imageSpeedometer;
            Intrinsics.checkNotNull(imageSpeedometer4);
            imageSpeedometer4.setIndicator(indicator2);
            if (getPrefs().isDarkModeEnabled()) {
                TubeSpeedometer tubeSpeedometer10 = this.tubeSpeedometer;
                Intrinsics.checkNotNull(tubeSpeedometer10);
                tubeSpeedometer10.setUnitTextColor(darkTextColor);
                TubeSpeedometer tubeSpeedometer11 = this.tubeSpeedometer;
                Intrinsics.checkNotNull(tubeSpeedometer11);
                tubeSpeedometer11.setSpeedTextColor(darkTextColor);
                return;
            }
            TubeSpeedometer tubeSpeedometer12 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer12);
            tubeSpeedometer12.setUnitTextColor(lightTextColor);
            TubeSpeedometer tubeSpeedometer13 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer13);
            tubeSpeedometer13.setSpeedTextColor(lightTextColor);
        } else if (style == 2) {
            ImageView imageView3 = this.imageView;
            Intrinsics.checkNotNull(imageView3);
            imageView3.setVisibility(View.GONE);
            LinearLayout linearLayout3 = this.linearLayout;
            Intrinsics.checkNotNull(linearLayout3);
            linearLayout3.setVisibility(View.VISIBLE);
            TubeSpeedometer tubeSpeedometer14 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer14);
            tubeSpeedometer14.setVisibility(View.VISIBLE);
            ImageSpeedometer imageSpeedometer5 = this.imageSpeedometer;
            Intrinsics.checkNotNull(imageSpeedometer5);
            imageSpeedometer5.setVisibility(View.GONE);
            View view3 = this.backgroundView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("speed1Bg");
                throw null;
            }
            view3.setVisibility(View.GONE);
            TubeSpeedometer tubeSpeedometer15 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer15);
            FragmentActivity context4 = this.context;
            Intrinsics.checkNotNull(context4);
            tubeSpeedometer15.setUnitTextColor(ContextCompat.getColor(context4, R.color.white));
            TubeSpeedometer tubeSpeedometer16 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer16);
            FragmentActivity context5 = this.context;
            Intrinsics.checkNotNull(context5);
            tubeSpeedometer16.setSpeedTextColor(ContextCompat.getColor(context5, R.color.white));
            FragmentActivity indicatorContext = this.context;
            Intrinsics.checkNotNull(indicatorContext);
            FragmentActivity drawableContext = this.context;
            Intrinsics.checkNotNull(drawableContext);
            // Only the needle changes here; the tube sections are left as they were.
            Drawable drawable = ContextCompat.getDrawable(drawableContext, R.drawable.speed_needle);
            Intrinsics.checkNotNull(drawable);
            DrawableIndicator indicator3 = new DrawableIndicator(indicatorContext, drawable);
            TubeSpeedometer tubeSpeedometer17 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer17);
            tubeSpeedometer17.setIndicator(indicator3);
        } else if (style == 3) {
            ImageView imageView4 = this.imageView;
            Intrinsics.checkNotNull(imageView4);
            imageView4.setVisibility(View.VISIBLE);
            LinearLayout linearLayout4 = this.linearLayout;
            Intrinsics.checkNotNull(linearLayout4);
            linearLayout4.setVisibility(View.GONE);
            TubeSpeedometer tubeSpeedometer18 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer18);
            tubeSpeedometer18.setVisibility(View.VISIBLE);
            ImageSpeedometer imageSpeedometer6 = this.imageSpeedometer;
            Intrinsics.checkNotNull(imageSpeedometer6);
            imageSpeedometer6.setVisibility(View.GONE);
            View view4 = this.backgroundView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("speed1Bg");
                throw null;
            }
            view4.setVisibility(View.GONE);
            FragmentActivity indicatorContext = this.context;
            Intrinsics.checkNotNull(indicatorContext);
            FragmentActivity drawableContext = this.context;
            Intrinsics.checkNotNull(drawableContext);
            Drawable drawable = ContextCompat.getDrawable(drawableContext, R.drawable.speed_needle_red);
            Intrinsics.checkNotNull(drawable);
            DrawableIndicator indicator4 = new DrawableIndicator(indicatorContext, drawable);
            TubeSpeedometer tubeSpeedometer19 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer19);
            tubeSpeedometer19.setIndicator(indicator4);
            if (getPrefs().isDarkModeEnabled()) {
                TubeSpeedometer tubeSpeedometer20 = this.tubeSpeedometer;
                Intrinsics.checkNotNull(tubeSpeedometer20);
                tubeSpeedometer20.setUnitTextColor(darkTextColor);
                TubeSpeedometer tubeSpeedometer21 = this.tubeSpeedometer;
                Intrinsics.checkNotNull(tubeSpeedometer21);
                tubeSpeedometer21.setSpeedTextColor(darkTextColor);
                return;
            }
            TubeSpeedometer tubeSpeedometer22 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer22);
            tubeSpeedometer22.setUnitTextColor(lightTextColor);
            TubeSpeedometer tubeSpeedometer23 = this.tubeSpeedometer;
            Intrinsics.checkNotNull(tubeSpeedometer23);
            tubeSpeedometer23.setSpeedTextColor(lightTextColor);
        }
    }

    /**
     * Puts the same value on both gauges so whichever is visible shows it, then writes the readout
     * and the preference unit. Sections are then coloured green for indices 0–2, orange for 3–4
     * and purple for 5–6, and GaugeSections does the lookup. E.g. 45.678 moves both needles to
     * 45.678 and the readout shows "45.68". The indices 0 to 6 match the seven sections that style
     * 0 builds.
     */
    public final void showSpeed(double speed) {
        TubeSpeedometer tubeSpeedometer = this.tubeSpeedometer;
        Intrinsics.checkNotNull(tubeSpeedometer);
        // Tremble is turned on while a value is shown, and resetSpeedometers turns it off again.
        tubeSpeedometer.setWithTremble(true);
        TubeSpeedometer tubeSpeedometer2 = this.tubeSpeedometer;
        Intrinsics.checkNotNull(tubeSpeedometer2);
        tubeSpeedometer2.setSpeedAt((float) speed);
        TubeSpeedometer tubeSpeedometer3 = this.tubeSpeedometer;
        Intrinsics.checkNotNull(tubeSpeedometer3);
        // The unit is re-read from the preferences on each call, so a unit change applies at the
        // next update.
        tubeSpeedometer3.setUnit(SpeedUtils.updateSpeedUnit(getPrefs()));
        ImageSpeedometer imageSpeedometer = this.imageSpeedometer;
        Intrinsics.checkNotNull(imageSpeedometer);
        imageSpeedometer.setWithTremble(true);
        ImageSpeedometer imageSpeedometer2 = this.imageSpeedometer;
        Intrinsics.checkNotNull(imageSpeedometer2);
        imageSpeedometer2.setSpeedAt((float) speed);
        ImageSpeedometer imageSpeedometer3 = this.imageSpeedometer;
        Intrinsics.checkNotNull(imageSpeedometer3);
        imageSpeedometer3.setUnit(SpeedUtils.updateSpeedUnit(getPrefs()));
        TextView textView = this.speedText;
        Intrinsics.checkNotNull(textView);
        DecimalFormat decimalFormat = this.decimalFormat;
        Intrinsics.checkNotNull(decimalFormat);
        textView.setText(decimalFormat.format(speed));
        TextView textView2 = this.unitText;
        Intrinsics.checkNotNull(textView2);
        textView2.setText(SpeedUtils.updateSpeedUnit(getPrefs()));
        GaugeSections.setSectionColor(this, R.color.meter_green, GaugeSections.sectionAt(this.tubeSpeedometer, 0));
        GaugeSections.setSectionColor(this, R.color.meter_green, GaugeSections.sectionAt(this.tubeSpeedometer, 1));
        GaugeSections.setSectionColor(this, R.color.meter_green, GaugeSections.sectionAt(this.tubeSpeedometer, 2));
        GaugeSections.setSectionColor(this, R.color.meter_orange, GaugeSections.sectionAt(this.tubeSpeedometer, 3));
        GaugeSections.setSectionColor(this, R.color.meter_orange, GaugeSections.sectionAt(this.tubeSpeedometer, 4));
        GaugeSections.setSectionColor(this, R.color.purple_700, GaugeSections.sectionAt(this.tubeSpeedometer, 5));
        GaugeSections.setSectionColor(this, R.color.purple_700, GaugeSections.sectionAt(this.tubeSpeedometer, 6));
    }

    /**
     * Shows the latency divided by five on both gauges and in the readout, labelled "ms". E.g. 120
     * gives needle position 24 and readout "24", and 37 gives 7.4 and "7.4". Sections 0–1 get
     * light_blue_600, section 2 light_blue_400, sections 3–5 green_400 and section 6 yellow_600.
     */
    public final void showLatency(double latency) {
        TubeSpeedometer tubeSpeedometer = this.tubeSpeedometer;
        Intrinsics.checkNotNull(tubeSpeedometer);
        tubeSpeedometer.setWithTremble(true);
        TubeSpeedometer tubeSpeedometer2 = this.tubeSpeedometer;
        Intrinsics.checkNotNull(tubeSpeedometer2);
        // The gauges divide in float and the readout divides in double, so the two agree up to
        // float precision.
        tubeSpeedometer2.setSpeedAt(((float) latency) / 5);
        TubeSpeedometer tubeSpeedometer3 = this.tubeSpeedometer;
        Intrinsics.checkNotNull(tubeSpeedometer3);
        tubeSpeedometer3.setUnit("ms");
        ImageSpeedometer imageSpeedometer = this.imageSpeedometer;
        Intrinsics.checkNotNull(imageSpeedometer);
        imageSpeedometer.setWithTremble(true);
        ImageSpeedometer imageSpeedometer2 = this.imageSpeedometer;
        Intrinsics.checkNotNull(imageSpeedometer2);
        imageSpeedometer2.setSpeedAt(((float) latency) / 5);
        ImageSpeedometer imageSpeedometer3 = this.imageSpeedometer;
        Intrinsics.checkNotNull(imageSpeedometer3);
        imageSpeedometer3.setUnit("ms");
        TextView textView = this.speedText;
        Intrinsics.checkNotNull(textView);
        DecimalFormat decimalFormat = this.decimalFormat;
        Intrinsics.checkNotNull(decimalFormat);
        textView.setText(decimalFormat.format(latency / 5));
        TextView textView2 = this.unitText;
        Intrinsics.checkNotNull(textView2);
        textView2.setText("ms");
        GaugeSections.setSectionColor(this, R.color.light_blue_600, GaugeSections.sectionAt(this.tubeSpeedometer, 0));
        GaugeSections.setSectionColor(this, R.color.light_blue_600, GaugeSections.sectionAt(this.tubeSpeedometer, 1));
        GaugeSections.setSectionColor(this, R.color.light_blue_400, GaugeSections.sectionAt(this.tubeSpeedometer, 2));
        GaugeSections.setSectionColor(this, R.color.green_400, GaugeSections.sectionAt(this.tubeSpeedometer, 3));
        GaugeSections.setSectionColor(this, R.color.green_400, GaugeSections.sectionAt(this.tubeSpeedometer, 4));
        GaugeSections.setSectionColor(this, R.color.green_400, GaugeSections.sectionAt(this.tubeSpeedometer, 5));
        GaugeSections.setSectionColor(this, R.color.yellow_600, GaugeSections.sectionAt(this.tubeSpeedometer, 6));
    }

    /**
     * Follows the same flow as showSpeed, with the value unscaled and the preference unit. The
     * sections are shaded orange_600 for 0–2, orange_700 for 3–4 and orange_800 for 5–6.
     */
    public final void showAccuracy(double value) {
        TubeSpeedometer tubeSpeedometer = this.tubeSpeedometer;
        Intrinsics.checkNotNull(tubeSpeedometer);
        tubeSpeedometer.setWithTremble(true);
        TubeSpeedometer tubeSpeedometer2 = this.tubeSpeedometer;
        Intrinsics.checkNotNull(tubeSpeedometer2);
        tubeSpeedometer2.setSpeedAt((float) value);
        TubeSpeedometer tubeSpeedometer3 = this.tubeSpeedometer;
        Intrinsics.checkNotNull(tubeSpeedometer3);
        tubeSpeedometer3.setUnit(SpeedUtils.updateSpeedUnit(getPrefs()));
        ImageSpeedometer imageSpeedometer = this.imageSpeedometer;
        Intrinsics.checkNotNull(imageSpeedometer);
        imageSpeedometer.setWithTremble(true);
        ImageSpeedometer imageSpeedometer2 = this.imageSpeedometer;
        Intrinsics.checkNotNull(imageSpeedometer2);
        imageSpeedometer2.setSpeedAt((float) value);
        ImageSpeedometer imageSpeedometer3 = this.imageSpeedometer;
        Intrinsics.checkNotNull(imageSpeedometer3);
        imageSpeedometer3.setUnit(SpeedUtils.updateSpeedUnit(getPrefs()));
        TextView textView = this.speedText;
        Intrinsics.checkNotNull(textView);
        DecimalFormat decimalFormat = this.decimalFormat;
        Intrinsics.checkNotNull(decimalFormat);
        textView.setText(decimalFormat.format(value));
        TextView textView2 = this.unitText;
        Intrinsics.checkNotNull(textView2);
        textView2.setText(SpeedUtils.updateSpeedUnit(getPrefs()));
        GaugeSections.setSectionColor(this, R.color.orange_600, GaugeSections.sectionAt(this.tubeSpeedometer, 0));
        GaugeSections.setSectionColor(this, R.color.orange_600, GaugeSections.sectionAt(this.tubeSpeedometer, 1));
        GaugeSections.setSectionColor(this, R.color.orange_600, GaugeSections.sectionAt(this.tubeSpeedometer, 2));
        GaugeSections.setSectionColor(this, R.color.orange_700, GaugeSections.sectionAt(this.tubeSpeedometer, 3));
        GaugeSections.setSectionColor(this, R.color.orange_700, GaugeSections.sectionAt(this.tubeSpeedometer, 4));
        GaugeSections.setSectionColor(this, R.color.orange_800, GaugeSections.sectionAt(this.tubeSpeedometer, 5));
        GaugeSections.setSectionColor(this, R.color.orange_800, GaugeSections.sectionAt(this.tubeSpeedometer, 6));
    }

    /**
     * Returns both gauges to zero without tremble and re-applies the preference unit; the section
     * colours from the last show call stay as they were.
     */
    public final void resetSpeedometers() {
        TubeSpeedometer tubeSpeedometer = this.tubeSpeedometer;
        Intrinsics.checkNotNull(tubeSpeedometer);
        tubeSpeedometer.setWithTremble(false);
        TubeSpeedometer tubeSpeedometer2 = this.tubeSpeedometer;
        Intrinsics.checkNotNull(tubeSpeedometer2);
        tubeSpeedometer2.setSpeedAt(0.0f);
        TubeSpeedometer tubeSpeedometer3 = this.tubeSpeedometer;
        Intrinsics.checkNotNull(tubeSpeedometer3);
        tubeSpeedometer3.setUnit(SpeedUtils.updateSpeedUnit(getPrefs()));
        ImageSpeedometer imageSpeedometer = this.imageSpeedometer;
        Intrinsics.checkNotNull(imageSpeedometer);
        imageSpeedometer.setWithTremble(false);
        ImageSpeedometer imageSpeedometer2 = this.imageSpeedometer;
        Intrinsics.checkNotNull(imageSpeedometer2);
        imageSpeedometer2.setSpeedAt(0.0f);
        ImageSpeedometer imageSpeedometer3 = this.imageSpeedometer;
        Intrinsics.checkNotNull(imageSpeedometer3);
        imageSpeedometer3.setUnit(SpeedUtils.updateSpeedUnit(getPrefs()));
        TextView textView = this.speedText;
        Intrinsics.checkNotNull(textView);
        // A literal "0.0" is written rather than formatting zero, which decimalFormat would render
        // as "0".
        textView.setText("0.0");
        TextView textView2 = this.unitText;
        Intrinsics.checkNotNull(textView2);
        textView2.setText(SpeedUtils.updateSpeedUnit(getPrefs()));
    }
}
