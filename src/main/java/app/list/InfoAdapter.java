/*
 * Shows saved speed-test results: each row gets a title, download and upload values formatted with
 * the unit chosen in settings, and an address with a fallback text. Lists are handed to
 * ListAdapter through setItems and compared with AppUtil.historyDiffCallback. Rows are InfoHolder
 * instances whose click area goes to ActionClickListener.
 */
package app.list;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvovan.fast.speed.test.meter.dph.R;

import java.util.List;

import app.ads.InterstitialAdManager;
import app.network.AppUtil;
import app.settings.AppSettings;
import app.model.HistoryItem;
import speedtest.SpeedUtils;

public final class InfoAdapter extends ListAdapter {

    /**
     * Public, so InfoHolder and its click listener can reach them through the adapter; pref
     * supplies the speed unit on each bind.
     */
    public final Activity activity;
    public final InterstitialAdManager interstitialAdManager;
    public final AppSettings pref;

    public InfoAdapter(Activity activity,
                       AppSettings appSettings,
                       InterstitialAdManager interstitialAdManager) {
        super(AppUtil.historyDiffCallback);
        this.activity = activity;
        pref = appSettings;
        this.interstitialAdManager = interstitialAdManager;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_date, viewGroup, false);

        return new InfoHolder(this, inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InfoHolder infoViewHolder = (InfoHolder) holder;
        HistoryItem historyItem = (HistoryItem) getItem(position);

        infoViewHolder.titleView.setText(historyItem.title);

        // The unit is recomputed from pref on every bind, so a changed unit appears only after
        // rows rebind.
        AppUtil.setFormattedText(infoViewHolder.downView, historyItem.download, SpeedUtils.updateSpeedUnit(infoViewHolder.adapter.pref), "");

        AppUtil.setFormattedText(infoViewHolder.upView, historyItem.upload, SpeedUtils.updateSpeedUnit(infoViewHolder.adapter.pref), "");

        TextView addressView = infoViewHolder.addressView;
        String address = historyItem.address;
        // Both a null and an empty address fall through to the fallback text.
        if (address != null && !address.equals("")) {
            addressView.setText(address);
        } else {
            addressView.setText("Not found");
        }
    }

    /**
     * The row at position (ActionClickListener opens it).
     */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Shows these history rows (null shows none).
     */
    public final void setItems(List items) {
        submitList(items);
    }
}
