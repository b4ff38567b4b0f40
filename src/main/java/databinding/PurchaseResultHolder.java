/*
 * Holds four views of the upgrade screen and its ConstraintLayout root; the caller finds them and
 * passes them to the constructor. getRoot returns that root as the screen's content. The fields
 * are final, so the binding keeps the same views for its lifetime.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the upgrade-to-premium screen (layout activity_upgrade_premium): privacy link,
 * close button, buy button and price. UpgradeLayoutProvider builds it.
 */
public final class PurchaseResultHolder implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView primaryButton;

    @NonNull
    public final ImageView secondaryButton;

    @NonNull
    public final TextView tertiaryButton;

    @NonNull
    public final TextView priceText;

    /**
     * primaryButton, tertiaryButton and priceText are all TextViews, so the compiler does not
     * catch them being passed in the wrong order. Only secondaryButton differs, as an ImageView.
     */
    public PurchaseResultHolder(@NonNull ConstraintLayout root,
            @NonNull TextView primaryButton,
            @NonNull ImageView secondaryButton,
            @NonNull TextView tertiaryButton,
            @NonNull TextView priceText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
