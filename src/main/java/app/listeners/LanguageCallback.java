package app.listeners;

import android.content.Intent;

import callbacks.ItemListener;
import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.LanguageActivity;
import app.ads.AdCallback;
import app.model.Language;

/**
 * Serves as both a list item listener and an ad callback. kind matters only in onDone.
 */
public final class LanguageCallback implements ItemListener, AdCallback {
    public final int kind;
    public final LanguageActivity activity;

    public LanguageCallback(LanguageActivity languageActivity, int i) {
        this.kind = i;
        this.activity = languageActivity;
    }

    @Override
    public final void onItemSelected(int i, Object obj) {
        Language languageModel = (Language) obj;
        LanguageActivity languageActivity = this.activity;
        // In launch mode 1, tapping a list item leaves selectedLanguage unchanged.
        if (languageActivity.launchMode != 1) {
            languageActivity.selectedLanguage = languageModel;
        }
    }

    @Override
    public final void onDone() {
        LanguageActivity languageActivity = this.activity;
        switch (this.kind) {
            // kind 1 starts MainActivity as a launcher entry. finishAffinity then closes every
            // activity of this task, so no screen from before the language change stays open.
            case 1:
                int i = LanguageActivity.initMarker;
                Intent intent = new Intent(languageActivity, MainActivity.class);
                intent.setAction("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.LAUNCHER");
                languageActivity.startActivity(intent);
                languageActivity.finishAffinity();
                return;
            // Every other kind just closes the language screen.
            default:
                languageActivity.finish();
                return;
        }
    }
}
