/*
 * Performs the closing UI steps of a speed test for the fragment held as the task's target: an
 * error toast and dialog, the final upload figure, or saving the finished result. The final step
 * serialises the static downloadSpeeds, uploadSpeeds and pingTimes lists to JSON. It stores them
 * with the ping, download and upload texts as displayed and network details read from AppUtil. It
 * then resets the meters and may show an interstitial that carries the id saveResult returned.
 */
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
import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.R;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Runs one of three UI steps, chosen by kind: 0 reports a connection error, 1 shows the final
 * upload speed, and any other kind runs the final step. Every branch swallows its exceptions.
 */
public final class UiTask implements Runnable {
    public final int kind;
    /**
     * Its target must be a SpeedTestFragment. Each branch casts it before entering its try, so a
     * wrong type throws out of run.
     */
    public final SpeedTestTask task;

    public UiTask(SpeedTestTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SpeedTestFragment fragment = (SpeedTestFragment) task.target;
                try {
                    // requireActivity throws when the fragment is not attached, and the catch then
                    // skips the dialog as well.
                    ToastUtil.showToast(fragment.requireActivity(), fragment.getString(R.string.connection_error));
                    SpeedTestFragment.showConnectionErrorDialog(fragment);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 1: {
                SpeedTestFragment fragment = (SpeedTestFragment) task.target;
                try {
                    // This uses the same rounding and meter reset as ProgressUpdater's kind 2, but
                    // writes the upload figure to uploadText with the "u" argument.
                    double rounded = ToastUtil.roundValue(fragment.finalUploadSpeed);
                    if (fragment.meterMode == 1) {
                        SpeedFragment gaugeMeter = fragment.gaugeMeter;
                        if (gaugeMeter != null) {
                            gaugeMeter.resetSpeedometers();
                        }
                    } else {
                        PlaceholderFragment digitalMeter = fragment.digitalMeter;
                        if (digitalMeter != null) {
                            digitalMeter.showPlaceholders();
                        }
                    }
                    AppUtil.setFormattedText(fragment.uploadText, fragment.speedFormat.format(rounded), SpeedUtils.updateSpeedUnit(fragment.prefs), "u");
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            default: {
                // Test finished: store the result and show the interstitial if the result view is visible
                SpeedTestFragment fragment = (SpeedTestFragment) task.target;
                try {
                    Activity activity = fragment.hostActivity;
                    // The whole save is skipped when the host activity is missing, finishing or
                    // destroyed, and isIdle is then left unchanged.
                    if (activity != null && !activity.isFinishing() && !fragment.hostActivity.isDestroyed()) {
                        // isIdle is set before anything that can throw, so it stays true even if
                        // saving fails below.
                        fragment.isIdle = true;
                        Gson gson = new Gson();
                        // The static lists are serialised as they stand at this moment, in the
                        // order their values were added.
                        fragment.downloadGraphJson = gson.toJson(SpeedTestFragment.downloadSpeeds);
                        fragment.uploadGraphJson = gson.toJson(SpeedTestFragment.uploadSpeeds);
                        fragment.pingGraphJson = gson.toJson(SpeedTestFragment.pingTimes);
                        // Without a database reference nothing is saved, and neither the meter
                        // reset nor the ad follows.
                        if (fragment.resultsDatabase != null) {
                            // The stored figures are the trimmed view texts, not the raw numbers.
                            // The timestamp is day-month-year with a 12-hour clock and an AM/PM
                            // marker, and link speed and frequency get "Mbps" and "MHz" appended.
                            // The returned long id is narrowed to int.
                            int resultId = (int) HistoryDatabase.saveResult(fragment.pingText.getText().toString().trim(), fragment.downloadText.getText().toString().trim(), fragment.uploadText.getText().toString().trim(), fragment.downloadGraphJson, fragment.uploadGraphJson, fragment.pingGraphJson, fragment.connectedSsid, AppUtil.wifiTag, AppUtil.networkType, fragment.country, AppUtil.signalLabel, AppUtil.linkSpeed + "Mbps", AppUtil.wifiFrequency + "MHz", AppUtil.gatewayAddress, AppUtil.ipAddress, new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH).format(Calendar.getInstance().getTime()), fragment.city);
                            // The meter resets have their own try, so a failure there does not
                            // stop the ad step.
                            try {
                                SpeedFragment gaugeMeter = fragment.gaugeMeter;
                                if (gaugeMeter != null) {
                                    gaugeMeter.resetSpeedometers();
                                }
                                PlaceholderFragment digitalMeter = fragment.digitalMeter;
                                if (digitalMeter != null) {
                                    digitalMeter.showPlaceholders();
                                }
                            } catch (Exception e) {
                            }
                            // The ad shows only while the result view is on screen, and the saved
                            // id goes with it in the holder.
                            if (fragment.resultScroll.getVisibility() == View.VISIBLE) {
                                fragment.adLoader.showInterstitial(AdPlacement.Start_Button_Interstitial, "Result_activity", fragment.requireActivity(), AdConfig.startButtonInterstitial, new MultiTypeHolder(task, resultId, 17));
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
}
