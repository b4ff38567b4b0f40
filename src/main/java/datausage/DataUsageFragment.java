/*
 * Builds its view in code: a scroll view around a vertical list, which is refilled on each resume.
 * The usage query runs on a background thread with the application context. The rows are then
 * posted back to the list's UI thread, where show drops them if the fragment was detached
 * meanwhile. load is static and takes the clock time as a parameter, so any context and moment can
 * be queried.
 */
package datausage;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.presentation.datausage.AppDataUsageActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.main.BaseFragment;
import screens.BackPressHandler;
import speedtest.ConfigRepository;

/**
 * The fragment host's data usage page: the apps that used data (mobile and Wi-Fi) in the last 30 days, most first,
 * from NetworkStatsManager through AppDataUsageActivity.queryUsage; a tap opens that app's AppDataUsageActivity.
 * Without usage access it shows a button that opens the usage access settings. Back closes the host.
 */
public final class DataUsageFragment extends BaseFragment implements BackPressHandler {
    /**
     * The rows' container. It is created in onCreateView and emptied at the start of every
     * onResume, so rows never pile up across resumes.
     */
    public LinearLayout list;

    /** One app's row: its name, uid and bytes used. */
    public static final class AppUsage {
        public final String name;
        public final int uid;
        public final long bytes;

        public AppUsage(String name, int uid, long bytes) {
            this.name = name;
            this.uid = uid;
            this.bytes = bytes;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    // Loaded on every resume, so that the list comes once usage access is granted in the settings.
    @Override
    public void onResume() {
        super.onResume();
        Context context = requireContext();
        list.removeAllViews();
        if (!ConfigRepository.Companion.isUsageAccessGranted(context)) {
            Button allow = new Button(context);
            allow.setText(R.string.monitor_access);
            allow.setOnClickListener(view -> startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, Uri.parse("package:" + context.getPackageName()))));
            list.addView(allow);
            return;
        }
        // The worker is given the application context rather than the fragment's own context.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            List<AppUsage> usages = load(app, System.currentTimeMillis());
            // View.post runs show on the UI thread, the only thread allowed to add the rows.
            list.post(() -> show(usages));
        }, "data-usage").start();
    }

    /**
     * Sums mobile plus Wi-Fi received and sent bytes per uid over the 30 days before now, then
     * returns the uids with any usage, largest first. For example, an app with 5,000,000 mobile
     * and 2,000,000 Wi-Fi bytes gets one row of 7,000,000 and is listed above one with 6,000,000;
     * an app with 0 bytes is left out.
     */
    public static List<AppUsage> load(Context context, long now) {
        PackageManager pm = context.getPackageManager();
        NetworkStatsManager stats = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        // This is 30 × 86,400,000 = 2,592,000,000 ms. The leading 30L keeps the whole product in
        // long arithmetic, since the value is above Integer.MAX_VALUE (2,147,483,647).
        long from = now - 30L * 24 * 60 * 60 * 1000;
        List<AppUsage> usages = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Apps that share a uid share its usage; it is counted once.
            if (!seen.add(info.uid)) {
                continue;
            }
            long bytes = 0;
            for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
                UsageTotals totals = AppDataUsageActivity.queryUsage(stats, type, info.uid, from, now);
                bytes += totals.rx + totals.tx;
            }
            if (bytes > 0) {
                // The label shown is that of the first installed app met with this uid, because
                // later apps sharing the uid are skipped above.
                usages.add(new AppUsage(pm.getApplicationLabel(info).toString(), info.uid, bytes));
            }
        }
        // Sorts descending by comparing b before a. Apps with equal bytes keep their
        // installed-list order, since List.sort is stable.
        usages.sort((a, b) -> Long.compare(b.bytes, a.bytes));
        return usages;
    }

    private void show(List<AppUsage> usages) {
        // The fragment may have been detached while the worker ran, and requireContext would then
        // throw, so the rows are dropped instead.
        if (!isAdded()) {
            return;
        }
        for (AppUsage usage : usages) {
            TextView row = new TextView(requireContext());
            // The row text is the app label, two spaces, then the amount from formatMegabytes.
            row.setText(usage.name + "  " + AppDataUsageActivity.formatMegabytes(usage.bytes));
            row.setPadding(32, 32, 32, 32);
            // A tap opens the per-app screen with the extras tv_name (the row's label), color
            // (cyan) and uid (the row's uid).
            row.setOnClickListener(view -> startActivity(new Intent(requireContext(), AppDataUsageActivity.class)
                    .putExtra("tv_name", usage.name).putExtra("color", Color.CYAN).putExtra("uid", usage.uid)));
            list.addView(row);
        }
    }

    @Override
    public void handleBackPress() {
        // Back finishes the whole host activity rather than just leaving this page.
        requireActivity().finish();
    }
}
