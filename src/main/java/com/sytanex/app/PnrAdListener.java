package com.sytanex.app;

/**
 * Every override is empty or defers to the superclass, so no ad event changes the activity.
 */
class PnrAdListener extends com.google.android.gms.ads.a_2 {
    final PnrStatusActivity activity;

    PnrAdListener(PnrStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int i) {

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
