/*
 * Room open delegate for schema version 1. It builds the results table from the DAO's COLUMNS and
 * records a fixed identity hash in room_master_table. Its lifecycle hooks do nothing, and schema
 * validation always passes.
 */
package storage;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/** Schema of the other version's results database, version 1: the table wifi_speed_test (SpeedTestEntity). */
public final class SpeedTestOpenDelegate extends RoomOpenDelegate {
    static final String HASH = "wifi_speed_test_v1";

    public SpeedTestOpenDelegate(Object database) {
        // The same string serves as both the identity hash and the legacy hash.
        super(1, HASH, HASH);
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // id is the only integer column. The loop appends every other COLUMNS entry as TEXT, so a
        // new table follows COLUMNS; an existing table is left unaltered because of IF NOT EXISTS.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `wifi_speed_test` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL");
        for (int i = 1; i < SpeedTestDao_Impl.COLUMNS.length; i++) {
            sql.append(", `").append(SpeedTestDao_Impl.COLUMNS[i]).append("` TEXT");
        }
        SQLite.execSQL(connection, sql.append(")").toString());
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, and INSERT OR REPLACE keeps that a single row however
        // often tables are created.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + HASH + "')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Drops only the data table; room_master_table stays in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `wifi_speed_test`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
