// Stand-in for play-services-location's internal client of the location service (the client a
// checkLocationSettings remote call runs on; R8-merged use in app.lifecycle.Dispatcher).
package location;

import common.ServiceClient;

public abstract class LocationSettingsClient extends ServiceClient {
}
