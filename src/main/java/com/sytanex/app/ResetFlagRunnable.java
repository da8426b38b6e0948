/*
 * Sets the dashboard's backPressedOnce flag back to false each time it runs, on whatever thread
 * runs it.
 */
package com.sytanex.app;

class ResetFlagRunnable implements Runnable
{
    final DashboardActivityNew dashboard;

    ResetFlagRunnable(DashboardActivityNew dashboard)
    {
        this.dashboard = dashboard;
    }

    @Override
    public void run()
    {
        dashboard.backPressedOnce = false;
    }
}
