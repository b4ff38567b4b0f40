// Stand-in for a library loader whose value app.perf.DispatchTask's default kind completes a task
// with.
package app.loading;

public interface ValueLoader {
    Object load() throws Exception;
}
