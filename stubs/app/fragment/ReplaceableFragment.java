// Stand-in for androidx Fragment's host field as the app's decompiled copy of Hilt's fragment
// component manager reads it.
package app.fragment;

public class ReplaceableFragment {
    public FragmentHost host;
}
