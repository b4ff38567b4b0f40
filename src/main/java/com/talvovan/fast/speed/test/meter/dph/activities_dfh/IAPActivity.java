/*
 * Shows the subscription plans and drives the purchase client. onCreate builds the pager, its dot
 * list and the plan, back, privacy and rate listeners. It then gives the shared PurchaseManager a
 * Dispatcher callback and this activity before calling start. launchPurchase, formatPrice and
 * onPurchaseUi are the hooks that reflect plan, price and result changes on screen, and
 * selectedPlan and productDetails are the state they share with the listeners. Every way out goes
 * through goBack.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.android.billingclient.api.ProductDetails;
import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.R;

import java.util.HashMap;
import java.util.List;

import ads.PurchaseUiTask;
import app.ads.PurchaseManager;
import app.databinding.IapBinding;
import app.lifecycle.Dispatcher;
import app.listeners.BaseAdActivity;
import app.listeners.IapClickListener;
import app.listeners.IapPagerAdapter;
import app.listeners.PageChangeListener;
import app.mainscreen.ActivityActionRunner;
import app.mainscreen.ClickDispatcher;
import kotlin.jvm.internal.Ref;

/**
 * Premium subscription screen: the monthly and yearly plans ("monthly_subscription",
 * "yearly_subscription") with their prices, a pager with indicator dots, subscribe, privacy policy
 * and back. The subscription client is the injected PurchaseManager; its callback is a Dispatcher
 * aimed at this screen (DispatchTask 15/16 fill prices and handle purchases, startSubscription
 * shows the plan state).
 */
public final class IAPActivity extends BaseAdActivity implements PurchaseUiTask.Host {
    public static final int initMarker = 0;

    /**
     * Assigned in onCreate; every method that reads it assumes onCreate has run.
     */
    public IapBinding binding;
    // 0 = monthly, 1 = yearly.
    public int selectedPlan;
    // Set while the Play Store page opened by ClickDispatcher kind 1 is pending (2 s).
    public boolean playStoreOpened;
    /**
     * Read from the launching intent's isFromSplash extra, false when absent. It decides whether
     * goBack opens MainActivity.
     */
    public boolean isFromSplash;
    // Product id -> ProductDetails, filled by DispatchTask 16.
    public HashMap productDetails;
    /**
     * Receives this activity as both constructor arguments and is kept beyond onCreate in this
     * field.
     */
    public IapPagerAdapter indicatorAdapter;

    public IAPActivity() {
        super();
        // Registered in the constructor, so the runner fires as soon as a context is attached,
        // before onCreate.
        addOnContextAvailableListener(new ActivityActionRunner(this, 2));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is inflated and set as content before any adapter or listener, since all of
        // them reach views through it.
        binding = IapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isFromSplash = getIntent().getBooleanExtra("isFromSplash", false);

        // The dots follow the pager: PageChangeListener redraws them on every page change, a dot's
        // tap (ClickDispatcher kind 2) turns the pager to its page.
        binding.pager.setAdapter(new FeaturePagerAdapter(getResources().getStringArray(R.array.iap_pages)));
        indicatorAdapter = new IapPagerAdapter(this, this);
        binding.indicatorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.indicatorList.setAdapter(indicatorAdapter);
        // A fresh IntRef gives the page listener a mutable int of its own that lasts across page
        // changes.
        binding.pager.addOnPageChangeListener(new PageChangeListener(new Ref.IntRef(), this));

        // Monthly is marked at start, matching selectedPlan's default of 0.
        updatePlanSelection(true);
        // One instance serves both plan cards and the subscribe button, so only the clicked view
        // tells them apart.
        IapClickListener planListener = new IapClickListener(this, 0);
        binding.monthlyCard.setOnClickListener(planListener);
        binding.yearlyCard.setOnClickListener(planListener);
        binding.subscribeButton.setOnClickListener(planListener);
        binding.backButton.setOnClickListener(new IapClickListener(this, 1));
        binding.privacyText.setOnClickListener(new IapClickListener(this, 2));
        binding.rateText.setOnClickListener(new ClickDispatcher(this, 1, this));

        // The subscription client reports products and purchases to this screen.
        PurchaseManager billing = getBilling();
        // Callback and activity are both set before start, so anything start reports already has a
        // callback and an activity to use.
        billing.callback = new Dispatcher(0, this);
        billing.activity = this;
        billing.start();
    }

