package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.functions.ValueSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads.AppOpenAdManager;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;
import databinding.PurchaseResultHolder;

/**
 * Mode 0 builds the upgrade screen's binding holder from source as an UpgradePremiumActivity. Any
 * other mode calls loadAd on source as an AppOpenAdManager and returns R5.h_2.a.
 */
public final class UpgradeLayoutProvider implements Function0, ValueSupplier {
    public final int mode;
    public final Object source;

    public UpgradeLayoutProvider(int i, Object obj) {
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                UpgradePremiumActivity upgradePremiumActivity = (UpgradePremiumActivity) this.source;
                int i = UpgradePremiumActivity.DEFAULT_MODE;
                // The layout is inflated with no parent and not attached, so the caller must
                // attach the holder's root itself.
                View inflate = upgradePremiumActivity.getLayoutInflater().inflate(2131558439, null, false);
                // Each lookup records its id so a missing view can be reported by name
                int i2 = 2131361997;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361997);
                if (textView != null) {
                    i2 = 2131362181;
                    // Some views are only checked for presence and are not kept. The holder keeps
                    // the root, cast to ConstraintLayout, and four of the views found.
                    if ((Guideline) ViewBindings.findChildViewById(inflate, 2131362181) != null) {
                        i2 = 2131362216;
                        if ((ImageView) ViewBindings.findChildViewById(inflate, 2131362216) != null) {
                            i2 = 2131362225;
                            if ((TextView) ViewBindings.findChildViewById(inflate, 2131362225) != null) {
                                i2 = 2131362241;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362241);
                                if (imageView != null) {
                                    i2 = 2131362245;
                                    if ((ImageView) ViewBindings.findChildViewById(inflate, 2131362245) != null) {
                                        i2 = 2131362479;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362479);
                                        if (textView3 != null) {
                                            i2 = 2131362737;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131362737);
                                            if (textView5 != null) {
                                                i2 = 2131362744;
                                                if ((TextView) ViewBindings.findChildViewById(inflate, 2131362744) != null) {
                                                    i2 = 2131362802;
                                                    if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362802) != null) {
                                                        return new PurchaseResultHolder((ConstraintLayout) inflate, textView, imageView, textView3, textView5);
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
                // i2 is set before each lookup, so it names the first view that came back null.
                // For example, if the Guideline is missing, the message carries the resource name
                // of 2131362181.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            default:
                ((AppOpenAdManager) this.source).loadAd();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object getValue() {
        return invoke();
    }
}
