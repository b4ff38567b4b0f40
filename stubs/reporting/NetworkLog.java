// Stand-in for the ads SDK's network-log holder (app.lifecycle.Dispatcher reads its monitor).
package reporting;

public final class NetworkLog {
    public static Object monitor;
}
