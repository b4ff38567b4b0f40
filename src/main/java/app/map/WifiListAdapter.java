/*
 * Shows the scanned Wi-Fi networks in a RecyclerView. Each row gets a title, frequency, channel,
 * security, signal percent and dBm, and a circular meter whose color depends on the dBm band. The
 * list is the fragment's wifiList object itself, which scanWifiNetworks fills and then wraps in a
 * new adapter.
 */
package app.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.utils.CircleProgressBar;

import java.util.ArrayList;

import clicks.ClickDispatcher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import strings.StringConcat;
import wifi.WifiNetwork;

public final class WifiListAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {
    /**
     * Holds the reference the fragment passes in, so the fragment's later clear and add calls
     * change what this adapter reports.
     */
    public final ArrayList results;
    public final WifiScanFragment fragment;

    public WifiListAdapter(WifiScanFragment fragment, ArrayList results) {
        this.fragment = fragment;
        this.results = results;
    }

    @Override
    public final int getItemCount() {
        return this.results.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder itemHolder, int position) {
        WifiItemViewHolder wifiItemViewHolder = (WifiItemViewHolder) itemHolder;
        ArrayList networks = this.results;
        wifiItemViewHolder.ssidText.setText(((WifiNetwork) networks.get(position)).title);
        StringBuilder builder = new StringBuilder();
        // Builds the frequency label, a space, then the frequency and " MHz"; a 2412 MHz network
        // shows as the label followed by "2412 MHz".
        String frequencyLine = StringConcat.appendString(builder.append(this.fragment.activity.getResources().getString(R.string.frequency)).append(" "),
                ((WifiNetwork) networks.get(position)).frequency, " MHz");
        wifiItemViewHolder.frequencyText.setText(frequencyLine);
        wifiItemViewHolder.channelText.setText(this.fragment.activity.getResources().getString(R.string.channel) + " " + ((WifiNetwork) networks.get(position)).channel);
        wifiItemViewHolder.securityText.setText(this.fragment.activity.getResources().getString(R.string.security) + " " + ((WifiNetwork) networks.get(position)).security);
        // For example, a percent of 50 shows as "50%" and a level of -75 as "-75 dBm".
        wifiItemViewHolder.signalPercentText.setText(StringConcat.appendInt(new StringBuilder(), ((WifiNetwork) networks.get(position)).signalPercent, "%"));
        wifiItemViewHolder.signalDbmText.setText(StringConcat.appendInt(new StringBuilder(), ((WifiNetwork) networks.get(position)).level, " dBm"));
        CircleProgressBar circleProgressBar = wifiItemViewHolder.signalMeter;
        circleProgressBar.setProgress(((WifiNetwork) networks.get(position)).signalPercent);
        int level = ((WifiNetwork) networks.get(position)).level;
        WifiScanFragment wifiFragment = this.fragment;
        // Signal strength bands in dBm pick the meter color
        if (level >= -50) {
            circleProgressBar.setProgressEndColor(ContextCompat.getColor(wifiFragment.requireActivity(), R.color.wifi_signal_excellent));
            circleProgressBar.setProgressStartColor(ContextCompat.getColor(wifiFragment.requireActivity(), R.color.wifi_signal_excellent));
        } else if (((WifiNetwork) networks.get(position)).level <= -51 && ((WifiNetwork) networks.get(position)).level >= -60) {
            circleProgressBar.setProgressEndColor(ContextCompat.getColor(wifiFragment.requireActivity(), R.color.wifi_signal_strong));
            circleProgressBar.setProgressStartColor(ContextCompat.getColor(wifiFragment.requireActivity(), R.color.wifi_signal_strong));
        } else if (((WifiNetwork) networks.get(position)).level <= -61 && ((WifiNetwork) networks.get(position)).level >= -67) {
            circleProgressBar.setProgressEndColor(ContextCompat.getColor(wifiFragment.requireActivity(), R.color.wifi_signal_fair));
            circleProgressBar.setProgressStartColor(ContextCompat.getColor(wifiFragment.requireActivity(), R.color.wifi_signal_fair));
        } else if (((WifiNetwork) networks.get(position)).level <= -68) {
            circleProgressBar.setProgressEndColor(ContextCompat.getColor(wifiFragment.requireActivity(), R.color.wifi_signal_poor));
            circleProgressBar.setProgressStartColor(ContextCompat.getColor(wifiFragment.requireActivity(), R.color.wifi_signal_poor));
        }
        // Replaces the listener set in onCreateViewHolder, so a bound row uses the dispatcher
        // rather than this adapter's onClick.
        wifiItemViewHolder.itemView.setOnClickListener(new ClickDispatcher(4, this));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wifi_list_item, viewGroup, false);
        WifiItemViewHolder wifiItemViewHolder = new WifiItemViewHolder(itemView);
        // This listener stays in effect only until the row is first bound.
        itemView.setOnClickListener(this);
        return wifiItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
    }
}
