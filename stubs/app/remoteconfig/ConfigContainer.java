// Stand-in for Firebase Remote Config's activated config container (app.task.DispatchRunnable
// kind 4).
package app.remoteconfig;

import org.json.JSONObject;

public class ConfigContainer {
    public JSONObject personalizationMetadata;
    public JSONObject configValues;
}
