/*
 * Shows an indefinite update snackbar with a restart action and queues it with the shared snackbar
 * manager. inlined2 picks one of two content layouts from theme attributes and builds the i_2
 * snackbar. It sets the message, the length, the action button and its color, then works out a
 * display duration. The queue step runs under the manager's lock. It either refreshes the entry
 * this callback already has, or records a next entry in Y and calls x when the current entry
 * cannot stay.
 */
package app.listeners;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.zza;
import com.talvovan.fast.speed.test.meter.dph.R;

import i.h_2;

import w3.e_2;
import w3.i_2;
import w3.j;

/**
 * Library internals that R8 inlined into UpdateSnackbarHandler (Material Snackbar: make, setAction,
 * setActionTextColor, show and the SnackbarManager queue; Play Core InstallState): no app code reaches them, so they
 * stay out of the build; the build uses Snackbar.make/setAction/setActionTextColor/show and
 * InstallState.installStatus() instead.
 */
final class UpdateSnackbarHandlerInternals {
    // InstallState.installStatus(), inlined as a read of its field.
    void inlined1(zza state) {
        if (state.a == 11) {
        }
    }

    // Snackbar.make(viewGroup, text, -2), setAction, setActionTextColor and show(), inlined after the parent walk
    // (which still stands in the build's UpdateSnackbarHandler).
    void inlined2(h_2 activity2, ViewGroup viewGroup, ActionClickListener actionClickListener) {
        // i2 starts at 1 and becomes 2 only when both attributes resolve. For example, ids 5 and
        // -1 keep it at 1.
        int i2 = 1;
        int[] iArr = i_2.C;
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i_2.C);
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
        // The TypedArray is recycled only after both ids are read, and it is not touched after
        // this line.
        obtainStyledAttributes.recycle();
        // Both theme attributes must resolve (not -1) to select layout variant 2. Otherwise
        // the other layout is inflated.
        if (!(resourceId == -1 || resourceId2 == -1)) {
            i2 = 2;
        }
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) from.inflate(i2 == 2 ? 2131558535 : 2131558462, viewGroup, false);
        // The message, action and color steps below all reach the content layout through
        // snackbar.i.getChildAt(0).
        i_2 snackbar = new i_2(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
        ((TextView) ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView()).setText("An update has just been downloaded.");
        // -2 is the indefinite length, so the snackbar stays up until its action or a
        // dismissal.
        int duration = -2;
        snackbar.k = -2;
        Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
        // The label is a non-empty literal, so the else branch always runs and the action is
        // enabled.
        if (TextUtils.isEmpty("RESTART APP")) {
            actionView.setVisibility(8);
            actionView.setOnClickListener((View.OnClickListener) null);
            snackbar.B = false;
        } else {
            // snackbar.B records that an action exists. The duration step below reads it for its
            // accessibility flags and the touch exploration check.
            snackbar.B = true;
            actionView.setVisibility(0);
            actionView.setText("RESTART APP");
            // The click handler is built with both the snackbar and actionClickListener, so it
            // holds each of them when the action is tapped.
            actionView.setOnClickListener(new Z4.j(snackbar, 5, actionClickListener));
        }
        ((Button) ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView()).setTextColor(activity2.getResources().getColor(R.color.purple_500));
        // The manager's V field is the lock, W is the handler, and X and Y hold the two queue
        // entries used below.
        w4.p_2 snackbarManager = w4.p_2.n();
        int k = snackbar.k;
        // With k set to -2 above, this block is skipped and duration stays -2. For other
        // values, API 29+ asks accessibility for a timeout with flags 3 (icons and text), plus
        // 4 when there is an action.
        if (k != -2) {
            int sdkInt = Build.VERSION.SDK_INT;
            AccessibilityManager manager = snackbar.A;
            if (sdkInt >= 29) {
                duration = manager.getRecommendedTimeoutMillis(k, (snackbar.B ? 4 : 0) | 3);
            } else if (!snackbar.B || !manager.isTouchExplorationEnabled()) {
                duration = k;
            }
        }
        // This callback is the value compared with the result of Y's a.get() below when deciding
        // whether to reuse Y.
        e_2 callback = snackbar.t;
        Object obj = snackbarManager.V;
        // All queue changes happen while holding the manager's V lock.
        synchronized (obj) {
            // If q accepts the callback, the X entry takes the new duration, its pending
            // handler messages are removed and v is called. Nothing else is queued.
            if (snackbarManager.q(callback)) {
                j jVar = (j) snackbarManager.X;
                // v is called with X only after its duration has changed and its pending handler
                // messages are gone.
                jVar.b = duration;
                ((Handler) snackbarManager.W).removeCallbacksAndMessages(jVar);
                snackbarManager.v((j) snackbarManager.X);
                return;
            }
            j jVar2 = (j) snackbarManager.Y;
            // Otherwise the callback goes into Y. An entry already holding this callback is
            // reused, so a repeat call only updates its duration.
            if ((jVar2 == null || callback == null || jVar2.a.get() != callback) ? false : true) {
                ((j) snackbarManager.Y).b = duration;
            } else {
                // A new j entry replaces Y, dropping whatever entry Y held for another callback.
                snackbarManager.Y = new j(duration, callback);
            }
            j jVar3 = (j) snackbarManager.X;
            // When X is empty or l refuses it, X is cleared and x is called.
            if (jVar3 == null || !snackbarManager.l(jVar3, 4)) {
                snackbarManager.X = null;
                snackbarManager.x();
            }
        }
    }
}
