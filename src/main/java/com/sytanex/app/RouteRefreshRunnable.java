/*
 * Posts a RouteRefreshTask to the activity's UI thread, so its ad calls run on the main thread
 * even when this runs elsewhere.
 */
package com.sytanex.app;

class RouteRefreshRunnable implements Runnable
{
    final TrainRouteDetailsActivity activity;

    RouteRefreshRunnable(TrainRouteDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.runOnUiThread(new RouteRefreshTask(this));
    }

}
