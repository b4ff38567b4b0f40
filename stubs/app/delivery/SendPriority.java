// Stand-in for Firebase datatransport's Priority (app.perf.DispatchTask kind 14 asks for the
// highest).
package app.delivery;

public enum SendPriority {
    /**
     * Only HIGHEST in this stub; datatransport's Priority also has DEFAULT and VERY_LOW.
     */
    HIGHEST
}
