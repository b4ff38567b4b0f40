/*
 * Failure and completion arrive as separate calls on the implementer.
 */
package scan;

/**
 * The screen a LAN scan (tasks.ScanTask) reports to: a failure, and the end of the scan.
 */
public interface ScanCallback {
    void showError(Exception e);

    void markScanStopped();
}
