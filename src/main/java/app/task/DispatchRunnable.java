/*
 * Packs a kind code and up to three objects into a Runnable so the work can be posted and run
 * later. run casts the three values to whatever types its kind expects. Kinds 1 to 3 wrap a trace,
 * network request or gauge metric in a new record and dispatch it with a process state. Kind 4
 * logs a personalization assignment, 5 shows a product price, 6 shows an app open ad, 7 loads
 * emoji metadata and 8 shows Wi-Fi details. Any other kind passes an intent to a service.
 */
package app.task;

import app.ads.AppOpenAdManager;
import app.ads.AppOpenContentCallback;
import app.analytics.AnalyticsConnector;
import app.analytics.AnalyticsConnectorImpl;
import com.android.billingclient.api.ProductDetails;
import app.component.ContextViewModelFactory;
import app.emoji.ExecutorCallback;
import app.emoji.FontMetadataLoader;
import app.emojicompat.DefaultEmojiConfig;
import app.emojiconfig.EmojiConfig;
import app.inject.InstanceProvider;
import app.listeners.UpgradeLayoutProvider;
import app.loader.LoaderCallback;
import app.main.SpeedTestFragment;
import app.messaging.IntentHandlerService;
import app.metrics.MetricDispatcher;
import app.network.AppUtil;
import app.personalization.PersonalizationLogger;
import app.proto.GaugeMetric;
import app.proto.MetricRecord;
import app.proto.MetricRecordBuilder;
import app.proto.NetworkRequestMetric;
import app.proto.ProcessState;
import app.proto.TraceMetric;
import app.remoteconfig.ConfigContainer;
import app.rpc.RpcResponder;
import databinding.PurchaseResultHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/** Runs one of several deferred tasks, chosen by {@code kind}, on up to three captured values. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. The three object fields must hold the types that branch casts to,
     * or run throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public DispatchRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Handles kind 7, which ContextViewModelFactory.load posts on its own pool. That executor is
     * set on the font loader and also passed, together with the callback, into ExecutorCallback.
     * On any failure the callback is told and the pool is shut down so its thread is released.
     */
    private final void loadEmojiMetadata() {
        ContextViewModelFactory factory = (ContextViewModelFactory) this.target;
        LoaderCallback callback = (LoaderCallback) this.argument;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
        factory.getClass();
        try {
            EmojiConfig config = DefaultEmojiConfig.create(factory.context);
            // A null config means no font provider. Throwing here sends that case into the catch
            // below, so the callback is failed rather than left waiting.
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            FontMetadataLoader loader = (FontMetadataLoader) config.metadataLoader;
            // Set under the loader's own lock, before load is called, so the loader already holds
            // the executor when loading starts.
            synchronized (loader.lock) {
                loader.executor = executor;
            }
            config.metadataLoader.load(new ExecutorCallback(callback, executor));
        } catch (Throwable e) {
            callback.onFailed(e);
            executor.shutdown();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 was a Firebase Performance session step; that library is not in this
                // build and nothing posts kind 0.
                return;
            case 1:
                // Kinds 1 to 3 differ only in the cast and the setter. copyOnWrite runs before the
                // static setter writes into builder.instance, and the builder is then dispatched
                // with the process state.
                MetricDispatcher traceDispatcher = (MetricDispatcher) this.target;
                traceDispatcher.getClass();
                MetricRecordBuilder traceBuilder = MetricRecord.newBuilder();
                traceBuilder.copyOnWrite();
                MetricRecord.setTrace((MetricRecord) traceBuilder.instance, (TraceMetric) this.argument);
                traceDispatcher.dispatch(traceBuilder, (ProcessState) this.extra);
                return;
            case 2:
                MetricDispatcher requestDispatcher = (MetricDispatcher) this.target;
                requestDispatcher.getClass();
                MetricRecordBuilder requestBuilder = MetricRecord.newBuilder();
                requestBuilder.copyOnWrite();
                MetricRecord.setNetworkRequest((MetricRecord) requestBuilder.instance, (NetworkRequestMetric) this.argument);
                requestDispatcher.dispatch(requestBuilder, (ProcessState) this.extra);
                return;
            case 3:
                MetricDispatcher gaugeDispatcher = (MetricDispatcher) this.target;
                gaugeDispatcher.getClass();
                MetricRecordBuilder gaugeBuilder = MetricRecord.newBuilder();
                gaugeBuilder.copyOnWrite();
                MetricRecord.setGauge((MetricRecord) gaugeBuilder.instance, (GaugeMetric) this.argument);
                gaugeDispatcher.dispatch(gaugeBuilder, (ProcessState) this.extra);
                return;
            case 4:
                PersonalizationLogger personalizationLogger = (PersonalizationLogger) this.target;
                String key = (String) this.argument;
                ConfigContainer container = (ConfigContainer) this.extra;
                PersonalizationLogger.State state = personalizationLogger.state;
                // With no analytics connector available, nothing is logged.
                AnalyticsConnector connector = (AnalyticsConnector) ((InstanceProvider) state.analyticsConnectorProvider).get();
                if (connector == null) {
                    return;
                }
                JSONObject metadata = container.personalizationMetadata;
                // Logging goes ahead only when the metadata and the config values are both
                // non-empty and the key has a metadata entry with a non-empty choiceId.
                if (metadata.length() >= 1) {
                    JSONObject values = container.configValues;
                    if (values.length() < 1) {
                        return;
                    }
                    JSONObject choice = metadata.optJSONObject(key);
                    if (choice == null) {
                        return;
                    }
                    String choiceId = choice.optString("choiceId");
                    if (choiceId.isEmpty()) {
                        return;
                    }
                    Map map = state.loggedChoiceIds;
                    // The check and the put share the map's lock, so each choiceId is logged once
                    // per key even if several runs race. A different choiceId for the same key
                    // replaces the stored one and is logged again.
                    synchronized (map) {
                        if (choiceId.equals(state.loggedChoiceIds.get(key))) {
                            return;
                        }
                        state.loggedChoiceIds.put(key, choiceId);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("arm_key", key);
                    bundle.putString("arm_value", values.optString(key));
                    bundle.putString("personalization_id", choice.optString("personalizationId"));
                    // armIndex falls back to -1 when the metadata entry lacks it.
                    bundle.putInt("arm_index", choice.optInt("armIndex", -1));
                    bundle.putString("group", choice.optString("group"));
                    AnalyticsConnectorImpl connectorImpl = (AnalyticsConnectorImpl) connector;
                    // Two events go out under origin fp: first the full assignment, then _fpc
                    // carrying only the choice id.
                    connectorImpl.logEvent("fp", "personalization_assignment", bundle);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("_fpid", choiceId);
                    connectorImpl.logEvent("fp", "_fpc", bundle2);
                }
                return;
            case 5:
                UpgradePremiumActivity activity = (UpgradePremiumActivity) this.target;
                ProductDetails productDetails = (ProductDetails) this.argument;
                // The details are stored on the activity even when null or without a one-time
                // offer. The price label is updated only when such an offer exists.
                activity.billingClient = productDetails;
                if ((productDetails != null ? productDetails.getOneTimePurchaseOfferDetails() : null) == null) {
                    return;
                }
                ((PurchaseResultHolder) this.extra).priceText.setText(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                return;
            case 6:
                UpgradeLayoutProvider upgradeLayoutProvider = (UpgradeLayoutProvider) this.extra;
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                // The ad is read once into a local, so the null check, the callback and show all
                // use the same instance.
                AppOpenAd ad = appOpenAdManager.ad;
                // The ad is shown only if one is loaded. The content callback is attached before
                // show(hostActivity) so it is already in place for that call.
                if (ad != null) {
                    Activity hostActivity = (Activity) this.argument;
                    AppOpenContentCallback contentCallback = new AppOpenContentCallback(appOpenAdManager, hostActivity, upgradeLayoutProvider);
                    ad.setFullScreenContentCallback(contentCallback);
                    ad.show(hostActivity);
                }
                return;
            case 7:
                loadEmojiMetadata();
                return;
            case 8:
                SpeedTestFragment speedTestFragment = (SpeedTestFragment) this.target;
                DhcpInfo dhcpInfo = (DhcpInfo) this.argument;
                WifiInfo wifiInfo = (WifiInfo) this.extra;
                speedTestFragment.getClass();
                try {
                    // For example, a gateway int of 0x0101A8C0 gives bytes C0, A8, 01, 01 from low
                    // to high, which becomes 192.168.1.1.
                    long gateway = dhcpInfo.gateway;
                    // The gateway address is stored little-endian, lowest octet first
                    AppUtil.gatewayIp = String.valueOf((int) (gateway & 0xffL)) + "." + (int) (gateway >> 8 & 0xffL) + "."
                            + (int) (gateway >> 16 & 0xffL) + "." + (int) (gateway >> 24 & 0xffL);
                    ((TextView) speedTestFragment.rootView.findViewById(R.id.txt_ssid_and_ip)).setText(wifiInfo.getSSID() + speedTestFragment.hostActivity.getString(R.string.txt) + ": " + Formatter.formatIpAddress(wifiInfo.getIpAddress()));
                    return;
                } catch (Exception unused) {
                    // Any exception, such as one from a null view or null Wi-Fi info, is
                    // swallowed, and the label keeps whatever text it had.
                    return;
                }
            default:
                // In the default kind the responder is completed with null in the finally block,
                // whether handleIntent returns or throws. An exception still propagates out of run
                // after that.
                IntentHandlerService service = (IntentHandlerService) this.target;
                Intent intent = (Intent) this.argument;
                RpcResponder responder = (RpcResponder) this.extra;
                service.getClass();
                try {
                    service.handleIntent(intent);
                    return;
                } finally {
                    responder.complete(null);
                }
        }
    }
}
