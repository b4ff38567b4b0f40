/*
 * Receives language-list selections and the end of the ad flow for LanguageActivity. A selection
 * is stored on the activity unless it was opened with launchMode 1. When the ad flow finishes,
 * kind 1 starts MainActivity as a launcher entry and any other kind just finishes the activity.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ItemListener;
import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.LanguageActivity;
import app.ads.AdCallback;
import app.model.Language;

public final class LanguageCallback implements ItemListener, AdCallback {
    public final int kind;
    public final LanguageActivity activity;

    public LanguageCallback(LanguageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        Language languageModel = (Language) item;
        if (activity.launchMode != 1) {
            activity.selectedLanguage = languageModel;
        }
    }

    @Override
    public final void onDone() {
        switch (this.kind) {
            case 1:
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setAction("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.LAUNCHER");
                activity.startActivity(intent);
                // finishAffinity closes this activity along with those below it in the task that
                // share its affinity, leaving MainActivity in front.
                activity.finishAffinity();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
