// Stand-in for the reflective handles of androidx.core's ActivityRecreator (its recreate step was
// R8-merged into tasks.TaskRunnable kind 0). The handles are only used below API 28; this build
// runs at API 35 (Robolectric sdk=35), where kind 0 calls Activity.recreate() directly, so none is
// looked up and each stays null (kind 0 then falls back to recreate()).
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Field tokenField;
    public static Field mainThreadField;
    public static Method performStopMethod;
    public static Method performStopLegacyMethod;
    public static Method relaunchMethod;

    private RecreateHelper() {
    }
}
