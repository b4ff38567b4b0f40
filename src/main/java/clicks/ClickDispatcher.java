/*
 * A click listener with a kind and an untyped target. onClick returns at once for any view, so a
 * row given it takes taps without acting.
 */
package clicks;

import android.view.View;

/**
 * Row click listener of the list adapters, told apart by kind. Kind 4, a nearby-network row of
 * WifiListAdapter, has nothing to open: the row only shows the network.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The view, kind and target are all ignored.
     */
    @Override
    public final void onClick(View view) {
    }
}
