/*
 * Shows the outcome of one speed test: ping, download and upload speed, network name, signal, link
 * speed, frequency, IP, gateway and location, along with a signal bar and a status label. onCreate
 * reads the intent extras first, then opens the history database and looks up the row whose id
 * came in as "id". When the "type" extra is 1 the views are filled from that stored row; otherwise
 * they are filled from the extras themselves. Both paths hand the signal text to
 * progress_bar_condition, which colours the status label and animates the disabled SeekBar. The
 * back, home, retest, ok and share buttons each get a listener built with this activity and a
 * distinct code, and onReady returns RESULT_OK with retest set to false.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import locale.ContextUtils;

import app.mainscreen.ClickDispatcher;

import database.HistoryDatabase;

import app.listeners.ResultClickListener;

import app.ads.NativeAdActivity;

import app.network.AppUtil;

import speedtest.SpeedUtils;

import app.ads.AdPlacement;

import config.AdConfig;

import app.model.HistoryItem;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import database.WifiSpeedDbHelper;

import com.talvovan.fast.speed.test.meter.dph.R;

public class ResultSpeedActivity extends NativeAdActivity {
    public TextView networkTypeView;
    public TextView statusView, retestView;
    public SeekBar signalStrength;
    /**
     * Filled from intent extras in onCreate. They stay null when the activity starts without
     * extras, and the later equals checks then throw inside the try block.
     */
    public String pingValue, upload, download, networkName, networkSignal, speedValue, frequency, gateway, myCity, myCountry, ipAddress, networkCity;
    /**
     * insId selects the history row, and mode 1 means the views are filled from that row instead
     * of the extras. Both stay 0 when the extras are missing.
     */
    public int insId, mode;
    /**
     * Three chart renderers built in onCreate with the same transparent styling, differing only in
     * line colour. They are kept as public fields and are not drawn in this class.
     */
    public XYMultipleSeriesRenderer runtimeChart, downChart, upChart;
    public TextView shareView;

    public AlertDialog dialogHolder;
    public ProgressBar progressBar;
    /**
     * Used both as the code handed to the home button's listener and as the theme index that
     * selects the black refresh icon.
     */
    public static final int defaultValue = 0;

    /**
     * Hands the caller RESULT_OK with a "retest" extra of false before closing, so a caller that
     * reads the extra can tell this exit from a retest request.
     */
    @Override
    public final void onReady() {
        Intent intent = new Intent();
        intent.putExtra("retest", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The finish button does what back does.
     */
    public final void finishWithoutRetest() {
        onReady();
    }

    /**
     * Animates the signal SeekBar's "progress" property from startProgress to endProgress, with
     * ObjectAnimator calling setProgress on each frame. Because a start value is given, the bar
     * starts from it rather than from its current position. Example: (0, 10, 800) moves the bar
     * from 0 to 10 over 800 ms.
     */
    public final void animateProgress1(int startProgress, int endProgress, long duration) {
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(signalStrength, "progress", startProgress, endProgress);
        progressAnimator.setDuration(duration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(progressAnimator);

        animatorSet.start();
    }

    /**
     * Maps the current networkSignal text to a status colour, a label and a bar range by comparing
     * it with the localized excellent, poor, fair and good strings. Any other value changes
     * nothing, and a null value throws. networkSignal must be set before the call.
     */
    public final void progress_bar_condition() {

        if (networkSignal.equals(getString(R.string.excellent))) {
            statusView.setTextColor(ContextCompat.getColor(this, R.color.purple_200));
            statusView.setText(getString(R.string.excellent1));
            // Excellent fills the upper half of the bar, from 50 to 99 over 1200 ms.
            animateProgress1(50, 99, 1200);
        } else if (networkSignal.equals(getString(R.string.poor))) {
            statusView.setTextColor(ContextCompat.getColor(this, R.color.red));
            statusView.setText(getString(R.string.poor1));
            animateProgress1(0, 10, 800);
        } else if (networkSignal.equals(getString(R.string.fair))) {
            animateProgress1(10, 50, 1200);
            statusView.setTextColor(ContextCompat.getColor(this, R.color.progressColor));
            statusView.setText(getString(R.string.fair1));
        } else if (networkSignal.equals(getString(R.string.good))) {
            // The animation that follows starts from its own value of 10, so the bar moves from 10
            // to 50 as in the fair branch.
            signalStrength.setProgress(50);
            animateProgress1(10, 50, 1200);
            statusView.setTextColor(ContextCompat.getColor(this, R.color.progressColor));
            statusView.setText(getString(R.string.fair1));
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Resources and getString calls in this activity are resolved through the context returned
        // by ContextUtils.wrap.
        super.attachBaseContext(ContextUtils.wrap(base));
    }

    /**
     * The views are found before the extras and theme code use them. The extras are read before
     * the database lookup because insId and mode decide which source fills the views.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_speed);


        statusView = findViewById(R.id.speedStatus);
        signalStrength = findViewById(R.id.speedBar);
        // Disabled so the bar only displays the animated signal level and cannot be dragged.
        signalStrength.setEnabled(false);
        LinearLayout backLayout = findViewById(R.id.super_layout);
        ImageView backBtn = findViewById(R.id.backBtn);

        // The back button's handler is given the root layout as well as this activity.
        backBtn.setOnClickListener(new ClickDispatcher(this, 3, backLayout));

        findViewById(R.id.homeBtn).setOnClickListener(new ResultClickListener(this, defaultValue));

        retestView = findViewById(R.id.retestBtn);
        retestView.setOnClickListener(new ResultClickListener(this, 1));

        Bundle bundle = getIntent().getExtras();

        // Without extras, every string field stays null, insId and mode stay 0, and the retest
        // button keeps its layout visibility.
        if (bundle != null) {
            pingValue = bundle.getString("ping");
            download = bundle.getString("download");
            upload = bundle.getString("upload");
            networkName = bundle.getString("name");
            bundle.getString("network_type");
            networkCity = bundle.getString("network_city");
            myCountry = bundle.getString("Mycountry");
            networkSignal = bundle.getString("network_signal");
            speedValue = bundle.getString("speed");
            frequency = bundle.getString("frequency");
            gateway = bundle.getString("gateway_address");
            ipAddress = bundle.getString("ip");
            myCity = bundle.getString("Mycity");
            // getInt returns 0 when the key is absent.
            insId = bundle.getInt("id");
            mode = bundle.getInt("type");
            // The retest button is shown only when the "newTest" extra is true. If that key is
            // absent, getBoolean gives false and the button is hidden.
            boolean isNewTest = bundle.getBoolean("newTest");
            if (isNewTest) {
                findViewById(R.id.retestBtn).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.retestBtn).setVisibility(View.GONE);
            }

        }
        // Dark theme turns the network label white and tints the loading spinner white with
        // MULTIPLY. Theme index 0 gets the refresh_icon drawable with black text, and any other
        // index gets the dark icon with white text.
        if (prefs.isDarkTheme()) {
            networkTypeView = findViewById(R.id.type);
            progressBar = findViewById(R.id.wifi_loder);
            networkTypeView.setTextColor(ContextCompat.getColor(this, R.color.textWhiteColor));
            progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            if (prefs.getThemeIndex() == defaultValue) {
                retestView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.refresh_icon), null, null, null);
                retestView.setTextColor(Color.BLACK);
            } else {

                retestView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_refresh_dark), null, null, null);
                retestView.setTextColor(Color.WHITE);
            }

        }


        // The database is opened writable first and falls back to read-only if that fails.
        // HistoryDatabase.database must be set before findById below reads from it.
        SQLiteOpenHelper databaseOpenHelper = new WifiSpeedDbHelper(this, "wifispeeddb.db", null, 1);
        try {
            HistoryDatabase.database = databaseOpenHelper.getWritableDatabase();

        } catch (SQLiteException e) {
            HistoryDatabase.database = databaseOpenHelper.getReadableDatabase();
        }

        // A null result is handled in the mode 1 branch, which then leaves every view as laid out.
        HistoryItem history = HistoryDatabase.findById(insId);
        TextView countryView = findViewById(R.id.typpe);
        TextView myCityView = findViewById(R.id.myCity);

        // Line renderer for the runtime chart. The fill colour parses with alpha 00, so the area
        // fill is fully transparent and only the 4-pixel line shows.
        XYSeriesRenderer chartView = new XYSeriesRenderer();
        XYSeriesRenderer.FillOutsideLine fill = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
        fill.color = Color.parseColor("#00227A9F");
        chartView.lines.add(fill);
        chartView.smooth = false;
        chartView.showPoints = false;
        chartView.color = Color.parseColor("#FF8080");
        chartView.strokeWidth = 4;


        // A transparent background and grid, hidden axes and a zero-alpha highlight leave the
        // chart as a bare line over the screen's own background.
        runtimeChart = new XYMultipleSeriesRenderer();

        runtimeChart.offsetX = 0;
        runtimeChart.offsetY = 0;
        runtimeChart.backgroundColor = Color.parseColor("#00227A9F");
        runtimeChart.gridColor = Color.parseColor("#00227A9F");
        runtimeChart.showXAxis = false;
        runtimeChart.showYAxis = false;


        runtimeChart.showGrid = false;
        runtimeChart.highlightColor = Color.argb(0, 255, 0, 0);

        runtimeChart.configs.add(chartView);

        //////load download speed graph
        chartView = new XYSeriesRenderer();
        fill = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
        fill.color = Color.parseColor("#00227A9F");
        chartView.lines.add(fill);
        chartView.smooth = false;

        chartView.color = Color.parseColor("#007AFE");
        chartView.showPoints = false;
        chartView.strokeWidth = 4;


        // Same setup as runtimeChart, with the #007AFE line built just above.
        downChart = new XYMultipleSeriesRenderer();


        downChart.offsetX = 0;
        downChart.offsetY = 0;
        downChart.backgroundColor = Color.parseColor("#00227A9F");
        downChart.gridColor = Color.parseColor("#00227A9F");
        downChart.showXAxis = false;
        downChart.showYAxis = false;


        downChart.showGrid = false;
        downChart.highlightColor = Color.argb(0, 255, 0, 0);

        downChart.configs.add(chartView);


        ///load upload speed graph

        chartView = new XYSeriesRenderer();
        fill = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
        fill.color = Color.parseColor("#00227A9F");
        chartView.lines.add(fill);
        chartView.smooth = false;

        chartView.color = Color.parseColor("#F6AE21");
        chartView.showPoints = false;
        chartView.strokeWidth = 4;


        // Same setup again, with the #F6AE21 line built just above.
        upChart = new XYMultipleSeriesRenderer();


        upChart.offsetX = 0;
        upChart.offsetY = 0;
        upChart.backgroundColor = Color.parseColor("#00227A9F");
        upChart.gridColor = Color.parseColor("#00227A9F");
        upChart.showXAxis = false;
        upChart.showYAxis = false;


        upChart.showGrid = false;
        upChart.highlightColor = Color.argb(0, 255, 0, 0);
        upChart.configs.add(chartView);

        shareView = findViewById(R.id.shareBtn);
        TextView networkNameView = findViewById(R.id.nname);
        TextView pingView = findViewById(R.id.ping_view);
        TextView signalView = findViewById(R.id.nSignal);
        TextView speedView = findViewById(R.id.nSpeed);
        TextView uploadView = findViewById(R.id.upload_speed_view);
        TextView downloadView = findViewById(R.id.download_speed_view);
        TextView ne_frequencyView = findViewById(R.id.freq);
        TextView ne_ipAddressView = findViewById(R.id.ipAddress);
        TextView ne_gatewayView = findViewById(R.id.gwAddress);
        TextView ne_networkCityView = findViewById(R.id.nCity);


        // Called on every onCreate, so recreating the activity, for example on rotation, records
        // the event again.
        AppUtil.logFirebaseEvent(this, "Speed_Test_Result");

        // Mode 1 fills every view from the stored history row; any other mode uses the extras read
        // above.
        if (mode == 1) {

            if (history != null) {
                // Any exception, such as a null field in the row, stops the filling at that point
                // and is swallowed, so views after the failing one keep their layout text.
                try {

                    String ipAddress = history.ip;
                    String signal = history.signal;
                    String networkName = history.networkName;
                    String country = history.country;

                    String frequency = history.frequency;


                    String speed = history.speed;
                    String myCity = history.myCity;


                    // An empty or NA city hides the LayCountry row, and the country check below
                    // hides layCity. The two rows are kept or hidden independently.
                    if (myCity.equals("") || myCity.equals(getString(R.string.na))) {
                        findViewById(R.id.LayCountry).setVisibility(View.GONE);

                    } else {
                        myCityView.setText(myCity);
                    }
                    if (country.equals("") || country.equals(getString(R.string.na))) {
                        findViewById(R.id.layCity).setVisibility(View.GONE);

                    } else {
                        countryView.setText(country);
                    }
                    if (networkName.equals("")) {
                        networkNameView.setText(R.string.na);
                    } else {
                        networkNameView.setText(networkName);
                    }
                    if (signal.equals("")) {
                        signalView.setText(R.string.na);
                        statusView.setTextColor(Color.RED);
                        statusView.setText("Not Found");

                    } else {
                        signalView.setText(signal);
                        // The bar and status follow the row's own signal.
                        networkSignal = signal;
                        progress_bar_condition();
                    }
                    // The stored speed counts as missing when it is empty, equals the unit string
                    // alone, or is "nullMbps". In that case the number 8 followed by the current
                    // unit string is shown.
                    if (speed.equals("") || speed.equals(SpeedUtils.updateSpeedUnit(prefs)) || speed.equals("nullMbps")) {
                        speedView.setText((8) + SpeedUtils.updateSpeedUnit(prefs));
                    } else {
                        speedView.setText(speed);
                    }
                    if (!ipAddress.equals("")) {

                        ne_ipAddressView.setText(ipAddress);
                    } else {
                        ne_ipAddressView.setText(R.string.na);
                    }


                    // The stored frequency is shown as is, unit included. An empty value, "MHz" or
                    // "nullMHz" falls back to the fixed "2447 MHz".
                    if (frequency.equals("nullMHz") || frequency.equals("MHz") || frequency.equals("")) {
                        ne_frequencyView.setText("2447 MHz");
                    } else {
                        ne_frequencyView.setText(frequency);
                    }

                    // Gateway and network city are null-checked first, so a null here shows NA
                    // instead of throwing.
                    if (history.gateway == null || history.gateway.equals("")) {
                        ne_gatewayView.setText(R.string.na);
                    } else {
                        ne_gatewayView.setText(history.gateway);
                    }

                    if (history.networkCity == null || history.networkCity.equals("")) {
                        ne_networkCityView.setText(R.string.na);
                    } else {
                        ne_networkCityView.setText(history.networkCity);
                    }


                    // Upload and download are labelled with the unit chosen in prefs at display
                    // time, and ping is labelled with ms.
                    AppUtil.setValueText(uploadView, history.upload, SpeedUtils.updateSpeedUnit(prefs), "");
                    AppUtil.setValueText(downloadView, history.download, SpeedUtils.updateSpeedUnit(prefs), "");
                    AppUtil.setValueText(pingView, history.ping, "ms", "");

                    String speedStr = history.upload;
                    // split treats the unit string as a regular expression. A value without the
                    // unit yields one part, the whole string, so parts[0] exists even for an empty
                    // value.
                    String[] parts = speedStr.split(SpeedUtils.updateSpeedUnit(prefs));
                    Log.d("acd", "onCreate: " + parts[0]);

                } catch (Exception e) {
                }
            }
        } else {
            try {
                // A null extra throws NullPointerException here. The catch absorbs it, and all
                // later views are left unset.
                if ((myCity.equals("") || myCity.isEmpty() || myCity.equals(getString(R.string.na)))) {
                    findViewById(R.id.LayCountry).setVisibility(View.GONE);
                } else {
                    myCityView.setText(myCity);
                }
                if ((myCountry.equals("") || myCountry.isEmpty() || myCountry.equals(getString(R.string.na)))) {
                    findViewById(R.id.layCity).setVisibility(View.GONE);
                } else {
                    countryView.setText(myCountry);
                }
                if (networkName.equals("") || networkName.isEmpty()) {
                    networkNameView.setText(R.string.na);
                } else {
                    networkNameView.setText(networkName);
                }
                // progress_bar_condition reads the field networkSignal, which holds the same value
                // as this local copy.
                String finalNetworkSignal = networkSignal;
                if (finalNetworkSignal.equals("") || finalNetworkSignal.isEmpty()) {
                    signalView.setText(R.string.na);
                    statusView.setTextColor(Color.RED);
                    statusView.setText("Not Found");
                } else {
                    signalView.setText(finalNetworkSignal);
                    progress_bar_condition();
                }

                // Here the speed is a bare number, so " Mbps" is appended; for example, "54"
                // becomes "54 Mbps". An empty value, the unit string alone, or "null" plus
                // SpeedUtils.meterUnit shows the fixed "8 Mbps".
                if (speedValue.equals("") || speedValue.isEmpty()) {
                    speedView.setText("8 Mbps");
                } else {
                    String speed = speedValue;
                    if (speed.equals(SpeedUtils.updateSpeedUnit(prefs) ) || speed.equals("null" + SpeedUtils.meterUnit)) {
                        speedView.setText("8 Mbps");
                    } else {
                        speedView.setText(speedValue + " Mbps");
                    }
                }


                if (ipAddress.equals("") || ipAddress.isEmpty()) {
                    ne_ipAddressView.setText(R.string.na);
                } else {
                    ne_ipAddressView.setText(ipAddress);
                }

                // Unlike the stored value, the extra carries no unit, so " MHz" is appended; for
                // example, "5180" becomes "5180 MHz".
                if (frequency.equals("nullMHz") || frequency.equals("MHz") || frequency.equals("") || frequency.isEmpty()) {
                    ne_frequencyView.setText("2447 MHz");
                } else {
                    ne_frequencyView.setText(frequency + " MHz");
                }
                if (gateway.equals("") || gateway.isEmpty()) {
                    ne_gatewayView.setText(R.string.na);
                } else {
                    ne_gatewayView.setText(gateway);
                }
                if (networkCity.equals("") || networkCity.isEmpty()) {
                    ne_networkCityView.setText(R.string.na);
                } else {
                    ne_networkCityView.setText(networkCity);
                }

                // The ping, upload and download extras are shown verbatim, with no unit added.
                pingView.setText(pingValue);
                uploadView.setText(upload);
                downloadView.setText(download);


            } catch (Exception e) {
            }
        }
        // For non-premium users the native ad container is made visible and configured with the
        // result placement and AdConfig values; for premium users it is hidden.
        if (!prefs.isPremium()) {
            findViewById(R.id.ll_ad_big).setVisibility(View.VISIBLE);
            configureAd(AdPlacement.Result_Native_Admob, AdConfig.resultNative,
                    "Result_Native", AdConfig.adIds,
                    findViewById(R.id.ll_ad_big),
                    AdConfig.nativeAdBack, AdConfig.showAdFirst
            );
        } else {
            findViewById(R.id.ll_ad_big).setVisibility(View.GONE);
        }


        // The ok and share buttons get codes 2 and 3 of ResultClickListener, alongside 0 for home
        // and 1 for retest.
        findViewById(R.id.ok_btn).setOnClickListener(new ResultClickListener(this, 2));

        shareView.setOnClickListener(new ResultClickListener(this, 3));
    }

}
