/*
 * Holds the mutable state that the export and share steps of one run share; the fields are public
 * and unsynchronized.
 */
package app.share;

import android.app.Activity;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

import kotlinx.coroutines.Deferred;

/**
 * State of one export-and-share run of the result screen, built by ClickDispatcher: the run's
 * TaskStatus (PENDING until started), what the export step leaves for the share step, the layout
 * to export and the result activity.
 */
public final class ShareTaskState {
    public TaskStatus status;

    /**
     * Null until the export step assigns its job, so the share step can read it only after the
     * export has started.
     */
    public Deferred<?> export;

    public LinearLayout layout;

    public Activity activity;

    public ShareTaskState(@NonNull Activity activity, @NonNull LinearLayout layout) {
        // Every run starts as PENDING, the only status from which it may start.
        this.status = TaskStatus.PENDING;
        this.export = null;
        this.layout = layout;
        this.activity = activity;
    }
}
