/*
 * Static helpers for short toasts, number parsing, rounding and the live upload speed.
 * currentSpeed reads the shared counter and the wall clock on every call, so it can be polled
 * while the upload runs.
 */
package util;

import android.content.Context;
import android.widget.Toast;

import app.settings.AppSettings;

/**
 * Short toasts, plus the number helpers the speed test uses: parsing, rounding to two decimals,
 * and the running upload speed from the shared upload counter.
 */
public final class ToastUtil {
    // Upload counter shared by the upload threads; zeroed before each upload phase.
    public static volatile long uploadedKilobytes;
    public static volatile long uploadedBytes;

    private ToastUtil() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static double parseDouble(String value) {
        // Surrounding spaces are trimmed. Null throws NullPointerException, and non-numeric text
        // throws NumberFormatException.
        return Double.parseDouble(value.trim());
    }

    // Rounds to two decimals.
    public static double round(double value) {
        // Works in hundredths: 3.14159 × 100 = 314.159, which rounds to 314 and gives 3.14.
        return Math.round(value * 100.0d) / 100.0d;
    }

    public static double roundValue(double value) {
        return round(value);
    }

    /**
     * Upload speed so far: the counter over the time since startTime, in the unit of the settings
     * (2 kilobits, 3 kilobytes, 4 the raw count per second), as the final upload figure is
     * computed.
     */
    public static double currentSpeed(long startTime, AppSettings prefs) {
        // Elapsed seconds. A start time at or after now returns 0 rather than dividing by zero.
        double elapsed = (System.currentTimeMillis() - startTime) / 1000.0d;
        if (elapsed <= 0) {
            return 0.0d;
        }
        double uploaded = uploadedKilobytes;
        // Default path: 2048 in the counter over 2 s gives 2048 / 1024 × 8 = 16, and 16 / 2 = 8.0.
        // Unit 3 gives 2 / 2 = 1.0, and unit 4 gives 2048 / 2 = 1024.0.
        double speed = (uploaded / 1024.0d) * 8.0d;
        int unit = prefs.getSpeedUnit();
        if (unit == 3) {
            speed /= 8;
        } else if (unit == 4) {
            speed = uploaded;
        }
        return round(speed / elapsed);
    }
}
