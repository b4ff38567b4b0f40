// Stand-in for the ads SDK's network request callback (R8-merged into app.lifecycle.Dispatcher).
package net;

import java.io.IOException;
import java.util.Map;

public interface NetworkCallback {
    void onFailure(String url, int code, IOException error, byte[] body, Map headers);
}
