/*
 * Supplies ProductDetails values for the billing answers without any backend, and the period alone
 * decides the kind. With a period, a plan answers as a subscription with one offer holding one
 * pricing phase. Without one, it answers as an in-app product whose one-time offer carries the
 * price. Title, name and description all return the id.
 */
package com.talvovan.fast.speed.test.meter.dph.premium;

import com.android.billingclient.api.ProductDetails;
import java.util.Collections;
import java.util.List;

/** A subscription the test's store offers: one offer with one pricing phase (period "P1M"/"P1Y", price text); without a period, an in-app product at that price. */
final class StorePlan extends ProductDetails {
    /**
     * A null period selects in-app. The price is only formatted text, and the micros amount is
     * always 0.
     */
    final String id, period, price;

    StorePlan(String id, String period, String price) {
        this.id = id;
        this.period = period;
        this.price = price;
    }

    @Override public String getProductId() { return id; }
    @Override public String getProductType() { return period == null ? "inapp" : "subs"; }
    @Override public String getTitle() { return id; }
    @Override public String getName() { return id; }
    @Override public String getDescription() { return id; }
    @Override
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        // A subscription has no one-time offer, so this is null whenever a period is set.
        return period != null ? null : new OneTimePurchaseOfferDetails() {
            @Override public String getFormattedPrice() { return price; }
            @Override public long getPriceAmountMicros() { return 0; }
            @Override public String getPriceCurrencyCode() { return "USD"; }
        };
    }

    @Override
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (period == null) {
            return null;
        }
        // Each call builds new offer objects. The offer token is "offer-" plus the id, so plans
        // with different ids get different tokens.
        PricingPhase phase = new PricingPhase() {
            @Override public String getFormattedPrice() { return price; }
            @Override public long getPriceAmountMicros() { return 0; }
            @Override public String getBillingPeriod() { return period; }
        };
        PricingPhases phases = new PricingPhases() {
            @Override public List<PricingPhase> getPricingPhaseList() { return Collections.singletonList(phase); }
        };
        return Collections.singletonList(new SubscriptionOfferDetails() {
            @Override public String getOfferToken() { return "offer-" + id; }
            @Override public String getBasePlanId() { return id; }
            @Override public PricingPhases getPricingPhases() { return phases; }
        });
    }
}
