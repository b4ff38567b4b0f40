/*
 * Routes an activity's context-available callback to its injection step. Each activity registers a
 * runner with its own kind. When the context arrives, the runner casts target to the matching
 * activity class and runs injection. Kind 0 alone goes through the main activity's
 * injectDependencies.
 */
package app.mainscreen;

import android.content.Context;

import app.ads.InjectedActivity;
import app.ads.NativeAdActivity;
import app.listeners.BaseAdActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.PrivacyPolicyActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.RouterSettingActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

/**
 * Runs the injection step of one target activity. kind selects which concrete activity class
 * target is cast to.
 */
public final class ActivityActionRunner implements OnContextAvailableListener {

    /**
     * Fixed at construction, it alone decides which branch onContextAvailable takes.
     */
    public final int kind;

    /**
     * The activity whose injection this runner triggers, held for the runner's whole lifetime.
     */
    public final BaseAdActivity target;

    /**
     * kind must match the runtime class of target, or the cast in onContextAvailable throws
     * ClassCastException.
     */
    public ActivityActionRunner(BaseAdActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // context is never read. The runner only needs the moment the callback fires.
        switch (this.kind) {
            // Only kind 0 calls injectDependencies. Kinds 1 to 9 call injectOnce on their own
            // class.
            case 0:
                ((MainActivity) target).injectDependencies();
                return;
            // Kinds 1 and 7 call injectOnce on BaseAdActivity directly, with no cast, so they
            // accept any subclass.
            case 1:
                target.injectOnce();
                return;
            case 2:
                ((IAPActivity) target).injectOnce();
                return;
            case 3:
                ((PrivacyPolicyActivity) target).injectOnce();
                return;
            case 4:
                ((RouterSettingActivity) target).injectOnce();
                return;
            case 5:
                ((SplashActivity) target).injectOnce();
                return;
            case 6:
                ((InjectedActivity) target).injectOnce();
                return;
            case 7:
                target.injectOnce();
                return;
            // Kinds 8 and 9 both cast to NativeAdActivity and make the same call.
            case 8:
                ((NativeAdActivity) target).injectOnce();
                return;
            case 9:
                ((NativeAdActivity) target).injectOnce();
                return;
            // Any kind outside 0 to 9 lands here and needs no particular subclass of target. It was
            // AppCompatActivity's own listener (ActivityActionRunnerInternals), which AppCompatActivity
            // registers itself.
            default:
        }
    }
}
