// Stand-in for a library internal named by SpeedTestTask, a merged class decompiled with the app: only its engine
// (kind 3) and kind 2 run in the app; the kind that uses this type is never created. Members: the ones that code uses.
// Stands for a delay queue whose waiting thread sleeps until the next deadline (-1 = stop waiting).
package pool;

public interface DelayQueue {

    long nextDelayNanos(long nowNanos);
}
