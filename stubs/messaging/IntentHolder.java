// Stand-in for Firebase Messaging's pending intent request with its completion (its timeout step
// was R8-merged into tasks.TaskRunnable kind 19). Nothing in the app builds one.
package messaging;

import android.content.Intent;

public class IntentHolder {
    public Intent intent;
    public Completion completion;

    public static class Completion {
        public void complete(Object result) {
        }
    }
}
