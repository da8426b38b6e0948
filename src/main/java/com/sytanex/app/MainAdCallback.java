package com.sytanex.app;

/**
 * Every override is empty or defers to the superclass, so no ad event changes the activity.
 */
class MainAdCallback extends com.google.android.gms.ads.a_2 {
    final MainActivity activity;

    MainAdCallback(MainActivity activity) {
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
