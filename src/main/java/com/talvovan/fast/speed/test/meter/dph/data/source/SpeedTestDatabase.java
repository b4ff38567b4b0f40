package com.talvovan.fast.speed.test.meter.dph.data.source;

import androidx.room.RoomDatabase;

import storage.SpeedTestDao;

/** Room database of the app. */
public abstract class SpeedTestDatabase extends RoomDatabase {

    /** Returns the data access object of the database. */
    public abstract SpeedTestDao getSpeedTestDao();
}
