package com.sytanex.app;

class RouteRefreshRunnable implements Runnable
{
    final TrainRouteDetailsActivity activity;

    RouteRefreshRunnable(TrainRouteDetailsActivity paramTrainRouteDetailsActivity)
    {
        activity = paramTrainRouteDetailsActivity;
    }

    @Override
    public void run()
    {
        activity.runOnUiThread(new RouteRefreshTask(this));
    }

}
