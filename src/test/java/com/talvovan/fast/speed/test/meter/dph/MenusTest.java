/*
 * Drives the main screen's menus and the settings screen end to end through their own views,
 * checking saved preferences, dialogs and the intents those screens start. Every screen is opened
 * by start, which records its controller so closeScreens can end all of them after the test.
 * follow and chosen read the next intent a screen queued; the shadow hands each one out once, so
 * every call consumes one start. installHandler must run before a screen acts on an intent that
 * needs an app to answer it. refuseNotifications feeds a denied permission answer back through the
 * activity's own result dispatch, which raises the access dialog.
 */
package com.talvovan.fast.speed.test.meter.dph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.FeedBackActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import start.StartApp;

/** The main screen's menus: the exit sheet, the about list's share and feedback, and the full settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * The Robolectric application of this run, used for package lookups, preferences and building
     * intents.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Controllers of every screen opened by start, in opening order, so the teardown can walk them
     * backwards.
     */
    final List<ActivityController<?>> built = new ArrayList<>();

    @Before
    public void device() {
        // Runs before every test on the same application object, so each test starts from that
        // setup.
        StartApp.installDevice(app);
    }

    /** Screens end as the system ends them, so that none is left for a later test's night-mode change to recreate. */
    @After
    public void closeScreens() {
        // Walks from the newest screen to the oldest, so a screen opened on top of another ends
        // before the one beneath it.
        for (int i = built.size() - 1; i >= 0; i--) {
            built.get(i).pause().stop().destroy();
        }
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible, so its
        // views are laid out and clickable when it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        built.add(controller);
        return controller.get();
    }

    <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Takes the oldest started intent not yet read; a second call gets the next one, and when
        // none is left the null fails on getComponent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Starts the expected screen with the very intent that was sent, so its extras and data
        // reach it as they would on a device.
        return start(expected, next);
    }

    /** An app on the device that answers the intent (a store, a share target). */
    void installHandler(Intent intent) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.example.handler";
        handler.activityInfo.name = "com.example.handler.Main";
        // Registers this handler for intents matching the given one, so a lookup made before
        // starting such an intent finds an app rather than none.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, handler);
    }

    static Intent chosen(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Unwraps the intent the chooser carries, so the tests check the real mail or share intent
        // and not the chooser around it.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void feedbackSendsTheChosenTopicsAndTheTextAndAsksWhenNothingIsChosen() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        // Row 2 of the about list on the settings tab opens the feedback screen.
        RecyclerView about = SettingsTest.settingsTab(main).binding.recyclerAbout;
        SettingsTest.row(about, 2).performClick();
        FeedBackActivity feedback = follow(main, FeedBackActivity.class);

        feedback.findViewById(R.id.submitButton).performClick();
        assertEquals(feedback.getString(R.string.please_select_at_least_one_option), ShadowToast.getTextOfLatestToast());
        // With no topic ticked, submit only shows a toast and the screen stays open.
        assertFalse(feedback.isFinishing());

        // The first box stays ticked; the speed box below is ticked and then unticked, which
        // proves that a box no longer ticked leaves the body.
        CheckBox first = feedback.findViewById(R.id.chkUnableToTest);
        first.setChecked(true);
        ((CheckBox) feedback.findViewById(R.id.chkSpeedNotOkay)).setChecked(true);
        ((CheckBox) feedback.findViewById(R.id.chkSpeedNotOkay)).setChecked(false);
        // The fourth box is "others": its text is then required.
        CheckBox others = feedback.findViewById(R.id.chkUnstableTest);
        // The box's id reads chkUnstableTest, but its text is the others label.
        assertEquals(feedback.getString(R.string.others), others.getText().toString());
        others.setChecked(true);
        EditText text = feedback.findViewById(R.id.feedbackInput);
        // Ticking "others" shows the text field.
        assertEquals(View.VISIBLE, text.getVisibility());
        feedback.findViewById(R.id.submitButton).performClick();
        // With "others" ticked and the field empty, submit asks for details instead of sending.
        assertEquals(feedback.getString(R.string.please_provide_additional_details), ShadowToast.getTextOfLatestToast());
        text.setText("slow at night");
        feedback.findViewById(R.id.submitButton).performClick();

        Intent mail = chosen(feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        Uri data = mail.getData();
        assertEquals("mailto", data.getScheme());
        // The body is everything after "&body=" in the mailto part, decoded; without that marker
        // the read at index 1 fails the test.
        String body = Uri.decode(data.getEncodedSchemeSpecificPart().split("&body=")[1]);
        // The box shows the topic that it sends.
        assertEquals(first.getText() + "\nOther Issues: \nslow at night\n", body);
        // A complete form ends the screen once the mail chooser has been started.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void backOnTheFirstTabOpensTheExitSheetARatingOpensTheStoreOnceCancelOffersPremiumExitFinishes() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        // The store page for this app's package, which a rating is expected to open.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        // Registered first so that the rating's store intent finds an app to go to.
        installHandler(store);

        main.getOnBackPressedDispatcher().onBackPressed();
        // The latest dialog is the exit sheet raised by back on the first tab.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Not purchased: the sheet has room for its native ad.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.exitadNativeLayout).getVisibility());
        RatingBar rating = sheet.findViewById(R.id.rating);
        // setRating notifies the bar's listener (with fromUser false), and here that opens the
        // store and closes the sheet.
        rating.setRating(4f);
        assertEquals(store.getData(), shadowOf(main).getNextStartedActivity().getData());
        // The rating is remembered under "Rating"; the second sheet below shows the bar gone.
        assertTrue(main.getPrefs().prefs.getBoolean("Rating", false));
        assertFalse(sheet.isShowing());

        // Rated: the next sheet asks no more; cancel closes it with the premium offer.
        main.getOnBackPressedDispatcher().onBackPressed();
        // Each back press shows a new sheet, so it is looked up again rather than reusing the
        // first reference.
        sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.rating).getVisibility());
        sheet.findViewById(R.id.cancelButton).performClick();
        assertFalse(sheet.isShowing());
        // Cancel starts the premium screen; follow checks and opens it.
        follow(main, UpgradePremiumActivity.class);

        main.getOnBackPressedDispatcher().onBackPressed();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.okButton).performClick();
        // OK on the third sheet finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void shareFromTheAboutListSendsTheStoreLink() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Registered before the main screen starts, so the share target exists by the time the row
        // is clicked.
        installHandler(send);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        SettingsTest.row(SettingsTest.settingsTab(main).binding.recyclerAbout, 1).performClick();
        // The share intent arrives wrapped in a chooser, which chosen unwraps.
        Intent shared = chosen(main);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The shared text is the store link built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsScreenMonitorSwitchesAndTheAccessDialogWhenNotificationsAreRefused() {
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        // recyclerFeatures, from the screen's binding, lists the monitor rows.
        RecyclerView features = settings.getBinding().recyclerFeatures;
        // Above API 29: Monitor Speed first, Monitor Data Usage second, both switches, off.
        View speedRow = SettingsTest.row(features, 0);
        assertEquals("Monitor Speed", ((TextView) speedRow.findViewById(R.id.titleView)).getText().toString());
        CompoundButton speedSwitch = speedRow.findViewById(R.id.toggle);
        assertEquals(View.VISIBLE, speedSwitch.getVisibility());
        // Both monitors start off.
        assertFalse(speedSwitch.isChecked());

        // Notifications refused: the access dialog asks again; cancel turns both monitors off.
        settings.getPrefs().prefs.edit().putBoolean("monitorSpeed", true).putBoolean("monitorData", true).apply();
        Dialog access = refuseNotifications(settings);
        assertEquals("Allow Speed Monitor Access", ((TextView) access.findViewById(R.id.accessTitle)).getText().toString());
        access.findViewById(R.id.accessCancel).performClick();
        assertFalse(access.isShowing());
        // Read with true as the default, so false proves cancel wrote false rather than leaving
        // the key absent.
        assertFalse(settings.getPrefs().prefs.getBoolean("monitorSpeed", true));
        assertFalse(settings.getPrefs().prefs.getBoolean("monitorData", true));
        // Row 1, the data monitor, shows its switch off after the cancel.
        assertFalse(((CompoundButton) SettingsTest.row(settings.getBinding().recyclerFeatures, 1).findViewById(R.id.toggle)).isChecked());
        // Its OK sends to the app's page in the system settings.
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.getPackageName(), null));
        // Registered so that the app's details page resolves before OK starts it.
        installHandler(details);
        // A second refusal raises a fresh dialog; its allow button is the OK.
        refuseNotifications(settings).findViewById(R.id.accessAllow).performClick();
        // The details page is started for a result, so it is read from the for-result queue.
        assertEquals(details.getAction(), shadowOf(settings).getNextStartedActivityForResult().intent.getAction());
    }

    /** The screen's own notification request, answered "deny" the way the system delivers it. */
    static Dialog refuseNotifications(SettingsActivity settings) {
        // The screen's own launcher is used, so the answer comes back to the callback it
        // registered.
        settings.accessLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        // The names and results extras and the "@android:requestPermissions:" tag are what the
        // platform Activity reads a permission answer from; -1 is the OK result code.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(settings).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, -1, answer);
        // Runs pending main-looper work, so anything the callback posted is done before the dialog
        // is looked for.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails here if the refusal raised no dialog.
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
