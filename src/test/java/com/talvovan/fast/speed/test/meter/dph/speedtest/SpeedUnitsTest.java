/*
 * Checks SpeedUtils' conversion, unit label and gauge scale against settings written to a
 * Robolectric preferences file.
 */
package com.talvovan.fast.speed.test.meter.dph.speedtest;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import app.settings.AppSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import speedtest.SpeedUtils;

/** The unit and the gauge's scale that the settings choose (speedUnit 2 Mbps, 3 MB/s, 4 KB/s; meterScale 5, 6, 7). */
@RunWith(RobolectricTestRunner.class)
public class SpeedUnitsTest {
    /**
     * Builds an AppSettings whose prefs is the shared "units" file and commits both keys before
     * returning, so SpeedUtils reads them at once; every call overwrites the same file, so only
     * the last unit and scale count.
     */
    static AppSettings settings(int unit, int scale) {
        AppSettings prefs = new AppSettings();
        prefs.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("units", 0);
        prefs.prefs.edit().putInt("speedUnit", unit).putInt("meterScale", scale).commit();
        return prefs;
    }

    @Test
    public void oneMebibyteInEachUnit() {
        // 1048576 (1024 × 1024) becomes 8, 1 and 1024, so the units are 1024-based and unit 2
        // carries an extra factor of 8.
        assertEquals(8.0, SpeedUtils.convertSpeed(2, 1048576), 1e-9);
        assertEquals(1.0, SpeedUtils.convertSpeed(3, 1048576), 1e-9);
        assertEquals(1024.0, SpeedUtils.convertSpeed(4, 1048576), 1e-9);
        assertEquals("Mbps", SpeedUtils.updateSpeedUnit(settings(2, 5)));
        assertEquals("MB/s", SpeedUtils.updateSpeedUnit(settings(3, 5)));
        assertEquals("KB/s", SpeedUtils.updateSpeedUnit(settings(4, 5)));
    }

    @Test
    public void scaleIsOneFiveOrTenTimesTheUnitsBase() {
        // The base is 100 for unit 2, 10 for unit 3 and 1000 for unit 4, and scales 5, 6 and 7
        // multiply it by 1, 5 and 10; unit 4 with scale 6 gives 1000 × 5 = 5000.
        assertEquals(100f, SpeedUtils.updateMeterScale(settings(2, 5)), 0f);
        assertEquals(500f, SpeedUtils.updateMeterScale(settings(2, 6)), 0f);
        assertEquals(1000f, SpeedUtils.updateMeterScale(settings(2, 7)), 0f);
        assertEquals(10f, SpeedUtils.updateMeterScale(settings(3, 5)), 0f);
        assertEquals(100f, SpeedUtils.updateMeterScale(settings(3, 7)), 0f);
        assertEquals(5000f, SpeedUtils.updateMeterScale(settings(4, 6)), 0f);
    }
}
