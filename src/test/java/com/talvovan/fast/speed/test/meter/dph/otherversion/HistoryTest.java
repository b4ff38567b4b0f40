/*
 * Exercises the history screen against its Room database. Before each test the DAO is taken from
 * the same database the screen reads, and it is emptied. Rows are then inserted directly. The test
 * starts the activity, polls until the adapter holds the rows, lays the RecyclerView out to get
 * row views, and clicks them to open a result, delete one row and delete all. After each step it
 * checks the adapter, the DAO and the empty view.
 */
package com.talvovan.fast.speed.test.meter.dph.otherversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.domain.model.SpeedTestEntity;
import com.talvovan.fast.speed.test.meter.dph.presentation.TestResultActivity;
import com.talvovan.fast.speed.test.meter.dph.presentation.history.HistoryActivity;
import historyscreen.HistoryViewModel;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import start.StartApp;
import storage.SpeedTestDao;

/** The other version's history, started by an explicit Intent over rows in its Room database: the list, opening a row, deleting. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * The DAO of the database the screen reads, so rows inserted here are the ones the screen
     * lists.
     */
    SpeedTestDao dao;

    @Before
    public void device() {
        StartApp.installDevice(RuntimeEnvironment.getApplication());
        dao = HistoryViewModel.database(RuntimeEnvironment.getApplication()).getSpeedTestDao();
        // Emptied so that each test sees only the rows it inserts itself.
        dao.deleteAll();
    }

    static SpeedTestEntity row(String download, String date) {
        // Every field except download and date is fixed, so the rows differ only in those two
        // values.
        return new SpeedTestEntity(0, "12.0", "1.5", download, "8.0", null, "Local ISP", null, null, null, null, null,
                "HomeNet", "WIFI", null, null, "Good", null, "5 GHz", null, "127.0.0.5", date, null);
    }

    // The screen reads on the IO dispatcher; the main looper delivers the list.
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds. Each round drains the main looper so that
        // results coming from the IO dispatcher are delivered.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Checks once more after the loop, so a timeout fails here rather than at a later, less
        // telling assertion.
        assertTrue(done.getAsBoolean());
    }

    static View rowView(RecyclerView list, int position) {
        // AT_MOST 800 lets the list size itself to its rows. Until the list is measured and laid
        // out, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheSavedResultsNewestFirstOpensOneAndDeletesIt() throws InterruptedException {
        dao.insert(row("40.0", "15-12-2026 09:10AM"));
        dao.insert(row("55.5", "16-12-2026 04:30AM"));
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup().get();
        // Polled rather than checked at once, because the rows are read off the main thread.
        await(() -> activity.historyAdapter.getItemCount() == 2);
        View first = rowView(activity.binding.list, 0);
        // The row inserted second, which has the later date, comes first, and its date view shows
        // only the part before the space.
        assertEquals("16-12-2026", ((TextView) first.findViewById(R.id.histRowDate)).getText().toString());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
        // Opening a row shows its result.
        first.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestResultActivity.class.getName(), opened.getComponent().getClassName());
        // The opened Intent carries the whole entity as a Serializable under "speedTest".
        assertEquals("55.5", ((SpeedTestEntity) opened.getSerializableExtra("speedTest")).getDownload());
        // Its delete icon removes it from the database and the list.
        first.findViewById(R.id.histRowDelete).performClick();
        // The delete icon belongs to the first row, so the newer row goes and the older row is
        // what remains in the DAO.
        await(() -> activity.historyAdapter.getItemCount() == 1);
        assertEquals("40.0", dao.getAll().get(0).getDownload());
        // Delete all empties both and shows the empty view.
        activity.binding.deleteAllButton.performClick();
        // Delete all empties the database as well as the list, and an empty list brings the empty
        // view back.
        await(() -> activity.historyAdapter.getItemCount() == 0);
        assertEquals(0, dao.getAll().size());
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
    }
}
