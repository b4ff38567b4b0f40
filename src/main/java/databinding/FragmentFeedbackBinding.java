/*
 * Carries sixteen views of the feedback form under a LinearLayout root; the constructor sets them
 * once and the form's code reads them. Every field except root is typed as a plain View, so
 * callers must cast before using widget-specific methods.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

/** Views of the other version's feedback (layout fragment_feedback), in FeedbackFragment's order: six topic rows
 * (ivTop .. adsView) each with its label (hardwareMenu .. advancedFeaturesMenu). */
public final class FragmentFeedbackBinding {
    public final LinearLayout root;
    public final View dataCellVal;
    public final View feedbackEt;
    public final View ivTop;
    public final View variousView;
    public final View customerSupportView;
    public final View othersView;
    public final View advanceFeaturesView;
    public final View adsView;
    public final View okBtn;
    public final View hardwareMenu;
    public final View ivMenu;
    public final View variousMenu;
    public final View customerSupportMenu;
    public final View othersMenu;
    public final View advancedFeaturesMenu;

    /**
     * With fifteen View parameters in a row, the compiler cannot catch a misordered argument. For
     * example, passing variousMenu where ivMenu belongs compiles and silently pairs a row with the
     * wrong label. No argument is null-checked, so a view that was not found stays null until it
     * is first used.
     */
    public FragmentFeedbackBinding(LinearLayout root, View dataCellVal, View feedbackEt, View ivTop, View variousView, View customerSupportView,
            View othersView, View advanceFeaturesView, View adsView, View okBtn, View hardwareMenu, View ivMenu, View variousMenu,
            View customerSupportMenu, View othersMenu, View advancedFeaturesMenu) {
        this.root = root;
        this.dataCellVal = dataCellVal;
        this.feedbackEt = feedbackEt;
        this.ivTop = ivTop;
        this.variousView = variousView;
        this.customerSupportView = customerSupportView;
        this.othersView = othersView;
        this.advanceFeaturesView = advanceFeaturesView;
        this.adsView = adsView;
        this.okBtn = okBtn;
        this.hardwareMenu = hardwareMenu;
        this.ivMenu = ivMenu;
        this.variousMenu = variousMenu;
        this.customerSupportMenu = customerSupportMenu;
        this.othersMenu = othersMenu;
        this.advancedFeaturesMenu = advancedFeaturesMenu;
    }
}
