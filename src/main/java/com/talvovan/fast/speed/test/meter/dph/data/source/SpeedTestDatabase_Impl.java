/*
 * Implements the Room database by handing each setup hook a fixed answer. The DAO is built lazily
 * on first access. The invalidation tracker is given empty maps and the single name "wifispeeddb".
 * Opening goes through SpeedTestOpenDelegate. There are no auto-migrations and no required type
 * converters. Clearing wipes the "wifi_speed_test" table.
 */
package com.talvovan.fast.speed.test.meter.dph.data.source;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import core.DeferredInitializer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import storage.SpeedTestDao;
import storage.SpeedTestOpenDelegate;

public final class SpeedTestDatabase_Impl extends SpeedTestDatabase {
  // created lazily on first access
  public final Lazy speedTestDao;

  public SpeedTestDatabase_Impl() {
    // Kotlin's default lazy is synchronized, so concurrent first calls to getSpeedTestDao still
    // share one DAO instance.
    DeferredInitializer initializer = new DeferredInitializer(7, this);
    speedTestDao = LazyKt.lazy(initializer);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    LinkedHashMap map = new LinkedHashMap<>();
    LinkedHashMap otherMap = new LinkedHashMap<>();
    return new InvalidationTracker(this, map, otherMap, "wifispeeddb");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new SpeedTestOpenDelegate(this);
  }

  @Override
  public final List createAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final Map getRequiredTypeConverterClasses() {
    LinkedHashMap typeConvertersMap = new LinkedHashMap<>();
    // Mapping the DAO class to an empty list records that it needs no type converters.
    typeConvertersMap.put(Reflection.getOrCreateKotlinClass(SpeedTestDao.class), CollectionsKt.emptyList());
    return typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecClasses() {
    return new LinkedHashSet<>();
  }

  @Override
  public final SpeedTestDao getSpeedTestDao() {
    return (SpeedTestDao) speedTestDao.getValue();
  }

  @Override
  public final void clearAllTables() {
    // Room treats the false as meaning the table has no foreign keys, so no constraint handling
    // wraps the delete.
    performClear(false, "wifi_speed_test");
  }
}
