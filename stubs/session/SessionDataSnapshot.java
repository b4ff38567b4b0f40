// Stand-in for a Firebase Sessions data snapshot (R8-merged into app.lifecycle.Dispatcher).
package session;

public class SessionDataSnapshot {
    public final SessionDataHolder source;

    public SessionDataSnapshot(SessionDataHolder source) {
        this.source = source;
    }
}
