// Stand-in for Firebase Sessions' SettingsProvider (its manifest meta-data overrides, R8-merged
// into app.lifecycle.Dispatcher kind 12). A null answer means "not set".
package session;

import time.Duration;

public interface SettingsProvider {
    Duration getRestartTimeout();

    Boolean getSessionsEnabled();

    Double getSamplingRate();
}
