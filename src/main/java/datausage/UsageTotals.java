/*
 * Immutable pair returned by AppDataUsageActivity.queryUsage; callers add rx and tx to get a
 * total.
 */
package datausage;

/** Received and sent bytes of one app over one time range. */
public final class UsageTotals {
    public final long rx;
    public final long tx;

    public UsageTotals(long rx, long tx) {
        this.rx = rx;
        this.tx = tx;
    }
}
