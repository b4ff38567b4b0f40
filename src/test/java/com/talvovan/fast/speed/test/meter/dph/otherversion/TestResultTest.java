/*
 * Opens the test result activity with a full SpeedTestEntity, also copying its values into
 * separate extras, then checks what the screen shows and saves and how back behaves.
 * AppUtil.premiumDialogShown is static and is reset before each test, because a flag left over
 * from an earlier test would suppress the dialog. Tests choose whether back offers the dialog by
 * setting the iapDialog preference through the activity's prefs wrapper.
 */
package com.talvovan.fast.speed.test.meter.dph.otherversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import app.network.AppUtil;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;
import com.talvovan.fast.speed.test.meter.dph.domain.model.SpeedTestEntity;
import com.talvovan.fast.speed.test.meter.dph.presentation.TestResultActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import start.StartApp;

/** The other version's test result screen, started by an explicit Intent with a result: its values and its premium dialog. */
@RunWith(RobolectricTestRunner.class)
public class TestResultTest {
    @Before
    public void device() {
        StartApp.installDevice(RuntimeEnvironment.getApplication());
        AppUtil.premiumDialogShown = false;
    }

    static TestResultActivity start(boolean newTest) {
        // The id 7 asserted later comes from this entity, which is passed whole under "speedTest"
        // alongside the separate value extras.
        SpeedTestEntity entity = new SpeedTestEntity(7, "23.456", "4.04", "51.25", "12.5", "100 Mbps", "Local ISP", "203.0.113.9", "3",
                null, null, null, "HomeNet", "WIFI", "Town", "Land", "Good", "72 Mbps", "5 GHz", "127.0.0.2", "127.0.0.5", "16-12-2026 04:30AM", "Town");
        // newTest and freshTest always receive the same value here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestResultActivity.class)
                .putExtra("ping", entity.getPing()).putExtra("jitter", entity.getJitter()).putExtra("download", entity.getDownload())
                .putExtra("upload", entity.getUpload()).putExtra("unit", "Mbps").putExtra("network_signal", entity.getNetwork_signal())
                .putExtra("name", entity.getNetwork_name()).putExtra("ip", entity.getNetwork_ipaddress())
                .putExtra("external_ip", entity.getNetwork_externalipaddress()).putExtra("network_isp", entity.getNetwork_isp())
                .putExtra("online_devices", entity.getNetwork_onlinedevices()).putExtra("internet_bandwidth", entity.getInternet_bandwidth())
                .putExtra("frequency", entity.getNetwork_frequency()).putExtra("speedTest", entity).putExtra("newTest", newTest)
                .putExtra("freshTest", newTest);
        TestResultActivity activity = Robolectric.buildActivity(TestResultActivity.class, intent).setup().get();
        // Drains posted work so the views and the saved speed are in place before the assertions
        // run.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void showsTheResultAndSavesItsSpeeds() {
        TestResultActivity activity = start(true);
        assertEquals(7, activity.speedTest.getId());
        // The expected value is formatted the same way, with the default locale, so the check
        // holds under any locale. With a dot separator, 51.25f gives "51.3", because Formatter
        // rounds half up.
        assertEquals(String.format("%.1f", 51.25f), activity.binding.downloadValue.getText().toString());
        assertEquals("Mbps", activity.binding.uploadUnit.getText().toString());
        // Ping also gets one decimal, so 23.456f is shown as "23.5".
        assertEquals(String.format("%.1f", 23.456f), activity.binding.pingText.getText().toString());
        assertEquals("Local ISP", activity.binding.ispText.getText().toString());
        assertEquals("Good", activity.binding.networkSignalText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.doneButton.getVisibility());
        assertEquals(View.GONE, activity.binding.adContainer.getVisibility());
        // The delta of 0.05 accepts any stored value from 51.20 to 51.30.
        assertEquals(51.25f, activity.getPrefs().prefs.getFloat("downloadSpeed", 0f), 0.05f);
    }

    @Test
    public void backAfterANewTestOffersPremiumOnceWhenIapDialogIsOn() {
        TestResultActivity activity = start(true);
        // Set after creation, so the activity must read the preference when back is pressed, not
        // when it starts.
        activity.getPrefs().editor.putBoolean("iapDialog", true).apply();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Back that shows the dialog leaves the activity running underneath it.
        assertFalse(activity.isFinishing());
        // Upgrade opens the main version's premium offer.
        dialog.findViewById(R.id.trDialogUpgrade).performClick();
        // The upgrade button inside the dialog starts UpgradePremiumActivity.
        assertEquals(UpgradePremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Shown once: the next back leaves.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The dialog is not offered again, so this second back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithIapDialogOffLeavesAtOnce() {
        TestResultActivity activity = start(true);
        // iapDialog is never set in this test, so back finishes at once with no dialog.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
