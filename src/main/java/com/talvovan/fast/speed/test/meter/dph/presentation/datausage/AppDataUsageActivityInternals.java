/*
 * Copies seven collaborators from the app component into a data usage activity on the first inject
 * call. It also configures the bar chart: one coloured bar data set, bar data built around it, a
 * Y-phase animation and the x-axis settings.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.datausage;

/**
 * The other version's Hilt injection step that R8 inlined into AppDataUsageActivity: kept verbatim
 * out of the build; the activity uses BaseAdActivity.injectOnce (the main version's component).
 */
final class AppDataUsageActivityInternals {
    @Override 
    public final void inject() {
        // The flag makes injection run at most once per instance, even if inject is called again.
        if (!injected) {
            injected = true;
            // getComponent() is cast through ComponentHolder to ComponentProvider to reach the
            // component field.
            AppComponent component = ((ComponentProvider) (ComponentHolder) getComponent()).component;
            appPreferences = component.appPreferences.get();
            splashAdController = component.splashAdController.get();
            splashViewModel = component.splashViewModel.get();
            userSessionChecker = component.userSessionChecker.get();
            adManager = component.adManager.get();
            splashFlowController = component.splashFlowController.get();
            // preferences is a seventh field, beyond the six that the document's other injection
            // steps fill.
            preferences = component.preferences.get();
        }
    }


    // MPAndroidChart internals R8 inlined into bindChart (BarDataSet's constructor, setColor,
    // setValueTextColor/-Size, setDrawValues, BarData's constructor and setBarWidth, animateY,
    // setGranularity): the build calls those public methods instead.
    void inlinedChart() {
        set.u = 1;
        set.v = Color.rgb(215, 215, 215);
        set.w = -16777216;
        set.x = 120;
        String[] stackLabels = new String[]{"Stack"};
        set.y = stackLabels;
        set.t = Color.rgb(0, 0, 0);
        // The colour list is created only when absent. Both colour lists are cleared before one
        // entry is added, so the set ends with exactly chartColor and Color.WHITE.
        if (set.a == null) {
            set.a = new ArrayList<>();
        }
        List colors = set.a;
        colors.clear();
        colors.add(chartColor);
        ArrayList stackColors = set.b;
        stackColors.clear();
        stackColors.add(Color.WHITE);
        set.m = a2.f_2.c(10f);
        set.j = false;
        T1.a_2 data = new T1.a_2();
        // The eight bounds alternate between -Float.MAX_VALUE and Float.MAX_VALUE, and all are set
        // before data.a() is called once i holds the list.
        data.a = -Float.MAX_VALUE;
        data.b = Float.MAX_VALUE;
        data.c = -Float.MAX_VALUE;
        data.d = Float.MAX_VALUE;
        data.e = -Float.MAX_VALUE;
        data.f = Float.MAX_VALUE;
        data.g = -Float.MAX_VALUE;
        data.h = Float.MAX_VALUE;
        ArrayList dataSetList = new ArrayList<>();
        // Only dataSets[0] goes into the chart data; any later entries of dataSets are not drawn.
        dataSetList.add(dataSets[0]);
        data.i = dataSetList;
        data.a();
        data.j = 0.9F;
        P1.a_2 chartAnimator = chart.P;
        P1.b_2 easing = P1.c_2.a;
        // phaseY runs from 0 to 1 over 1000 ms with the given easing, and chartAnimator.a is
        // notified on every frame.
        ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0.0F, 1.0F);
        animator.setInterpolator(easing);
        animator.setDuration(1000);
        animator.addUpdateListener(chartAnimator.a);
        animator.start();
        xAxis.a();
        xAxis.o = 1.0F;
        xAxis.p = true;
    }
}
