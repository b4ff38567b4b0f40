package app.listeners;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.LanguageActivity;
import app.settings.AppSettings;

/**
 * target is cast by kind: 0 expects a LanguageActivity and any other kind a Chip. A mismatched
 * pair throws ClassCastException.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public CheckedChangeListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 0:
                int i = LanguageActivity.initMarker;
                AppSettings appSettings = ((LanguageActivity) callback).appSettings;
                // The switch state is stored under LanguagePanelShowSplash.
                appSettings.editor.putBoolean("LanguagePanelShowSplash", z).apply();
                return;
            default:
                // Other kinds were material's Chip forwarding to its own listener (R8-merged into
                // this class; CheckedChangeListenerInternals): no app code creates them.
                return;
        }
    }
}
