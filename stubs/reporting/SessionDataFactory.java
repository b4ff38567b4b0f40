// Stand-in for a Firebase Sessions data factory interface (R8-merged into app.lifecycle.Dispatcher).
package reporting;

public interface SessionDataFactory {
    Object createSessionData();
}
