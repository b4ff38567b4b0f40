// Stand-in for Firebase Messaging's shared-preferences queue (its sync step was R8-merged into
// tasks.TaskRunnable kind 18). Nothing in the app builds one.
package storage;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class QueueHolder {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public String separator;
    public String key;
    public SharedPreferences prefs;
}
