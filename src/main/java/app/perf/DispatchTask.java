/*
 * Packs one of many small deferred jobs into a single Runnable: the constructor stores an owner,
 * an integer kind and an input, and run() switches on kind, casts owner and input to the types
 * that branch expects, and performs that job. The jobs include opening the performance preferences
 * file, posting a jittered install task, forwarding events, typefaces and intents, completing task
 * results from a callable or a loader, and running a runnable under a thread priority and
 * StrictMode policy. Others rebuild the Wi-Fi device lists, force a transport upload, handle
 * billing results and fill speed test views. The task holds no mutable state; owner and input are
 * checked only by those casts, so a mismatched pair fails with ClassCastException when run()
 * executes, not at construction.
 */
package app.perf;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.os.HandlerCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;

import app.activity.BackDispatcher;
import app.activity.BackInvokerObserver;
import app.activity.ComponentHostActivity;
import app.ads.PurchaseManager;
import app.async.CompletionSource;
import app.callbacks.ResultCallback;
import app.components.OptionalValueProvider;
import app.components.ProviderSet;
import app.config.FlagStore;
import app.databinding.IapBinding;
import bindings.ActivityWhoisConnectedMyWifiBinding;
import app.delivery.SendPriority;
import app.events.EventPair;
import app.events.EventSink;
import app.executor.SerialQueue;
import app.fonts.TypefaceReceiver;
import app.inject.ProviderHandler;
import app.inject.ValueProvider;
import app.lifecycle.Dispatcher;
import app.loading.ValueLoader;
import app.logging.LogTags;
import app.main.SpeedTestFragment;
import app.model.ItemModel;
import app.network.AppUtil;
import app.profile.InstallTask;
import app.reports.ReportSendQueue;
import app.requests.PendingRequest;
import app.scanner.ScannedDevice;
import app.services.IntentReceiver;
import app.settings.AppSettings;
import app.speedtest.SpeedTestTask;
import app.tasks.TaskResult;
import app.tasks.ThreadConfig;
import app.transport.TransportClient;
import app.transport.TransportService;
import app.transport.TransportTarget;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class DispatchTask implements Runnable {
    /**
     * The object the chosen job acts on; its type depends on kind, for example a PerfPreferences
     * for kind 0 or a SerialQueue for kind 18, and kind 1 ignores it.
     */
    public final Object owner;
    /**
     * The argument for the chosen job, such as a Context, a Runnable or a CountDownLatch, cast in
     * the matching branch of run().
     */
    public final Object input;
    // Selects which task run() performs.
    public final int kind;

    /**
     * No argument is validated here; a wrong owner or input for the kind surfaces only as a cast
     * failure inside run().
     */
    public DispatchTask(Object owner, int kind, Object input) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
    }

    /**
     * Backs kind 7. Under the set's lock, a null values list means the set is not resolved yet, so
     * the provider is parked in pending; once values exists, the provider is resolved at once
     * through get() and its result appended.
     */
    private final void addProvider() {
        ProviderSet providerSet = (ProviderSet) this.owner;
        ValueProvider valueProvider = (ValueProvider) this.input;
        synchronized (providerSet) {
            if (providerSet.values == null) {
                providerSet.pending.add(valueProvider);
            } else {
                providerSet.values.add(valueProvider.get());
            }
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object input = this.input;
        Object owner = this.owner;
        // Any kind outside 0 to 22 falls to the default branch.
        // So does kind 2, whose role (a library internal) stays out of the build, in DispatchTaskInternals.
        switch (kind) {
            case 0:
                PerfPreferences perfPreferences = (PerfPreferences) owner;
                Context context = (Context) input;
                // Opens the file only while prefs is still null, so a second queued task for the
                // same instance finds it set and does nothing; a null context also leaves prefs
                // unset.
                if (perfPreferences.prefs == null && context != null) {
                    perfPreferences.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                    return;
                }
                return;

            case 1:
                // On API 28 and later the handler is asynchronous; older releases use a plain
                // main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // nextInt yields 0 to 999, so the delay is 5000 to 5999 ms. For example, a draw of
                // 420 posts after 5420 ms.
                int jitter = new Random().nextInt(1000);
                // Each run builds a new Random, so every posted InstallTask gets its own delay;
                // the task receives the context from input and the value 0.
                handler.postDelayed(new InstallTask((Context) input, 0), jitter + 5000);
                return;
            case 3:
                EventSink sink = (EventSink) owner;
                EventPair pair = (EventPair) input;
                // Both halves of the pair go to the sink in one call, first then second.
                sink.deliver(pair.first, pair.second);
                return;
            case 4:
                ((TypefaceReceiver) owner).onTypeface((Typeface) input);
                return;
            case 5:
                ((JobInfoSchedulerService) owner).jobFinished((JobParameters) input, false);
                return;
            case 6:
                OptionalValueProvider optionalProvider = (OptionalValueProvider) owner;
                ValueProvider provider = (ValueProvider) input;
                // EMPTY is compared by identity, so a second provide attempt throws before any
                // field is touched.
                if (optionalProvider.delegate != OptionalValueProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler pendingHandler;
                // The pending handler is taken and cleared, and the delegate set, in one locked
                // step, so a concurrent reader of this provider sees both changes together; the
                // handler itself is invoked after the lock is released.
                synchronized (optionalProvider) {
                    pendingHandler = optionalProvider.handler;
                    optionalProvider.handler = null;
                    optionalProvider.delegate = provider;
                }
                pendingHandler.handle(provider);
                return;
            case 7:
                addProvider();
                return;
            case 8:
                ThreadConfig threadConfig = (ThreadConfig) owner;
                // Priority and policy are applied to the thread running this task before the
                // wrapped runnable starts, and nothing here restores them afterwards.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) input).run();
                return;
            case 9:
                Callable callable = (Callable) owner;
                Dispatcher dispatcher = (Dispatcher) input;
                try {
                    ((TaskResult) dispatcher.target).setResult(callable.call());
                    return;
                } catch (Exception e) {
                    ((TaskResult) dispatcher.target).setException(e);
                    return;
                }
            case 10:
                ((FlagStore) owner).put((String) input, Boolean.FALSE);
                return;
            case 11:
                PendingRequest request = (PendingRequest) owner;
                ((ResultCallback) request.listener).onResult((String) request.key, (List) input);
                return;
            case 12:
                Context applicationContext = ((WhoisConnectedMyWifiActivity) owner).getApplicationContext();
                Throwable throwable = (Throwable) input;
                // Uses the application context rather than the activity, and the text is the
                // throwable's localized message.
                Toast.makeText(applicationContext, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                return;
            case 13:
                WhoisConnectedMyWifiActivity whoisConnectedMyWifiActivity = (WhoisConnectedMyWifiActivity) owner;
                ScannedDevice scannedDevice = (ScannedDevice) input;
                try {
                    // scanResults only grows, one device per run, while both lists are cleared and
                    // rebuilt from all results each time. Example: three devices whose MACs store
                    // "0", "1" and nothing yield one connected and two nearby, with titles ending
                    // " (1)" and " (2)".
                    ArrayList scanResults = whoisConnectedMyWifiActivity.scanResults;
                    scanResults.add(scannedDevice);
                    ActivityWhoisConnectedMyWifiBinding binding = whoisConnectedMyWifiActivity.binding;
                    binding.deviceCount.setText(String.valueOf(scanResults.size()));
                    whoisConnectedMyWifiActivity.connectedList.clear();
                    whoisConnectedMyWifiActivity.nearbyList.clear();
                    int size = scanResults.size();
                    for (int index = 0; index < size; index++) {
                        // Settings are fetched again on each pass through the loop.
                        AppSettings settings = whoisConnectedMyWifiActivity.getPrefs();
                        String mac = ((ScannedDevice) scanResults.get(index)).mac;
                        // Only a stored value of exactly "0" for the device's MAC places it in the
                        // connected list; a missing or other value places it in nearby.
                        if ("0".equals(settings.getString(mac))) {
                            whoisConnectedMyWifiActivity.connectedList.add(new ItemModel(((ScannedDevice) scanResults.get(index)).name, ((ScannedDevice) scanResults.get(index)).ip, ((ScannedDevice) scanResults.get(index)).mac));
                        } else {
                            whoisConnectedMyWifiActivity.nearbyList.add(new ItemModel(((ScannedDevice) scanResults.get(index)).name, ((ScannedDevice) scanResults.get(index)).ip, ((ScannedDevice) scanResults.get(index)).mac));
                        }
                    }
                    // The nearby adapter is notified only when the list is non-empty; when it is
                    // empty the recycler is hidden instead.
                    if (whoisConnectedMyWifiActivity.nearbyList.size() > 0) {
                        whoisConnectedMyWifiActivity.binding.emptyText.setVisibility(View.GONE);
                        whoisConnectedMyWifiActivity.binding.nearbyRecycler.setVisibility(View.VISIBLE);
                        whoisConnectedMyWifiActivity.binding.nearbyTitle.setText(whoisConnectedMyWifiActivity.getString(R.string.nearby_devices) + " (" + whoisConnectedMyWifiActivity.nearbyList.size() + ")");
                        whoisConnectedMyWifiActivity.nearbyDevicesAdapter.notifyDataSetChanged();
                    } else {
                        whoisConnectedMyWifiActivity.binding.emptyText.setVisibility(View.VISIBLE);
                        whoisConnectedMyWifiActivity.binding.emptyText.setText(whoisConnectedMyWifiActivity.getString(R.string.you_are_not_connected_to_any_device));
                        whoisConnectedMyWifiActivity.binding.nearbyRecycler.setVisibility(View.GONE);
                        whoisConnectedMyWifiActivity.binding.nearbyTitle.setText(whoisConnectedMyWifiActivity.getString(R.string.nearby_devices) + " (0)");
                    }
                    // Both branches write emptyText, so its visibility and text always end up
                    // set by this connected-list check.
                    if (whoisConnectedMyWifiActivity.connectedList.size() > 0) {
                        whoisConnectedMyWifiActivity.binding.emptyText.setVisibility(View.GONE);
                        whoisConnectedMyWifiActivity.binding.connectedRecycler.setVisibility(View.VISIBLE);
                        whoisConnectedMyWifiActivity.binding.connectedTitle.setText(whoisConnectedMyWifiActivity.getString(R.string.connected_devices) + " (" + whoisConnectedMyWifiActivity.connectedList.size() + ")");
                        whoisConnectedMyWifiActivity.connectedDevicesAdapter.notifyDataSetChanged();
                    } else {
                        whoisConnectedMyWifiActivity.binding.emptyText.setVisibility(View.VISIBLE);
                        whoisConnectedMyWifiActivity.binding.emptyText.setText(whoisConnectedMyWifiActivity.getString(R.string.no_device_found));
                        whoisConnectedMyWifiActivity.binding.connectedRecycler.setVisibility(View.GONE);
                        whoisConnectedMyWifiActivity.binding.connectedTitle.setText(whoisConnectedMyWifiActivity.getString(R.string.connected_devices) + " (0)");
                    }
                    // Runs after both lists and every title are set, so it sees the rebuilt state.
                    whoisConnectedMyWifiActivity.refreshListState();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 14:
                ReportSendQueue sendQueue = (ReportSendQueue) owner;
                try {
                    TransportClient transport = sendQueue.transport;
                    // instanceof is also false for null, so a null transport takes the warning
                    // branch rather than throwing.
                    if (transport instanceof TransportClient) {
                        TransportTarget transportTarget = transport.destination.withPriority(SendPriority.HIGHEST);
                        // The upload is started immediately for the destination raised to the
                        // highest priority.
                        TransportService.getInstance().uploader.uploadNow(transportTarget, 1);
                    } else {
                        String tag = LogTags.tag("ForcedSender");
                        // The warning is written only when the tag is loggable at WARN level.
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `" + transport + "`.");
                        }
                    }
                } catch (Exception ignored) {
                }
                ((CountDownLatch) input).countDown();
                return;
            case 15:
                // With no callback attached, the purchase is ignored.
                Dispatcher dispatcher2 = ((PurchaseManager) owner).callback;
                if (dispatcher2 != null) {
                    Purchase purchase = (Purchase) input;
                    try {
                        boolean acknowledged = purchase.isAcknowledged();
                        IAPActivity purchaseActivity = (IAPActivity) dispatcher2.target;
                        // An acknowledged purchase is handled and the subscription started; an
                        // unacknowledged one is only acknowledged in this pass.
                        if (acknowledged) {
                            purchaseActivity.getBilling().handlePurchase(purchase);
                            dispatcher2.startSubscription();
                            return;
                        } else {
                            purchaseActivity.getBilling().acknowledge(purchase);
                            return;
                        }
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            case 16:
                List productList = (List) owner;
                PurchaseManager purchaseManager = (PurchaseManager) input;
                if (!productList.isEmpty()) {
                    Dispatcher dispatcher3 = purchaseManager.callback;
                    if (dispatcher3 != null) {
                        // Keyed by product ID; products with a null or empty ID are skipped, and a
                        // repeated ID keeps the last product seen.
                        HashMap hashMap = new HashMap();
                        for (ProductDetails product : (List<ProductDetails>) productList) {
                            String productId = product.getProductId();
                            if (!TextUtils.isEmpty(productId)) {
                                hashMap.put(productId, product);
                            }
                        }
                        try {
                            IAPActivity iAPActivity = (IAPActivity) dispatcher3.target;
                            // The activity's product map is replaced even when every ID was empty,
                            // but prices are filled in and billing refreshed only when the map has
                            // entries.
                            iAPActivity.productDetails = hashMap;
                            if (!hashMap.isEmpty()) {
                                IapBinding iapBinding = iAPActivity.getBinding();
                                // "P1M" and "P1Y" are ISO 8601 periods for one month and one year,
                                // passed with the matching product ID.
                                iapBinding.monthlyPriceText.setText(IAPActivity.formatPrice(iAPActivity, "monthly_subscription", "P1M"));
                                iapBinding.yearlyPriceText.setText(IAPActivity.formatPrice(iAPActivity, "yearly_subscription", "P1Y"));
                                iAPActivity.getBilling().refresh();
                                return;
                            }
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                }
                // An empty product list leads here: a short "subscription unavailable" toast on
                // the host activity, if a callback is attached.
                Dispatcher dispatcher4 = purchaseManager.callback;
                if (dispatcher4 != null) {
                    IAPActivity iAPActivity2 = (IAPActivity) dispatcher4.target;
                    try {
                        Activity activity = iAPActivity2.getHostActivity();
                        Toast.makeText(activity, iAPActivity2.getString(R.string.subscription_unavailable), Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            case 17:
                ComponentHostActivity componentActivity = (ComponentHostActivity) owner;
                BackDispatcher backDispatcher = (BackDispatcher) input;
                // Pairs the back dispatcher with the activity in an observer that follows the
                // activity's lifecycle.
                componentActivity.lifecycleRegistry.addObserver(new BackInvokerObserver(backDispatcher, componentActivity));
                return;
            case 18:
                Runnable runnable = (Runnable) input;
                SerialQueue serialQueue = (SerialQueue) owner;
                try {
                    // scheduleNext sits in finally so the queue moves on even when the runnable
                    // throws; the exception still propagates afterwards.
                    runnable.run();
                } finally {
                    serialQueue.scheduleNext();
                }
                return;
            case 19:
                TelephonyManager telephonyManager = (TelephonyManager) input;
                SpeedTestFragment networkFragment = (SpeedTestFragment) owner;
                try {
                    ((TextView) networkFragment.rootView.findViewById(R.id.txt_ssid_and_ip)).setText(telephonyManager.getNetworkOperatorName());
                } catch (Exception ignored) {
                }
                return;
            case 20:
                InetAddress inetAddress = (InetAddress) input;
                SpeedTestFragment ipFragment = (SpeedTestFragment) owner;
                try {
                    ((TextView) ipFragment.rootView.findViewById(R.id.networkDetails)).setText("IP: " + inetAddress.getHostAddress());
                } catch (Exception ignored) {
                }
                return;
            case 21:
                List results = (List) input;
                SpeedTestTask speedTestTask = (SpeedTestTask) owner;
                try {
                    // busy is cleared before the list is read, so it is cleared even if results
                    // has fewer than three items and get(2) throws; index 2 holds the server name,
                    // both stored and shown.
                    AppUtil.busy = false;
                    AppUtil.serverName = (String) results.get(2);
                    ((SpeedTestFragment) speedTestTask.target).providerText.setText((CharSequence) results.get(2));
                } catch (Exception ignored) {
                }
                return;
            case 22:
                ((IntentReceiver) owner).onIntent((Intent) input);
                return;
            default:
                // Besides any unlisted kind, this branch completes the source with the loaded
                // value, or fails its task with any Exception the loader throws.
                CompletionSource completionSource = (CompletionSource) input;
                ValueLoader valueLoader = (ValueLoader) owner;
                try {
                    completionSource.complete(valueLoader.load());
                } catch (Exception e) {
                    completionSource.task.fail(e);
                }
                return;
        }
    }
}
