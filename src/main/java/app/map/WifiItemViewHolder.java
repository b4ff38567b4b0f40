/*
 * Looks up the views of one Wi-Fi list row once, so that WifiListAdapter can fill them on each
 * bind without searching the layout again.
 */
package app.map;

import android.view.View;
import android.widget.TextView;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.utils.CircleProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public final class WifiItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView ssidText;
    public final TextView frequencyText;
    public final TextView channelText;
    public final TextView securityText;
    public final TextView signalPercentText;
    public final TextView signalDbmText;
    /**
     * Shows signalPercent as progress; the adapter colors it by the dBm band.
     */
    public final CircleProgressBar signalMeter;

    public WifiItemViewHolder(View view) {
        super(view);
        this.ssidText = view.findViewById(R.id.ssidText);
        this.frequencyText = view.findViewById(R.id.frequencyText);
        this.channelText = view.findViewById(R.id.channelText);
        this.securityText = view.findViewById(R.id.securityText);
        this.signalPercentText = view.findViewById(R.id.signalPercent);
        this.signalDbmText = view.findViewById(R.id.signalDbm);
        this.signalMeter = view.findViewById(R.id.signalMeter);
    }
}
