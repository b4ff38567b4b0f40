/*
 * Adapts SpeedFragment updates to a Kotlin one-argument function, the callback that SpeedFragment
 * wraps in LiveDataObserver. The kind fixed at construction decides what invoke does. Kind 0
 * treats the emitted value as a meter style. Any other kind ignores the value and only refreshes
 * both gauge maximums. Every call returns Unit.
 */
package app.speedometer;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.github.anastr.speedviewlib.TubeSpeedometer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import speedtest.SpeedUtils;

public final class MeterObserver implements Function1 {
    public final int kind;
    public final SpeedFragment owner;

    public MeterObserver(SpeedFragment speedFragment, int kind) {
        this.kind = kind;
        this.owner = speedFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        SpeedFragment speedFragment = this.owner;
        switch (this.kind) {
            case 0:
                // The value must be a non-null Integer; a null or another type throws before the
                // style changes.
                speedFragment.setMeterStyle((Integer) value);
                return unit;
            default:
                TubeSpeedometer tubeSpeedometer = speedFragment.tubeSpeedometer;
                Intrinsics.checkNotNull(tubeSpeedometer);
                tubeSpeedometer.setMaxSpeed(SpeedUtils.updateMeterScale(speedFragment.getPrefs()));
                ImageSpeedometer imageSpeedometer = speedFragment.imageSpeedometer;
                Intrinsics.checkNotNull(imageSpeedometer);
                imageSpeedometer.setMaxSpeed(SpeedUtils.updateMeterScale(speedFragment.getPrefs()));
                return unit;
        }
    }
}
