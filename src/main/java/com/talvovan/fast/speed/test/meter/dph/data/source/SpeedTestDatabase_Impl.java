package com.talvovan.fast.speed.test.meter.dph.data.source;

import C0.L_2;

import D0.k;

import E7.r_2;

import core.DeferredInitializer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import p7.j_2;

import q7.t_2;

import storage.SpeedTestDao;
import storage.SpeedTestOpenDelegate;

/**
 * Generated implementation of SpeedTestDatabase. The DAO field is final and set once in the
 * constructor, so every getSpeedTestDao call reads the same holder.
 */
public final class SpeedTestDatabase_Impl extends SpeedTestDatabase {
  // created lazily on first access
  public final j_2 speedTestDao;

  public SpeedTestDatabase_Impl() {
    DeferredInitializer initializer = new DeferredInitializer(7, this);
    speedTestDao = new j_2(initializer);
  }

  @Override
  public final k e() {
    LinkedHashMap map = new LinkedHashMap<>();
    LinkedHashMap otherMap = new LinkedHashMap<>();
    // Both maps start empty. The database name "wifispeeddb" is fixed here.
    return new k(this, map, otherMap, "wifispeeddb");
  }

  @Override
  public final L_2 f() {
    return new SpeedTestOpenDelegate(this);
  }

  @Override
  public final List d(LinkedHashMap autoMigrationSpecs) {
    // The autoMigrationSpecs argument is ignored. A new empty list is returned on every call.
    return new ArrayList<>();
  }

  @Override
  public final LinkedHashMap m() {
    LinkedHashMap typeConvertersMap = new LinkedHashMap<>();
    // The only entry is keyed by SpeedTestDao's class.
    typeConvertersMap.put(r_2.a(SpeedTestDao.class), t_2.x);
    return typeConvertersMap;
  }

  @Override
  public final Set k() {
    // A new empty set is returned on every call.
    return new LinkedHashSet<>();
  }

  @Override
  public final SpeedTestDao getSpeedTestDao() {
    return (SpeedTestDao) speedTestDao.getValue();
  }
}
