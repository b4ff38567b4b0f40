/*
 * Test shadows that stand in for the network stats service. install publishes a
 * NetworkStatsManager and empties the shared RECORDED list. Tests then call record to add buckets,
 * and the Manager shadow answers queries by filtering that list. The shadows take effect only in
 * tests whose Robolectric config lists them. A per-uid query hands its filtered entries to a Stats
 * shadow, whose iterator feeds getNextBucket in recording order.
 */
package com.talvovan.fast.speed.test.meter.dph.other;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Device setup for the data usage test: Robolectric has no NetworkStatsManager shadow, so these two give the
 * buckets the device recorded (network type, uid, time, bytes) to the app's per-uid queries.
 */
public final class UsageStatsDevice {
    /**
     * A single recorded bucket: time is matched against a query's window, and rx and tx are the
     * received and sent byte counts.
     */
    static final class Recorded {
        final int type, uid;
        final long time, rx, tx;

        Recorded(int type, int uid, long time, long rx, long tx) {
            this.type = type; this.uid = uid; this.time = time; this.rx = rx; this.tx = tx;
        }
    }

    /**
     * Static and shared by every query and every test in the JVM, so install must run first to
     * empty it.
     */
    static final List<Recorded> RECORDED = new ArrayList<>();

    static void record(int type, int uid, long time, long rx, long tx) {
        RECORDED.add(new Recorded(type, uid, time, rx, tx));
    }

    /** Publishes the stats service (a NetworkStatsManager answered by Manager below) with nothing recorded. */
    static void install(android.app.Application app) {
        RECORDED.clear();
        // Shadow.newInstanceOf creates the manager without running its constructor, and calls on
        // it reach the Manager shadow.
        org.robolectric.Shadows.shadowOf(app).setSystemService(android.content.Context.NETWORK_STATS_SERVICE,
                Shadow.newInstanceOf(NetworkStatsManager.class));
    }

    static NetworkStats.Bucket bucket(long rx, long tx) {
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        // Bucket has no public setters for these fields, so the byte counts are written by
        // reflection and every other field keeps its default.
        ReflectionHelpers.setField(bucket, "mRxBytes", rx);
        ReflectionHelpers.setField(bucket, "mTxBytes", tx);
        return bucket;
    }

    @Implements(NetworkStatsManager.class)
    public static class Manager {
        @Implementation
        protected NetworkStats.Bucket querySummaryForDevice(int type, String subscriberId, long start, long end) {
            long rx = 0, tx = 0;
            for (Recorded r : RECORDED) {
                // The window is half-open and subscriberId is ignored. Example: buckets at times
                // 10 and 20, queried with start 10 and end 20, sum to the first bucket's bytes
                // only.
                if (r.type == type && r.time >= start && r.time < end) { rx += r.rx; tx += r.tx; }
            }
            return bucket(rx, tx);
        }

        @Implementation
        protected NetworkStats queryDetailsForUid(int type, String subscriberId, long start, long end, int uid) {
            NetworkStats stats = Shadow.newInstanceOf(NetworkStats.class);
            Stats shadow = Shadow.extract(stats);
            shadow.buckets = new ArrayList<>();
            for (Recorded r : RECORDED) {
                // The same filter with the uid added; matches keep the order in which they were
                // recorded.
                if (r.type == type && r.uid == uid && r.time >= start && r.time < end) shadow.buckets.add(r);
            }
            // The iterator is taken after the list is filled, so it yields every match; the
            // shadowed hasNextBucket and getNextBucket then read from it.
            shadow.next = shadow.buckets.iterator();
            return stats;
        }
    }

    @Implements(NetworkStats.class)
    public static class Stats {
        @RealObject NetworkStats real;
        List<Recorded> buckets;
        Iterator<Recorded> next;

        @Implementation
        protected boolean hasNextBucket() {
            return next.hasNext();
        }

        @Implementation
        protected boolean getNextBucket(NetworkStats.Bucket bucket) {
            // next() throws NoSuchElementException once the matches run out, so a caller must
            // check hasNextBucket first.
            Recorded r = next.next();
            ReflectionHelpers.setField(bucket, "mRxBytes", r.rx);
            ReflectionHelpers.setField(bucket, "mTxBytes", r.tx);
            return true;
        }

        @Implementation
        protected void close() {}
    }
}
