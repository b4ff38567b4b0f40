// Stand-in for Lottie's drawable internals (LottieDrawable: async-update mode, composition layer,
// animator) as the app's merged animation listener uses them. No app screen creates one.
package drawable;

import com.airbnb.lottie.AsyncUpdates;

public class LottieAnimationDrawable extends AnimatedDrawable {
    public AsyncUpdates asyncUpdates;
    public CompositionLayer compositionLayer;
    public final Animator animator = new Animator();

    public static class CompositionLayer {
        public float progress;

        public void setProgress(float progress) {
            this.progress = progress;
        }
    }

    public static class Animator {
        public float progress;

        public float currentProgress() {
            return progress;
        }
    }
}
