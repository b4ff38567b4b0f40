// Stand-in for Play Billing's QueryPurchaseHistoryParams as the decompiled billing code builds it
// from its builder.
package common;

import api.ApiHelper;

import com.android.billingclient.api.QueryPurchaseHistoryParams;

public final class AcknowledgeParams {
    public final String productType;

    public AcknowledgeParams(ApiHelper builder, byte marker) {
        this.productType = builder.productType;
    }

    public QueryPurchaseHistoryParams toParams() {
        return QueryPurchaseHistoryParams.newBuilder().setProductType(productType).build();
    }
}
