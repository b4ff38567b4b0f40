package speedup;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Clicks of the other version's screens; kind 1 is the feedback's back: the host goes back as with the back key. */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public ScreenClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
