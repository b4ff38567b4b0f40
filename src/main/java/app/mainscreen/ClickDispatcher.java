/*
 * Routes clicks from several screens through one listener that holds a kind code and two untyped
 * objects. onClick switches on kind, casts the two objects to the types that branch expects and
 * runs one of six actions: closing a bottom sheet, opening the store page from the purchase
 * screen, paging the purchase pager, starting an export-and-share task, forwarding a settings row
 * tap, or running a Snackbar action. The constructor checks nothing, so the caller must pair each
 * kind with matching objects. A mismatch only surfaces as a ClassCastException on click.
 */
package app.mainscreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import callbacks.SettingChangeListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.list.SettingHolder;
import app.list.SettingsAdapter;
import app.listeners.BaseAdActivity;
import app.listeners.IndicatorViewHolder;
import models.SettingItem;
import app.share.ExportAndShareTask;
import app.share.ShareTaskState;
import app.share.TaskStatus;
import text.StringFormat;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.ResultSpeedActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.material.snackbar.Snackbar;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import tasks.TaskRunnable;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Kinds 0 to 4 have their own case, and every other value runs
     * the Snackbar branch.
     */
    public final int kind;
    /**
     * Cast differently per kind. For example, kind 1 reads this as an IAPActivity and second as a
     * BaseAdActivity, while kind 3 reads a ResultSpeedActivity and a LinearLayout.
     */
    public final Object first;
    public final Object second;

    public ClickDispatcher(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) first;
                // The native ad is released before the premium check, so it happens for premium
                // and non-premium users alike.
                activity.getNativeAdController()
                        .release(null);
                if (!activity.getPrefs().isPremium()) {
                    activity.showPremiumOffer();
                }
                ((BottomSheetDialog) second).dismiss();
                return;
            }
            case 1: {
                IAPActivity activity = (IAPActivity) first;
                // The flag is set before anything else, so repeat taps do nothing. This branch
                // never clears it. A TaskRunnable of kind 5 is posted to the main looper 2000 ms
                // later.
                if (!activity.playStoreOpened) {
                    activity.playStoreOpened = true;
                    new Handler(Looper.getMainLooper())
                            .postDelayed(
                                    new TaskRunnable(5, activity), 2000L);
                    // The intent is started from the second object's context, while the package
                    // name comes from the activity's own context.
                    Context context = ((BaseAdActivity) second).context;
                    String url =
                            StringFormat.format(
                                    "https://play.google.com/store/apps/details?id=",
                                    activity.getContext().getPackageName());
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                        // non-activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        // If no app resolves the intent, nothing happens. Any exception while
                        // building or starting it is swallowed, so the click then has no visible
                        // effect.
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
                // A position of -1 means the holder has no adapter position, and the tap is then
                // ignored.
                int position = ((IndicatorViewHolder) first).getPosition();
                if (position != -1) {
                    ((IAPActivity) second).getBinding().pager.setCurrentItem(position);
                    return;
                }
                return;
            }
            case 3: {
                ResultSpeedActivity activity = (ResultSpeedActivity) first;
                // Above SDK 32 only READ_MEDIA_IMAGES is checked. At 32 and lower, the storage
                // permissions are asked for when both read and write are denied.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt > 32
                        ? ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(
                                activity, "android.permission.READ_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(
                                        activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                                != PackageManager.PERMISSION_GRANTED) {
                    // Example: at SDK 30 with both storage permissions denied, only
                    // READ_EXTERNAL_STORAGE is requested. At SDK 28 with read granted and write
                    // denied, the check above is false and the share starts. Each request uses
                    // code 99 and returns, so no share begins on that click.
                    if (sdkInt > 32) {
                        String[] permissions = {"android.permission.READ_MEDIA_IMAGES"};
                        ActivityCompat.requestPermissions(activity, permissions, 99);
                        return;
                    } else if (sdkInt >= 29) {
                        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
                        ActivityCompat.requestPermissions(activity, permissions, 99);
                        return;
                    } else {
                        String[] permissions = {
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        };
                        ActivityCompat.requestPermissions(activity, permissions, 99);
                        return;
                    }
                }
                // A new ShareTaskState is made on every click, so the status checks below only see
                // what its constructor left.
                ShareTaskState pc = new ShareTaskState(activity, (LinearLayout) second);
                CoroutineDispatcher executor = Dispatchers.getIO();
                // The task receives an empty Void array as its parameters.
                Object[] params = new Void[0];
                // A task may only be started once.
                TaskStatus status = pc.status;
                // A non-PENDING status with ordinal 1 or 2 throws. Any other non-PENDING ordinal
                // falls through and the task is launched.
                if (status != TaskStatus.PENDING) {
                    int ordinal = status.ordinal();
                    if (ordinal == 1) {
                        throw new IllegalStateException("Cannot execute task: the task is already running.");
                    } else if (ordinal == 2) {
                        throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
                    }
                }
                // RUNNING is set before launch, so a second start on this same state object would
                // throw.
                pc.status = TaskStatus.RUNNING;
                // The coroutine runs in a fresh main-dispatcher scope that is not kept anywhere.
                // The IO dispatcher is handed to the task rather than used for the launch.
                BuildersKt.launch(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ExportAndShareTask(pc, executor, params));
                return;
            }
            case 4: {
                int position = ((SettingHolder) first).getPosition();
                if (position != -1) {
                    SettingsAdapter adapter = (SettingsAdapter) second;
                    SettingItem item = (SettingItem) adapter.getItem(position);
                    // The item and listener are read from the adapter at click time, so a row
                    // reports its current state.
                    int mode = adapter.displayMode;
                    SettingChangeListener listener = adapter.listener;
                    // In mode 1 the list positions differ by SDK level and map onto fixed setting ids.
                    if (mode == 1) {
                        // Example: above SDK 29, row 1 reports id 3 and row 4 reports id 5. At 29
                        // or lower, rows 0, 2 and 5 report ids 0, 3 and 5. All other rows do
                        // nothing.
                        if (Build.VERSION.SDK_INT > 29) {
                            if (position == 1) {
                                listener.onSettingChanged(3, item.state);
                                return;
                            } else if (position == 4) {
                                listener.onSettingChanged(5, item.state);
                                return;
                            } else {
                                return;
                            }
                        } else if (position == 0) {
                            listener.onSettingChanged(0, item.state);
                            return;
                        } else if (position == 2) {
                            listener.onSettingChanged(3, item.state);
                            return;
                        } else if (position == 5) {
                            listener.onSettingChanged(5, item.state);
                            return;
                        } else {
                            return;
                        }
                    }
                    // In any mode other than 1, the row position itself is passed as the setting
                    // id.
                    listener.onSettingChanged(position, item.state);
                    return;
                }
                return;
            }
            default: {
                // The wrapped listener runs before the bar is dismissed.
                Snackbar bar = (Snackbar) first;
                ((View.OnClickListener) second).onClick(view);
                bar.dismiss();
                return;
            }
        }
    }
}
