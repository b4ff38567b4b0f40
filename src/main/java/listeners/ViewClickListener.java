/*
 * Clears the language search field whatever kind it was made with. target must be the screen's
 * LocaleBindingHolder, or the cast throws ClassCastException.
 */
package listeners;

import android.view.View;

import layouts.LocaleBindingHolder;

/**
 * Click handler of the language screen's clear icon: kind 6 (target the screen's binding) empties
 * the search field, which shows the whole list again. The screen's back and continue controls use
 * LanguageClickListener.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((LocaleBindingHolder) target).searchField.setText("");
    }
}
