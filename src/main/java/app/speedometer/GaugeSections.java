/*
 * Colours and looks up gauge sections for SpeedFragment; both helpers are static and keep no
 * state.
 */
package app.speedometer;

import androidx.core.content.ContextCompat;

import com.github.anastr.speedviewlib.Speedometer;

import meter.MeterSection;

/**
 * The gauge helpers of SpeedFragment: colour one section of the tube gauge and look a section up
 * by its index.
 */
public final class GaugeSections {

    private GaugeSections() {
    }

    /**
     * Gives the section the colour resource, read through the fragment's context. The section is
     * redrawn by its gauge.
     */
    public static void setSectionColor(SpeedFragment fragment, int colorRes, MeterSection section) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // works only while it is attached.
        section.setColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }

    /**
     * The section at index on the gauge; the index must be below the number of sections.
     */
    public static MeterSection sectionAt(Speedometer gauge, int index) {
        // The cast assumes that every section in the gauge is a MeterSection.
        return (MeterSection) gauge.sections.get(index);
    }
}
