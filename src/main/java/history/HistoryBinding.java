/*
 * Holds the five views of the history speed test layout as final fields, so the screen reaches
 * them without looking them up again. getRoot hands the RelativeLayout to whatever sets the
 * content view.
 */
package history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the speed test history screen (layout activity_history_speed_test).
 * HistorySpeedTestActivity builds it.
 */
public final class HistoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView historyRecycler;

    @NonNull
    public final ImageView backButton;

    public HistoryBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout emptyLayout,
            @NonNull RecyclerView historyRecycler,
            @NonNull ImageView backButton) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.historyRecycler = historyRecycler;
        this.backButton = backButton;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
