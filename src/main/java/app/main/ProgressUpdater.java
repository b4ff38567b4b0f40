package app.main;

import app.network.AppUtil;
import app.speedometer.PlaceholderFragment;
import app.speedometer.SpeedFragment;
import app.speedtest.SpeedTestTask;
import speedtest.SpeedUtils;
import util.ToastUtil;

/**
 * Pushes one progress value to the speed test screen, with taskId picking the reading. Ids 0 to 2
 * get a SpeedTestTask and use its target, and any other id gets the fragment itself.
 */
public final class ProgressUpdater implements Runnable {
    public final int taskId;
    public final Object target;
    public final double value;

    public ProgressUpdater(Object obj, double value, int taskId) {
        this.taskId = taskId;
        this.target = obj;
        this.value = value;
    }

    @Override
    public final void run() {
        double value = this.value;
        Object obj = this.target;
        switch (this.taskId) {
            case 0:
                SpeedTestFragment speedTestFragment = (SpeedTestFragment) ((SpeedTestTask) obj).target;
                try {
                    // Each call adds one sample, so the list size used below is at least 1 here
                    // and counts the samples so far.
                    SpeedTestFragment.pendingSpeedListeners.add(Double.valueOf(speedTestFragment.downloadElapsed));
                    if (speedTestFragment.meterMode == 1) {
                        SpeedFragment speedFragment = speedTestFragment.speedGaugeA;
                        if (speedFragment != null) {
                            speedFragment.showLatency(speedTestFragment.downloadElapsed);
                        }
                    } else {
                        PlaceholderFragment placeholderFragment = speedTestFragment.speedGaugeB;
                        if (placeholderFragment != null) {
                            // The shown value is the elapsed time divided by 5, so 50 shows "10"
                            // ms.
                            String format = speedTestFragment.speedFormat.format(speedTestFragment.downloadElapsed / 5.0d);
                            placeholderFragment.firstText.setText(format);
                            placeholderFragment.secondText.setText("ms");
                        }
                    }
                    double elapsed = speedTestFragment.downloadElapsed;
                    // The percentage is 100 minus the elapsed value, floored at 0, so 30 shows
                    // "70" and 150 shows "0".
                    if (elapsed > 100.0d) {
                        AppUtil.setFormattedText(speedTestFragment.uploadPeakText, speedTestFragment.speedFormat.format(0L), "%", "");
                    } else {
                        AppUtil.setFormattedText(speedTestFragment.uploadPeakText, speedTestFragment.speedFormat.format(100.0d - elapsed), "%", "");
                    }
                    // This is the value averaged over the sample count, then divided by 5, so 300
                    // over 3 samples shows "20" ms.
                    AppUtil.setFormattedText(speedTestFragment.downloadPeakText, speedTestFragment.speedFormat.format((value / SpeedTestFragment.pendingSpeedListeners.size()) / 5.0d), "ms", "");
                    AppUtil.setFormattedText(speedTestFragment.pingText, speedTestFragment.speedFormat.format(speedTestFragment.downloadElapsed / 5.0d), "ms", "");
                    return;
                } catch (Exception e) {
                    // Only this branch logs its exception; the others drop it silently.
                    e.printStackTrace();
                    return;
                }
            case 1:
                SpeedTestFragment speedTestFragment2 = (SpeedTestFragment) ((SpeedTestTask) obj).target;
                try {
                    if (speedTestFragment2.meterMode == 1) {
                        SpeedFragment speedFragment2 = speedTestFragment2.speedGaugeA;
                        if (speedFragment2 != null) {
                            speedFragment2.resetSpeedometers();
                        }
                    } else {
                        PlaceholderFragment placeholderFragment2 = speedTestFragment2.speedGaugeB;
                        if (placeholderFragment2 != null) {
                            placeholderFragment2.showPlaceholders();
                        }
                    }
                    double elapsed2 = speedTestFragment2.uploadElapsed;
                    // This is the same 0-floored percentage as task 0, taken here from
                    // uploadElapsed.
                    if (elapsed2 > 100.0d) {
                        AppUtil.setFormattedText(speedTestFragment2.uploadPeakText, speedTestFragment2.speedFormat.format(0L), "%", "");
                    } else {
                        AppUtil.setFormattedText(speedTestFragment2.uploadPeakText, speedTestFragment2.speedFormat.format(100.0d - elapsed2), "%", "");
                    }
                    // No sample is added in this branch. With an empty list the double division
                    // gives Infinity or NaN instead of throwing.
                    AppUtil.setFormattedText(speedTestFragment2.downloadPeakText, speedTestFragment2.speedFormat.format((value / SpeedTestFragment.pendingSpeedListeners.size()) / 5.0d), "ms", "");
                    AppUtil.setFormattedText(speedTestFragment2.pingText, speedTestFragment2.speedFormat.format(speedTestFragment2.downloadElapsed / 5.0d), "ms", "");
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                SpeedTestFragment speedTestFragment3 = (SpeedTestFragment) ((SpeedTestTask) obj).target;
                try {
                    double rounded = ToastUtil.roundValue(value);
                    if (speedTestFragment3.meterMode == 1) {
                        SpeedFragment speedFragment3 = speedTestFragment3.speedGaugeA;
                        if (speedFragment3 != null) {
                            speedFragment3.resetSpeedometers();
                        }
                    } else {
                        PlaceholderFragment placeholderFragment3 = speedTestFragment3.speedGaugeB;
                        if (placeholderFragment3 != null) {
                            placeholderFragment3.showPlaceholders();
                        }
                    }
                    AppUtil.setFormattedText(speedTestFragment3.downloadText, speedTestFragment3.speedFormat.format(rounded), SpeedUtils.updateSpeedUnit(speedTestFragment3.prefs), "d");
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                SpeedTestFragment speedTestFragment4 = (SpeedTestFragment) obj;
                // This runs before the try, so a null target throws a NullPointerException here
                // instead of being swallowed.
                speedTestFragment4.getClass();
                try {
                    if (speedTestFragment4.meterMode == 1) {
                        SpeedFragment speedFragment4 = speedTestFragment4.speedGaugeA;
                        if (speedFragment4 != null) {
                            // The live reading is shown unrounded, unlike task 2, with
                            // SpeedUtils.meterUnit as the unit.
                            speedFragment4.showSpeed(value);
                        }
                    } else {
                        PlaceholderFragment placeholderFragment4 = speedTestFragment4.speedGaugeB;
                        if (placeholderFragment4 != null) {
                            String format2 = speedTestFragment4.speedFormat.format(value);
                            placeholderFragment4.firstText.setText(format2);
                            placeholderFragment4.secondText.setText(SpeedUtils.meterUnit);
                        }
                    }
                    AppUtil.setFormattedText(speedTestFragment4.downloadText, speedTestFragment4.speedFormat.format(value), SpeedUtils.updateSpeedUnit(speedTestFragment4.prefs), "d");
                    speedTestFragment4.isUploading = false;
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
