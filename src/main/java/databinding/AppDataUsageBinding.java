/*
 * Plain holder of views for the data usage screen. kind is fixed at construction, while every view
 * field starts null and is filled in afterwards, so each field must be assigned before anyone
 * reads it.
 */
package databinding;

import android.view.View;

/** The views of the per-app data usage screen (app_data_usage) that AppDataUsageActivity keeps. */
public final class AppDataUsageBinding {
    public final int kind;
    public View backButton;
    public View chart;
    public View headerText;
    public View adContainer;
    public View periodSelector;
    public View titleText;
    public View firstValueText;
    public View secondValueText;
    public View thirdValueText;
    public View fourthValueText;
    public View fifthValueText;
    public View sixthValueText;

    public AppDataUsageBinding(int kind) {
        this.kind = kind;
    }
}
