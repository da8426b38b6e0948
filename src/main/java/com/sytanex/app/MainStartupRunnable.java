/*
 * Logs a message and then posts an InterstitialShowRunnable to the activity's UI thread, so the ad
 * check and display run there even when this runnable runs elsewhere.
 */
package com.sytanex.app;

import android.util.Log;

class MainStartupRunnable implements Runnable {
    final MainActivity activity;

    MainStartupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("hello", "world");

        activity.runOnUiThread(new InterstitialShowRunnable(this));
    }
}
