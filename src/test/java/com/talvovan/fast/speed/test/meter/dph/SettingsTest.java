/*
 * Drives the settings tab, the top bar's popup menu and the screens they open, asserting both
 * saved preferences and what the main screen shows afterwards. settingsTab and gaugeOnSpeedTab
 * switch tabs with their buttons and fetch the fragments by their pager tags, and row forces a
 * layout so a list position has a bound view to click. Screens opened from the main screen are
 * reached through the follow of MainScreenTest, and pickLanguage chains that for each language
 * change, returning the new main screen. Pending main-looper work is run after each click that
 * commits or rebuilds something.
 */
package com.talvovan.fast.speed.test.meter.dph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.main.SettingsFragment;
import app.main.SpeedTestFragment;
import app.model.ColorItem;
import app.network.AppUtil;
import app.speedometer.SpeedFragment;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.LanguageActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.MeterStyleActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.PrivacyPolicyActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;
import start.StartApp;

/** The settings tab and the top bar's menu: colour theme, unit and scale, meter style, privacy policy, language, through the app's own views. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void device() {
        // Runs before every test with the application.
        StartApp.installDevice(RuntimeEnvironment.getApplication());
    }

    static SettingsFragment settingsTab(MainActivity main) {
        // The fourth bottom button selects tab 3, whose fragment is tagged "f3".
        main.getBinding().fourthButton.performClick();
        ShadowLooper.idleMainLooper();
        return (SettingsFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
    }

    static View row(RecyclerView list, int position) {
        // Scrolls first, so the position is among the children bound by the layout below.
        list.scrollToPosition(position);
        // Width exactly 480 and height up to 800, so the list takes its content height; for a
        // position not laid out the holder lookup returns null and reading itemView fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void colourPickedAndAppliedColoursTheTabsCancelLeavesIt() {
        // The controller is kept because apply rebuilds the screen, and controller.get() then
        // gives the new instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The settings tab's colour row: pick the fourth colour and apply; the main screen is rebuilt in it.
        settingsTab(controller.get()).binding.colorRow.performClick();
        // Position 3 is the fourth colour in the grid.
        pickColour(3, R.id.colorApply);
        MainActivity main = controller.get();
        assertEquals(3, main.getPrefs().getColorPos());
        // labelThree's text colour is compared with the resource colour at the same position in
        // AppUtil's list.
        assertEquals(colour(main, 3), main.getBinding().labelThree.getCurrentTextColor());
        // Cancel leaves it.
        settingsTab(main).binding.colorRow.performClick();
        // Position 5 is picked but cancelled, so the saved position stays 3.
        pickColour(5, R.id.colorCancel);
        assertEquals(3, main.getPrefs().getColorPos());
        // The top bar's menu, colour item: the same grid, applied by its own buttons.
        main.getBinding().firstButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with its colour item, as a tap on that
        // item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuColorTheme));
        pickColour(1, R.id.colorApply);
        // Read again after the second rebuild.
        main = controller.get();
        assertEquals(1, main.getPrefs().getColorPos());
        assertEquals(colour(main, 1), main.getBinding().labelThree.getCurrentTextColor());
    }

    static void pickColour(int position, int button) {
        // The colour grid is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dialog.findViewById(R.id.colorRecycler), position).performClick();
        dialog.findViewById(button).performClick();
        // Lets the apply's rebuild or the cancel's dismissal finish before the test reads the
        // screen.
        ShadowLooper.idleMainLooper();
    }

    static int colour(MainActivity main, int position) {
        // The list entry at the position is cast to ColorItem, and its colorRes is resolved for
        // this screen's theme.
        return ContextCompat.getColor(main, ((ColorItem) AppUtil.getCategories().get(position)).colorRes);
    }

    static SpeedFragment gaugeOnSpeedTab(MainActivity main) {
        // Tab 0 is the speed tab, tagged "f0".
        SpeedTestFragment speedTab = (SpeedTestFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // Switches the tab to its gauge view, which holds the two speedometers read below.
        speedTab.getView().findViewById(R.id.gaugeModeButton).performClick();
        ShadowLooper.idleMainLooper();
        return speedTab.gaugeMeter;
    }

    @Test
    public void unitAndScaleAreSavedAndTheGaugeFollows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpeedFragment gauge = gaugeOnSpeedTab(main);
        // Before any change the gauge tops out at 100.
        assertEquals(100f, gauge.tubeSpeedometer.getMaxSpeed(), 0f);
        RecyclerView features = settingsTab(main).binding.recyclerFeatures;
        // Rows: Unit (Mbps, MB/s, KB/s), then Scale (x1, x5, x10 of the unit's base).
        row(features, 0).findViewById(R.id.option2).performClick();
        ShadowLooper.idleMainLooper();
        View scale = row(features, 1);
        // After that unit change the scale row's third option reads 100.
        assertEquals("100", ((TextView) scale.findViewById(R.id.option3)).getText().toString());
        scale.findViewById(R.id.option3).performClick();
        ShadowLooper.idleMainLooper();
        // The saved unit and scale are compared with the values these two picks store.
        assertEquals(3, main.getPrefs().getSpeedUnit());
        assertEquals(7, main.getPrefs().getMeterScale());
        // The picked scale shows 100, and both speedometers take that as their maximum.
        assertEquals(100f, gauge.tubeSpeedometer.getMaxSpeed(), 0f);
        assertEquals(100f, gauge.imageSpeedometer.getMaxSpeed(), 0f);
        gauge.resetSpeedometers();
        // The unit label is read after the speedometers are reset.
        assertEquals("MB/s", gauge.unitText.getText().toString());
        // Back to Mbps: the x10 scale is now 1000.
        row(features, 0).findViewById(R.id.option1).performClick();
        ShadowLooper.idleMainLooper();
        // The same scale option now gives 1000, since the unit is Mbps again.
        assertEquals(1000f, gauge.tubeSpeedometer.getMaxSpeed(), 0f);
    }

    @Test
    public void meterStyleChosenInItsScreenIsTheGaugeOfTheSpeedTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpeedFragment gauge = gaugeOnSpeedTab(main);
        assertEquals(View.VISIBLE, gauge.tubeSpeedometer.getVisibility());
        main.getBinding().firstButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The meter style item opens its own screen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuMeterStyle));
        ShadowLooper.idleMainLooper();
        MeterStyleActivity styles = MainScreenTest.follow(main, MeterStyleActivity.class);
        ((View) styles.binding.styleCard2).performClick();
        ((View) styles.binding.applyButton).performClick();
        ShadowLooper.idleMainLooper();
        // Apply ends the style screen.
        assertTrue(styles.isFinishing());
        // The second card is saved as 1, and the gauge swaps the tube speedometer for the image
        // one.
        assertEquals(1, main.getPrefs().prefs.getInt("MeterStyle", 0));
        assertEquals(View.GONE, gauge.tubeSpeedometer.getVisibility());
        assertEquals(View.VISIBLE, gauge.imageSpeedometer.getVisibility());
    }

    @Test
    public void privacyPolicyLoadsItsPageOnlineShowsTheOfflineTextOtherwiseAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment settings = settingsTab(main);
        settings.binding.privacyRow.performClick();
        PrivacyPolicyActivity policy = MainScreenTest.follow(main, PrivacyPolicyActivity.class);
        // Lets the page load start before the URL is read.
        ShadowLooper.idleMainLooper();
        // Online, the web view is given the policy page and the offline text stays hidden.
        assertEquals("https://policy.example/home", shadowOf((WebView) policy.binding.policyWebView).getLastLoadedUrl());
        assertEquals(View.GONE, ((View) policy.binding.policyOfflineText).getVisibility());
        ((View) policy.binding.policyBack).performClick();
        assertTrue(policy.isFinishing());
        // Offline (a network with no Wi-Fi, cellular or ethernet transport), from the about list's privacy row.
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // Capabilities with no transports make the current network count as offline for the policy
        // screen.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        // Row 3 of the about list also opens the policy.
        row(settings.binding.recyclerAbout, 3).performClick();
        policy = MainScreenTest.follow(main, PrivacyPolicyActivity.class);
        ShadowLooper.idleMainLooper();
        // Offline, nothing is loaded, the offline text shows and the progress bar is hidden.
        assertNull(shadowOf((WebView) policy.binding.policyWebView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, ((View) policy.binding.policyOfflineText).getVisibility());
        assertEquals(View.GONE, ((View) policy.binding.policyProgress).getVisibility());
    }

    @Test
    public void languagePickedFromTheSettingsTabIsAppliedOnComingBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settingsTab(main).binding.languageRow.performClick();
        ShadowLooper.idleMainLooper();
        LanguageActivity language = MainScreenTest.follow(main, LanguageActivity.class);
        RecyclerView list = (RecyclerView) language.getBinding().recyclerView;
        assertTrue(marked(list, 0)); // English, the default
        row(list, 1).performClick(); // Afrikaans
        // Picking a row moves the check mark off the old one.
        assertTrue(marked(list, 1));
        assertFalse(marked(list, 0));
        ((View) language.getBinding().doneButton).performClick();
        ShadowLooper.idleMainLooper();
        // Done saves the language code before the main screen is reopened.
        assertEquals("af", main.getPrefs().getLanguage());
        // The language screen starts a fresh main screen, so the later checks use back, not main.
        MainActivity back = MainScreenTest.follow(language, MainActivity.class);
        // The new screen's resources carry the saved locale.
        assertEquals("af", back.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("af", ((TextView) settingsTab(back).binding.languageText).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_LTR, back.getWindow().getDecorView().getLayoutDirection());

        assertEquals(View.LAYOUT_DIRECTION_RTL, pickLanguage(back, 4).getWindow().getDecorView().getLayoutDirection()); // Arabic
        // Chinese Traditional is told apart from Simplified: its own script's region.
        assertEquals("TW", pickLanguage(back, 16).getResources().getConfiguration().getLocales().get(0).getCountry());
        assertEquals(View.LAYOUT_DIRECTION_LTR, pickLanguage(back, 0).getWindow().getDecorView().getLayoutDirection()); // English
    }

    static MainActivity pickLanguage(MainActivity main, int position) {
        // Each pick makes the full trip (settings row, language screen, row at the position, done)
        // and returns the new main screen, so the next pick starts from it.
        settingsTab(main).binding.languageRow.performClick();
        ShadowLooper.idleMainLooper();
        LanguageActivity language = MainScreenTest.follow(main, LanguageActivity.class);
        row((RecyclerView) language.getBinding().recyclerView, position).performClick();
        ((View) language.getBinding().doneButton).performClick();
        ShadowLooper.idleMainLooper();
        return MainScreenTest.follow(language, MainActivity.class);
    }

    static boolean marked(RecyclerView list, int position) {
        // A row's mark is read from its check icon's drawable.
        ImageView check = row(list, position).findViewById(R.id.searchCheckIcon);
        // A row counts as marked only when its drawable was made from color_selected.
        return shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.color_selected;
    }
}
