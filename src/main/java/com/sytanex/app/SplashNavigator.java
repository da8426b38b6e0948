/*
 * Opens DashboardActivityNew from the splash screen and then finishes the splash, so pressing back
 * does not return to it.
 */
package com.sytanex.app;

import android.content.Intent;

class SplashNavigator implements Runnable {
    final SplashScreen screen;

    SplashNavigator(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        Intent intent = new Intent(screen, DashboardActivityNew.class);
        screen.startActivity(intent);
        screen.finish();
    }
}
