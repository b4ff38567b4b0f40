/*
 * Bundles sixteen views of the settings screen into final fields that the constructor fills once;
 * the screen's code then reads them directly. No lookup or inflation happens here: the caller
 * finds each view and passes it in the constructor's order. getRoot returns the ConstraintLayout
 * used as the content view. Because every field is final, a binding always refers to the views it
 * was built with.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of the settings screen (layout activity_settings). SettingsActivity builds it from
 * the views it looks up: the root, the ad frame, the PRO badge, the language, privacy, premium and
 * colour theme rows, the version text, the row icons, the colour swatch, the about and feature
 * lists and the language name.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final TextView premiumBadge;

    @NonNull
    public final ConstraintLayout languageRow;

    @NonNull
    public final ConstraintLayout privacyRow;

    @NonNull
    public final ConstraintLayout premiumRow;

    @NonNull
    public final ConstraintLayout colorRow;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final ImageView premiumIcon;

    @NonNull
    public final ImageView languageIcon;

    @NonNull
    public final ImageView privacyIcon;

    /**
     * Declared as ShapeableImageView, unlike the plain ImageView icons, so callers can use its
     * shape appearance methods on the colour swatch.
     */
    @NonNull
    public final ShapeableImageView colorIcon;

    @NonNull
    public final ImageView colorRowIcon;

    @NonNull
    public final RecyclerView recyclerAbout;

    @NonNull
    public final RecyclerView recyclerFeatures;

    @NonNull
    public final TextView languageText;

    public ActivitySettingsBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout adContainer,
            @NonNull TextView premiumBadge, @NonNull ConstraintLayout languageRow, @NonNull ConstraintLayout privacyRow,
            @NonNull ConstraintLayout premiumRow, @NonNull ConstraintLayout colorRow, @NonNull TextView versionText,
            @NonNull ImageView premiumIcon, @NonNull ImageView languageIcon, @NonNull ImageView privacyIcon,
            @NonNull ShapeableImageView colorIcon, @NonNull ImageView colorRowIcon, @NonNull RecyclerView recyclerAbout,
            @NonNull RecyclerView recyclerFeatures, @NonNull TextView languageText) {
        this.root = root;
        this.adContainer = adContainer;
        this.premiumBadge = premiumBadge;
        this.languageRow = languageRow;
        this.privacyRow = privacyRow;
        this.premiumRow = premiumRow;
        this.colorRow = colorRow;
        this.versionText = versionText;
        this.premiumIcon = premiumIcon;
        this.languageIcon = languageIcon;
        this.privacyIcon = privacyIcon;
        this.colorIcon = colorIcon;
        this.colorRowIcon = colorRowIcon;
        this.recyclerAbout = recyclerAbout;
        this.recyclerFeatures = recyclerFeatures;
        this.languageText = languageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
