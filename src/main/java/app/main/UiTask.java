package app.main;

import app.ads.AdPlacement;
import app.holder.MultiTypeHolder;
import app.network.AppUtil;
import app.speedometer.PlaceholderFragment;
import app.speedometer.SpeedFragment;
import app.speedtest.SpeedTestTask;
import config.AdConfig;
import database.HistoryDatabase;
import speedtest.SpeedUtils;
import util.ToastUtil;

import android.app.Activity;

import com.talvovan.fast.speed.test.meter.dph.R;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Runs one of three UI steps, chosen by taskId; any id other than 0 or 1 runs the final step.
 * Every branch swallows its exceptions.
 */
public final class UiTask implements Runnable {
    public final int taskId;
    public final SpeedTestTask holder;

    public UiTask(SpeedTestTask speedTestTask, int taskId) {
        this.taskId = taskId;
        this.holder = speedTestTask;
    }

    @Override
    public final void run() {
        SpeedTestTask speedTestTask = this.holder;
        switch (this.taskId) {
            case 0:
                SpeedTestFragment speedTestFragment = (SpeedTestFragment) speedTestTask.target;
                try {
                    ToastUtil.showToast(speedTestFragment.requireActivity(), speedTestFragment.getString(R.string.connection_error));
                    SpeedTestFragment.showSettingsDialog(speedTestFragment);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                SpeedTestFragment speedTestFragment2 = (SpeedTestFragment) speedTestTask.target;
                try {
                    double rounded = ToastUtil.roundValue(speedTestFragment2.peakDownload);
                    // meterMode 1 uses the speedometer gauge and any other mode uses the
                    // placeholder view; either may be null and is then skipped.
                    if (speedTestFragment2.meterMode == 1) {
                        SpeedFragment speedFragment = speedTestFragment2.speedGaugeA;
                        if (speedFragment != null) {
                            speedFragment.resetSpeedometers();
                        }
                    } else {
                        PlaceholderFragment placeholderFragment = speedTestFragment2.speedGaugeB;
                        if (placeholderFragment != null) {
                            placeholderFragment.showPlaceholders();
                        }
                    }
                    AppUtil.setFormattedText(speedTestFragment2.uploadText, speedTestFragment2.speedFormat.format(rounded), SpeedUtils.updateSpeedUnit(speedTestFragment2.prefs), "u");
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                // Test finished: store the result and show the interstitial if the result view is visible
                SpeedTestFragment speedTestFragment3 = (SpeedTestFragment) speedTestTask.target;
                try {
                    Activity activity = speedTestFragment3.hostActivity;
                    // Once the host is finishing or destroyed, nothing is stored and no ad is
                    // shown.
                    if (activity != null && !activity.isFinishing() && !speedTestFragment3.hostActivity.isDestroyed()) {
                        speedTestFragment3.isIdle = true;
                        Gson gson = new Gson();
                        // The three static lists are serialized to JSON on the fragment so they
                        // are passed along with the saved result.
                        speedTestFragment3.localAddress = gson.toJson(SpeedTestFragment.activeSpeedListeners);
                        speedTestFragment3.sessionId = gson.toJson(SpeedTestFragment.uploadSpeedListeners);
                        speedTestFragment3.serverName = gson.toJson(SpeedTestFragment.pendingSpeedListeners);
                        if (speedTestFragment3.adManager != null) {
                            // The cast keeps only the low 32 bits of the returned long. The time
                            // is day-month-year with a 12-hour clock and AM/PM marker, which
                            // Locale.ENGLISH keeps in English on any device.
                            int resultId = (int) HistoryDatabase.saveResult(speedTestFragment3.pingText.getText().toString().trim(), speedTestFragment3.downloadText.getText().toString().trim(), speedTestFragment3.uploadText.getText().toString().trim(), speedTestFragment3.localAddress, speedTestFragment3.sessionId, speedTestFragment3.serverName, speedTestFragment3.connectedSsid, AppUtil.wifiTag, AppUtil.networkType, speedTestFragment3.carrierName, AppUtil.signalLabel, AppUtil.linkSpeed + "Mbps", AppUtil.wifiFrequency + "MHz", AppUtil.gatewayAddress, AppUtil.ipAddress, new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH).format(Calendar.getInstance().getTime()), speedTestFragment3.networkType);
                            // This has its own catch so a failure resetting the gauges still
                            // reaches the interstitial check.
                            try {
                                SpeedFragment speedFragment2 = speedTestFragment3.speedGaugeA;
                                if (speedFragment2 != null) {
                                    speedFragment2.resetSpeedometers();
                                }
                                PlaceholderFragment placeholderFragment2 = speedTestFragment3.speedGaugeB;
                                if (placeholderFragment2 != null) {
                                    placeholderFragment2.showPlaceholders();
                                }
                            } catch (Exception e) {
                            }
                            // 0 is View.VISIBLE. The ad shows only while the result view is on
                            // screen, and the saved id goes with it in the holder.
                            if (speedTestFragment3.resultScroll.getVisibility() == 0) {
                                speedTestFragment3.adLoader.showInterstitial(AdPlacement.Start_Button_Interstitial, "Result_activity", speedTestFragment3.requireActivity(), AdConfig.startButtonInterstitial, new MultiTypeHolder(speedTestTask, resultId, 17));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
