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
 * WhoisConnectedMyWifiActivity builds it; its helpers read some views under their own names
 * (the aliases below point at the same views).
 */
public final class ActivityBinding implements ViewBinding {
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
    public final TextView detailText;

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

    /** Device count (DispatchTask). */
    @NonNull
    public final TextView deviceCount;

    /** Empty-list message (DispatchTask). */
    @NonNull
    public final TextView emptyMessage;

    /** Known-device list (DispatchTask, WhoisWifiDeviceListener). */
    @NonNull
    public final RecyclerView connectedSection;

    /** Unknown-device list (DispatchTask, WhoisWifiDeviceListener). */
    @NonNull
    public final RecyclerView nearbySection;

    /** Known-device tab title (WhoisWifiDeviceListener). */
    @NonNull
    public final TextView connectedHeader;

    /** Unknown-device tab title (WhoisWifiDeviceListener). */
    @NonNull
    public final TextView nearbyHeader;

    /** Known-device list (WhoisConnectedClickListener). */
    @NonNull
    public final RecyclerView loadingView;

    /** Known-device tab underline (WhoisConnectedClickListener). */
    @NonNull
    public final View refreshButton;

    /** Unknown-device list (WhoisConnectedClickListener). */
    @NonNull
    public final RecyclerView knownContainer;

    /** Unknown-device tab underline (WhoisConnectedClickListener). */
    @NonNull
    public final View unknownContainer;

    /** Unknown-device tab title (WhoisConnectedClickListener). */
    @NonNull
    public final TextView subtitleText;

    public ActivityBinding(@NonNull RelativeLayout root,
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
            @NonNull TextView detailText,
            @NonNull TextView connectedTitle,
            @NonNull TextView emptyText,
            @NonNull TextView nearbyTitle,
            @NonNull View connectedIndicator,
            @NonNull View nearbyIndicator,
            @NonNull View dividerView) {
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
        this.detailText = detailText;
        this.connectedTitle = connectedTitle;
        this.emptyText = emptyText;
        this.nearbyTitle = nearbyTitle;
        this.connectedIndicator = connectedIndicator;
        this.nearbyIndicator = nearbyIndicator;
        this.dividerView = dividerView;
        this.deviceCount = detailText;
        this.emptyMessage = emptyText;
        this.connectedSection = connectedRecycler;
        this.nearbySection = nearbyRecycler;
        this.connectedHeader = connectedTitle;
        this.nearbyHeader = nearbyTitle;
        this.loadingView = connectedRecycler;
        this.refreshButton = connectedIndicator;
        this.knownContainer = nearbyRecycler;
        this.unknownContainer = nearbyIndicator;
        this.subtitleText = nearbyTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
