package app.main;

/** Library internals that R8 inlined into BaseFragment (androidx.fragment Fragment.onAttach(Activity), and hilt
  FragmentComponentManager.createContextWrapper): no app code reaches them, so they stay out of the build; the
  build uses super.onAttach(activity) and FragmentComponentManager.createContextWrapper(..) instead. */
final class BaseFragmentInternals {

    // onAttach(Activity): super.onAttach(activity)
    void inlined1() {
        // Fragment's "super was called" flag
        w0_3 = true;
    }

    // onGetLayoutInflater: FragmentComponentManager.createContextWrapper(layoutInflaterCopy, this)
    void inlined2() {
                new G5.i_2(layoutInflaterCopy, this));
    }

    // initInjection: FragmentComponentManager.createContextWrapper(context, this)
    void inlined3() {
                    new G5.i_2(context, this);
    }
}
