// Stand-in for Firebase Remote Config's personalization logger (its logging step was R8-merged
// into app.task.DispatchRunnable kind 4). Nothing in the app builds one.
package app.personalization;

import java.util.Map;

import app.inject.InstanceProvider;

public class PersonalizationLogger {
    public State state;

    /** The analytics connector provider and the choice ids already logged, by key. */
    public static class State {
        public InstanceProvider analyticsConnectorProvider;
        public Map<String, String> loggedChoiceIds;
    }
}
