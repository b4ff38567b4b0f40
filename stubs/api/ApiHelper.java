// Stand-in for Play Billing's QueryPurchaseHistoryParams.Builder as the decompiled billing code
// fills it (field productType).
package api;

public final class ApiHelper {
    public String productType;
}
