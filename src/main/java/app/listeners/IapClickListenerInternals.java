/*
 * Builds billing flow parameters for two paths: a fresh purchase and a subscription change. Each
 * path makes an x_2 flow builder. It puts UpdateParams in its W slot and a list of product detail
 * params in its V slot. Each product params object comes from a yH builder: l takes the product
 * details, V takes the offer token, and b() builds it. The fresh path's list comes from h over its
 * one built object. The change path appends to arrayList, replaces W with params carrying the old
 * token, and calls f() for the BillingFlowParams. Within a path the steps must run in order,
 * because each step reads builders made before it.
 */
package app.listeners;

import billingbuilder.UpdateParamsBuilder;
import billingflow.BillingFlowParams;
import billingupdate.UpdateParams;
import com.google.android.gms.internal.ads.yH;

import java.util.ArrayList;
import java.util.List;

/**
 * Library internals that R8 inlined into IapClickListener (Play Billing: BillingFlowParams.Builder,
 * its ProductDetailsParams.Builder and SubscriptionUpdateParams.Builder): no app code reaches them,
 * so they stay out of the build; the build uses BillingFlowParams.newBuilder(),
 * ProductDetailsParams.newBuilder().setProductDetails(..).setOfferToken(..).build(),
 * setProductDetailsParamsList(..), SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(..)
 * .setSubscriptionReplacementMode(1).build() and build() instead.
 */
final class IapClickListenerInternals {

    // The new purchase: BillingFlowParams.newBuilder() and ProductDetailsParams.newBuilder()
    // .setProductDetails(productDetails), inlined.
    void inlined1() {
                                                        // This flow builder is completed by inlined2, which
                                                        // fills its V list. Both steps belong to the same
                                                        // fresh purchase and must run in that order.
                                                        com.google.android.gms.internal.measurement.x_2 flowBuilder = new com.google.android.gms.internal.measurement.x_2(10);
                                                        // A fresh purchase carries replacement mode 0 with
                                                        // isDefault set, and no old purchase token is given
                                                        // here.
                                                        UpdateParams updateParams = new UpdateParams(4);
                                                        updateParams.replacementMode = 0;
                                                        updateParams.isDefault = true;
                                                        flowBuilder.W = updateParams;
                                                        // This builder gets the product details here and the
                                                        // offer token in inlined2. Its b() call there comes
                                                        // after both.
                                                        yH productParamsBuilder = new yH();
                                                        productParamsBuilder.l(productDetailsHolder);
    }

    // The new purchase: setOfferToken(offerToken), build() and setProductDetailsParamsList(list),
    // inlined.
    void inlined2() {
                                                            // The offer token is set before b() is called, so
                                                            // the params object is built only once details and
                                                            // token are both in place.
                                                            productParamsBuilder.V = offerToken;
                                                            List productParamsList = android.support.v4.media.session.a_2.h(productParamsBuilder.b());
                                                            // The copy constructor gives V its own list, so
                                                            // later changes to the list returned by h do not
                                                            // show through the flow builder.
                                                            flowBuilder.V = new ArrayList(productParamsList);
    }

    // The subscription change: ProductDetailsParams.newBuilder().setProductDetails(productDetails),
    // inlined.
    void inlined3() {
                                                    // The change path uses a separate product params
                                                    // builder, so it shares no builder state with the
                                                    // fresh path.
                                                    yH productParamsBuilder2 = new yH();
                                                    productParamsBuilder2.l(productDetailsHolder);
    }

    // The subscription change: setOfferToken(offerToken2), build() and
    // BillingFlowParams.newBuilder(), inlined.
    void inlined4() {
                                                        productParamsBuilder2.V = offerToken2;
                                                        // The built params go into arrayList, which inlined5
                                                        // copies into the flow builder as its final step.
                                                        arrayList.add(productParamsBuilder2.b());
                                                        // A second flow builder starts with the same default
                                                        // update params as the fresh path. inlined5 later
                                                        // overwrites its W.
                                                        com.google.android.gms.internal.measurement.x_2 flowBuilder2 = new com.google.android.gms.internal.measurement.x_2(10);
                                                        UpdateParams updateParams2 = new UpdateParams(4);
                                                        updateParams2.replacementMode = 0;
                                                        updateParams2.isDefault = true;
                                                        flowBuilder2.W = updateParams2;
    }

    // The subscription change: SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(str3)
    // .setSubscriptionReplacementMode(1).build(), setSubscriptionUpdateParams(..),
    // setProductDetailsParamsList(..) and build(), inlined.
    void inlined5() {
                                                            // paramsBuilder only carries a token, a mode and a
                                                            // transaction id over to the UpdateParams made
                                                            // below.
                                                            UpdateParamsBuilder paramsBuilder = new UpdateParamsBuilder(5);
                                                            paramsBuilder.token = str3;
                                                            // The change flow uses replacement mode 1 with the
                                                            // stored token, where a fresh purchase uses mode 0.
                                                            paramsBuilder.mode = 1;
                                                            // No external transaction id is given, so
                                                            // updateParams3 gets null for it.
                                                            paramsBuilder.transactionId = null;
                                                            UpdateParams updateParams3 = new UpdateParams(4);
                                                            // These values replace the default update params set
                                                            // on the builder a few lines earlier.
                                                            updateParams3.oldPurchaseToken = (String) paramsBuilder.token;
                                                            updateParams3.replacementMode = paramsBuilder.mode;
                                                            updateParams3.externalTransactionId = (String) paramsBuilder.transactionId;
                                                            flowBuilder2.W = updateParams3;
                                                            // arrayList is copied at this point, so anything
                                                            // added to it after this line does not reach the
                                                            // flow params.
                                                            flowBuilder2.V = new ArrayList(arrayList);
                                                            // f() is called last, once V and W both hold their
                                                            // final values for this subscription change.
                                                            BillingFlowParams flowParams = flowBuilder2.f();
    }
}
