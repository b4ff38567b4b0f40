/*
 * Groups many unrelated callback roles in one class: kind records the role an instance plays and
 * target holds the one object that role works on. Constructors either build target from kind, read
 * it from the app's manifest meta-data, or take it as given. Most methods cast target to the type
 * their role expects and forward to it, so calling a method meant for another role fails with
 * ClassCastException. The roles cover adapter notifications, meta-data settings, request body
 * JSON, the splash ad sequence, billing updates, reflective object construction and replay of
 * queued lifecycle tasks.
 */
package app.lifecycle;

import widget.AdapterHolder;
import widget.ProviderFactoryAdapter;

import session.SettingsProvider;
import session.SessionDataHolder;
import session.SessionDataSnapshot;

import location.LocationCallbackStub;
import location.LocationServiceStub;
import location.LocationSettingsClient;
import location.ParcelableWriter;

import network.BodyWriter;
import network.RequestListener;

import coroutines.SuspendFunction;

import compat.ListChangeListener;
import compat.NodeProviderWrapper;
import compat.NodeProviderWrapper26;

import adrequest.AdExtrasHolder;

import adsload.SplashNextScreen;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.datastore.core.CorruptionException;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.ActivityTask;
import app.ads.AdCallback;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialLoadCallback;
import app.ads.ManagerTask;
import app.ads.PurchaseManager;
import ads.PurchaseUiTask;

import com.android.billingclient.api.Purchase;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import observer.AdapterEvent;
import observer.DataObserver;

import net.NetworkCallback;

import result.ResultHandler;

import tasks.RpcResponder;
import tasks.TaskImpl;

import reporting.Hashing;
import reporting.SessionDataFactory;

import coordinator.CorruptionHandler;

import ui.UiCallback;

import com.google.android.gms.common.internal.Preconditions;
import common.ServiceClient;

import com.google.android.gms.location.LocationSettingsRequest;

import binder.MapRemoteProxy;

import kotlin.jvm.internal.Intrinsics;

import speedtest.SpeedUtils;

import databinding.ActivitySplashBinding;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import animation.ValueUpdateListener;

import config.AdConfig;

import kotlin.Unit;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import time.Duration;

import listeners.ActivityListener;

import wrapper.ResponseHolder;

import androidx.core.os.HandlerCompat;

import kotlin.coroutines.Continuation;

public class Dispatcher implements ProviderFactoryAdapter, SettingsProvider, DataObserver, NetworkCallback, ListChangeListener, BodyWriter, SuspendFunction, ResultHandler, OnSuccessListener, PurchasesUpdatedListener, AdCallback, SessionDataFactory, CorruptionHandler, ObjectConstructor, UiCallback {
    // Selects which of the implemented behaviours this instance provides.
    public final int kind;
    /**
     * Set once by a constructor and never reassigned; each method casts it to the single type its
     * role needs, such as AdapterHolder for the notify methods or Bundle for the settings getters.
     */
    public final Object target;

