/*
 * Wires the history list to its data once. It makes the adapter, stores it on the screen and
 * attaches it to the RecyclerView, then observes the view model's history LiveData for as long as
 * the screen's lifecycle lasts.
 */
package historyscreen;

import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.presentation.history.HistoryActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The history screen's list, launched on its lifecycle scope: shows each list the view model reads, or the empty view. */
public final class HistoryUiJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HistoryActivity activity;

    public HistoryUiJob(HistoryActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        HistoryAdapter adapter = new HistoryAdapter(activity);
        activity.historyAdapter = adapter;
        activity.binding.list.setAdapter(adapter);
        ((HistoryViewModel) activity.viewModel.getValue()).history.observe(activity, items -> {
            adapter.setItems(items);
            // Every posted list decides visibility. An empty list hides the RecyclerView and shows
            // the empty view; any other list does the reverse.
            boolean empty = items.isEmpty();
            activity.binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            activity.binding.list.setVisibility(empty ? View.GONE : View.VISIBLE);
        });
        return Unit.INSTANCE;
    }
}
