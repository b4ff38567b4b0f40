/*
 * Acts as an activity-result callback and as a Lottie colour callback for SpeedTestFragment, with
 * kind picking the behaviour. Kind 0 handles a permission result and reads the shared
 * PermissionHelper.requestState to tell which stage of the coarse-location request it answers.
 * Other kinds handle a returned ActivityResult: a retest flag restarts the test, otherwise the
 * start layout is restored. As a Lottie callback, it returns a new SRC_ATOP filter in the
 * fragment's speedColor on every getValue call.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.talvovan.fast.speed.test.meter.dph.R;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import app.network.AppUtil;
import permissions.PermissionHelper;

public final class SpeedTestResultHandler implements ActivityResultCallback, SimpleLottieValueCallback<ColorFilter> {
   public final int kind;
   public final SpeedTestFragment owner;

   public SpeedTestResultHandler(SpeedTestFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void onActivityResult(Object result) {
      switch(this.kind) {
         case 0: {
            Boolean granted = (Boolean) result;
            SpeedTestFragment fragment = this.owner;
            // requestState is static and shared. Only the values 33 and 11 are acted on, and 11 is
            // set just before the second launch below so that its result takes the other branch.
            int state = PermissionHelper.requestState;
            if (state == 33) {
               if (granted) {
                  // Even after a grant, coarse location is checked on its own. If it is missing, a
                  // rationale dialog or a direct coarse request follows.
                  if (ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                     fragment.startLocationUpdates();
                  } else {
                     FragmentActivity activity = fragment.requireActivity();
                     if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_COARSE_LOCATION")) {
                        PermissionHelper.showPermissionDialog(activity);
                     } else {
                        PermissionHelper.requestState = 11;
                        // Once this result comes back here with requestState 11, a grant starts
                        // location updates and a denial shows the permission dialog.
                        fragment.permissionLauncher.launch("android.permission.ACCESS_COARSE_LOCATION");
                     }
                  }
               } else {
                  PermissionHelper.showPermissionDialog(fragment.requireActivity());
               }
            } else if (state == 11) {
               if (granted) {
                  fragment.startLocationUpdates();
               } else {
                  PermissionHelper.showPermissionDialog(fragment.requireActivity());
               }
            }
            // A requestState other than 33 or 11 leaves the result unused.
            return;
         }
         default: {
            ActivityResult activityResult = (ActivityResult) result;
            SpeedTestFragment fragment = this.owner;
            // Cancelled results and results without data leave the screen unchanged.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
               Intent data = activityResult.getData();
               if (data != null) {
                  // A missing retest extra counts as false and takes the restore path.
                  if (data.getBooleanExtra("retest", false)) {
                     fragment.resultScroll.setVisibility(View.GONE);
                     fragment.updateUi();
                     fragment.digitalModeButton.setVisibility(View.GONE);
                     fragment.gaugeModeButton.setVisibility(View.GONE);
                     AppUtil.logFirebaseEvent(fragment.requireActivity(), "Start_Click");
                     fragment.panelVisible = true;
                     // The button reads connecting while the test starts, unlike the start label
                     // used by the restore path.
                     fragment.startButton.setText(R.string.connecting);
                     fragment.startButton.setVisibility(View.VISIBLE);
                     fragment.startSpeedTest();
                  } else {
                     fragment.animationView.setVisibility(View.VISIBLE);
                     fragment.progressContainer.setVisibility(View.VISIBLE);
                     fragment.speedPanel.setVisibility(View.INVISIBLE);
                     fragment.panelVisible = false;
                     fragment.startButton.setText(R.string.start);
                     fragment.startButton.setVisibility(View.VISIBLE);
                     fragment.resultScroll.setVisibility(View.GONE);
                     fragment.updateUi();
                     fragment.digitalModeButton.setVisibility(View.GONE);
                     fragment.gaugeModeButton.setVisibility(View.GONE);
                  }
               }
            }
            return;
         }
      }
   }

   /**
    * Kinds 2 and 3 tint the two Lottie animations of the speed test screen.
    */
   @Override
   public ColorFilter getValue(LottieFrameInfo frameInfo) {
      // Delegates to createColorFilter, so the tint follows whatever speedColor holds at each
      // call.
      return createColorFilter();
   }

   public PorterDuffColorFilter createColorFilter() {
      // Kind 2 and every other kind build the same filter, which paints speedColor over the
      // animation's own pixels while keeping their shape.
      switch(this.kind) {
         case 2: {
            return new PorterDuffColorFilter(owner.speedColor, PorterDuff.Mode.SRC_ATOP);
         }
         default: {
            return new PorterDuffColorFilter(owner.speedColor, PorterDuff.Mode.SRC_ATOP);
         }
      }
   }
}
