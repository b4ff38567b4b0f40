/*
 * Holds two library steps of the home fragment. The first sets the flag that marks the resume call
 * as having reached the base fragment. The second builds an API call and passes it to the fused
 * location client, which returns a task for the last known location.
 */
package app.main;

/** Library internals that R8 inlined into HomeFragment (androidx fragment: the super onResume body;
  play-services-location: FusedLocationProviderClient.getLastLocation's API call): no app code reaches them, so they
  stay out of the build; the build uses super.onResume() and fusedLocationClient.getLastLocation() instead. */
final class HomeFragmentInternals {

    // Fragment.onResume() (super)
    void inlined1() {
        // The fragment lifecycle checks this flag after onResume to confirm that the base
        // implementation ran.
        this.w0_3 = true;
    }

    // FusedLocationProviderClient.getLastLocation()
    void inlined2() {
        e3.d_2 apiCallBuilder = new e3.d_2(1);
        apiCallBuilder.b = true;
        apiCallBuilder.d = C4.b_2.W;
        apiCallBuilder.c = 2414;
        X2.n_2 task = fusedLocationClient.d(0, apiCallBuilder.b());
    }
}
