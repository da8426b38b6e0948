/*
 * Shows the activity's interstitial ad if it has finished loading, otherwise only logs. In both
 * cases it then calls the activity's showInterstitial.
 */
package com.sytanex.app;

import android.util.Log;

class InterstitialShowRunnable implements Runnable {
    final MainStartupRunnable parent;

    InterstitialShowRunnable(MainStartupRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if(parent.activity.interstitialAd.isLoaded())
        {
            parent.activity.interstitialAd.show();
        }
        else{
            Log.d("TAG"," Interstitial not loaded");
        }
        parent.activity.showInterstitial();
    }
}
