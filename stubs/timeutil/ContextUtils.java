// Stand-in for kotlin.time.DurationKt.toDuration as the Firebase Sessions role of
// app.lifecycle.Dispatcher calls it (with the unit as time.Units): the raw value of the Duration.
package timeutil;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import time.Units;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static long toDuration(int value, Units unit) {
        return DurationKt.toDuration(value, DurationUnit.valueOf(unit.name()));
    }
}
