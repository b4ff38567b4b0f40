// Stand-in for the ads SDK's network response listener (R8-merged use in app.lifecycle.Dispatcher).
package network;

import java.io.IOException;
import java.util.Map;

public interface RequestListener {
    void handleResponse(String url, int code, IOException error, byte[] body, Map headers);
}
