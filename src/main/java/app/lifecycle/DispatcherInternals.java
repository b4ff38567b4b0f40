/*
 * Each method works on a shared target field, cast to the type its role needs. The roles are a
 * native-ad callback, turning a Trace and its nested subtraces into a SessionProto, an
 * interstitial load, handler creation, a no-argument constructor call, WebView provider wrapping,
 * a pager page step and reads of purchase fields. Because of the cast, a method only runs without
 * a ClassCastException when the target matches its role. buildProto works in a fixed order: name,
 * source, time, counters, subtraces, attributes, tracks, then build. Each subtrace goes through
 * that same order by way of a new kind 2 Dispatcher.
 */
package app.lifecycle;

import perf.ProtoSpan;
import perf.SessionProto;
import perf.SessionProtoBuilder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import androidx.viewpager2.widget.ViewPager2;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialLoadCallback;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.Oe;
import com.google.android.gms.internal.ads.Pc;
import com.google.android.gms.internal.ads.ye;
import com.google.android.gms.internal.play_billing.B_2;
import com.google.firebase.perf.metrics.Trace;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import interstitial.InterstitialAd;
import request.ErrorCallbackHolder;
import boundary.BoundaryInterfaces;
import perfsession.TaskItem;
import counters.MetricEntry;
import reflection.GsonReflection;
import handlers.MainHandlers;
import billing.PurchaseResult;

/**
 * Library internals that R8 merged or inlined into Dispatcher (ads SDK, Firebase Performance, Play Billing,
 * Gson, androidx.webkit, androidx.core HandlerCompat, ViewPager2): no app code reaches them, so they stay out of the
 * build; the build uses nothing for the merged roles (t, buildProto) and the public API calls for the inlined
 * blocks (AdRequest.Builder().build(), HandlerCompat.createAsync, ReflectionHelper.constructorToString,
 * BoundaryInterfaceReflectionUtil.castToSuppLibClass, ViewPager2.isUserInputEnabled/setCurrentItem,
 * BillingResult.getResponseCode, Purchase.getPurchaseState/getProducts/isAcknowledged) instead.
 */
final class DispatcherInternals {
    // Ads SDK role (native ad callback, interface Oe).
    @Override
    public void t(String str, int i, String str2, boolean z) {
        // All arguments are ignored. This only acts when a native ad is held.
        ye nativeAd = ((AdHolder) this.target).nativeAd;
        if (nativeAd != null) {
            // Each callback made while the ad is held calls f0 once more, so repeated callbacks
            // reach it repeatedly.
            nativeAd.f0();
        }
    }

    // Firebase Performance role: a Trace converted to its proto message (kind 2).
    /**
     * Subtraces are converted recursively, each one wrapped as a kind 2 dispatcher.
     */
    public SessionProto buildProto() {
        // Each call starts from a new builder, so the recursive call for a subtrace never sees the
        // parent's fields.
        SessionProtoBuilder builder = SessionProto.newBuilder();
        builder.setName(((Trace) this.target).X);
        // Name and source are taken from the target as it is at this moment, so later changes to
        // the Trace don't reach the message.
        builder.setSource(((Trace) this.target).e0.U);
        Trace trace = (Trace) this.target;
        // The time value comes from e0.b applied to the trace's f0, and the local keeps both reads
        // on the same Trace object.
        builder.setTime(trace.e0.b(trace.f0));
        for (MetricEntry metricEntry : (Collection<MetricEntry>) ((Trace) this.target).Y.values()) {
            // Each counter is stored under its key with the value read now from its holder, so
            // increments made after this call are not in the message.
            builder.putCounter(metricEntry.key, metricEntry.value.get());
        }
        ArrayList subtraces = ((Trace) this.target).b0;
        // The check only saves starting a loop; an empty list adds no subtraces either way.
        if (!subtraces.isEmpty()) {
            for (Trace trace2 : (ArrayList<Trace>) subtraces) {
                // Each child becomes the target of a new kind 2 Dispatcher, so this method runs
                // once more per subtrace at every depth. For example, a trace with two subtraces,
                // one of which holds a third, makes three nested calls.
                builder.addSubtrace(new Dispatcher(2, trace2).buildProto());
            }
        }
        Map<String, String> attributes = ((Trace) this.target).getAttributes();
        // The builder's instance must be copied before it is changed directly, or messages already
        // built from it would change too.
        builder.copyOnWrite();
        // Every attribute entry is copied into the message's own map, and a key already present
        // there takes the value from attributes.
        SessionProto.mutableAttributes((SessionProto) builder.instance).putAll(attributes);
        Trace trace3 = (Trace) this.target;
        List tasks;
        // The list is copied under its lock so concurrent additions can't break the iteration.
        // Null entries are dropped.
        synchronized (trace3.a0) {
            ArrayList nonNullTasks = new ArrayList<>();
            for (TaskItem taskItem : (List<TaskItem>) trace3.a0) {
                if (taskItem != null) {
                    nonNullTasks.add(taskItem);
                }
            }
            // Wrapping stops the copy from being changed after the lock is released. For example,
            // if a0 holds [t1, null, t2], tasks becomes the two-item list [t1, t2].
            tasks = Collections.unmodifiableList(nonNullTasks);
        }
        // Conversion runs outside the lock on the copy, so other threads adding to a0 meanwhile
        // don't change what this message receives.
        ProtoSpan[] trackProto = TaskItem.toProtos(tasks);
        // A null result adds no tracks.
        if (trackProto != null) {
            // Arrays.asList views the array as a list without copying it before it is added to the
            // message's tracks.
            List trackList = Arrays.asList(trackProto);
            builder.copyOnWrite();
            SessionProto.addAllTrack((SessionProto) builder.instance, (List) trackList);
        }
        return (SessionProto) builder.build();
    }

