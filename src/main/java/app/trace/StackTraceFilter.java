/*
 * Maps an array of stack trace elements to a filtered array.
 */
package app.trace;

public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] elements);
}
