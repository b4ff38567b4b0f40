// Stand-in for a library result callback (keyed list result; app.perf.DispatchTask kind 11).
package app.callbacks;

import java.util.List;

public interface ResultCallback {
    void onResult(String key, List result);
}
