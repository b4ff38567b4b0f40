/*
 * Data access for speed test results: insert, read all, delete one and delete all.
 */
package storage;

import com.talvovan.fast.speed.test.meter.dph.domain.model.SpeedTestEntity;

import java.util.List;

/** Data access of the other version's results database (table wifi_speed_test). */
public interface SpeedTestDao {
    /** Saves a result; id 0 lets the database assign one. Returns the row id. */
    long insert(SpeedTestEntity entity);

    /** Every saved result, newest first. */
    List<SpeedTestEntity> getAll();

    /**
     * Matches on the entity's id alone; its other fields are ignored.
     */
    void delete(SpeedTestEntity entity);

    void deleteAll();
}
