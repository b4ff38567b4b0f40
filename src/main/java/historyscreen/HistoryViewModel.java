/*
 * Keeps the history screen's results in LiveData and reads them through the DAO it is given. The
 * Room database is built lazily on the first request and reused for the whole process. load must
 * run off the main thread; it posts its result, so observers receive the list on the main thread.
 */
package historyscreen;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import com.talvovan.fast.speed.test.meter.dph.data.source.SpeedTestDatabase;
import com.talvovan.fast.speed.test.meter.dph.domain.model.SpeedTestEntity;

import java.util.List;

import storage.SpeedTestDao;

/** The history screen's results, read from the other version's results database (Room, table wifi_speed_test). */
public final class HistoryViewModel extends ViewModel {
    private static SpeedTestDatabase database;

    public final SpeedTestDao dao;
    public final MutableLiveData<List<SpeedTestEntity>> history = new MutableLiveData<>();

    public HistoryViewModel(SpeedTestDao dao) {
        this.dao = dao;
    }

    /** The one results database of the process. */
    public static synchronized SpeedTestDatabase database(Context context) {
        if (database == null) {
            // Building with the application context keeps the static field from holding on to the
            // calling screen.
            database = Room.databaseBuilder(context.getApplicationContext(), SpeedTestDatabase.class, "wifi_speed_test.db").build();
        }
        return database;
    }

    /** Reads every result (call off the main thread) and hands the list to the screen. */
    public final void load() {
        history.postValue(dao.getAll());
    }
}
