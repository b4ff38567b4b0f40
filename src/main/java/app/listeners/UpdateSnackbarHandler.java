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

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class UpdateSnackbarHandler implements InstallStateUpdatedListener {
    public final SplashActivity activity;
    public UpdateSnackbarHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        AppCompatActivity activity2 = activity;
        int i = SplashActivity.DEFAULT_FLAG;
        // Only state 11 shows the snackbar, whose text says an update was downloaded. Every other
        // state returns with no UI.
        if (state.installStatus() == 11) {
            View decorView = activity2.findViewById(2131362600);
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
            Snackbar snackbar = Snackbar.make(viewGroup, "An update has just been downloaded.", -2);
            // -2 is the indefinite length, so the snackbar stays up until its action or a
            // dismissal.
            ActionClickListener actionClickListener = new ActionClickListener(2, activity2);
            snackbar.setAction("RESTART APP", actionClickListener);
            snackbar.setActionTextColor(activity2.getResources().getColor(R.color.purple_500));
            snackbar.show();
        }
    }
}
