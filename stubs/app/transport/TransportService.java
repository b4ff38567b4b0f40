// Stand-in for Firebase datatransport's TransportRuntime and its Uploader (force an upload for a
// destination). No transport runs here, so an upload sends nothing.
package app.transport;

public class TransportService {
    private static final TransportService INSTANCE = new TransportService();

    public final Uploader uploader = new Uploader();

    public static TransportService getInstance() {
        return INSTANCE;
    }

    public static class Uploader {
        public void uploadNow(TransportTarget target, int attempt) {
        }
    }
}
