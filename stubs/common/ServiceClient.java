// Stand-in for play-services-base's client of a bound Google service (getService = the remote
// interface; used by app.lifecycle.Dispatcher's remote-call role).
package common;

public abstract class ServiceClient {
    public abstract Object getService();
}
