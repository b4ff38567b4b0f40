package com.google.android.gms.internal.measurement;

import androidx.core.content.ContextCompat;

import com.github.anastr.speedviewlib.Speedometer;

import app.speedometer.SpeedFragment;
import meter.MeterSection;

/**
 * The gauge helpers of SpeedFragment (R8 moved these statics under this name): colour one section
 * of the tube gauge and look a section up by its index.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Gives the section the colour resource, read through the fragment's context. The section is
     * redrawn by its gauge.
     */
    public static void setSectionColor(SpeedFragment fragment, int colorRes, MeterSection section) {
        section.setColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }

    /**
     * The section at index on the gauge; the index must be below the number of sections.
     */
    public static Object sectionAt(Speedometer gauge, int index) {
        return gauge.sections.get(index);
    }
}
