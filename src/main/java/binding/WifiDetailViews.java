/*
 * A plain holder of ten untyped View references in public mutable fields. Nothing here fills or
 * checks them, so each stays null until a caller assigns it.
 */
package binding;

import android.view.View;

/**
 * The views of the device detail screen that UsingWifiDetailActivity fills after it has checked the
 * whole layout.
 */
public final class WifiDetailViews {
    public View iconButton;
    public View actionLayout;
    public View stateText;
    public View ipText;
    public View macText;
    public View nameText;
    public View titleText;
    public View stateTextSecondary;
    public View deviceTypeLayout;
    public View deviceTypeText;
}
