/*
 * Hand-written DAO over the writable database. COLUMNS is the one list of column names shared by
 * insert, getAll and the schema builder, and every column except id is stored as text. insert maps
 * the entity's getters onto COLUMNS from index 1, and getAll reads them back in the same order
 * into the entity constructor.
 */
package storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.talvovan.fast.speed.test.meter.dph.domain.model.SpeedTestEntity;

import java.util.ArrayList;
import java.util.List;

/** SpeedTestDao over the database's open helper, column for column with SpeedTestEntity. */
public final class SpeedTestDao_Impl implements SpeedTestDao {
    /**
     * Order matters. Index 0 is id, and indices 1 to 22 must line up with the values array in
     * insert and with the constructor arguments in getAll. Adding a column means changing all
     * three, and the table schema follows from this list.
     */
    static final String[] COLUMNS = {"id", "ping", "jitter", "download", "upload", "internet_bandwidth", "network_isp",
            "network_externalipaddress", "network_onlinedevices", "download_graph_entries", "upload_graph_entries",
            "ping_graph_entries", "network_name", "network_type", "network_city", "network_country", "network_signal",
            "network_speed", "network_frequency", "network_gateway", "network_ipaddress", "date_time", "my_city"};

    public final RoomDatabase database;

    public SpeedTestDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    @Override
    public final long insert(SpeedTestEntity e) {
        String[] values = {e.getPing(), e.getJitter(), e.getDownload(), e.getUpload(), e.getInternet_bandwidth(), e.getNetwork_isp(),
                e.getNetwork_externalipaddress(), e.getNetwork_onlinedevices(), e.getDownload_graph_entries(),
                e.getUpload_graph_entries(), e.getPing_graph_entries(), e.getNetwork_name(), e.getNetwork_type(), e.getNetwork_city(),
                e.getNetwork_country(), e.getNetwork_signal(), e.getNetwork_speed(), e.getNetwork_frequency(), e.getNetwork_gateway(),
                e.getNetwork_ipaddress(), e.getDate_time(), e.getMy_city()};
        ContentValues row = new ContentValues();
        // Id 0 is left out so the autoincrement key assigns one. A non-zero id together with
        // CONFLICT_REPLACE overwrites any row that already has that id.
        if (e.getId() != 0) {
            row.put("id", e.getId());
        }
        for (int i = 0; i < values.length; i++) {
            // values[i] goes to COLUMNS[i + 1] because COLUMNS[0] is id: values[0], the ping,
            // lands in column 1, ping.
            row.put(COLUMNS[i + 1], values[i]);
        }
        // Returns the new row id, or -1 when the insert fails.
        return db().insert("wifi_speed_test", SQLiteDatabase.CONFLICT_REPLACE, row);
    }

    @Override
    public final List<SpeedTestEntity> getAll() {
        List<SpeedTestEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws; rows arrive
        // highest id first.
        try (Cursor c = db().query("SELECT * FROM wifi_speed_test ORDER BY id DESC")) {
            while (c.moveToNext()) {
                String[] v = new String[COLUMNS.length];
                for (int i = 1; i < COLUMNS.length; i++) {
                    // v[0] stays null, because the id is read separately as an int.
                    v[i] = c.getString(c.getColumnIndexOrThrow(COLUMNS[i]));
                }
                list.add(new SpeedTestEntity(c.getInt(c.getColumnIndexOrThrow("id")), v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8],
                        v[9], v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22]));
            }
        }
        return list;
    }

    @Override
    public final void delete(SpeedTestEntity entity) {
        db().delete("wifi_speed_test", "id = ?", new Object[]{entity.getId()});
    }

    @Override
    public final void deleteAll() {
        // A null where clause deletes every row.
        db().delete("wifi_speed_test", null, null);
    }
}
