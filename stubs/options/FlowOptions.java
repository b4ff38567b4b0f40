// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams.Builder as the decompiled
// billing code fills it (fields mode, enabled).
package options;

import com.android.billingclient.api.BillingFlowParams;

public final class FlowOptions {
    public final int kind;
    public int mode;
    public boolean enabled;

    public FlowOptions(int kind) {
        this.kind = kind;
    }

    public BillingFlowParams.SubscriptionUpdateParams build() {
        return BillingFlowParams.SubscriptionUpdateParams.newBuilder().setSubscriptionReplacementMode(mode).build();
    }
}
