package app.mainscreen;

import android.content.Context;
import android.content.Intent;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.MeterStyleActivity;

import java.util.List;

import app.ads.AdCallback;
import app.list.BaseListAdapter;
import app.model.ColorItem;
import app.network.AppUtil;
import androidx.core.content.ContextCompat;

/**
 * switchingField 0 starts MeterStyleActivity. Any other value re-applies the theme at lastIndex
 * and recreates the activity.
 */
public final class MeterStyleAction implements AdCallback {
    public final int switchingField;
    public final MainActivity activity;

    public MeterStyleAction(MainActivity instance, int code) {
        this.switchingField = code;
        this.activity = instance;
    }

    @Override
    public final void onDone() {
        switch (this.switchingField) {
            case 0: {
                Context context = this.activity;
                Intent intent = new Intent(context, MeterStyleActivity.class);
                // startActivity is called on an Activity, so no new-task flag is needed.
                context.startActivity(intent);
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                int index = mainActivity.lastIndex;
                mainActivity.getPrefs().setThemeIndex(index);
                List categories = AppUtil.getCategories();
                // lastIndex must be a valid position in getCategories(), or get throws
                // IndexOutOfBoundsException.
                int type = ((ColorItem) categories.get(mainActivity.lastIndex)).colorRes;
                BaseListAdapter.themeColor = ContextCompat.getColor(mainActivity, type);
                // These statics are updated before recreate() so the rebuilt activity sees them.
                AppUtil.themeIndex = mainActivity.getPrefs().getThemeIndex();
                AppUtil.runToken = "";
                mainActivity.recreate();
                return;
            }
        }
    }
}
