// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location), which is not served
// here: the priority and intervals of a location request, built by create() + setters or by the Builder.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    public static final int PRIORITY_LOW_POWER = Priority.PRIORITY_LOW_POWER;
    public static final int PRIORITY_NO_POWER = Priority.PRIORITY_PASSIVE;

    private int priority;
    private long intervalMillis;
    private long minUpdateIntervalMillis;
    private float minUpdateDistanceMeters;
    private boolean explicitFastestInterval;
    private boolean waitForAccurateLocation;

    private LocationRequest(int priority, long intervalMillis, long minUpdateIntervalMillis, float minUpdateDistanceMeters) {
        this.priority = checkPriority(priority);
        this.intervalMillis = intervalMillis;
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
        this.minUpdateDistanceMeters = minUpdateDistanceMeters;
    }

    /** Balanced power, one hour interval, ten minutes fastest interval (the old defaults). */
    @Deprecated
    public static LocationRequest create() {
        return new LocationRequest(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 3600000L, 600000L, 0f);
    }

    @Deprecated
    public LocationRequest setPriority(int priority) {
        this.priority = checkPriority(priority);
        return this;
    }

    @Deprecated
    public LocationRequest setInterval(long millis) {
        if (millis < 0L) {
            throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
        }
        this.intervalMillis = millis;
        // Until a fastest interval is set explicitly it stays six times faster than the interval.
        if (!explicitFastestInterval) {
            this.minUpdateIntervalMillis = millis / 6;
        }
        return this;
    }

    @Deprecated
    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0L) {
            throw new IllegalArgumentException("illegal fastest interval: " + millis);
        }
        this.explicitFastestInterval = true;
        this.minUpdateIntervalMillis = millis;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public long getMinUpdateIntervalMillis() {
        return minUpdateIntervalMillis;
    }

    public float getMinUpdateDistanceMeters() {
        return minUpdateDistanceMeters;
    }

    public boolean isWaitForAccurateLocation() {
        return waitForAccurateLocation;
    }

    private static int checkPriority(int priority) {
        if (priority != Priority.PRIORITY_HIGH_ACCURACY && priority != Priority.PRIORITY_BALANCED_POWER_ACCURACY
                && priority != Priority.PRIORITY_LOW_POWER && priority != Priority.PRIORITY_PASSIVE) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
        return priority;
    }

    public static final class Builder {
        private int priority;
        private long intervalMillis;
        private long minUpdateIntervalMillis = -1L;
        private float minUpdateDistanceMeters;
        private boolean waitForAccurateLocation;

        public Builder(int priority, long intervalMillis) {
            this.priority = checkPriority(priority);
            setIntervalMillis(intervalMillis);
        }

        public Builder(long intervalMillis) {
            this(Priority.PRIORITY_BALANCED_POWER_ACCURACY, intervalMillis);
        }

        public Builder setPriority(int priority) {
            this.priority = checkPriority(priority);
            return this;
        }

        public Builder setIntervalMillis(long intervalMillis) {
            if (intervalMillis < 0L) {
                throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
            }
            this.intervalMillis = intervalMillis;
            return this;
        }

        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            // Any value is kept, with no range check, unlike the real builder, which rejects
            // values under -1.
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
            return this;
        }

        public Builder setWaitForAccurateLocation(boolean waitForAccurateLocation) {
            this.waitForAccurateLocation = waitForAccurateLocation;
            return this;
        }

        public Builder setMinUpdateDistanceMeters(float meters) {
            // Negative distances are not rejected here, unlike the real builder.
            this.minUpdateDistanceMeters = meters;
            return this;
        }

        public LocationRequest build() {
            long min = minUpdateIntervalMillis == -1L ? intervalMillis : Math.min(minUpdateIntervalMillis, intervalMillis);
            LocationRequest request = new LocationRequest(priority, intervalMillis, min, minUpdateDistanceMeters);
            request.waitForAccurateLocation = waitForAccurateLocation;
            return request;
        }
    }
}
