/*
 * Drives the premium screens through MainActivity's own buttons under Robolectric. Each test
 * clicks a button, opens the started intent with open(), and then checks the price text, the
 * purchase flag, the finishing state and the result code. BillingClient.answerForTest sets the
 * product list and the purchase list that billing hands back. With no answer set, the first test
 * sees the placeholder price and a Buy tap that does nothing. noStore clears the answers and
 * restores AdConfig.showPremium after every test, so no test inherits another's store or screen
 * choice. While showPremium is true the sixth button leads to UpgradePremiumActivity; set false,
 * it leads to IAPActivity.
 */
package com.talvovan.fast.speed.test.meter.dph.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import app.databinding.IapBinding;
import app.listeners.IndicatorViewHolder;
import app.main.SettingsFragment;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;
import config.AdConfig;
import databinding.PurchaseResultHolder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import start.StartApp;

/** The premium screens opened from the main screen's own buttons, with the billing stand-in unpaid or given a store by the test. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Built fresh before each test on the prepared application; tests click its binding's buttons
     * and read the intents it started.
     */
    MainActivity main;

    @Before
    public void device() {
        // Runs before the activity is built, so the activity is set up on the already prepared
        // application.
        StartApp.installDevice(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void noStore() {
        // answerForTest is called statically, so its answers outlive a test; clearing them keeps
        // one test's products or purchase away from the next test's screens.
        BillingClient.answerForTest(null, null);
        // The subscription tests turn this off to reach IAPActivity; restoring it keeps the sixth
        // button on the upgrade screen for the others.
        AdConfig.showPremium = true;
    }

    /**
     * getNextStartedActivity consumes the intent, so a second call on the same activity sees the
     * following start or null. The screen is built from that very intent, so its extras arrive.
     * Idling after setup() lets posted work such as billing callbacks and price text finish before
     * the test reads the screen.
     */
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void buyingOnTheUpgradeScreenWhileUnpaidChangesNothing() {
        // While unpaid, the PRO view on the main screen is visible; the second test checks that a
        // new MainActivity hides it once premium is bought.
        assertEquals(View.VISIBLE, main.getBinding().premiumView.getVisibility());
        main.getBinding().sixthButton.performClick();
        UpgradePremiumActivity premium = open(main, UpgradePremiumActivity.class);
        // The binding is held as a value and cast, so the screen's views are reached through
        // PurchaseResultHolder.
        PurchaseResultHolder screen = (PurchaseResultHolder) premium.binding.getValue();
        String noPrice = premium.getString(R.string.price_placeholder);
        assertEquals(noPrice, screen.priceText.getText().toString());

        // With no store answer, Buy starts nothing, keeps the screen open, grants nothing and
        // leaves the placeholder price.
        screen.tertiaryButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(premium).getNextStartedActivity());
        assertFalse(premium.isFinishing());
        assertFalse(premium.getPrefs().isAppPurchased());
        assertEquals(noPrice, screen.priceText.getText().toString());

        // Offline, the tap only tells so.
        shadowOf(premium.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        screen.tertiaryButton.performClick();
        // The toast text is matched literally.
        assertEquals("Internet Problem!", ShadowToast.getTextOfLatestToast());
        assertFalse(premium.getPrefs().isAppPurchased());
    }

    @Test
    public void theStoresProductShowsItsPriceAndBuyingItGrantsPremiumClosesTheScreenAndDropsThePROButton() {
        // No period makes an in-app product whose one-time offer carries "$4.99". Its id is the
        // package name, the product the upgrade screen shows here.
        StorePlan product = new StorePlan(main.getPackageName(), null, "$4.99");
        BillingClient.answerForTest(Collections.singletonList(product), null);
        main.getBinding().sixthButton.performClick();
        UpgradePremiumActivity premium = open(main, UpgradePremiumActivity.class);
        PurchaseResultHolder screen = (PurchaseResultHolder) premium.binding.getValue();
        assertEquals("$4.99", screen.priceText.getText().toString());
        assertFalse(premium.getPrefs().isAppPurchased());

        // The test's store hands over the purchase that Buy makes.
        BillingClient.answerForTest(Collections.singletonList(product), Collections.singletonList(purchase(main.getPackageName())));
        // The answer was swapped just before the click, so the screen loaded with the product only
        // and the purchase comes from Buy.
        screen.tertiaryButton.performClick();
        // Delivers the posted purchase callback; the flag, finishing and result checks below
        // depend on it.
        ShadowLooper.idleMainLooper();
        assertTrue(premium.getPrefs().isAppPurchased());
        assertTrue(premium.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());

        // A new MainActivity reads the stored purchase flag and keeps the PRO view hidden; the
        // first main is not rechecked.
        MainActivity premiumStart = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotEquals(View.VISIBLE, premiumStart.getBinding().premiumView.getVisibility());
    }

    @Test
    public void aPaidAnswerFromTheTestsStoreTurnsPremiumOnAndTheSettingsTabDropsItsPremiumRow() {
        // The fourth tab button shows SettingsFragment, found under tag "f3", the pager's fourth
        // page.
        main.getBinding().fourthButton.performClick();
        ShadowLooper.idleMainLooper();
        SettingsFragment settings = (SettingsFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
        View premiumRow = (View) settings.binding.premiumRow;
        assertEquals(View.VISIBLE, premiumRow.getVisibility());

        // Only a purchase is answered and no products; the upgrade screen then grants premium and
        // finishes during setup, without a Buy click.
        BillingClient.answerForTest(null, Collections.singletonList(purchase(main.getPackageName())));
        premiumRow.performClick();
        // The row starts the upgrade screen for a result; the request keeps the intent needed to
        // feed that result back to main.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        UpgradePremiumActivity premium = Robolectric.buildActivity(UpgradePremiumActivity.class, request.intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(premium.getPrefs().isAppPurchased());
        assertTrue(premium.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());
        // The RESULT_OK handed back to main is what hides the row; premiumRow is the same view
        // that was read before.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, premiumRow.getVisibility());
    }

    @Test
    public void subscriptionScreenSwitchesPlansOnlyOnceTheStoreHasThem() {
        // With showPremium off, the sixth button opens the subscription screen instead.
        AdConfig.showPremium = false;
        main.getBinding().sixthButton.performClick();
        IAPActivity unavailable = open(main, IAPActivity.class);
        // With no plans answered, the screen toasts that subscriptions are unavailable, and a
        // yearly tap leaves monthly selected.
        assertEquals(unavailable.getString(R.string.subscription_unavailable), ShadowToast.getTextOfLatestToast());
        unavailable.getBinding().yearlyCard.performClick();
        assertTrue(unavailable.getBinding().monthlyCard.isSelected());
        unavailable.getBinding().backButton.performClick();
        assertTrue(unavailable.isFinishing());

        // The two plans are matched by id and period; each price must land on its own card.
        BillingClient.answerForTest(Arrays.asList(new StorePlan("monthly_subscription", "P1M", "$1.99"), new StorePlan("yearly_subscription", "P1Y", "$9.99")), null);
        main.getBinding().sixthButton.performClick();
        IapBinding screen = open(main, IAPActivity.class).getBinding();
        assertEquals("$1.99", screen.monthlyPriceText.getText().toString());
        assertEquals("$9.99", screen.yearlyPriceText.getText().toString());
        screen.yearlyCard.performClick();
        assertTrue(screen.yearlyCard.isSelected());
        assertFalse(screen.monthlyCard.isSelected());
        screen.monthlyCard.performClick();
        assertTrue(screen.monthlyCard.isSelected());
        assertFalse(screen.yearlyCard.isSelected());

        // A dot of the indicator turns the feature pager to its page, and the dot shows it.
        screen.indicatorList.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, screen.pager.getCurrentItem());
        // The RecyclerView needs a measure and layout pass before findViewHolderForAdapterPosition
        // returns a holder; 500 by 50 gives room for the dot at position 3.
        screen.indicatorList.measure(0, 0);
        screen.indicatorList.layout(0, 0, 500, 50);
        IndicatorViewHolder dot = (IndicatorViewHolder) screen.indicatorList.findViewHolderForAdapterPosition(3);
        assertEquals(View.VISIBLE, dot.binding.selectedDot.getVisibility());
    }

    @Test
    public void buyingAPlanClosesTheSubscriptionScreenWithItsResult() {
        AdConfig.showPremium = false;
        List<ProductDetails> plans = Arrays.asList(new StorePlan("monthly_subscription", "P1M", "$1.99"), new StorePlan("yearly_subscription", "P1Y", "$9.99"));
        BillingClient.answerForTest(plans, null);
        main.getBinding().sixthButton.performClick();
        IAPActivity subscription = open(main, IAPActivity.class);

        // The purchase names the yearly plan, which the yearly card tap selects before Subscribe.
        BillingClient.answerForTest(plans, Collections.singletonList(purchase("yearly_subscription")));
        subscription.getBinding().yearlyCard.performClick();
        subscription.getBinding().subscribeButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(subscription.getPrefs().isAppPurchased());
        assertTrue(subscription.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(subscription).getResultCode());
    }

    /**
     * Builds a Purchase from its JSON form, with the given product id, a fixed token,
     * purchaseState 0 and an empty signature. A JSONException becomes an AssertionError, so
     * callers need no throws clause.
     */
    static Purchase purchase(String productId) {
        try {
            return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"token\",\"purchaseState\":0}", "");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }
}
