package app.listeners;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.zza;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

import i.h_2;

import w3.e_2;
import w3.i_2;
import w3.j;

public final class UpdateSnackbarHandler {
    public final SplashActivity activity;
    public UpdateSnackbarHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void showUpdateSnackbar(zza state) {
        h_2 activity2 = activity;
        int i = SplashActivity.DEFAULT_FLAG;
        // Only state 11 shows the snackbar, whose text says an update was downloaded. Every other
        // state returns with no UI.
        if (state.a == 11) {
            int i2 = 1;
            View decorView = activity2.findViewById(2131362600);
            int[] iArr = i_2.C;
            ViewGroup viewGroup = null;
            // Walk up the view hierarchy to find a parent that can host the snackbar
            do {
                // A CoordinatorLayout ends the walk at once, and so does a FrameLayout with id
                // 16908290 (android.R.id.content). Any other FrameLayout is kept as a fallback
                // while the walk goes on, so the highest one seen wins.
                if (decorView instanceof CoordinatorLayout) {
                    viewGroup = (ViewGroup) decorView;
                    break;
                }
                if (decorView instanceof FrameLayout) {
                    if (decorView.getId() == 16908290) {
                        viewGroup = (ViewGroup) decorView;
                        break;
                    } else {
                        viewGroup = (ViewGroup) decorView;
                    }
                }
                if (decorView != null) {
                    ViewParent parent = decorView.getParent();
                    if (parent instanceof View) {
                        decorView = (View) parent;
                    } else {
                        decorView = null;
                    }
                }
            } while (decorView != null);
            // Reached when the start view is missing or no FrameLayout or CoordinatorLayout lies
            // above it.
            if (viewGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = viewGroup.getContext();
            LayoutInflater from = LayoutInflater.from(context);
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i_2.C);
            int resourceId = obtainStyledAttributes.getResourceId(0, -1);
            int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
            obtainStyledAttributes.recycle();
            // Both theme attributes must resolve (not -1) to select layout variant 2. Otherwise
            // the other layout is inflated.
            if (!(resourceId == -1 || resourceId2 == -1)) {
                i2 = 2;
            }
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) from.inflate(i2 == 2 ? 2131558535 : 2131558462, viewGroup, false);
            i_2 snackbar = new i_2(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
            ((TextView) ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView()).setText("An update has just been downloaded.");
            // -2 is the indefinite length, so the snackbar stays up until its action or a
            // dismissal.
            int duration = -2;
            snackbar.k = -2;
            ActionClickListener actionClickListener = new ActionClickListener(2, activity2);
            Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
            // The label is a non-empty literal, so the else branch always runs and the action is
            // enabled.
            if (TextUtils.isEmpty("RESTART APP")) {
                actionView.setVisibility(8);
                actionView.setOnClickListener((View.OnClickListener) null);
                snackbar.B = false;
            } else {
                snackbar.B = true;
                actionView.setVisibility(0);
                actionView.setText("RESTART APP");
                actionView.setOnClickListener(new Z4.j(snackbar, 5, actionClickListener));
            }
            ((Button) ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView()).setTextColor(activity2.getResources().getColor(R.color.purple_500));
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
            e_2 callback = snackbar.t;
            Object obj = snackbarManager.V;
            // All queue changes happen while holding the manager's V lock.
            synchronized (obj) {
                // If q accepts the callback, the X entry takes the new duration, its pending
                // handler messages are removed and v is called. Nothing else is queued.
                if (snackbarManager.q(callback)) {
                    j jVar = (j) snackbarManager.X;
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
}
