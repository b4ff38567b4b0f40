// Stand-in for Play Billing's response listeners as the decompiled billing code implements them in
// one class: a(result) answers a consume/acknowledge request, f(result, list) a product query.
package store;

import java.util.ArrayList;

import result.ErrorReport;

public interface PurchaseHistoryListener {
    void a(ErrorReport billingResult);

    void f(ErrorReport billingResult, ArrayList list);
}
