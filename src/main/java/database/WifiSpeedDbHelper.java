/*
 * Creates the table that holds each test's measurements, graph samples and network details.
 * SQLiteOpenHelper calls onCreate only when the file has no schema yet. It calls onUpgrade when
 * the version passed in is higher than the stored one.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Open helper of the speed test results database. It creates the one table, wifispeeddb, that
 * HistoryDatabase writes and the history and result screens read.
 */
public final class WifiSpeedDbHelper extends SQLiteOpenHelper {

    public WifiSpeedDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The name and version come from the caller; HistoryDatabase passes wifispeeddb.db and 1.
        super(context, name, factory, version);
    }

    /**
     * With IF NOT EXISTS, a repeated run leaves an existing table and its rows as they are.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Every value is stored as text, the way the screens show it (numbers with their units).
        db.execSQL("CREATE TABLE IF NOT EXISTS `wifispeeddb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "`ping` TEXT, `download` TEXT, `upload` TEXT, `download_graph_entries` TEXT, "
                + "`upload_graph_entries` TEXT, `ping_graph_entries` TEXT, `network_name` TEXT, "
                + "`network_type` TEXT, `network_city` TEXT, `network_country` TEXT, `network_signal` TEXT, "
                + "`network_speed` TEXT, `network_frequency` TEXT, `network_gateway` TEXT, "
                + "`network_ipaddress` TEXT, `date_time` TEXT, `my_city` TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only version; nothing to migrate.
    }
}
