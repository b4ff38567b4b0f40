// Stand-in for the Maps SDK's lifecycle delegate (the created MapView delegate that queued
// lifecycle calls are replayed on).
package app.lifecycle;

import android.os.Bundle;

public interface LifecycleController {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();
}
