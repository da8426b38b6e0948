package com.sytanex.app;

import android.content.Intent;

class SplashNavigator implements Runnable {
    final SplashScreen screen;

    SplashNavigator(SplashScreen paramSplashScreen) {
        screen = paramSplashScreen;
    }

    @Override
    public void run() {
        Intent localIntent = new Intent(screen, DashboardActivityNew.class);
        screen.startActivity(localIntent);
        screen.finish();
    }
}
