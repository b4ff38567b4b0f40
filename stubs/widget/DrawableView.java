// Stand-in for a library internal named by SpeedTestTask, a merged class decompiled with the app: only its engine
// (kind 3) and kind 2 run in the app; the kind that uses this type is never created. Members: the ones that code uses.
// Stands for an androidx.appcompat view that refreshes its drawable state from a posted runnable.
package widget;

public abstract class DrawableView {

    public Runnable pendingRunnable;

    public abstract void drawableStateChanged();
}
