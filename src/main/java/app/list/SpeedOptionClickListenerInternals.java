/*
 * Each of the three click branches takes the adapter's current list from W.f at the moment of the
 * click. Every branch therefore works on the list shown at that time rather than on a copy kept
 * from earlier.
 */
package app.list;

import java.util.List;

/**
 * Library internals that R8 inlined into SpeedOptionClickListener (RecyclerView ListAdapter and
 * its AsyncListDiffer): no app code reaches them, so they stay out of the build; the build uses
 * ListAdapter.getCurrentList() instead.
 */
final class SpeedOptionClickListenerInternals {

    // ListAdapter.getCurrentList(), inlined into onClick case 0.
    void inlined1() {
                        List currentList = this.adapter.W.f;
    }

    // ListAdapter.getCurrentList(), inlined into onClick case 1.
    void inlined2() {
                        List currentList2 = this.adapter.W.f;
    }

    // ListAdapter.getCurrentList(), inlined into onClick default.
    void inlined3() {
                        List currentList3 = this.adapter.W.f;
    }
}
