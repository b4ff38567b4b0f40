/*
 * Reads and writes the speed test table through one static SQLiteDatabase. An instance's open,
 * load or reload creates a fresh WifiSpeedDbHelper and stores the database it opens. The static
 * saveResult and findById use that field without opening anything, so they throw
 * NullPointerException while it is null. findById maps a row back into a HistoryItem.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.HistoryItem;

/**
 * Access to the speed test results: the database file wifispeeddb.db with its table wifispeeddb.
 * An instance opens the database into the shared static field; the static methods store a
 * finished test and read one back by id.
 */
public final class HistoryDatabase {

    /**
     * The open database. Set by open (or by a screen that opens it itself) before any read or
     * write below.
     */
    public static SQLiteDatabase database;

    public final Context context;
    public final int kind;

    public HistoryDatabase(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Opens the database writable, or read-only if that fails, and keeps it in database.
     */
    public final void open() {
        // Version 1 with no cursor factory. On the first open, the helper's onCreate creates the
        // table.
        SQLiteOpenHelper helper = new WifiSpeedDbHelper(context, "wifispeeddb.db", null, 1);
        try {
            database = helper.getWritableDatabase();
        } catch (SQLiteException e) {
            // getWritableDatabase throws SQLiteException when the file cannot be opened for
            // writing, for example on a full disk. The read-only database then still serves
            // findById, but saveResult's insert fails and returns -1.
            database = helper.getReadableDatabase();
        }
    }

    /** Same as open; the speed test screen opens the database this way before saving. */
    public final void load() {
        open();
    }

    /** Same as open; the main screen opens the database again when the history page shows. */
    public final void reload() {
        open();
    }

    /**
     * Stores one finished test and returns the new row's id (-1 if the insert failed). The graph
     * entries are the JSON lists of the samples.
     */
    public static long saveResult(String ping, String download, String upload, String downloadGraphEntries,
                                  String uploadGraphEntries, String pingGraphEntries, String networkName,
                                  String networkType, String networkCity, String networkCountry,
                                  String networkSignal, String networkSpeed, String networkFrequency,
                                  String networkGateway, String networkIpAddress, String dateTime, String myCity) {
        // Null arguments are allowed and stored as SQL NULL. id is left out, so SQLite assigns the
        // next AUTOINCREMENT value.
        ContentValues values = new ContentValues();
        values.put("ping", ping);
        values.put("download", download);
        values.put("upload", upload);
        values.put("download_graph_entries", downloadGraphEntries);
        values.put("upload_graph_entries", uploadGraphEntries);
        values.put("ping_graph_entries", pingGraphEntries);
        values.put("network_name", networkName);
        values.put("network_type", networkType);
        values.put("network_city", networkCity);
        values.put("network_country", networkCountry);
        values.put("network_signal", networkSignal);
        values.put("network_speed", networkSpeed);
        values.put("network_frequency", networkFrequency);
        values.put("network_gateway", networkGateway);
        values.put("network_ipaddress", networkIpAddress);
        values.put("date_time", dateTime);
        values.put("my_city", myCity);
        // insert catches SQL errors itself and reports them as -1 instead of throwing.
        return database.insert("wifispeeddb", null, values);
    }

    /**
     * The stored test with this id, or null when there is none.
     */
    public static HistoryItem findById(int id) {
        // The id is bound as text. The column's INTEGER affinity turns '7' into 7 before
        // comparing, so the row with id 7 matches.
        Cursor cursor = database.query("wifispeeddb", null, "`id`=?", new String[]{String.valueOf(id)},
                null, null, null);
        try {
            // moveToFirst returns false for an empty result, which is how a missing id becomes
            // null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // id is the primary key, so at most one row matches. The three graph entry columns are
            // stored but not read into the item.
            return new HistoryItem(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("ping")),
                    cursor.getString(cursor.getColumnIndexOrThrow("download")),
                    cursor.getString(cursor.getColumnIndexOrThrow("upload")),
                    cursor.getString(cursor.getColumnIndexOrThrow("network_name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("network_type")),
                    cursor.getString(cursor.getColumnIndexOrThrow("network_city")),
                    cursor.getString(cursor.getColumnIndexOrThrow("network_country")),
                    cursor.getString(cursor.getColumnIndexOrThrow("network_signal")),
                    cursor.getString(cursor.getColumnIndexOrThrow("network_speed")),
                    cursor.getString(cursor.getColumnIndexOrThrow("network_frequency")),
                    cursor.getString(cursor.getColumnIndexOrThrow("network_gateway")),
                    cursor.getString(cursor.getColumnIndexOrThrow("network_ipaddress")),
                    cursor.getString(cursor.getColumnIndexOrThrow("date_time")),
                    cursor.getString(cursor.getColumnIndexOrThrow("my_city")));
        } finally {
            // Closing in finally frees the cursor on the null return, on the normal return, and
            // when getColumnIndexOrThrow throws for a missing column.
            cursor.close();
        }
    }
}
