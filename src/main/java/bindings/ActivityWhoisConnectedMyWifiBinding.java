/*
 * Holds twenty views of activity_whois_connected_my_wifi in final fields, all set once by the
 * public constructor. It has no inflate or lookup of its own, so the caller must find every view
 * and pass them in this exact order. getRoot returns the RelativeLayout root.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the who-is-on-my-Wi-Fi screen (layout activity_whois_connected_my_wifi).
 * WhoisConnectedMyWifiActivity builds it.
 */
public final class ActivityWhoisConnectedMyWifiBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView ipAddressText;

    @NonNull
    public final ImageView infoButton;

    /**
     * The connected and nearby fields come in matching sets: a tab layout, a RecyclerView, a title
     * TextView and an indicator View each.
     */
    @NonNull
    public final LinearLayout connectedTab;

    @NonNull
    public final LinearLayout nearbyTab;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView connectedRecycler;

    @NonNull
    public final RecyclerView nearbyRecycler;

    @NonNull
    public final TextView wifiNameText;

    @NonNull
    public final TextView gatewayText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView deviceCount;

    @NonNull
    public final TextView connectedTitle;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView nearbyTitle;

    @NonNull
    public final View connectedIndicator;

    @NonNull
    public final View nearbyIndicator;

    @NonNull
    public final View dividerView;

    public ActivityWhoisConnectedMyWifiBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout adContainer,
            @NonNull ImageView backButton,
            @NonNull TextView ipAddressText,
            @NonNull ImageView infoButton,
            @NonNull LinearLayout connectedTab,
            @NonNull LinearLayout nearbyTab,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView connectedRecycler,
            @NonNull RecyclerView nearbyRecycler,
            @NonNull TextView wifiNameText,
            @NonNull TextView gatewayText,
            @NonNull TextView titleText,
            @NonNull TextView deviceCount,
            @NonNull TextView connectedTitle,
            @NonNull TextView emptyText,
            @NonNull TextView nearbyTitle,
            @NonNull View connectedIndicator,
            @NonNull View nearbyIndicator,
            @NonNull View dividerView) {
        // Each argument goes to the field of the same name. No view is looked up or changed here.
        this.root = root;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.ipAddressText = ipAddressText;
        this.infoButton = infoButton;
        this.connectedTab = connectedTab;
        this.nearbyTab = nearbyTab;
        this.progressBar = progressBar;
        this.connectedRecycler = connectedRecycler;
        this.nearbyRecycler = nearbyRecycler;
        this.wifiNameText = wifiNameText;
        this.gatewayText = gatewayText;
        this.titleText = titleText;
        this.deviceCount = deviceCount;
        this.connectedTitle = connectedTitle;
        this.emptyText = emptyText;
        this.nearbyTitle = nearbyTitle;
        this.connectedIndicator = connectedIndicator;
        this.nearbyIndicator = nearbyIndicator;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The root is what callers pass to setContentView.
        return root;
    }
}
