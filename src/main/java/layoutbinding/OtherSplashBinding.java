/*
 * Keeps the splash views and a kind tag together in one object. The fields are typed Object, so a
 * reader must cast each one to its view class before using it.
 */
package layoutbinding;

import android.view.View;

/**
 * The other version's splash binding (its layout other_splash): the views the splash keeps. The
 * last argument is the binding's kind, 2 for the splash.
 */
public final class OtherSplashBinding {
    public final Object root;
    public final Object titleText;
    public final Object progressBar;
    public final Object progressText;
    public final int kind;

    public OtherSplashBinding(View root, View titleText, View progressBar, View progressText, int kind) {
        this.root = root;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.kind = kind;
    }
}
