/*
 * Lists the three stages that a share export task passes through, in order.
 */
package app.share

/**
 * The state of a share export task (ClickDispatcher kind 3): a task runs at most once, so only a
 * PENDING task may start.
 */
enum class TaskStatus {
    PENDING,
    RUNNING,
    FINISHED,
}
