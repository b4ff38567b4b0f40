/*
 * Inflates the dialog layout and finds its close button in one step. If the button is absent, it
 * fails at once with the missing view's resource name. The constructor is private, so other
 * classes can get an instance only through inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talvovan.fast.speed.test.meter.dph.R;

/**
 * View binding of the network info dialog of the who-is-on-my-Wi-Fi screen (layout dialog_wifi_info):
 * the root and its close button.
 */
public final class DialogWifiInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Button wifiInfoClose;

    private DialogWifiInfoBinding(@NonNull RelativeLayout root, @NonNull Button wifiInfoClose) {
        this.root = root;
        this.wifiInfoClose = wifiInfoClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /** Inflates the dialog content with no parent. */
    @NonNull
    public static DialogWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflater returns the layout's own root,
        // and that root gets no LayoutParams from a container.
        View rootView = inflater.inflate(R.layout.dialog_wifi_info, null, false);
        int id = R.id.wifiInfoClose;
        Button wifiInfoClose = ViewBindings.findChildViewById(rootView, id);
        if (wifiInfoClose == null) {
            // getResourceName turns the id into a name of the form package:id/wifiInfoClose, which
            // shows which view the layout lacks.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's top element to be a RelativeLayout; any other root type
        // throws ClassCastException here.
        return new DialogWifiInfoBinding((RelativeLayout) rootView, wifiInfoClose);
    }
}
