package app.list;

import D0.L_2;
import D0.v0_2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.InterstitialAdManager;
import app.network.AppUtil;
import app.settings.AppSettings;
import models.HistoryItem;
import speedtest.SpeedUtils;

/**
 * Binds HistoryItem rows showing title, download, upload and address.
 */
public final class InfoAdapter extends L_2 {

    public final Activity activity;
    public final InterstitialAdManager listener;
    public final AppSettings pref;

    public InfoAdapter(Activity activity2,
                       AppSettings appSettings,
                       InterstitialAdManager interstitialAdManager) {
        super(AppUtil.languageDiffCallback);
        activity = activity2;
        pref = appSettings;
        listener = interstitialAdManager;
    }

    @Override
    public final v0_2 j(ViewGroup viewGroup) {
        // Inflates with the parent's context, not the stored activity.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_date, viewGroup, false);

        return new InfoHolder(this, inflate);
    }

    @Override
    public final void h(v0_2 holder, int position) {
        InfoHolder infoViewHolder = (InfoHolder) holder;
        HistoryItem historyItem = (HistoryItem) u(position);

        infoViewHolder.titleView.setText(historyItem.title);

        String statusText = SpeedUtils.statusText;
        // The unit is read from settings at bind time, and both speeds use it. A unit change shows
        // once rows rebind.
        String strUpdateSpeedUnit = SpeedUtils.updateSpeedUnit(infoViewHolder.adapter.pref);
        TextView downView = infoViewHolder.downView;
        AppUtil.setFormattedText(downView, historyItem.download, strUpdateSpeedUnit, "");

        String strUpdateSpeedUnit2 = SpeedUtils.updateSpeedUnit(infoViewHolder.adapter.pref);
        TextView upView = infoViewHolder.upView;
        AppUtil.setFormattedText(upView, historyItem.upload, strUpdateSpeedUnit2, "");

        TextView tv = infoViewHolder.addressView;
        String str2 = historyItem.address;
        // A null or empty address shows "Not found".
        if (str2 != null && !str2.equals("")) {
            tv.setText(str2);
        } else {
            tv.setText("Not found");
        }
    }
}
