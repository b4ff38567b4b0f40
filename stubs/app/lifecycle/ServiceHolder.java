// Stand-in for the library helper that app.lifecycle.Dispatcher kind 6 holds (an accessibility
// node-provider host merged by R8). Nothing in the app builds one.
package app.lifecycle;

public interface ServiceHolder {
}
