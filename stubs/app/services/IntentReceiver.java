// Stand-in for a library intent handler (app.perf.DispatchTask kind 22 hands it an Intent).
package app.services;

import android.content.Intent;

public interface IntentReceiver {
    void onIntent(Intent intent);
}
