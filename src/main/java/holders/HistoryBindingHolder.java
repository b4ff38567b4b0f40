/*
 * A plain holder for the history layout's views, filled once through the constructor. HistoryUiJob
 * attaches the adapter to list and switches list and emptyView. It is not a ViewBinding and has no
 * root accessor, so callers read root directly.
 */
package holders;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/** Views of the other version's history screen (layout activity_history), in HistoryActivity's order. */
public final class HistoryBindingHolder {
    public final ConstraintLayout root;
    public final ImageView backButton;
    /**
     * A ConstraintLayout Group, so a visibility set on it applies to every view it references.
     */
    public final Group shimmerGroup;
    public final ImageView deleteAllButton;
    // shown when there are no results
    public final LinearLayout emptyView;
    public final LinearLayout adContainer;
    public final RecyclerView list;
    // start a test (in the empty view)
    public final MaterialButton actionButton;

    public HistoryBindingHolder(ConstraintLayout root, ImageView backButton, Group shimmerGroup, ImageView deleteAllButton,
            LinearLayout emptyView, LinearLayout adContainer, RecyclerView list, MaterialButton actionButton) {
        this.root = root;
        this.backButton = backButton;
        this.shimmerGroup = shimmerGroup;
        this.deleteAllButton = deleteAllButton;
        this.emptyView = emptyView;
        this.adContainer = adContainer;
        this.list = list;
        this.actionButton = actionButton;
    }
}
