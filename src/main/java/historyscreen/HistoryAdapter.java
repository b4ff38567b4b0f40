/*
 * Shows saved speed test results in a RecyclerView, one history_item row per entity. The whole
 * list is replaced through setItems, which the screen's observer calls each time the view model
 * posts new history. A row click puts every field of the result into an Intent and opens the test
 * result screen. The delete icon launches a coroutine on the IO dispatcher in the screen's
 * lifecycle scope. It deletes the row through the view model's DAO and reloads, so the refreshed
 * list comes back through the same setItems path.
 */
package historyscreen;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.domain.model.SpeedTestEntity;
import com.talvovan.fast.speed.test.meter.dph.presentation.TestResultActivity;
import com.talvovan.fast.speed.test.meter.dph.presentation.history.HistoryActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleOwnerKt;

/** Rows of the history list: a row opens its result on the test result screen; its icon deletes it. */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.RowHolder> {
    public final HistoryActivity activity;
    /**
     * The adapter's own copy of the shown results; RecyclerView positions index straight into it.
     */
    public final List<SpeedTestEntity> items = new ArrayList<>();

    public HistoryAdapter(HistoryActivity activity) {
        this.activity = activity;
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Copies the given list rather than keeping a reference to it, then redraws every row, since
     * no per-item change is worked out. An empty list leaves zero rows.
     */
    public final void setItems(List<SpeedTestEntity> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout parameters are resolved against it.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        // Both listeners below capture this entity, and they are set again on every bind. A
        // recycled holder therefore never acts on the row it showed before.
        SpeedTestEntity item = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.histRowDate)).setText(item.getDateOnly());
        ((TextView) row.findViewById(R.id.histRowSpeeds)).setText(
                activity.getString(R.string.hist_row_speeds, item.getDownload(), item.getUpload(), item.getPing()));
        row.setOnClickListener(view -> open(item));
        // Runs on the IO dispatcher because the DAO is called directly. load then posts the fresh
        // list, which reaches setItems on the main thread through the screen's observer.
        row.findViewById(R.id.histRowDelete).setOnClickListener(view ->
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                    HistoryViewModel model = (HistoryViewModel) activity.viewModel.getValue();
                    model.dao.delete(item);
                    model.load();
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /** The saved result on the test result screen, under the extras that screen reads. */
    final void open(SpeedTestEntity item) {
        // Each field goes in as its own extra, and the whole entity also goes under "speedTest".
        // The unit is always "Mbps".
        activity.startActivity(new Intent(activity, TestResultActivity.class)
                .putExtra("ping", item.getPing()).putExtra("jitter", item.getJitter()).putExtra("download", item.getDownload())
                .putExtra("upload", item.getUpload()).putExtra("unit", "Mbps").putExtra("network_signal", item.getNetwork_signal())
                .putExtra("name", item.getNetwork_name()).putExtra("ip", item.getNetwork_ipaddress())
                .putExtra("external_ip", item.getNetwork_externalipaddress()).putExtra("network_isp", item.getNetwork_isp())
                .putExtra("online_devices", item.getNetwork_onlinedevices()).putExtra("internet_bandwidth", item.getInternet_bandwidth())
                .putExtra("frequency", item.getNetwork_frequency()).putExtra("speedTest", item));
    }
}
