/*
 * The value is printed as given with two decimals in the device locale, so any conversion to
 * gigabytes must happen before the chart receives it; 1.5 shows as 1.50 GB.
 */
package datausage;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/** Left axis labels of the usage chart: gigabytes, with a plain "0" at the base line. */
public final class ZeroAxisValueFormatter extends ValueFormatter {
    public final int kind;

    public ZeroAxisValueFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        // Only exactly 0f gets the bare label; 0.001 still prints as 0.00 GB.
        return value == 0f ? "0" : String.format(Locale.getDefault(), "%.2f GB", value);
    }
}
