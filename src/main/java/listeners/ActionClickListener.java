/*
 * Handles two result-screen buttons through one listener keyed by kind, with two untyped arguments
 * whose meaning depends on the kind. For kind 5, first is the open dialog and second the result
 * screen. For any other kind, first is the result screen.
 */
package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;
import com.talvovan.fast.speed.test.meter.dph.presentation.TestResultActivity;

import config.AdConfig;

import result.ActivityClickListener;

/** Clicks of the test result screen: 5 upgrade in its premium dialog, 6 retest. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                // The main version's premium offer: the upgrade screen or, when that is off, the IAP screen.
                ((Dialog) first).dismiss();
                TestResultActivity activity = (TestResultActivity) second;
                Class screen = AdConfig.showUpgradePremium ? UpgradePremiumActivity.class : IAPActivity.class;
                activity.startActivity(new Intent(activity, screen));
                return;
            }
            default:
                // Every kind other than 5 lands here, so this branch always casts first to
                // TestResultActivity.
                ActivityClickListener.startNewTest((TestResultActivity) first);
        }
    }
}
