// Stand-in for Play Billing's BillingResult as the decompiled billing code reads it (field
// responseCode).
package result;

import com.android.billingclient.api.BillingResult;

public final class ErrorReport {
    public final int responseCode;
    public final String debugMessage;

    public ErrorReport(BillingResult result) {
        this.responseCode = result.getResponseCode();
        this.debugMessage = result.getDebugMessage();
    }
}
