/*
 * Runs once an ad finishes for MainActivity. In the theme branch, the stored theme index, the
 * static BaseListAdapter.themeColor and AppUtil.themeIndex are all set from activity.lastIndex
 * before the activity is recreated, so the new instance sees one consistent index.
 */
package app.mainscreen;

import android.content.Intent;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.MeterStyleActivity;

import app.ads.AdCallback;
import app.list.BaseListAdapter;
import app.network.AppUtil;
import androidx.core.content.ContextCompat;

/**
 * kind 0 starts MeterStyleActivity. Any other value re-applies the theme at lastIndex
 * and recreates the activity.
 */
public final class MeterStyleAction implements AdCallback {
    public final int kind;
    public final MainActivity activity;

    public MeterStyleAction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent(activity, MeterStyleActivity.class);
                activity.startActivity(intent);
                return;
            }
            default: {
                activity.getPrefs().setThemeIndex(activity.lastIndex);
                // lastIndex must be a valid position in getCategories(), or get throws
                // IndexOutOfBoundsException. For example, lastIndex 2 stores 2, takes the colour
                // of category 2, and makes AppUtil.themeIndex 2.
                int colorRes = AppUtil.getCategories().get(activity.lastIndex).colorRes;
                BaseListAdapter.themeColor = ContextCompat.getColor(activity, colorRes);
                AppUtil.themeIndex = activity.getPrefs().getThemeIndex();
                // runToken is cleared along with the theme state, before the activity is
                // recreated.
                AppUtil.runToken = "";
                activity.recreate();
                return;
            }
        }
    }
}