    /**
     * Forwards the changed range to the adapter of an AdapterHolder target; the insert, move and
     * remove notifications below follow the same pattern.
     */
    @Override
    public void notifyChanged(int positionStart, int itemCount) {
        ((AdapterHolder) this.target).adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public Duration getRestartTimeout() {
        // Only meaningful for an instance from the Context constructor, whose target is the
        // meta-data bundle. It returns null when the key is absent, so callers can tell an unset
        // value from a set one; a present value is read as whole seconds, so 1800 becomes a
        // 1800-second Duration.
        Bundle bundle = (Bundle) this.target;
        return bundle.containsKey("firebase_sessions_sessions_restart_timeout") ? new Duration(DurationKt.toDuration(bundle.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS)) : null;
    }

    /**
     * The success result is ignored; only the handler of the RpcResponder nested inside the
     * ResponseHolder target is completed.
     */
    @Override
    public void onSuccess(Object result) {
        ((RpcResponder) ((ResponseHolder) this.target).target).handler.complete();
    }

    /**
     * Writes a params object for a byte-array target. Bodies under 10000 raw bytes go inline as
     * Base64 text, and larger ones are replaced by an MD5 digest of that Base64 text; bodylength
     * always records the raw byte count, so 12000 bytes produce bodydigest plus bodylength 12000.
     */
    @Override
    public void writeBody(JsonWriter jsonWriter) throws IOException {
        jsonWriter.name("params").beginObject();
        int length = ((byte[]) this.target).length;
        // Base64.DEFAULT inserts line breaks, so both the inline body and the digest input contain
        // them.
        String encoded = Base64.encodeToString((byte[]) this.target, Base64.DEFAULT);
        // The threshold tests the raw length, not the encoded one: 9999 bytes still go inline even
        // though their Base64 text is about a third longer.
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            String digest = Hashing.digest(encoded, "MD5");
            // When the digest helper returns null, neither body nor bodydigest is written and only
            // bodylength remains.
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        // Closes only the params object opened above; any enclosing object belongs to the caller.
        jsonWriter.endObject();
    }

    @Override
    public void notifyInserted(int positionStart, int itemCount) {
        ((AdapterHolder) this.target).adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * Lets the Mapper target turn a data-store corruption into a replacement value, which is
     * returned as is.
     */
    @Override
    public Object recover(CorruptionException corruptionException) {
        return ((app.functions.Mapper) this.target).map(corruptionException);
    }

    /**
     * Runs the splash sequence for a SplashActivity target. It starts a 13-second progress
     * animation and points the interstitial manager's onReady at the next-screen step, then shows
     * an already loaded ad, starts a load, or posts the fallback ManagerTask.
     */
    public void startSplash() {
        SplashActivity splashActivity = (SplashActivity) this.target;
        splashActivity.setAdReady(true);
        ActivitySplashBinding binding = splashActivity.getBinding();
        // A maximum of 100 matches the animator's 0 to 100 range, so each animated value maps
        // directly to progress.
        binding.progressBar.setMax(100);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 100.0f);
        // Stored on the activity so the running animator stays reachable after this method
        // returns.
        splashActivity.valueAnimator = animator;
        // 13000 ms equals the retry delay posted below, so the bar fills over the same span the
        // retry waits.
        animator.setDuration(13000L);
        animator.addUpdateListener(new ValueUpdateListener(1, binding));
        animator.start();
        InterstitialAdManager interstitialController = splashActivity.getInterstitialController();
        // Assigned before any show or load is posted, so whichever path below completes finds the
        // next-screen step already in place.
        interstitialController.onReady = new SplashNextScreen(1, splashActivity);
        InterstitialAd interstitialAd = interstitialController.loadedAd;
        Handler handler = interstitialController.handler;
        // An ad that is already loaded is shown after one second through ActivityTask mode 1, and
        // nothing new is loaded.
        if (interstitialAd != null) {
            handler.postDelayed(new ActivityTask(interstitialController, splashActivity, 1), 1000L);
            return;
        }
        // Loading needs ads enabled, a network and no purchase; if any check fails, the last line
        // posts ManagerTask mode 2 after two seconds instead.
        if (AdConfig.enabled && interstitialController.internetChecker.isNetworkAvailable() && !interstitialController.sharedPrefsHelper.isAppPurchased()) {
            // Clears both flags so this attempt starts fresh.
            interstitialController.showing = false;
            interstitialController.retryPending = false;
            try {
                // Repeats the purchase and network checks; if they now fail, ManagerTask mode 2 is
                // posted after one second.
                if (!interstitialController.sharedPrefsHelper.isAppPurchased() && interstitialController.internetChecker.isNetworkAvailable()) {
                    // A loaded ad found at this point is shown through ActivityTask mode 3 instead
                    // of mode 1.
                    if (interstitialController.loadedAd != null) {
                        handler.postDelayed(new ActivityTask(interstitialController, splashActivity, 3), 1000L);
                        return;
                    }
                    // Because retryPending was just cleared, this path always posts retryTask 13
                    // seconds out and marks it pending.
                    if (!interstitialController.retryPending) {
                        interstitialController.retryPending = true;
                        handler.postDelayed(interstitialController.retryTask, 13000L);
                    }
                    // canLoad acts as a latch: if a load is already under way the method returns
                    // after scheduling the retry, and it is cleared before a load starts so a
                    // repeated call cannot start a second one.
                    if (!interstitialController.canLoad) {
                        return;
                    }
                    interstitialController.canLoad = false;
                    // Requests the ad using the splash ad unit from string resources; the outcome
                    // arrives at InterstitialLoadCallback in mode 0.
                    InterstitialAd.load(splashActivity, splashActivity.getString(R.string.interstitial_splash), new AdRequest.Builder().build(), new InterstitialLoadCallback(interstitialController, splashActivity, 0));
                    return;
                }
                handler.postDelayed(new ManagerTask(interstitialController, 2), 1000L);
                return;
            } catch (Exception e) {
                // An exception thrown inside the try returns without posting any further task.
                return;
            }
        }
        // Reached when ads are off, there is no network or the app is purchased.
        handler.postDelayed(new ManagerTask(interstitialController, 2), 2000L);
    }

    @Override
    public void notifyMoved(int fromPosition, int toPosition) {
        ((AdapterHolder) this.target).adapter.notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Supplies no virtual node for any position.
     */
    public AccessibilityNodeInfoCompat getItemView(int position) {
        return null;
    }

    @Override
    public void notifyRemoved(int positionStart, int itemCount) {
        ((AdapterHolder) this.target).adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * Builds target from kind: 14 gets a node-provider wrapper, 16 an asynchronous main-looper
     * handler, 18 a TaskImpl, 20 an empty ConcurrentHashMap, and every other value an
     * AdExtrasHolder. For example, new Dispatcher(3) yields an AdExtrasHolder with one blocked
     * key.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                // API 26 and later use the newer node provider wrapper.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new NodeProviderWrapper26(this);
                } else {
                    this.target = new NodeProviderWrapper(this);
                }
                break;
            case 16: {
                // Asynchronous handler on the main looper.
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28, HandlerCompat creates the asynchronous handler directly.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    // Before API 28, the Handler(Looper, Callback, boolean) constructor is reached
                    // by reflection, and true requests asynchronous messages.
                    try {
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If that constructor cannot be found or called, a plain Handler on the
                        // main looper is used instead, and its messages are not asynchronous.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // A failure inside the constructor is unwrapped: runtime exceptions and
                        // errors are rethrown as they are, and any checked cause is wrapped in a
                        // RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                break;
            }
            case 18:
                this.target = new TaskImpl();
                break;
            case 20:
                this.target = new ConcurrentHashMap();
                break;
            default:
                // The fixed key is added to blockedKeys here; putAdMobExtras removes it only when
                // its bundle turns on _emulatorLiveAds.
                this.target = new AdExtrasHolder();
                ((AdExtrasHolder) this.target).blockedKeys.add("B3EEABB8EE11C2BE770B684D95219ECB");
                break;
        }
    }

    /**
     * Forwards every argument unchanged to the RequestListener target's handleResponse, whatever
     * the code or error.
     */
    @Override
    public void onFailure(String url, int code, IOException error, byte[] body, Map headers) {
        ((RequestListener) this.target).handleResponse(url, code, error, body, headers);
    }

    /**
     * Starts the purchase flow for an IAPActivity target's selected plan: 0 means monthly, 1 means
     * yearly, and any other value does nothing. Any exception from the launch is caught and
     * dropped.
     */
    public void startSubscription() {
        try {
            if (((IAPActivity) this.target).selectedPlan == 0) {
                String str = SpeedUtils.statusText;
                // The middle argument is true only when SpeedUtils.packageName already equals the
                // plan's product id; the last argument is true for monthly and false for yearly.
                IAPActivity.launchPurchase((IAPActivity) this.target, Intrinsics.areEqual(SpeedUtils.packageName, "monthly_subscription"), true);
            } else if (((IAPActivity) this.target).selectedPlan == 1) {
                String str2 = SpeedUtils.statusText;
                IAPActivity.launchPurchase((IAPActivity) this.target, Intrinsics.areEqual(SpeedUtils.packageName, "yearly_subscription"), false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Kind 12 reads the app's manifest meta-data.
     */
    public Dispatcher(Context context) {
        this.kind = 12;
        Bundle bundle;
        try {
            // Looks up this app's own package, so the returned info holds its manifest meta-data.
            bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked NameNotFoundException is rethrown unchecked through sneakyThrow.
            throw sneakyThrow(e);
        }
        // metaData is null when the manifest declares no meta-data; Bundle.EMPTY makes the getters
        // return null instead of throwing.
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        this.target = bundle;
    }

    public Dispatcher(ServiceHolder serviceHolder) {
        this.kind = 6;
        // A null holder fails here with NullPointerException rather than later, when it is used.
        Preconditions.checkNotNull(serviceHolder);
        this.target = serviceHolder;
    }

    /**
     * Handles no accessibility action for any virtual view.
     */
    public boolean onRequest(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    @Override
    public Object createSessionData() {
        // Builds a new snapshot on every call from the source of the SessionDataHolder target;
        // that source is itself cast to SessionDataHolder.
        return new SessionDataSnapshot((SessionDataHolder) ((SessionDataHolder) this.target).source);
    }

    public AccessibilityNodeInfoCompat getAdapterItem(int focus) {
        return null;
    }

    @Override
    public Boolean getSessionsEnabled() {
        Bundle bundle = (Bundle) this.target;
        // Same pattern as getRestartTimeout: null when the key is missing, otherwise the stored
        // boolean.
        return bundle.containsKey("firebase_sessions_enabled") ? Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled")) : null;
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The factory target returns an untyped object; castToSuppLibClass wraps it so the caller
        // can use it through the boundary interface.
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    /**
     * Creates objects for three kinds, each reading a different target type: kind 26 a Class, kind
     * 27 a Type for an EnumSet, and any other kind a Constructor.
     */
    @Override
    public Object construct() {
        Object obj = this.target;
        switch (this.kind) {
            case 26: {
                Class cls = (Class) obj;
                try {
                    // Allocates an instance without running any constructor, so its fields keep
                    // their default values.
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
            }
            case 27: {
                Type type = (Type) obj;
                // Only a parameterized type whose first argument is a concrete class works:
                // EnumSet<Color> gives an empty EnumSet.noneOf(Color.class). A raw EnumSet, or a
                // wildcard or type-variable argument, throws JsonIOException.
                if (type instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        return EnumSet.noneOf((Class) elementType);
                    }
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                throw new JsonIOException("Invalid EnumSet type: " + type.toString());
            }
            default: {
                Constructor constructor = (Constructor) obj;
                try {
                    // A null argument array counts as no arguments, so the constructor must take
                    // none.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                            + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // InvocationTargetException is unwrapped, so the new exception carries the
                    // constructor's own failure as its cause.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                            + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
            }
        }
    }

    @Override
    public Double getSamplingRate() {
        Bundle bundle = (Bundle) this.target;
        // Null when the key is absent, otherwise the stored double.
        return bundle.containsKey("firebase_sessions_sampling_rate") ? Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate")) : null;
    }

    @Override
    public String[] getFeatures() {
        // Returns the feature names reported by the factory target, unchanged.
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    /**
     * Takes kind and target as given; the caller must pair them so the casts in the methods it
     * will call succeed.
     */
    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Moves a ViewPager2 back one page with smooth scrolling, but only while user input is
     * enabled. It returns true even when nothing moved.
     */
    @Override
    public boolean goToPreviousPage(View view) {
        int item = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) view;
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(item, true);
        }
        return true;
    }

    /**
     * Passes the event straight to the ActivityListener target.
     */
    @Override
    public void onEvent(AdapterEvent event) {
        ((ActivityListener) this.target).dispatch(event);
    }

    /**
     * Finishes the activity held in target once the UI callback reports completion.
     */
    @Override
    public void onDone() {
        ((WhoisConnectedMyWifiActivity) this.target).finish();
    }

    /**
     * Acts on the first purchase that is not pending and whose first product is the monthly or
     * yearly subscription. An acknowledged purchase is applied and UI task 4 is posted, otherwise
     * it is acknowledged. A non-OK response, an empty list or no match instead clears the stored
     * product and posts UI tasks 0 and 5.
     */
    @Override
    public void onPurchasesUpdated(BillingResult purchaseResult, List list) {
        int responseCode = purchaseResult.getResponseCode();
        PurchaseManager purchaseManager = (PurchaseManager) this.target;
        // Response code 0 is the billing library's OK code.
        if (responseCode == 0 && !list.isEmpty()) {
            for (Purchase purchase : (List<Purchase>) list) {
                // Purchase state 2 is pending, so such purchases are skipped.
                if (purchase.getPurchaseState() != 2) {
                    List products = purchase.getProducts();
                    purchaseManager.getClass();
                    String product;
                    // A purchase with no products gets an empty id, which matches neither
                    // subscription and is skipped.
                    if (products.size() > 0) {
                        product = (String) products.get(0);
                    } else {
                        product = "";
                    }
                    if (!Intrinsics.areEqual(product, "monthly_subscription") && !Intrinsics.areEqual(product, "yearly_subscription")) {
                        continue;
                    }
                    if (purchase.isAcknowledged()) {
                        purchaseManager.handlePurchase(purchase);
                        Activity activity = purchaseManager.activity;
                        if (activity != null) {
                            activity.runOnUiThread(new PurchaseUiTask(purchaseManager, 4));
                        }
                    } else {
                        purchaseManager.acknowledgePurchase(purchase);
                    }
                    // Only the first matching purchase is handled; any later ones in the list are
                    // left alone.
                    return;
                }
            }
        }
        // Resets both the manager's sku and the shared SpeedUtils.packageName, the value
        // startSubscription compares against.
        purchaseManager.purchasedSku = "";
        SpeedUtils.packageName = "";
        Activity activity = purchaseManager.activity;
        // Each UI task is posted to the activity's UI thread, and only while the manager still
        // holds an activity.
        if (activity != null) {
            activity.runOnUiThread(new PurchaseUiTask(purchaseManager, 0));
        }
        Activity activity2 = purchaseManager.activity;
        if (activity2 != null) {
            activity2.runOnUiThread(new PurchaseUiTask(purchaseManager, 5));
        }
    }

    /**
     * Sends the LocationSettingsRequest target to the bound location service. The parcel carries
     * the request, a callback binder that reports to the responder, and a null string, and is sent
     * with transaction code 63.
     */
    @Override
    public void requestLocationSettings(Object client, Object responder) {
        RpcResponder rpcResponder = (RpcResponder) responder;
        ServiceClient serviceClient = (LocationSettingsClient) client;
        LocationSettingsRequest locationSettingsRequest = (LocationSettingsRequest) this.target;
        // A null request fails here with IllegalArgumentException before any parcel is built.
        Preconditions.checkArgument(locationSettingsRequest != null, "locationSettingsRequest can't be null");
        MapRemoteProxy locationService = (LocationServiceStub) serviceClient.getService();
        LocationCallbackStub callback = new LocationCallbackStub(0, rpcResponder);
        Parcel parcel = locationService.obtainParcel();
        // The write order (request, then binder, then string) must match the order in which the
        // receiving side reads them.
        ParcelableWriter.writeTyped(parcel, locationSettingsRequest);
        parcel.writeStrongBinder(callback);
        parcel.writeString(null);
        locationService.transact(parcel, 63);
    }

    public void putAdMobExtras(Bundle bundle) {
        AdExtrasHolder adExtrasHolder = (AdExtrasHolder) this.target;
        // Stored under the AdMobAdapter class name, replacing any bundle already there.
        adExtrasHolder.extras.putBundle(AdMobAdapter.class.getName(), bundle);
        // Only a true _emulatorLiveAds flag removes the key the default constructor added; a false
        // or missing flag leaves it blocked.
        if (bundle.getBoolean("_emulatorLiveAds")) {
            adExtrasHolder.blockedKeys.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Attaches a controller to the TaskQueue target and replays the queued tasks in iteration
     * order, then empties the queue and drops its saved state.
     */
    public void clearTasks(LifecycleController lifecycleController) {
        TaskQueue queue = (TaskQueue) this.target;
        // Set before the loop because each Task's run reads queue.delegate; replaying first would
        // dispatch to the previous delegate.
        queue.delegate = lifecycleController;
        Iterator it = queue.pendingTasks.iterator();
        while (it.hasNext()) {
            Task task = (Task) it.next();
            task.run();
        }
        // Cleared only after every task has run, so the list is not changed while it is being
        // iterated.
        queue.pendingTasks.clear();
        queue.savedState = null;
    }

    @Override
    public Object invokeSuspend(Continuation continuation) {
        // Completes at once with Unit and never suspends the continuation.
        return Unit.INSTANCE;
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // Same wrapping as createWebView, applied to the factory's statics object.
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown unchanged; the
        // RuntimeException return type exists only so callers can write throw sneakyThrow(e) and
        // the compiler treats that path as ending.
        throw (T) thrown;
    }
}
