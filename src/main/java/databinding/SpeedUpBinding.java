/*
 * Plain holder whose fields are public and mutable. Every field is null until the screen assigns
 * it, so each must be set before it is read.
 */
package databinding;

import android.view.View;

/** The views of the speed-up screen (layout speed_up) that SpeedUpActivity binds by hand. */
public final class SpeedUpBinding {

    public View root;
    // The first tab (the optimizer) and its icon.
    public View iconChange;
    public View imgSpeed;
    public View speedUpTxt;
    // The back control.
    public View iconImg;
    // The second tab (the device) and its icon.
    public View layoutDevice;
    public View imgDevice;
    public View headerTitle;
    public View pager;
    public View layoutNative;
}
