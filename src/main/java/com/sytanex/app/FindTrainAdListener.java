package com.sytanex.app;

/**
 * Of the five overrides, only b() reaches the superclass; the other four do nothing.
 */
class FindTrainAdListener extends com.google.android.gms.ads.a_2 {

    final FindTrainActivity activity;

    FindTrainAdListener(FindTrainActivity activity){
        this.activity=activity;
    }
    @Override
    public void b() {
        super.b();
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void a() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }
}
