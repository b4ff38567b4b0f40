/*
 * Runs appcompat's context-available step for one activity. The activity's delegate is fetched
 * once and called before and after the saved state under the appcompat key is read, in that fixed
 * order.
 */
package app.mainscreen;

/**
 * Library internals that R8 merged into ActivityActionRunner (appcompat): AppCompatActivity's own
 * context-available listener, which AppCompatActivity registers itself; outside the build.
 */
final class ActivityActionRunnerInternals {
    void role(i.h_2 target) {
                // Prepares the activity's delegate and consumes the state saved under the appcompat key.
                i.h_2 activity = target;
                i.m_2 delegate = activity.v();
                delegate.a();
                ((H0.e_2) activity.X.X).c("androidx:appcompat");
                delegate.e();
    }
}
