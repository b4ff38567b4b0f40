// Stand-in for Play Billing's ConsumeParams as the decompiled billing code fills it (field token).
package requests;

import com.android.billingclient.api.ConsumeParams;

public final class TokenParams {
    public final int kind;
    public String token;

    public TokenParams(int kind) {
        this.kind = kind;
    }

    public ConsumeParams toParams() {
        return ConsumeParams.newBuilder().setPurchaseToken(token).build();
    }
}
