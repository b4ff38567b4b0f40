/*
 * Runs each time the observed period is delivered. It sets the period's start to a local midnight,
 * queries the app's mobile and Wi-Fi totals for the whole range, and writes the header and six
 * value texts. It then queries every slot again to build the chart series for
 * AppDataUsageActivity.bindChart. All queries run through AppDataUsageActivity.queryUsage on the
 * calling thread, so a month costs two total queries plus sixty slot queries (30 daily slots × 2
 * networks).
 */
package datausage;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.presentation.datausage.AppDataUsageActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import databinding.AppDataUsageBinding;
import kotlin.Pair;

/**
 * Shows one app's usage for the period the view model emits: mobile and Wi-Fi received, sent and
 * total bytes (the six value texts), the period's name in the header, and the chart with one bar
 * per hour (day) or per day (week, month) of the app's bytes on both networks.
 */
public final class UsageCallback {
    private static final long HOUR = 60L * 60L * 1000L;
    private static final long DAY = 24L * HOUR;

    public final AppDataUsageActivity activity;
    public final int uid;
    public final AppDataUsageBinding binding;
    public final String appName;

    public UsageCallback(AppDataUsageActivity activity, int uid, AppDataUsageBinding binding, String appName) {
        this.activity = activity;
        this.uid = uid;
        this.binding = binding;
        this.appName = appName;
    }

    public final void invoke(Object value) {
        // The value must be a String, or the cast throws ClassCastException. A null value casts
        // fine and falls through to the day period.
        String period = (String) value;
        NetworkStatsManager stats = (NetworkStatsManager) activity.getSystemService(Context.NETWORK_STATS_SERVICE);
        long end = System.currentTimeMillis();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(end);
        // Clearing the time fields moves start back to today's local midnight, so the day period
        // covers today so far.
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        long step = HOUR;
        int nameId = R.string.period_day;
        if ("week".equals(period)) {
            // Six days back plus today gives seven calendar days; on a Sunday, for example, the
            // range starts at midnight on the previous Monday.
            start.add(Calendar.DAY_OF_YEAR, -6);
            step = DAY;
            nameId = R.string.period_week;
        } else if ("month".equals(period)) {
            // Likewise, 29 days back plus today gives 30 calendar days.
            start.add(Calendar.DAY_OF_YEAR, -29);
            step = DAY;
            nameId = R.string.period_month;
        }
        long from = start.getTimeInMillis();
        // These totals span the whole period, from its first midnight up to now.
        UsageTotals mobile = AppDataUsageActivity.queryUsage(stats, ConnectivityManager.TYPE_MOBILE, uid, from, end);
        UsageTotals wifi = AppDataUsageActivity.queryUsage(stats, ConnectivityManager.TYPE_WIFI, uid, from, end);
        ((TextView) binding.headerText).setText(nameId);
        ((TextView) binding.firstValueText).setText(AppDataUsageActivity.formatMegabytes(mobile.rx));
        ((TextView) binding.secondValueText).setText(AppDataUsageActivity.formatMegabytes(mobile.tx));
        ((TextView) binding.thirdValueText).setText(AppDataUsageActivity.formatMegabytes(mobile.rx + mobile.tx));
        ((TextView) binding.fourthValueText).setText(AppDataUsageActivity.formatMegabytes(wifi.rx));
        ((TextView) binding.fifthValueText).setText(AppDataUsageActivity.formatMegabytes(wifi.tx));
        ((TextView) binding.sixthValueText).setText(AppDataUsageActivity.formatMegabytes(wifi.rx + wifi.tx));
        List<Pair<Long, Long>> series = new ArrayList<>();
        // Slots start at from and advance by step while they begin before now. At 14:30 on the day
        // period this gives 15 hourly slots, starting 00:00 through 14:00.
        for (long t = from; t < end; t += step) {
            // The last slot is cut at now, so it is partial; for example, the 14:00 slot ends at
            // 14:30.
            long slotEnd = Math.min(t + step, end);
            UsageTotals m = AppDataUsageActivity.queryUsage(stats, ConnectivityManager.TYPE_MOBILE, uid, t, slotEnd);
            UsageTotals w = AppDataUsageActivity.queryUsage(stats, ConnectivityManager.TYPE_WIFI, uid, t, slotEnd);
            // Each point is the slot's start time paired with its bytes on both networks, received
            // plus sent.
            series.add(new Pair<>(t, m.rx + m.tx + w.rx + w.tx));
        }
        // A null app name is passed on as the empty string.
        AppDataUsageActivity.bindChart(activity, period, appName == null ? "" : appName, series);
    }
}
