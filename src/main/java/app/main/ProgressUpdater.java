/*
 * Writes one stored value into the speed test fragment's meter and summary text views. The
 * fragment's meterMode chooses the meter: 1 drives the gauge and any other mode drives the digital
 * one. A meter that is null is skipped. The ping kinds read the shared static pingTimes list, and
 * kind 0 also appends to it, so the average they show depends on how many kind-0 runs came before.
 * Failures inside each branch's try are swallowed, and only kind 0 prints a stack trace.
 */
package app.main;

import app.network.AppUtil;
import app.speedometer.PlaceholderFragment;
import app.speedometer.SpeedFragment;
import app.speedtest.SpeedTestTask;
import speedtest.SpeedUtils;
import util.ToastUtil;

/**
 * Pushes one progress value to the speed test screen, with kind picking the reading: 0 and 1 a ping
 * reply and the ping summary, 2 the final download speed, any other kind a live download sample.
 * Kinds 0 to 2 get a SpeedTestTask and use its target, and any other kind gets the fragment itself.
 */
public final class ProgressUpdater implements Runnable {
    public final int kind;
    /**
     * For kinds 0 to 2 this must be a SpeedTestTask whose target is the fragment, and for any
     * other kind the fragment itself. The casts in run sit outside the try blocks, so a wrong type
     * throws ClassCastException out of run.
     */
    public final Object target;
    /**
     * For kinds 0 and 1 it is treated as a total of ping times and divided by the list size. For
     * kind 2 it is the final download speed, and for other kinds a live sample.
     */
    public final double value;

    public ProgressUpdater(Object target, double value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SpeedTestFragment fragment = (SpeedTestFragment) ((SpeedTestTask) target).target;
                try {
                    // The latest ping is appended before the list size is read below, so the
                    // average divides by a count that includes this reading.
                    SpeedTestFragment.pingTimes.add(Double.valueOf(fragment.lastPing));
                    if (fragment.meterMode == 1) {
                        SpeedFragment gaugeMeter = fragment.gaugeMeter;
                        if (gaugeMeter != null) {
                            gaugeMeter.showLatency(fragment.lastPing);
                        }
                    } else {
                        PlaceholderFragment digitalMeter = fragment.digitalMeter;
                        if (digitalMeter != null) {
                            // The shown value is the ping time divided by 5, so 50 shows "10" ms.
                            String text = fragment.speedFormat.format(fragment.lastPing / 5.0d);
                            digitalMeter.firstText.setText(text);
                            digitalMeter.secondText.setText("ms");
                        }
                    }
                    double ping = fragment.lastPing;
                    // The percentage is 100 minus the ping time, floored at 0, so 30 shows "70"
                    // and 150 shows "0".
                    if (ping > 100.0d) {
                        AppUtil.setFormattedText(fragment.uploadPeakText, fragment.speedFormat.format(0L), "%", "");
                    } else {
                        AppUtil.setFormattedText(fragment.uploadPeakText, fragment.speedFormat.format(100.0d - ping), "%", "");
                    }
                    // Average ping is value divided by the number of stored pings, then by 5 like
                    // the other ping readings. For example, value 300 with 3 pings shows 20 ms.
                    AppUtil.setFormattedText(fragment.downloadPeakText, fragment.speedFormat.format((value / SpeedTestFragment.pingTimes.size()) / 5.0d), "ms", "");
                    // The ping text repeats the latest ping, scaled by the same factor of 5 as the
                    // digital meter.
                    AppUtil.setFormattedText(fragment.pingText, fragment.speedFormat.format(fragment.lastPing / 5.0d), "ms", "");
                    return;
                } catch (Exception e) {
                    // Only this kind prints the failure before returning.
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                SpeedTestFragment fragment = (SpeedTestFragment) ((SpeedTestTask) target).target;
                try {
                    // The summary kind shows no single ping. It resets the gauge or puts
                    // placeholders on the digital meter.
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
                    double averagePing = fragment.averagePing;
                    // This is the same 0-floored percentage as kind 0, taken here from
                    // averagePing.
                    if (averagePing > 100.0d) {
                        AppUtil.setFormattedText(fragment.uploadPeakText, fragment.speedFormat.format(0L), "%", "");
                    } else {
                        AppUtil.setFormattedText(fragment.uploadPeakText, fragment.speedFormat.format(100.0d - averagePing), "%", "");
                    }
                    // This kind does not append to pingTimes, so if the list is empty the division
                    // on doubles yields Infinity or NaN rather than throwing.
                    AppUtil.setFormattedText(fragment.downloadPeakText, fragment.speedFormat.format((value / SpeedTestFragment.pingTimes.size()) / 5.0d), "ms", "");
                    // This shows the last single ping, not averagePing. averagePing only feeds the
                    // percentage above.
                    AppUtil.setFormattedText(fragment.pingText, fragment.speedFormat.format(fragment.lastPing / 5.0d), "ms", "");
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 2: {
                SpeedTestFragment fragment = (SpeedTestFragment) ((SpeedTestTask) target).target;
                try {
                    // Only the final speed is passed through ToastUtil.roundValue. It is then
                    // written to the download text with the unit from the preferences and the "d"
                    // argument.
                    double rounded = ToastUtil.roundValue(value);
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
                    AppUtil.setFormattedText(fragment.downloadText, fragment.speedFormat.format(rounded), SpeedUtils.updateSpeedUnit(fragment.prefs), "d");
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            default: {
                SpeedTestFragment fragment = (SpeedTestFragment) target;
                // getClass throws NullPointerException here, outside the try, when target is null.
                fragment.getClass();
                try {
                    if (fragment.meterMode == 1) {
                        SpeedFragment gaugeMeter = fragment.gaugeMeter;
                        if (gaugeMeter != null) {
                            // The live reading is shown unrounded, unlike kind 2, with
                            // SpeedUtils.meterUnit as the unit.
                            gaugeMeter.showSpeed(value);
                        }
                    } else {
                        PlaceholderFragment digitalMeter = fragment.digitalMeter;
                        if (digitalMeter != null) {
                            String text = fragment.speedFormat.format(value);
                            digitalMeter.firstText.setText(text);
                            digitalMeter.secondText.setText(SpeedUtils.meterUnit);
                        }
                    }
                    // The download text follows each live sample unrounded, with the same unit and
                    // "d" argument as the final value.
                    AppUtil.setFormattedText(fragment.downloadText, fragment.speedFormat.format(value), SpeedUtils.updateSpeedUnit(fragment.prefs), "d");
                    // The flag is cleared only after every view update above succeeds. If any of
                    // them throws, samplePending stays set.
                    fragment.samplePending = false;
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }
}
