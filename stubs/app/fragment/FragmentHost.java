// Stand-in for androidx FragmentHostCallback's activity field as the app's decompiled copy of
// Hilt's fragment component manager reads it.
package app.fragment;

import app.compat.CompatActivity;

public class FragmentHost {
    public CompatActivity activity;
}
