/*
 * Runnable that builds a new Dispatcher from kind and target each time it runs and calls
 * startSplash on it.
 */
package tasks;

import app.lifecycle.Dispatcher;

/**
 * Starts the splash's progress and ad step (Dispatcher.startSplash) on the splash activity held in
 * target; kind is the one the splash passes (22).
 */
public final class SplashStartTask implements Runnable {
    public final int kind;
    public final Object target;

    public SplashStartTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        new Dispatcher(kind, target).startSplash();
    }
}
