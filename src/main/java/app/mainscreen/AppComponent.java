package app.mainscreen;

import app.ads.AdHost;
import app.ads2.AdFrameHost;
import app.holder.MultiTypeHolder;
import app.listeners.DialogHost;
import app.listeners.ItemClickHost;
import app.listeners.MarkerInterface;
import app.listeners.ResultHost;
import app.listeners.ViewHost;
import app.premium.PremiumHost;

import android.app.Activity;

/**
 * Activity-scoped component. It keeps the core component and the activity, and builds four holders
 * over itself with indexes 0 to 3 and a second argument of 4.
 */
public final class AppComponent implements
        ActivityComponent, ItemClickHost, ResultHost, ViewHost, DialogHost, MarkerInterface, AdHost, PremiumHost, AdFrameHost, G5.h_2,
        I5.a_2 {

    public final AppComponent self = this;

    public final CoreComponent coreComponent;

    public final Activity activity;

    public final J5.b_2 first;

    public final J5.b_2 second;

    public final J5.b_2 third;

    public final J5.b_2 fourth;

    /**
     * serviceComponent is accepted but not stored. Each holder receives this mid-construction, so
     * when first is built, second to fourth are still null.
     */
    public AppComponent(CoreComponent coreComponent, ServiceComponent serviceComponent, Activity activity) {

        this.coreComponent = coreComponent;
        this.activity = activity;

        this.first = J5.a_2.a(new MultiTypeHolder(this, 0, 4));

        this.second = J5.a_2.a(new MultiTypeHolder(this, 1, 4));

        this.third = J5.a_2.a(new MultiTypeHolder(this, 2, 4));

        this.fourth = J5.a_2.a(new MultiTypeHolder(this, 3, 4));

    }
}
