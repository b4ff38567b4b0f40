package app.main;

import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import app.network.AppUtil;
import permissions.PermissionHelper;

/**
 * One class serves two result callbacks. Kind 0 takes a permission Boolean, and any other kind
 * takes an activity result.
 */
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
            // requestState records which request produced this callback; any state other than 33
            // or 11 is ignored.
            int state = PermissionHelper.requestState;
            if (state == 33) {
               if (granted) {
                  // Under state 33, a grant leads on to coarse location. If that is already held,
                  // the location check runs directly; otherwise the dialog or a request follows.
                  if (ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                     fragment.checkLocationPermission();
                  } else {
                     FragmentActivity activity = fragment.requireActivity();
                     if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_COARSE_LOCATION")) {
                        PermissionHelper.showPermissionDialog(activity);
                     } else {
                        // Set before launching, so the reply to this request is handled by the
                        // state-11 branch.
                        PermissionHelper.requestState = 11;
                        fragment.permissionLauncher.launch("android.permission.ACCESS_COARSE_LOCATION");
                     }
                  }
               } else {
                  PermissionHelper.showPermissionDialog(fragment.requireActivity());
               }
            } else if (state == 11) {
               if (granted) {
                  fragment.checkLocationPermission();
               } else {
                  PermissionHelper.showPermissionDialog(fragment.requireActivity());
               }
            }
            return;
         }
         default: {
            ActivityResult activityResult = (ActivityResult) result;
            SpeedTestFragment fragment = this.owner;
            // -1 is RESULT_OK; cancelled results and results without data leave the screen
            // unchanged.
            if (activityResult.getResultCode() == -1) {
               Intent data = activityResult.getData();
               if (data != null) {
                  // With the retest extra, a new test starts immediately; without it, the screen
                  // returns to the idle start layout.
                  if (data.getBooleanExtra("retest", false)) {
                     fragment.resultScroll.setVisibility(8);
                     fragment.updateUi();
                     fragment.wifiButton.setVisibility(8);
                     fragment.mobileButton.setVisibility(8);
                     AppUtil.logFirebaseEvent(fragment.requireActivity(), "Start_Click");
                     fragment.panelVisible = true;
                     fragment.startButton.setText(2131951729);
                     fragment.startButton.setVisibility(0);
                     fragment.startSpeedTest();
                  } else {
                     fragment.animationView.setVisibility(0);
                     fragment.progressContainer.setVisibility(0);
                     fragment.speedPanel.setVisibility(4);
                     fragment.panelVisible = false;
                     fragment.startButton.setText(2131952064);
                     fragment.startButton.setVisibility(0);
                     fragment.resultScroll.setVisibility(8);
                     fragment.updateUi();
                     fragment.wifiButton.setVisibility(8);
                     fragment.mobileButton.setVisibility(8);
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
      return createColorFilter();
   }

   public PorterDuffColorFilter createColorFilter() {
      switch(this.kind) {
         case 2: {
            SpeedTestFragment fragment = this.owner;
            return new PorterDuffColorFilter(fragment.speedColor, PorterDuff.Mode.SRC_ATOP);
         }
         default: {
            SpeedTestFragment fragment = this.owner;
            return new PorterDuffColorFilter(fragment.speedColor, PorterDuff.Mode.SRC_ATOP);
         }
      }
   }
}
