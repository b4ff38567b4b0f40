/*
 * Serves as a lazy supplier whose getValue just re-runs invoke, so one object can be passed either
 * as a Kotlin Function0 or as a ValueSupplier. In mode 0 it inflates the upgrade layout and checks
 * ten child views in a fixed order. It then packs the root and four of those views into
 * PurchaseResultHolder. The first view found missing aborts the build with an exception that names
 * it.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.functions.ValueSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads.AppOpenAdManager;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;
import databinding.PurchaseResultHolder;

/**
 * Mode 0 builds the upgrade screen's binding holder from source as an UpgradePremiumActivity. Any
 * other mode calls loadAd on source as an AppOpenAdManager and returns Unit.INSTANCE.
 */
public final class UpgradeLayoutProvider implements Function0, ValueSupplier {
    public final int mode;
    public final Object source;

    public UpgradeLayoutProvider(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Any mode other than 0 takes the default branch.
        switch (this.mode) {
            case 0:
                UpgradePremiumActivity upgradePremiumActivity = (UpgradePremiumActivity) this.source;
                // With no parent and attachToRoot false, the inflated root is not attached to any
                // view here.
                View inflate = upgradePremiumActivity.getLayoutInflater().inflate(R.layout.activity_upgrade_premium, null, false);
                // Each lookup records its id so a missing view can be reported by name
                int missingId = R.id.privacyLink;
                TextView privacyLink = ViewBindings.findChildViewById(inflate, R.id.privacyLink);
                if (privacyLink != null) {
                    missingId = R.id.upgradeGuideline;
                    // Six of the ten views are only checked for presence and not kept. They must
                    // still exist in the layout, or the build throws.
                    if (ViewBindings.findChildViewById(inflate, R.id.upgradeGuideline) != null) {
                        missingId = R.id.headerImage;
                        if (ViewBindings.findChildViewById(inflate, R.id.headerImage) != null) {
                            missingId = R.id.upgradeSubtitle;
                            if (ViewBindings.findChildViewById(inflate, R.id.upgradeSubtitle) != null) {
                                missingId = R.id.closeButton;
                                ImageView closeButton = ViewBindings.findChildViewById(inflate, R.id.closeButton);
                                if (closeButton != null) {
                                    missingId = R.id.upgradeImage;
                                    if (ViewBindings.findChildViewById(inflate, R.id.upgradeImage) != null) {
                                        missingId = R.id.purchaseButton;
                                        TextView purchaseButton = ViewBindings.findChildViewById(inflate, R.id.purchaseButton);
                                        if (purchaseButton != null) {
                                            missingId = R.id.priceText;
                                            TextView priceText = ViewBindings.findChildViewById(inflate, R.id.priceText);
                                            if (priceText != null) {
                                                missingId = R.id.upgradeFeatures;
                                                if (ViewBindings.findChildViewById(inflate, R.id.upgradeFeatures) != null) {
                                                    missingId = R.id.upgradeFeatureList;
                                                    if (ViewBindings.findChildViewById(inflate, R.id.upgradeFeatureList) != null) {
                                                        // The root is cast to ConstraintLayout, so the
                                                        // layout's root element has to be one.
                                                        return new PurchaseResultHolder((ConstraintLayout) inflate, privacyLink, closeButton, purchaseButton, priceText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // missingId is set before each lookup, so it names the first view that came back null.
                // For example, if the Guideline is missing, the message carries the resource name
                // of R.id.upgradeGuideline.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                ((AppOpenAdManager) this.source).loadAd();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object getValue() {
        // Nothing is cached: each call re-runs invoke, so mode 0 inflates a fresh layout every
        // time and other modes call loadAd again.
        return invoke();
    }
}
