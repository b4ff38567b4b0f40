/*
 * Acts as both an activity-result callback and a task-completion listener. Both methods return at
 * once for every kind, so any result or finished task given to it is dropped.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The callbacks of the location pages whose results need no handling of their own, told apart by
 * kind: 11 and 14 the return from the app's system settings page, 9 and 12 the spare permission
 * launcher, 13 the completion of the location-settings check. The pages read the permission and the
 * location setting again in onResume, and a failed check is resolved by its failure listener.
 */
public final class MultiCallback implements ActivityResultCallback, OnCompleteListener<Object> {
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    /**
     * The result arrives untyped and is not read, success or not.
     */
    @Override
    public final void onActivityResult(Object result) {
    }

    @Override
    public final void onComplete(Task<Object> task) {
    }
}
