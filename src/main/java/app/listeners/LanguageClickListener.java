/*
 * Handles LanguageActivity's buttons: kind 0 goes back, and any other kind applies the chosen
 * language and moves on. Applying saves the language abbreviation under LangStringAbr and sets the
 * locale. With launchMode 1 it then sends a premium user to MainActivity and anyone else to a
 * paywall activity picked by AdConfig.showUpgradePremium. Otherwise an interstitial is shown, and
 * a LanguageCallback of kind 1 starts MainActivity when it is done.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.LanguageActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;
import config.AdConfig;
import locale.ContextUtils;
import app.ads.AdPlacement;
import app.model.Language;

public final class LanguageClickListener implements View.OnClickListener {
    public final int kind;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity languageActivity = this.activity;
        switch (this.kind) {
            case 0:
                languageActivity.goBack();
                return;
            default:
                Language languageModel = languageActivity.selectedLanguage;
                // With nothing selected, the stored language and the locale stay unchanged, but
                // navigation still goes on.
                if (languageModel != null) {
                    languageActivity.appSettings.editor.putString("LangStringAbr", languageModel.abbr).apply();
                    ContextUtils.setLocale(languageActivity, languageActivity.selectedLanguage.abbr);
                    Log.d("cvv", "onCreate: lang model");
                }
                if (languageActivity.launchMode == 1) {
                    // A false showUpgradePremium swaps the paywall target from
                    // UpgradePremiumActivity to IAPActivity.
                    boolean z = AdConfig.showUpgradePremium;
                    Class cls = UpgradePremiumActivity.class;
                    if (!z) {
                        cls = IAPActivity.class;
                    }
                    // A premium user skips the paywall and goes
                    // straight to MainActivity.
                    if (languageActivity.appSettings.isPremium()) {
                        languageActivity.startActivity(new Intent(languageActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } else {
                        languageActivity.startActivity(new Intent(languageActivity, cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isFromSplash", true));
                    }
                    // Finishing after starting the next screen keeps the language screen out of
                    // the back stack.
                    languageActivity.finish();
                    return;
                }
                languageActivity.getInterstitialController().showInterstitial(AdPlacement.LangApplyInterstitial, "language_apply", languageActivity.getContext(), AdConfig.languageApplyAd, new LanguageCallback(languageActivity, 1));
                return;
        }
    }
}
