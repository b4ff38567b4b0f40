/*
 * View-binding holder for one settings row: an icon, a title, a subtitle, a switch and three
 * option labels. It does no lookup itself. The constructor only stores the views, and getRoot
 * gives the row's ConstraintLayout.
 */
package settingbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one settings feature row (layout setting_item). SettingsAdapter builds it.
 */
public final class SettingItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final TextView option1;

    @NonNull
    public final TextView option2;

    @NonNull
    public final TextView option3;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * The parameter order must match the fields exactly. Five of the eight are TextViews, so a
     * swapped argument still compiles but binds the wrong label.
     */
    public SettingItemBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView iconView,
            @NonNull SwitchCompat toggle,
            @NonNull TextView option1,
            @NonNull TextView option2,
            @NonNull TextView option3,
            @NonNull TextView subtitleView,
            @NonNull TextView titleView) {
        this.root = root;
        this.iconView = iconView;
        this.toggle = toggle;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
