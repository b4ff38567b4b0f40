// Stand-in for datastore's corruption handler function (replace the corrupt file's data;
// R8-merged into app.lifecycle.Dispatcher, which maps the exception to the new data).
package coordinator;

import androidx.datastore.core.CorruptionException;

public interface CorruptionHandler {
    Object recover(CorruptionException exception);
}
