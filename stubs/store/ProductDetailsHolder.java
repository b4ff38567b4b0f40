// Stand-in for Play Billing's ProductDetails as the decompiled billing code reads it (field
// productId); this device returns no products, so none is ever made.
package store;

import com.android.billingclient.api.ProductDetails;

public abstract class ProductDetailsHolder extends ProductDetails {
    public String productId;

    @Override
    public String getProductId() {
        return productId;
    }
}
