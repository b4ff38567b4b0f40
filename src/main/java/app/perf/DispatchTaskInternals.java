/*
 * Gathers callback bodies that a shared dispatch task runs by kind. Kind 2 logs an app-start trace
 * record. The other methods build a main-looper handler, refresh both device list adapters, read a
 * purchase's acknowledged flag, and walk a list of product ids. Each method stands alone, and none
 * shares state with another.
 */
package app.perf;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.billing.ProductInfo;
import app.list.DeviceListAdapterHolder;
import app.metrics.ProcessState;
import app.metrics.TraceRecord;
import app.metrics.TraceRecordBuilder;
import app.profile.AsyncHandlers;

import com.android.billingclient.api.Purchase;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Library internals that R8 merged or inlined into DispatchTask (Firebase Performance AppStartTrace as kind 2,
 * androidx.core HandlerCompat.createAsync inlined into the profile installer's delayed install, RecyclerView
 * Adapter.notifyDataSetChanged, Play Billing Purchase.isAcknowledged and ProductDetails.getProductId): no app code
 * reaches them, so they stay out of the build; the build uses nothing for kind 2 and HandlerCompat.createAsync,
 * RecyclerView.Adapter.notifyDataSetChanged(), Purchase.isAcknowledged() and ProductDetails.getProductId() instead.
 */
final class DispatchTaskInternals {
    /**
     * Only kind 2 is handled; any other kind returns without effect.
     */
    void kind2(int kind, Object input, Object owner) {
        switch (kind) {
            case 2:
                AppStartTrace appStartTrace = (AppStartTrace) owner;
                // input has to be a TraceRecordBuilder and owner an AppStartTrace, or the casts
                // throw ClassCastException. The record is built at this moment, just before it is
                // logged.
                TraceRecord record = (TraceRecord) ((TraceRecordBuilder) input).build();
                appStartTrace.V.log(record, ProcessState.FOREGROUND_BACKGROUND);
                return;
        }
    }

    // HandlerCompat.createAsync inlined into kind 1.
    void inlined1() {
        // On API 28 and later the handler comes from AsyncHandlers.create; older releases
        // use a plain main-looper Handler.
        Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
    }

    // RecyclerView.Adapter.notifyDataSetChanged(), inlined into kind 13.
    void inlined2(WhoisConnectedMyWifiActivity whoisConnectedMyWifiActivity) {
        // Both lists are refreshed in full, nearby first and then connected. Because no changed
        // range is given, each adapter's observers treat every row as changed.
        DeviceListAdapterHolder nearbyAdapter = whoisConnectedMyWifiActivity.nearbyDevicesAdapter;
        nearbyAdapter.observable.notifyChanged();
        DeviceListAdapterHolder connectedAdapter = whoisConnectedMyWifiActivity.connectedDevicesAdapter;
        connectedAdapter.observable.notifyChanged();
    }

    // Purchase.isAcknowledged(), inlined into kind 15.
    void inlined3(Purchase purchase) {
        // A missing acknowledged key reads as true because of the default given here; only an
        // explicit false leaves the purchase unacknowledged.
        boolean acknowledged = purchase.c.optBoolean("acknowledged", true);
    }

    // ProductDetails.getProductId(), inlined into kind 16.
    void inlined4(List productList, HashMap hashMap) {
        // The raw list is cast to List<ProductInfo> without a check, so an element of another type
        // throws when the loop reads it.
        for (ProductInfo product : (List<ProductInfo>) productList) {
            String productId = product.productId;
        }
    }
}
