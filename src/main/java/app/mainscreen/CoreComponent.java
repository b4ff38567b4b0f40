package app.mainscreen;

import app.holder.MultiTypeHolder;
import app.lifecycle.LifecycleHook;

/**
 * Root component. ServiceComponent, ModuleComponent and AppComponent each take it as their
 * constructor argument.
 */
public final class CoreComponent implements
        ComponentsProvider, LifecycleHook, G5.d_2,
        I5.a_2 {

    public final CoreComponent self = this;

    public final G5.c_2 config;

    public final J5.b_2 lazyOne;

    public final J5.b_2 lazyTwo;

    public final J5.b_2 lazyThree;

    public final J5.b_2 lazyFour;

    public final J5.b_2 lazyFive;

    public final J5.b_2 lazySix;

    public final J5.b_2 lazySeven;

    public final J5.b_2 lazyEight;

    public final J5.b_2 lazyNine;

    public final J5.b_2 lazyTen;

    public final J5.b_2 lazyEleven;

    public final J5.b_2 lazyTwelve;

    public final J5.b_2 lazyThirteen;

    public final J5.b_2 lazyFourteen;

    public final J5.b_2 lazyFifteen;

    /**
     * All fifteen holders pass 5 as the second argument. The first argument does not follow field
     * order: lazyThree gets 4 and lazySix gets 2. Keep each field paired with its index when
     * renaming or reordering.
     */
    public CoreComponent(G5.c_2 config) {

        this.config = config;

        // Each holder receives this while the constructor is still running, so fields assigned
        // below are still null at that point.
        this.lazyOne = J5.a_2.a(new MultiTypeHolder(this, 0, 5));

        this.lazyTwo = J5.a_2.a(new MultiTypeHolder(this, 1, 5));

        this.lazyThree = J5.a_2.a(new MultiTypeHolder(this, 4, 5));

        this.lazyFour = J5.a_2.a(new MultiTypeHolder(this, 3, 5));

        this.lazyFive = J5.a_2.a(new MultiTypeHolder(this, 5, 5));

        this.lazySix = J5.a_2.a(new MultiTypeHolder(this, 2, 5));

        this.lazySeven = J5.a_2.a(new MultiTypeHolder(this, 6, 5));

        this.lazyEight = J5.a_2.a(new MultiTypeHolder(this, 7, 5));

        this.lazyNine = J5.a_2.a(new MultiTypeHolder(this, 8, 5));

        this.lazyTen = J5.a_2.a(new MultiTypeHolder(this, 9, 5));

        this.lazyEleven = J5.a_2.a(new MultiTypeHolder(this, 10, 5));

        this.lazyTwelve = J5.a_2.a(new MultiTypeHolder(this, 11, 5));

        this.lazyThirteen = J5.a_2.a(new MultiTypeHolder(this, 12, 5));

        this.lazyFourteen = J5.a_2.a(new MultiTypeHolder(this, 13, 5));

        this.lazyFifteen = J5.a_2.a(new MultiTypeHolder(this, 14, 5));

    }
}
