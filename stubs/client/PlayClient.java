// Stand-in for play-services-location's fused location client implementation as the app's merged
// provider builds it (context, activity, API, options, settings). No screen reads it.
package client;

import android.app.Activity;
import android.content.Context;

import api.OptionsHolder;
import api.RequestSettings;

public final class PlayClient {
    public static final Object API = new Object();
    public final Context context;

    /**
     * Keeps only the context; GoogleApi keeps all arguments.
     */
    public PlayClient(Context context, Activity activity, Object api, OptionsHolder options, RequestSettings settings) {
        this.context = context;
    }
}
