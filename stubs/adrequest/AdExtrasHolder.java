// Stand-in for the ads SDK's ad-request builder state (network extras and the test devices kept
// out of live ads; app.lifecycle.Dispatcher's default kinds build one). The app builds its ad
// requests with AdRequest.Builder.
package adrequest;

import android.os.Bundle;

import java.util.HashSet;

public class AdExtrasHolder {
    public final Bundle extras = new Bundle();
    public final HashSet<String> blockedKeys = new HashSet<>();
}