    // AdRequest.Builder().build() inlined into startSplash(); the build passes new AdRequest.Builder().build().
    void inlined1(SplashActivity splashActivity, InterstitialAdManager interstitialController, String string) {
        // Kind 8 falls to the constructor's default branch, so the error callback's
        // target is a new AdExtrasHolder.
        InterstitialAd.load(splashActivity, string, new ErrorCallbackHolder(new Dispatcher(8)), new InterstitialLoadCallback(interstitialController, splashActivity, 0));
    }

    // HandlerCompat.createAsync inlined into the kind 16 constructor branch.
    void inlined2(Looper mainLooper) {
        Handler handler;
        // Below SDK 28 this branch is skipped and handler stays unassigned. At 28 or above,
        // MainHandlers.createAsync builds it on the given looper.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = MainHandlers.createAsync(mainLooper);
        }
    }

    // Gson's default-constructor ObjectConstructor (the default branch of construct()).
    Object inlined3(Object obj) {
        // The argument must be a Constructor, or the cast throws ClassCastException before any
        // call is tried.
        Constructor constructor = (Constructor) obj;
        try {
            // Any other kind holds a no-argument Constructor. A null argument array counts
            // as no arguments.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            // This is raised when the class can't be instantiated, for example when it is
            // abstract. The message names the constructor through GsonReflection.describe and
            // keeps the original exception as the cause.
            throw new RuntimeException("Failed to invoke constructor '" + GsonReflection.describe(constructor)
                    + "' with no args", e);
        } catch (InvocationTargetException e) {
            // The cause passed on is the constructor's own exception, not the reflection
            // wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + GsonReflection.describe(constructor)
                    + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            B_2 accessHelper = GsonReflection.accessHelper;
            // The IllegalAccessException itself is kept as the cause. Unlike the other two
            // branches, this message does not name the constructor.
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e);
        }
    }

    // The WebView provider factory adapter of androidx.webkit.
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The target must be a WebViewProviderFactoryBoundaryInterface. What its createWebView
        // returns is passed through BoundaryInterfaces.wrap, so the caller receives it as a
        // WebViewProviderBoundaryInterface.
        return (WebViewProviderBoundaryInterface) BoundaryInterfaces.wrap(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // This follows the createWebView pattern: the delegate's statics object is wrapped into
        // the StaticsBoundaryInterface type before it is returned.
        return (StaticsBoundaryInterface) BoundaryInterfaces.wrap(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    // ViewPager2's accessibility page-back command, inlined into goToPreviousPage(View).
    boolean inlined4(View view, int item) {
        // The pager is read from the Y field of a Pc target on every call, not kept between calls.
        ViewPager2 pager = (ViewPager2) ((Pc) this.target).Y;
        // When o0 is false the page stays as it is, yet the method still returns true, so the
        // command counts as handled either way.
        if (pager.o0) {
            // The item is passed on unchanged, together with true.
            pager.c(item, true);
        }
        return true;
    }

    // BillingResult.getResponseCode(), Purchase.getPurchaseState(), getProducts() and isAcknowledged(), inlined into
    // onPurchasesUpdated as reads of their fields.
    void inlined5(PurchaseResult purchaseResult, Purchase purchase) {
        // The response code is read directly from the result's field.
        int responseCode = purchaseResult.responseCode;
        // A purchase whose JSON lacks purchaseState reads as 1, which passes this check, so its
        // products are read. Only a stored value of 4 skips them.
        if (purchase.c.optInt("purchaseState", 1) != 4) {
            ArrayList products = purchase.a();
        }
        // A purchase JSON with no acknowledged key reads as true here.
        if (purchase.c.optBoolean("acknowledged", true)) {
        }
    }
}
