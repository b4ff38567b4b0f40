/*
 * Dispatches the history screen's clicks on one integer kind, so one class serves several buttons.
 * Back defers to the screen's own back handling. The test shortcut returns to the main screen and
 * closes history. Every other kind deletes all results on the IO dispatcher and reloads, so the
 * observer then shows the empty view.
 */
package historyscreen;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.presentation.history.HistoryActivity;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Clicks of the history screen: 0 back, 1 start a test (the main screen's first page), 2 delete every result. */
public final class HistoryClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final int kind;

    public HistoryClickListener(HistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.handleBackPressed();
                return;
            case 1:
                // FLAG_ACTIVITY_CLEAR_TOP reuses a main screen already in the task and drops the
                // screens above it, instead of stacking a new one.
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
                return;
            default:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                    HistoryViewModel model = (HistoryViewModel) activity.viewModel.getValue();
                    model.dao.deleteAll();
                    model.load();
                    return Unit.INSTANCE;
                });
        }
    }
}
