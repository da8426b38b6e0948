package com.sytanex.app.dashboard;

import android.view.View;

/**
 * The ad view is shown from a() and set to GONE from a(int), so the layout leaves no blank space
 * in that case.
 */
class DashboardAdListener extends com.google.android.gms.ads.a_2 {

    final DashboardFragment fragment;

    DashboardAdListener(DashboardFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.binding.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int i) {
        fragment.binding.adView.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }
}
