package app.mainscreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import app.callbacks.SettingsListener;
import app.dialog.ConfirmDialog;
import app.list.SettingHolder;
import app.list.SettingsAdapter;
import app.listeners.ContextHolder;
import app.listeners.IndicatorViewHolder;
import app.model.SettingItem;
import app.share.ExportAndShareTask;
import app.share.TaskStatus;
import app.util.StringFormat;

import com.google.android.gms.internal.ads.Pc;
import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.ResultSpeedActivity;

import java.util.Arrays;

/**
 * Shared click handler. kind decides how first and second are cast, so callers must pass matching
 * types. For example, kind 2 needs an IndicatorViewHolder first and an IAPActivity second.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickDispatcher(Object obj, int kind, Object obj2) {
        this.first = obj;
        this.kind = kind;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                MainActivity activity = (MainActivity) obj2;
                activity.getNativeAdController()
                        .release(null);
                // Premium users skip the offer. The dialog is dismissed either way.
                if (!activity.getPrefs().isPremium()) {
                    activity.showPremiumOffer();
                }
                ((ConfirmDialog) obj).dismiss();
                return;
            }
            case 1: {
                IAPActivity activity = (IAPActivity) obj2;
                // playStoreOpened blocks repeat clicks from opening the store again. A task is
                // also posted to the main looper to run 2000 ms later.
                if (!activity.playStoreOpened) {
                    activity.playStoreOpened = true;
                    new Handler(Looper.getMainLooper())
                            .postDelayed(
                                    new H.a_2(5, activity), 2000L);
                    Context context = ((ContextHolder) obj).context;
                    // The link uses this app's package name but is started from the holder's
                    // context.
                    String format =
                            StringFormat.format(
                                    "https://play.google.com/store/apps/details?id=",
                                    activity.getContext().getPackageName());
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(format));
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when
                        // starting an activity from a non-activity context.
                        intent.setFlags(268435456);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        // If no app resolves the link, nothing opens. Any exception is swallowed
                        // too.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                            return;
                        }
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            }
            case 2: {
                int position = ((IndicatorViewHolder) obj2).getPosition();
                // A position of -1 is ignored.
                if (position != -1) {
                    ((IAPActivity) obj).getBinding().pager.setCurrentItem(position);
                    return;
                }
                return;
            }
            case 3: {
                int defaultValue = ResultSpeedActivity.defaultValue;
                ResultSpeedActivity activity = (ResultSpeedActivity) obj2;
                activity.getClass();
                // Above SDK 32 only READ_MEDIA_IMAGES is checked. At 32 and lower, the read and
                // write storage results are combined.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt > 32
                        ? I.h_2.a(activity, "android.permission.READ_MEDIA_IMAGES") != 0
                        : I.h_2.a(
                                activity, "android.permission.READ_EXTERNAL_STORAGE")
                        != 0
                                && I.h_2.a(
                                        activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                                == 0) {
                    // All three requests use code 99, so the result handler must recognise 99.
                    if (sdkInt > 32) {
                        String[] strArr = {"android.permission.READ_MEDIA_IMAGES"};
                        H.h_2.e(activity, strArr, 99);
                        return;
                    } else if (sdkInt >= 29) {
                        String[] strArr2 = {"android.permission.READ_EXTERNAL_STORAGE"};
                        H.h_2.e(activity, strArr2, 99);
                        return;
                    } else {
                        String[] strArr3 = {
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        };
                        H.h_2.e(activity, strArr3, 99);
                        return;
                    }
                }
                // Export starts only when the permission branch above did not return.
                Pc pc = new Pc(activity, (LinearLayout) obj);
                Void[] noArgs = new Void[0];
                s6.d_2 executor = l6.F_2.b;
                Object[] params = Arrays.copyOf(noArgs, 0);
                // A task may only be started once.
                TaskStatus status = (TaskStatus) pc.V;
                // Status ordinal 1 or 2 throws IllegalStateException. Any other status proceeds.
                if (status != TaskStatus.PENDING) {
                    int ordinal = status.ordinal();
                    if (ordinal == 1) {
                        throw new IllegalStateException("Cannot execute task: the task is already running.");
                    } else if (ordinal == 2) {
                        throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
                    }
                }
                // RUNNING is set before the work is launched, so this task object cannot be
                // started a second time.
                pc.V = TaskStatus.RUNNING;
                l6.x_2.k(
                        l6.x_2.a(q6.n_2.a),
                        null,
                        new ExportAndShareTask(pc, executor, params, null),
                        3);
                return;
            }
            case 4: {
                int position = ((SettingHolder) obj2).getPosition();
                if (position != -1) {
                    SettingsAdapter adapter = (SettingsAdapter) obj;
                    SettingItem item = (SettingItem) adapter.getItem(position);
                    int mode = adapter.displayMode;
                    SettingsListener listener = adapter.listener;
                    // In mode 1 the list positions differ by SDK level and map onto fixed setting ids.
                    if (mode == 1) {
                        // Mode 1 example: above SDK 29, positions 1 and 4 report ids 3 and 5. At
                        // 29 and lower, positions 0, 2 and 5 report 0, 3 and 5. Other positions
                        // report nothing, and other modes pass the position through unchanged.
                        if (Build.VERSION.SDK_INT > 29) {
                            if (position == 1) {
                                listener.onItemSelected(3, item.value);
                                return;
                            } else if (position == 4) {
                                listener.onItemSelected(5, item.value);
                                return;
                            } else {
                                return;
                            }
                        } else if (position == 0) {
                            listener.onItemSelected(0, item.value);
                            return;
                        } else if (position == 2) {
                            listener.onItemSelected(3, item.value);
                            return;
                        } else if (position == 5) {
                            listener.onItemSelected(5, item.value);
                            return;
                        } else {
                            return;
                        }
                    }
                    listener.onItemSelected(position, item.value);
                    return;
                }
                return;
            }
            default: {
                // The wrapped listener runs before bar.a(1) is called.
                w3.g_2 bar = (w3.i_2) obj2;
                bar.getClass();
                ((View.OnClickListener) obj).onClick(view);
                bar.a(1);
                return;
            }
        }
    }
}
