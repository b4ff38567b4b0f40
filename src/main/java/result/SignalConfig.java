/*
 * Immutable value of four settings for one signal category: textRes is a resource id, and the
 * progress animates from startProgress to endProgress.
 */
package result;

/** How the result screen shows one signal category: its text, progress range and animation time in ms. */
public final class SignalConfig {
    public final int textRes;
    public final int startProgress;
    public final int endProgress;
    public final long animationDuration;

    public SignalConfig(int textRes, int startProgress, int endProgress, long animationDuration) {
        this.textRes = textRes;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
        this.animationDuration = animationDuration;
    }
}
