package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

public final class UpdateSnackbarHandler implements InstallStateUpdatedListener {
    public final SplashActivity activity;
    public UpdateSnackbarHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // Only the downloaded state shows the snackbar, whose text says an update was downloaded.
        // Every other state returns with no UI.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            View view = activity.findViewById(R.id.splashRoot);
            ViewGroup viewGroup = null;
            // Walk up the view hierarchy to find a parent that can host the snackbar
            do {
                // A CoordinatorLayout ends the walk at once, and so does the FrameLayout with id
                // android.R.id.content. Any other FrameLayout is kept as a fallback while the walk
                // goes on, so the highest one seen wins.
                if (view instanceof CoordinatorLayout) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        viewGroup = (ViewGroup) view;
                        break;
                    } else {
                        viewGroup = (ViewGroup) view;
                    }
                }
                if (view != null) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                }
            } while (view != null);
            // Reached when the start view is missing or no FrameLayout or CoordinatorLayout lies
            // above it.
            if (viewGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            // The indefinite length keeps the snackbar up until its action or a dismissal.
            Snackbar snackbar = Snackbar.make(viewGroup, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART APP", new ActionClickListener(2, activity));
            snackbar.setActionTextColor(activity.getResources().getColor(R.color.purple_500));
            snackbar.show();
        }
    }
}
