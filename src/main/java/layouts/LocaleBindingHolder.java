/*
 * Holds the language screen's views as final non-null fields, so the screen and its jobs share one
 * set of references. LocaleUiJob swaps progressBar for recyclerView once the screen is up. The
 * clear icon's handler empties searchField through this object.
 */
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
 * the views it looks up: backButton the back control, clearSearchIcon the search field's clear icon,
 * doneButton the continue control, adContainer the ad slot, progressBar the loader, recyclerView
 * the language list, searchField the search text.
 */
public final class LocaleBindingHolder implements ViewBinding {
    /**
     * getRoot returns this, so it is the view the screen sets as its content.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout backButton;

    @NonNull
    public final AppCompatImageView clearSearchIcon;

    @NonNull
    public final ImageView doneButton;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchField;

    /**
     * Several parameters share a type, for example backButton and adContainer are both
     * LinearLayout. Passing them in the wrong order still compiles and binds the wrong view, so
     * callers must keep exactly this sequence.
     */
    public LocaleBindingHolder(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout backButton,
            @NonNull AppCompatImageView clearSearchIcon, @NonNull ImageView doneButton, @NonNull LinearLayout adContainer,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull EditText searchField) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.clearSearchIcon = clearSearchIcon;
        this.doneButton = doneButton;
        this.adContainer = adContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchField = searchField;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
