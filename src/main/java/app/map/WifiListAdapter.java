package app.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvovan.fast.speed.test.meter.dph.utils.CircleProgressBar;

import java.util.ArrayList;

import clicks.ClickDispatcher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import strings.StringConcat;
import wifi.WifiNetwork;

/**
 * Binds WifiNetwork rows. results is the fragment's own wifiList, which each scan clears and
 * refills before setting a fresh adapter.
 */
public final class WifiListAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {
    public final ArrayList results;
    public final WifiScanFragment fragment;

    public WifiListAdapter(WifiScanFragment wifiFragment, ArrayList arrayList) {
        this.fragment = wifiFragment;
        this.results = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.results.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder itemHolder, int i) {
        WifiItemViewHolder wifiItemViewHolder = (WifiItemViewHolder) itemHolder;
        ArrayList arrayList = this.results;
        wifiItemViewHolder.ssidText.setText(((WifiNetwork) arrayList.get(i)).title);
        StringBuilder builder = new StringBuilder();
        // The text is label, space, frequency, " MHz"; for example "<label> 2437 MHz".
        String frequencyLine = StringConcat.appendString(builder.append(this.fragment.activity.getResources().getString(2131951769)).append(" "),
                ((WifiNetwork) arrayList.get(i)).frequency, " MHz");
        wifiItemViewHolder.frequencyText.setText(frequencyLine);
        // This row shows the channel number, e.g. "<label> 6".
        wifiItemViewHolder.bssidText.setText(this.fragment.activity.getResources().getString(2131951688) + " " + ((WifiNetwork) arrayList.get(i)).channel);
        wifiItemViewHolder.securityText.setText(this.fragment.activity.getResources().getString(2131952041) + " " + ((WifiNetwork) arrayList.get(i)).security);
        // For example "74%" here and "-63 dBm" below.
        wifiItemViewHolder.signalPercentText.setText(StringConcat.appendInt(new StringBuilder(), ((WifiNetwork) arrayList.get(i)).signalPercent, "%"));
        wifiItemViewHolder.signalDbmText.setText(StringConcat.appendInt(new StringBuilder(), ((WifiNetwork) arrayList.get(i)).level, " dBm"));
        int signalPercent = ((WifiNetwork) arrayList.get(i)).signalPercent;
        CircleProgressBar circleProgressBar = wifiItemViewHolder.signalMeter;
        circleProgressBar.setProgress(signalPercent);
        int level = ((WifiNetwork) arrayList.get(i)).level;
        WifiScanFragment wifiFragment = this.fragment;
        // Signal strength bands in dBm pick the meter color
        if (level >= -50) {
            // The bands cover every int level without a gap, so exactly one colour branch runs.
            // Start and end colours are equal, so the arc is one colour.
            circleProgressBar.setProgressEndColor(ContextCompat.getColor(wifiFragment.requireActivity(), 2131100507));
            circleProgressBar.setProgressStartColor(ContextCompat.getColor(wifiFragment.requireActivity(), 2131100507));
        } else if (((WifiNetwork) arrayList.get(i)).level <= -51 && ((WifiNetwork) arrayList.get(i)).level >= -60) {
            circleProgressBar.setProgressEndColor(ContextCompat.getColor(wifiFragment.requireActivity(), 2131100510));
            circleProgressBar.setProgressStartColor(ContextCompat.getColor(wifiFragment.requireActivity(), 2131100510));
        } else if (((WifiNetwork) arrayList.get(i)).level <= -61 && ((WifiNetwork) arrayList.get(i)).level >= -67) {
            circleProgressBar.setProgressEndColor(ContextCompat.getColor(wifiFragment.requireActivity(), 2131100508));
            circleProgressBar.setProgressStartColor(ContextCompat.getColor(wifiFragment.requireActivity(), 2131100508));
        } else if (((WifiNetwork) arrayList.get(i)).level <= -68) {
            circleProgressBar.setProgressEndColor(ContextCompat.getColor(wifiFragment.requireActivity(), 2131100509));
            circleProgressBar.setProgressStartColor(ContextCompat.getColor(wifiFragment.requireActivity(), 2131100509));
        }
        // This replaces the listener set in onCreateViewHolder, so the adapter's own onClick is
        // never reached after a bind.
        ClickDispatcher clickDispatcher = new ClickDispatcher(4, this);
        wifiItemViewHolder.itemView.setOnClickListener(clickDispatcher);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Not attached to the parent here; RecyclerView attaches the row itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558595, viewGroup, false);
        WifiItemViewHolder wifiItemViewHolder = new WifiItemViewHolder(viewInflate);
        viewInflate.setOnClickListener(this);
        return wifiItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
    }
}
