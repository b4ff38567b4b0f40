/*
 * Prepares three chart objects, runtimeChart, downChart and upChart, in three blocks that are the
 * same except for one colour. Each block makes a fresh c_2, adds a new b_2(2) to its W list and
 * sets its flags, colours and Z. It then makes a fresh a_2, sets that object's fields and adds the
 * c_2 to the a_2's h0 list.
 */
package com.talvovan.fast.speed.test.meter.dph.activities_dfh;

import K6.a_2;
import K6.b_2;
import K6.c_2;

/** Library internals that R8 inlined into ResultSpeedActivity (achartengine XYSeriesRenderer, its
  FillOutsideLine, and XYMultipleSeriesRenderer: their constructors and setters, inlined as writes to their
  fields): no app code reaches them, so they stay out of the build; the build sets the same values on the
  achartengine stand-in renderers instead. */
final class ResultSpeedActivityInternals {

    // onCreate: the runtime, download and upload chart renderers
    void inlined1() {
        // chartView and l are reassigned at the start of each block, so no c_2 or b_2 object is
        // shared between the three charts.
        c_2 chartView = new c_2();
        b_2 l = new b_2(2);
        // The leading 00 alpha in "#00227A9F" makes this colour fully transparent, and the same
        // holds for Color.argb(0, 255, 0, 0) further down.
        l.V = Color.parseColor("#00227A9F");
        chartView.W.add(l);
        chartView.a0 = false;
        chartView.V = false;
        // U is the only value that differs between the blocks: "#FF8080" here, "#007AFE" for
        // downChart and "#F6AE21" for upChart.
        chartView.U = Color.parseColor("#FF8080");
        chartView.Z = 4;
        runtimeChart = new a_2();
        runtimeChart.u0 = 0;
        runtimeChart.v0 = 0;
        runtimeChart.X = Color.parseColor("#00227A9F");
        runtimeChart.W = Color.parseColor("#00227A9F");
        runtimeChart.y0 = false;
        runtimeChart.z0 = false;
        runtimeChart.k0 = false;
        runtimeChart.C0 = Color.argb(0, 255, 0, 0);
        runtimeChart.h0.add(chartView);
        chartView = new c_2();
        l = new b_2(2);
        l.V = Color.parseColor("#00227A9F");
        chartView.W.add(l);
        chartView.a0 = false;
        chartView.U = Color.parseColor("#007AFE");
        chartView.V = false;
        chartView.Z = 4;
        downChart = new a_2();
        downChart.u0 = 0;
        downChart.v0 = 0;
        downChart.X = Color.parseColor("#00227A9F");
        downChart.W = Color.parseColor("#00227A9F");
        downChart.y0 = false;
        downChart.z0 = false;
        downChart.k0 = false;
        downChart.C0 = Color.argb(0, 255, 0, 0);
        downChart.h0.add(chartView);
        chartView = new c_2();
        l = new b_2(2);
        l.V = Color.parseColor("#00227A9F");
        chartView.W.add(l);
        chartView.a0 = false;
        chartView.U = Color.parseColor("#F6AE21");
        chartView.V = false;
        chartView.Z = 4;
        upChart = new a_2();
        upChart.u0 = 0;
        upChart.v0 = 0;
        upChart.X = Color.parseColor("#00227A9F");
        upChart.W = Color.parseColor("#00227A9F");
        upChart.y0 = false;
        upChart.z0 = false;
        upChart.k0 = false;
        upChart.C0 = Color.argb(0, 255, 0, 0);
        upChart.h0.add(chartView);
    }
}
