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
 * View binding of the settings screen (layout activity_settings), an app class under this name.
 * SettingsActivity builds it from the views it looks up: a the root, b the ad frame, c the PRO
 * badge, d the language row, e the privacy row, f the premium row, g the colour theme row, h the
 * version text, i / j / k / m the row icons, l the colour swatch, n the about list, o the feature
 * list, p the language name.
 */
public final class Li implements ViewBinding {
    @NonNull
    public final ConstraintLayout a;

    @NonNull
    public final LinearLayout b;

    @NonNull
    public final TextView c;

    @NonNull
    public final ConstraintLayout d;

    @NonNull
    public final ConstraintLayout e;

    @NonNull
    public final ConstraintLayout f;

    @NonNull
    public final ConstraintLayout g;

    @NonNull
    public final TextView h;

    @NonNull
    public final ImageView i;

    @NonNull
    public final ImageView j;

    @NonNull
    public final ImageView k;

    @NonNull
    public final ShapeableImageView l;

    @NonNull
    public final ImageView m;

    @NonNull
    public final RecyclerView n;

    @NonNull
    public final RecyclerView o;

    @NonNull
    public final TextView p;

    /** The premium row as SettingsCallback names it (hidden after a purchase). */
    @NonNull
    public final ConstraintLayout adContainer;

    public Li(@NonNull ConstraintLayout a, @NonNull LinearLayout b, @NonNull TextView c, @NonNull ConstraintLayout d,
            @NonNull ConstraintLayout e, @NonNull ConstraintLayout f, @NonNull ConstraintLayout g, @NonNull TextView h,
            @NonNull ImageView i, @NonNull ImageView j, @NonNull ImageView k, @NonNull ShapeableImageView l,
            @NonNull ImageView m, @NonNull RecyclerView n, @NonNull RecyclerView o, @NonNull TextView p) {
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
        this.p = p;
        this.adContainer = f;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return a;
    }
}
