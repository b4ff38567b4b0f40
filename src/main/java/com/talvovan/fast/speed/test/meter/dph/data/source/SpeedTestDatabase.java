package com.talvovan.fast.speed.test.meter.dph.data.source;

import D0.J_2;

import storage.SpeedTestDao;

/** Room database of the app. */
public abstract class SpeedTestDatabase extends J_2 {

    /** Returns the data access object of the database. */
    public abstract SpeedTestDao getSpeedTestDao();
}
