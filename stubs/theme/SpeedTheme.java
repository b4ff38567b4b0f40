// Stand-in for Lottie's drawable internals (LottieDrawable: async-update mode, composition layer,
// animator) as the app's merged animation listener uses them. No app screen creates one.
package theme;

import drawable.AnimatedDrawable;

public class SpeedTheme extends AnimatedDrawable {
    public ThemeMode themeMode;
    public Layer layer;
    public final Animator animator = new Animator();

    public static class Layer {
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
