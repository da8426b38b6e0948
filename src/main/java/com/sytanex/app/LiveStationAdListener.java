package com.sytanex.app;

/**
 * Only b() calls up to the superclass; a(), a(int), c() and d() do nothing.
 */
class LiveStationAdListener extends com.google.android.gms.ads.a_2{
    final LiveStationActivity activity;
    LiveStationAdListener(LiveStationActivity activity){
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }
}
