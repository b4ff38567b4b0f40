package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of the settings tab (layout fragment_settings), an app class under this name.
 * SettingsFragment builds it from the views it looks up: a the ad frame, b the PRO badge, c the
 * language row, d the privacy row, e the premium row, f the colour theme row, g the version text,
 * h / i / j / l the row icons, k the colour swatch, m the about list, n the feature list, o the
 * language name.
 */
public final class Ki implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout a;

    @NonNull
    public final TextView b;

    @NonNull
    public final ConstraintLayout c;

    @NonNull
    public final ConstraintLayout d;

    @NonNull
    public final ConstraintLayout e;

    @NonNull
    public final ConstraintLayout f;

    @NonNull
    public final TextView g;

    @NonNull
    public final ImageView h;

    @NonNull
    public final ImageView i;

    @NonNull
    public final ImageView j;

    @NonNull
    public final ShapeableImageView k;

    @NonNull
    public final ImageView l;

    @NonNull
    public final RecyclerView m;

    @NonNull
    public final RecyclerView n;

    @NonNull
    public final TextView o;

    public Ki(@NonNull ConstraintLayout root, @NonNull LinearLayout a, @NonNull TextView b, @NonNull ConstraintLayout c,
            @NonNull ConstraintLayout d, @NonNull ConstraintLayout e, @NonNull ConstraintLayout f, @NonNull TextView g,
            @NonNull ImageView h, @NonNull ImageView i, @NonNull ImageView j, @NonNull ShapeableImageView k,
            @NonNull ImageView l, @NonNull RecyclerView m, @NonNull RecyclerView n, @NonNull TextView o) {
        this.root = root;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
