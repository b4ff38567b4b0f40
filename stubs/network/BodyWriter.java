// Stand-in for the ads SDK's network-log body writer (R8-merged into app.lifecycle.Dispatcher).
package network;

import android.util.JsonWriter;

import java.io.IOException;

public interface BodyWriter {
    void writeBody(JsonWriter jsonWriter) throws IOException;
}
