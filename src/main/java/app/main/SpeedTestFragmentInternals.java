/*
 * Performs the library steps of the speed-test screen. It sets custom views on two alert dialog
 * builders and marks that onStop reached the base fragment. It tints two Lottie icons through
 * value callbacks and builds a location request and a fused location client for the activity. It
 * also replaces the child fragment in one container with a commit that tolerates lost state.
 */
package app.main;

import B6.C_2;

import com.google.android.gms.internal.ads.cu;

import m0.H_2;

/** Library internals that R8 inlined into SpeedTestFragment (appcompat AlertDialog.Builder, androidx.fragment
  Fragment and FragmentTransaction, lottie LottieAnimationView, play-services-location LocationRequest and
  FusedLocationProviderClient): no app code reaches them, so they stay out of the build; the build uses
  builder.setView, super.onStop(), addValueCallback, LocationRequest.create().setPriority/setInterval with
  LocationServices.getFusedLocationProviderClient, and getChildFragmentManager().beginTransaction().replace(..)
  .commitAllowingStateLoss() instead. */
final class SpeedTestFragmentInternals {

    // showConnectionErrorDialog: builder.setView(v2)
    void inlined1() {
            i.d_2 alert = (i.d_2) builder.W;
            alert.o = v2;
    }

    // O: super.onStop()
    void inlined2() {
        w0_3 = true;
    }

    // P: LottieAnimationView.addValueCallback(KeyPath, property, SimpleLottieValueCallback)
    void inlined3() {
        // The key path ** matches every layer of each animation, so filter applies to the whole
        // icon. Each icon gets its own handler, of kind 2 and kind 3.
        icon.e0.a(new p1.e_2("**"), filter, new k1.f_2(0, new SpeedTestResultHandler(this, 2)));
        icon2.e0.a(new p1.e_2("**"), filter, new k1.f_2(0, new SpeedTestResultHandler(this, 3)));
    }

    // P: LocationRequest.create().setPriority(100).setInterval(1000L) and
    // LocationServices.getFusedLocationProviderClient(activity)
    void inlined4() {
        // The request starts from library defaults, and only its priority U and interval W are
        // overwritten, so all other fields keep their default values.
        LocationRequest request = LocationRequest.j();
        N2.j.a(100);
        request.U = 100;
        request.q();
        request.W = 1000L;
        i.h_2 activityContext = activity;
        int dialogTog = N2.c_2.a;
        s2.a_2 dialogCallback = s2.b_2.a;
        s2.d_2 networkCallback = s2.d_2.b;
        cu dialogBinding = J2.a_2.c0;
        // The activity is passed as both of the first two arguments.
        locationClient = new J2.a_2(activityContext, activityContext, dialogBinding, dialogCallback, networkCallback);
    }

    // showTestStoppedDialog: builder.setView(view)
    void inlined5() {
        i.d_2 alert = (i.d_2) builder.W;
        alert.o = view;
    }

    // replaceFragment: getChildFragmentManager().beginTransaction().replace(2131362168, fragment, null)
    // .commitAllowingStateLoss()
    void inlined6() {
            H_2 supportFragmentManager = n();
            m0.a_2 transaction = new m0.a_2(supportFragmentManager);
            transaction.f(2131362168, fragment, null, 2);
            transaction.d(true);
    }
}
