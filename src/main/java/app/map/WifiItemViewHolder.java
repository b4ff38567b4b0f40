package app.map;

import android.view.View;
import android.widget.TextView;

import com.talvovan.fast.speed.test.meter.dph.utils.CircleProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Looks up a row's views once, when the holder is created.
 */
public final class WifiItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView ssidText;
    public final TextView frequencyText;
    /**
     * The adapter fills this view with the channel, not the BSSID.
     */
    public final TextView bssidText;
    public final TextView securityText;
    public final TextView signalPercentText;
    public final TextView signalDbmText;
    /**
     * Its progress is the signal percentage, from 0 to 100.
     */
    public final CircleProgressBar signalMeter;

    public WifiItemViewHolder(View view) {
        super(view);
        this.ssidText = (TextView) view.findViewById(2131362768);
        this.frequencyText = (TextView) view.findViewById(2131362763);
        this.bssidText = (TextView) view.findViewById(2131362755);
        this.securityText = (TextView) view.findViewById(2131362772);
        this.signalPercentText = (TextView) view.findViewById(2131362769);
        this.signalDbmText = (TextView) view.findViewById(2131362771);
        this.signalMeter = (CircleProgressBar) view.findViewById(2131361955);
    }
}
