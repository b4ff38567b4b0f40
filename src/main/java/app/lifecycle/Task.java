/*
 * Deferred unit of work: an integer type code plus an action executed by run.
 */
package app.lifecycle;

public interface Task {
    int getType();

    void run();
}
