/*
 * Shows one app's network data usage as a bar chart and totals. onCreate checks every required
 * view, fills the binding, may load a native ad, gets the view model and observes its totals
 * through a UsageCallback that holds the uid, binding and app name. A load for the current period
 * starts at most once per instance, and only when usage access is granted. bindChart turns a list
 * of (time, bytes) pairs into bars in gigabytes with period-dependent x labels. queryUsage sums
 * per-uid received and sent bytes for one network type and time range, and formatMegabytes renders
 * byte counts as megabytes.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.datausage;

import app.listeners.BaseAdActivity;
import app.mainscreen.ActivityActionRunner;

import androidx.viewbinding.ViewBindings;


import databinding.AppDataUsageBinding;

import com.github.mikephil.charting.components.XAxis;

import datausage.CallbackObserver;

import datausage.ActionClickListener;
import datausage.UsageCallback;
import datausage.UsageTotals;
import datausage.ZeroAxisValueFormatter;
import viewmodel.AppDataUsageViewModel;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.network.AppUtil;
import app.ads.AdPlacement;
import com.talvovan.fast.speed.test.meter.dph.R;
import androidx.lifecycle.ViewModelProvider;


import config.AdConfig;

import speedtest.ConfigRepository;

public final class AppDataUsageActivity extends BaseAdActivity {
    /**
     * Assigned only near the end of onCreate; bindChart reads its chart through this field, so it
     * must not run before onCreate has succeeded.
     */
    public AppDataUsageBinding binding;
    public AppDataUsageViewModel viewModel;
    /**
     * Guards viewModel.load so that onCreate on the same instance does not request data twice.
     */
    public boolean dataRequested;
    public boolean injected = false;
    /**
     * Period key passed to viewModel.load; it starts as "day", which bindChart maps to hour-of-day
     * labels.
     */
    public String period;

    public AppDataUsageActivity() {
        addOnContextAvailableListener(new ActivityActionRunner(this, 1));
        period = "day";
    }

    @Override 
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching, so the layout root is later cast to
        // ConstraintLayout and passed to setContentView itself.
        View view = getLayoutInflater().inflate(R.layout.app_data_usage, null, false);
        // Holds the id being checked when a lookup fails, so the exception after the labelled
        // block can name the missing view's resource.
        int missingId;
        // Look up every required view; stop at the first one that is missing.
        views: {
            missingId = R.id.speedUpBack;
            ImageView backButton = ViewBindings.findChildViewById(view, missingId);
            if (backButton == null) {
                break views;
            }
            missingId = R.id.FUNCTION;
            BarChart chart = ViewBindings.findChildViewById(view, missingId);
            if (chart == null) {
                break views;
            }
            missingId = R.id.deltaRelative;
            // This card and the other views checked only against null are required to exist but
            // are not stored in the binding.
            if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break views;
            }
            missingId = R.id.match_constraint;
            if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break views;
            }
            missingId = R.id.deviceName;
            TextView headerText = ViewBindings.findChildViewById(view, missingId);
            if (headerText == null) {
                break views;
            }
            missingId = R.id.policyToolbar;
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break views;
            }
            missingId = R.id.recyclerIndicator;
            LinearLayout adContainer = ViewBindings.findChildViewById(view, missingId);
            if (adContainer == null) {
                break views;
            }
            missingId = R.id.featuresHeader;
            RelativeLayout periodSelector = ViewBindings.findChildViewById(view, missingId);
            if (periodSelector == null) {
                break views;
            }
            missingId = R.id.usageTitle;
            TextView titleText = ViewBindings.findChildViewById(view, missingId);
            if (titleText == null) {
                break views;
            }
            missingId = R.id.usageMobileRx;
            TextView firstValueText = ViewBindings.findChildViewById(view, missingId);
            if (firstValueText == null) {
                break views;
            }
            missingId = R.id.usageMobileTx;
            TextView secondValueText = ViewBindings.findChildViewById(view, missingId);
            if (secondValueText == null) {
                break views;
            }
            missingId = R.id.usageMobileTotal;
            TextView thirdValueText = ViewBindings.findChildViewById(view, missingId);
            if (thirdValueText == null) {
                break views;
            }
            missingId = R.id.usageWifiRx;
            TextView fourthValueText = ViewBindings.findChildViewById(view, missingId);
            if (fourthValueText == null) {
                break views;
            }
            missingId = R.id.usageWifiTx;
            TextView fifthValueText = ViewBindings.findChildViewById(view, missingId);
            if (fifthValueText == null) {
                break views;
            }
            missingId = R.id.usageWifiTotal;
            TextView sixthValueText = ViewBindings.findChildViewById(view, missingId);
            if (sixthValueText == null) {
                break views;
            }
            missingId = R.id.alertTitle;
            if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break views;
            }
            ConstraintLayout root = (ConstraintLayout) view;
            AppDataUsageBinding viewBinding = new AppDataUsageBinding(0);
            viewBinding.backButton = backButton;
            viewBinding.chart = chart;
            viewBinding.headerText = headerText;
            viewBinding.adContainer = adContainer;
            viewBinding.periodSelector = periodSelector;
            viewBinding.titleText = titleText;
            viewBinding.firstValueText = firstValueText;
            viewBinding.secondValueText = secondValueText;
            viewBinding.thirdValueText = thirdValueText;
            viewBinding.fourthValueText = fourthValueText;
            viewBinding.fifthValueText = fifthValueText;
            viewBinding.sixthValueText = sixthValueText;
            binding = viewBinding;
            setContentView(root);
            // The native ad is shown only when it is enabled in config, the app is not purchased
            // and a network is available; otherwise the container is set GONE so it takes no
            // layout space.
            if ((AdConfig.appUsageNativeEnabled) 
                    && (!getPrefs().isAppPurchased()) 
                    && (getInternetController().isNetworkAvailable())) {
                ((LinearLayout) binding.adContainer).setVisibility(View.VISIBLE);
                getNativeAdController().loadAd(AdPlacement.AppUsage_Native_Admob, false, true, this,
                        AdConfig.appUsageNativeEnabled,
                        (LinearLayout) binding.adContainer,
                        AdConfig.appUsageNativeOption,
                        false, false, null
                );
            } else {
                ((LinearLayout) binding.adContainer).setVisibility(View.GONE);
            }
            ViewModelProvider provider = new ViewModelProvider(this);
            // Builds the same key form that ViewModelProvider uses by default for a class, from
            // the Kotlin qualified name; that name is null for local or anonymous classes, hence
            // the exception.
            kotlin.reflect.KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDataUsageViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            viewModel = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), AppDataUsageViewModel.class);
            // Missing extras fall back to null, white and uid 0; a null name makes the title read
            // "null Data Usage".
            final String appName = getIntent().getStringExtra("tv_name");
            final int appColor = getIntent().getIntExtra("color", Color.WHITE);
            final int appUid = getIntent().getIntExtra("uid", 0);
            Log.d("AppDataUsageActivity", "Received name: " + appName + ", color: " + appColor);
            TextView title = (TextView) binding.titleText;
            title.setText(appName + " Data Usage");
            title.setTextColor(appColor);
            ((ImageView) binding.backButton).setOnClickListener(new ActionClickListener(this, 0));
            ((RelativeLayout) binding.periodSelector).setOnClickListener(new ActionClickListener(this, 1));
            UsageCallback callback = new UsageCallback(this, appUid, binding, appName);
            // The callback is registered before any load starts, so the first totals the view
            // model publishes reach it.
            viewModel.totals.observe(this, new CallbackObserver(callback, 1));
            // If usage access is not granted, nothing is loaded here and the chart stays empty.
            if (ConfigRepository.Companion.isUsageAccessGranted(this) && !dataRequested) {
                dataRequested = true;
                AppUtil.logEvent(this, "AppDataUsage-request");
                viewModel.load(period);
            }
            return;
        }
        // Reached only through a break out of the labelled block, i.e. when a required view lookup
        // returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    // Back (BaseAdActivity's back hook).
    @Override
    public final void onReady() {
        // Closes the screen; back handling ends here, and ads are not reloaded.
        finish();
    }

    /**
     * Period keys are lowercased with Locale.ROOT, then compared both to the English keys and to
     * the localized period strings; any other key falls back to hour labels like the day case.
     */
    public static final void bindChart(
            AppDataUsageActivity activity,
            String periodKey,
            String title,
            List series
    ) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        final String key = periodKey.toLowerCase(java.util.Locale.ROOT);
        SimpleDateFormat xFormat;
        if (key.equals("day") || key.equals(activity.getString(R.string.period_day))) {
            xFormat = new SimpleDateFormat("HH", Locale.getDefault());
        } else if (key.equals("week") || key.equals(activity.getString(R.string.period_week))) {
            xFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        } else if (key.equals("month") || key.equals(activity.getString(R.string.period_month))) {
            xFormat = new SimpleDateFormat("dd", Locale.getDefault());
        } else {
            xFormat = new SimpleDateFormat("HH", Locale.getDefault());
        }
        // Each bar's x is its position in the series rather than its timestamp, so bars are evenly
        // spaced and labels at the same index name them through IndexAxisValueFormatter.
        int i = 0;
        for (Object item : series) {
            // Every item must be a kotlin.Pair of Numbers (time in milliseconds, byte count);
            // anything else fails with a ClassCastException.
            kotlin.Pair pair = (kotlin.Pair) item;
            long time = ((Number) pair.getFirst()).longValue();
            long bytes = ((Number) pair.getSecond()).longValue();
            // Binary gigabytes: 536870912 bytes gives 0.5, and 1073741824 bytes gives 1.0.
            float gigabytes = bytes / (1024f * 1024f * 1024f);
            BarEntry entry = new BarEntry(i, gigabytes);
            entries.add(entry);
            labels.add(xFormat.format(new Date(time)));
            i++;
        }
        String label = title.concat(" Data Usage");
        BarDataSet set = new BarDataSet(entries, label);
        // The bar colour comes from the same "color" extra as the title, but here a missing extra
        // gives cyan instead of white.
        int chartColor = activity.getIntent().getIntExtra("color", Color.CYAN);
        set.setColor(chartColor);
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(10f);
        set.setDrawValues(false);
        // Show a single placeholder bar when there is nothing but zeros to plot.
        boolean emptySeries = true;
        for (BarEntry value : entries) {
            if (value.getY() != 0.0F) {
                emptySeries = false;
                break;
            }
        }
        boolean isEmptySeries = entries.isEmpty() || emptySeries;
        if (isEmptySeries) {
            entries.clear();
            entries.add(new BarEntry(0.0F, 0.0F));
            labels.clear();
            labels.add("No Data");
        }
        BarDataSet[] dataSets = new BarDataSet[]{set};
        BarData data = new BarData(dataSets);
        // Bars sit one unit apart, so a width of 0.9 leaves a gap of 0.1 between neighbours.
        data.setBarWidth(0.9F);
        BarChart chart = (BarChart) activity.binding.chart;
        chart.setData(data);
        chart.setFitBars(true);
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.getLegend().setEnabled(false);
        chart.animateY(1000, Easing.Linear);
        chart.setScaleEnabled(false);
        // Touch and scaling are off, so the chart is display-only and its range always stays
        // fitted to the bars.
        chart.setTouchEnabled(false);
        chart.getAxisRight().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
        xAxis.setValueFormatter(formatter);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps the axis from labelling fractional positions between bar
        // indices.
        xAxis.setGranularity(1.0F);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        ZeroAxisValueFormatter zeroFormatter = new ZeroAxisValueFormatter(0);
        leftAxis.setValueFormatter(zeroFormatter);
        chart.setExtraLeftOffset(0f);
        // The extra top offset leaves room above the tallest bar.
        chart.setExtraTopOffset(20f);
        chart.setExtraRightOffset(0f);
        chart.setExtraBottomOffset(0f);
        // Redraws with the new data; the one-second Y animation set above runs on that draw.
        chart.invalidate();
    }

    /**
     * Returns zero totals without querying the uid when the device-wide summary for the range is
     * null. Otherwise it walks every per-uid bucket and adds up received and sent bytes.
     */
    public static UsageTotals queryUsage(
            NetworkStatsManager statsManager,
            int networkType,
            int uid,
            long startTime,
            long endTime
    ) {
        try {
            NetworkStats.Bucket summary = statsManager.querySummaryForDevice(networkType, null, startTime, endTime);
            long rx = 0L;
            long tx = 0L;
            if (summary != null) {
                // Both queries use a null subscriber id and the same start and end times in
                // milliseconds.
                NetworkStats details = statsManager.queryDetailsForUid(networkType, null, startTime, endTime, uid);
                while (details.hasNextBucket()) {
                    // A fresh Bucket is filled on each step before its byte counts are added.
                    NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                    details.getNextBucket(bucket);
                    rx += bucket.getRxBytes();
                    tx += bucket.getTxBytes();
                }
                // Closed after the loop has read every bucket from the stats.
                details.close();
            }
            return new UsageTotals(rx, tx);
        } catch (Throwable thrown) {
            // Any throwable from the stats service, checked or not, leaves unchanged; writing
            // throw lets the compiler treat this branch as ending, as rethrow never returns.
            throw rethrow(thrown);
        }
    }

    public static String formatMegabytes(long bytes) {
        // Binary megabytes: 1572864 bytes gives 1.5, shown as "1.50 MB"; String.format uses the
        // default locale, so the decimal separator may be a comma.
        double mb = bytes / (1024.0 * 1024.0);
        return String.format("%.2f MB", Double.valueOf(mb));
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast to T is unchecked, so
        // the original throwable propagates without a throws clause.
        throw (T) thrown;
    }
}
