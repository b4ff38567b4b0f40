/*
 * Forwards a checked-state change from a Chip to the listener held in its f0 field. The switch has
 * only a default branch, so every kind value takes this path.
 */
package app.listeners;

import com.google.android.material.chip.Chip;

/** Library internals that R8 merged into CheckedChangeListener (material: Chip's checked-change forwarding to the
  listener it holds, a private field of Chip): no app code reaches them, so they stay out of the build. */
final class CheckedChangeListenerInternals {
    void role(int kind) {
        switch (kind) {
            default:
                // The cast to Chip throws ClassCastException if callback holds any other type,
                // before any listener is looked up.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) callback).f0;
                // The event is forwarded only when the chip holds a listener. Otherwise it is
                // dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