    public final IapBinding getBinding() {
        return binding;
    }

    public final PurchaseManager getBilling() {
        // The client is the inherited analyticsController. getBilling and getPurchaseManager both
        // return this same object.
        return analyticsController;
    }

    public final PurchaseManager getPurchaseManager() {
        return getBilling();
    }

    public final Activity getHostActivity() {
        return getContext();
    }

    /**
     * Marks the chosen plan card; true selects monthly, false yearly.
     */
    public final void updatePlanSelection(boolean monthly) {
        // The two cards are always set opposite to each other, so exactly one shows as selected.
        binding.monthlyCard.setSelected(monthly);
        binding.yearlyCard.setSelected(!monthly);
    }

    /**
     * Shows the state of a plan after a purchase was handled: the plan is selected, and when it is
     * the one owned the subscribe button offers to manage it (IapClickListener then opens the Play
     * subscriptions page).
     */
    public static void launchPurchase(IAPActivity activity, boolean ownedPlan, boolean monthly) {
        // Example: monthly false sets selectedPlan to 1 and selects the yearly card. ownedPlan
        // false leaves the button text as it was.
        activity.selectedPlan = monthly ? 0 : 1;
        activity.updatePlanSelection(monthly);
        if (ownedPlan) {
            // Only the owned case changes the label. onPurchaseUi kind 0 sets it back to
            // subscribe.
            activity.getBinding().subscribeButton.setText(R.string.manage_subscription);
        }
    }

    /**
     * The formatted price of the product's pricing phase with the given billing period ("P1M",
     * "P1Y"), or "" while the product is not loaded.
     */
    public static String formatPrice(IAPActivity activity, String productId, String period) {
        // productDetails is null until it is filled, which yields "" just like a product not in
        // the map.
        HashMap details = activity.productDetails;
        ProductDetails product = details == null ? null : (ProductDetails) details.get(productId);
        // A product with no subscription offers also yields "".
        if (product == null || product.getSubscriptionOfferDetails() == null) {
            return "";
        }
        // Offers are scanned in order, and the phases within each, and the first phase whose
        // period matches wins. Example: a product with one offer of one P1Y phase returns that
        // phase's price for "P1Y" and "" for "P1M".
        for (ProductDetails.SubscriptionOfferDetails offer : product.getSubscriptionOfferDetails()) {
            List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
            for (ProductDetails.PricingPhase phase : phases) {
                if (period.equals(phase.getBillingPeriod())) {
                    return phase.getFormattedPrice();
                }
            }
        }
        // No phase in any offer had the requested period.
        return "";
    }

    /**
     * Leaves the screen; when it was opened from the splash the main screen comes next.
     */
    public final void goBack() {
        // MainActivity is started before finish, so a splash launch moves on to the main screen
        // instead of just closing.
        if (isFromSplash) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onReady() {
        // Back from the base class leaves by the same path, including the MainActivity step.
        goBack();
    }

    /**
     * A subscription result (PurchaseUiTask): 4, a plan was bought and handled, closes the screen
     * with RESULT_OK; 0, none is owned, so the button subscribes again; 5, the check is over,
     * leaves the screen as it is.
     */
    @Override
    public void onPurchaseUi(int kind) {
        if (kind == 4) {
            // The result is set before goBack calls finish, so it reaches the caller.
            setResult(RESULT_OK);
            goBack();
        } else if (kind == 0) {
            // Restores the subscribe label that launchPurchase may have changed. Kind 5 and any
            // other kind leave the screen unchanged.
            binding.subscribeButton.setText(R.string.subscribe);
        }
    }

    /**
     * The pager's pages: one line of what premium brings per page.
     */
    static final class FeaturePagerAdapter extends PagerAdapter {
        /**
         * One string per page; the array length is the page count.
         */
        final String[] pages;

        FeaturePagerAdapter(String[] pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new centred TextView in the TextTitle style, and the view itself is
            // the key returned to the pager.
            TextView page = new TextView(container.getContext(), null, 0, R.style.TextTitle);
            page.setGravity(Gravity.CENTER);
            page.setText(pages[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object page) {
            // Removes the view that instantiateItem added, since the key is that view.
            container.removeView((View) page);
        }

        @Override
        public boolean isViewFromObject(View view, Object page) {
            // Identity works here because instantiateItem returns the added view as its key.
            return view == page;
        }
    }
}
