package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's own check: Robolectric runs on the merged manifest and the aapt resource APK. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void manifestAndResourcesLoad() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.talvovan.fast.speed.test.meter.dph", app.getPackageName());
        assertFalse(app.getString(app.getApplicationInfo().labelRes).isEmpty());
    }
}
