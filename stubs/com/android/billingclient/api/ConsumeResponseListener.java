// Stand-in for Play Billing (com.android.billingclient.api.ConsumeResponseListener).
package com.android.billingclient.api;

import java.util.List;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
