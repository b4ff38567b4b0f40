// Stand-in for play-services-base's RemoteCall (the body of a Google API call run on the service
// client; app.lifecycle.Dispatcher's checkLocationSettings role). client is the service client,
// responder the task completion that receives the answer.
package result;

public interface ResultHandler {
    void requestLocationSettings(Object client, Object responder);
}
