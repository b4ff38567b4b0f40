/*
 * Holds the premium dialog's root layout, close button, upgrade button and text view. The
 * constructor stores them once in final fields for the result screen to use.
 */
package config;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/** Views of the test result screen's premium dialog (layout dialog_premium_upgrade). */
public final class PremiumDialogBinding {
    public final LinearLayout root;
    public final ImageView closeButton;
    public final MaterialButton upgradeButton;
    public final TextView text;

    public PremiumDialogBinding(LinearLayout root, ImageView closeButton, MaterialButton upgradeButton, TextView text) {
        this.root = root;
        this.closeButton = closeButton;
        this.upgradeButton = upgradeButton;
        this.text = text;
    }
}
