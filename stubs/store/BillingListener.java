// Stand-in for Play Billing's PurchasesUpdatedListener as the decompiled billing code implements
// it (result as ErrorReport).
package store;

import java.util.List;

import result.ErrorReport;

public interface BillingListener {
    void onPurchasesUpdated(ErrorReport billingResult, List list);
}
