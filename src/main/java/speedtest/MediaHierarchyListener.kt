/*
 * Hierarchy listener for an ad's media container that adjusts each ImageView child as it is added;
 * other children and removals are left untouched.
 */
package speedtest

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Lets an image that the ad puts into its MediaView keep its aspect ratio and fill the view.
 */
class MediaHierarchyListener : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is ImageView) {
            child.adjustViewBounds = true
            // CENTER_CROP fills the view and crops the overflow rather than letterboxing.
            child.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
    }
}
