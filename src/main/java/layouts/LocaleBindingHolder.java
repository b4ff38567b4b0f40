package layouts;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the language screen (layout activity_language). LanguageActivity builds it from
 * the views it looks up: topLayout the back control, topIcon the search field's clear icon,
 * actionIcon the continue control, adContainer the ad slot, progressBar the loader, recyclerView
 * the language list, searchField the search text.
 */
public final class LocaleBindingHolder implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final AppCompatImageView topIcon;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchField;

    public LocaleBindingHolder(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout topLayout,
            @NonNull AppCompatImageView topIcon, @NonNull ImageView actionIcon, @NonNull LinearLayout adContainer,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull EditText searchField) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.topIcon = topIcon;
        this.actionIcon = actionIcon;
        this.adContainer = adContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchField = searchField;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
