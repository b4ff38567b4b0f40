/*
 * Launches the enable-location prompt by wrapping intentSender in an intent-sender request with no
 * fill-in intent and zero flag values, then passing it to the home fragment's launcher.
 */
package app.main;

/** Library internals that R8 inlined into LocationResultHandler (activity: IntentSenderRequest.Builder.build(),
  whose constructor call is inlined into the launch): no app code reaches them, so they stay out of the build; the
  build uses enableLocationLauncher.launch(new IntentSenderRequest.Builder(intentSender).build()) instead. */
final class LocationResultHandlerInternals {

    // enableLocationLauncher.launch(new IntentSenderRequest.Builder(intentSender).build())
    void inlined1() {
            homeFragment.enableLocationLauncher.a(new f.j(intentSender, null, 0, 0));
    }
}
