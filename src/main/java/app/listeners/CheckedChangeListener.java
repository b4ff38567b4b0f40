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

    public CheckedChangeListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0:
                AppSettings appSettings = ((LanguageActivity) this.target).appSettings;
                // The switch state is stored under LanguagePanelShowSplash.
                appSettings.editor.putBoolean("LanguagePanelShowSplash", isChecked).apply();
                return;
            default:
                // Other kinds were material's Chip forwarding to its own listener (R8-merged into
                // this class; CheckedChangeListenerInternals): no app code creates them.
                return;
        }
    }
}
