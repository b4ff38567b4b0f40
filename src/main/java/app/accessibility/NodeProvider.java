/*
 * Answers accessibility queries and actions for a host view's virtual children by delegating to a
 * ServiceHolder. The holder carries the host view, the AccessibilityManager, and the ids that hold
 * input and accessibility focus, with Integer.MIN_VALUE meaning no id. Node lookups copy the
 * holder's node info into a new wrapper, and focus lookups read the holder's ids. Actions on id -1
 * go to the host view. Focus actions update the holder's ids, invalidate the host and send events.
 * Remaining actions are handled as clicks on a ChipGroupHelper's chip.
 */
package app.accessibility;

import app.lifecycle.Dispatcher;

import chip.ChipGroupHelper;

import nodeinfo.NodeInfoWrapper;

import view.ViewCompatStore;

import android.os.Bundle;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

/**
 * Provides {@link NodeInfoWrapper} instances for the virtual views of a host view.
 */
public final class NodeProvider extends Dispatcher {

    /**
     * An accessibility delegate helper class.
     */
    public final ServiceHolder helper;

    /**
     * Constructs an instance with the specified values.
     *
     * @param helper An accessibility delegate helper class.
     */
    public NodeProvider(final ServiceHolder helper) {
        super(14);

        this.helper = helper;
    }

    @Override
    public NodeInfoWrapper getItemView(int virtualViewId) {

        // Copies the holder's node info with AccessibilityNodeInfo.obtain, so the returned wrapper
        // gets its own instance rather than the one the holder builds.
        final AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.helper.obtainNode(virtualViewId).info);

        return new NodeInfoWrapper(info);
    }

    @Override
    public boolean onRequest(int virtualViewId, int action, Bundle arguments) {

        final ServiceHolder h = this.helper;
        final View s = h.host;

        // Stays false unless a branch reports that the action was carried out, so unknown actions
        // or ids give false.
        boolean exist = false;

        // -1 addresses the host view itself.
        if (virtualViewId != -1) {
            switch (action) {
                case AccessibilityNodeInfo.ACTION_FOCUS:
                    // Input focus requests and clears are passed to the holder, and its result is
                    // returned as is.
                    exist = h.requestInputFocus(virtualViewId);
                    break;
                case AccessibilityNodeInfo.ACTION_CLEAR_FOCUS:
                    exist = h.clearInputFocus(virtualViewId);
                    break;
                case AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS:
                    final AccessibilityManager manager = h.accessibilityManager;

                    // Accessibility focus is granted only while accessibility and touch
                    // exploration are both enabled; otherwise the request returns false.
                    if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                        final int x = h.accessibilityFocusedId;

                        // Requesting focus for the id that already holds it changes nothing and
                        // returns false.
                        if (x != virtualViewId) {
                            // For example, if id 2 holds focus and id 3 asks, the holder's id
                            // first becomes Integer.MIN_VALUE and event 65536 is sent for 2; then
                            // the id becomes 3, the host redraws, event 32768 is sent for 3, and
                            // the result is true.
                            if (x != Integer.MIN_VALUE) {
                                h.accessibilityFocusedId = Integer.MIN_VALUE;
                                h.host.invalidate();
                                h.sendEvent(x, 65536);
                            }

                            h.accessibilityFocusedId = virtualViewId;

                            s.invalidate();
                            h.sendEvent(virtualViewId, 32768);

                            exist = true;
                        }
                    }
                    break;
                case AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
                    // Clearing acts only when this id holds accessibility focus; for any other id
                    // nothing is sent and the result is false.
                    if (h.accessibilityFocusedId == virtualViewId) {
                        h.accessibilityFocusedId = Integer.MIN_VALUE;

                        s.invalidate();
                        h.sendEvent(virtualViewId, 65536);

                        exist = true;
                    }
                    break;
                default:
                    // The holder must be a ChipGroupHelper here, because the cast runs for every
                    // remaining action, not only for clicks.
                    final ChipGroupHelper g = (ChipGroupHelper) h;

                    // Handle click action on chip.
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        final Chip chip = g.chip;

                        // Id 0 returns the chip's own performClick result directly.
                        if (virtualViewId == 0) {
                            return chip.performClick();
                        } else if (virtualViewId == 1) {
                            // Id 1 plays the click sound and calls the listener in chip.e0 if one
                            // is set; the result is true only when that listener ran, and any
                            // other id gives false.
                            chip.playSoundEffect(SoundEffectConstants.CLICK);

                            final View.OnClickListener listener = chip.e0;

                            if (listener != null) {
                                listener.onClick(chip);
                                exist = true;
                            }

                            if (chip.p0) {
                                chip.o0.q(1, 1);
                            }
                        }
                    }
                    break;
            }
        } else {
            final WeakHashMap map = ViewCompatStore.viewRegistry;
            // Id -1 hands the action and its arguments to the host view's own
            // performAccessibilityAction.
            exist = s.performAccessibilityAction(action, arguments);
        }

        return exist;
    }

    @Override
    public NodeInfoWrapper getAdapterItem(int focus) {

        final ServiceHolder holder = this.helper;

        int id;

        // FOCUS_ACCESSIBILITY reads the accessibility focus id; any other focus type reads the
        // input focus id.
        if (focus == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY) {
            id = holder.accessibilityFocusedId;
        } else {
            id = holder.inputFocusedId;
        }

        // Integer.MIN_VALUE marks that nothing holds this kind of focus, so there is no node to
        // return.
        if (id == Integer.MIN_VALUE) {
            return null;
        }

        return this.getItemView(id);
    }
}
