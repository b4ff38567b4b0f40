/*
 * Loads the saved results through the view model, which posts them to its LiveData, and then
 * closes the loading dialog.
 */
package historyscreen;

import com.talvovan.fast.speed.test.meter.dph.presentation.history.HistoryActivity;

import core.LoadingDialogs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The history screen's load, run on the IO dispatcher: reads the results, then closes the loading dialog. */
public final class LoadHistoryJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HistoryActivity activity;

    // completion is a suspend lambda's continuation; a job made to be launched has none.
    public LoadHistoryJob(HistoryActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ((HistoryViewModel) activity.viewModel.getValue()).load();
        // The dismiss is handed to the main thread because this job runs on a background
        // dispatcher. It runs only after load has returned, so the list has already been posted.
        activity.runOnUiThread(LoadingDialogs::dismiss);
        return Unit.INSTANCE;
    }
}
