// Stand-in for a library internal named by SpeedTestTask, a merged class decompiled with the app: only its engine
// (kind 3) and kind 2 run in the app; the kind that uses this type is never created. Members: the ones that code uses.
// Stands for the androidx.fragment transition-end holder (container, view, operation).
package fragment;

import android.view.View;
import android.view.ViewGroup;

public class TransitionHolder {

    public ViewGroup container;
    public View view;
    public Operation operation;

    public interface Operation {
        void complete();
    }
}
