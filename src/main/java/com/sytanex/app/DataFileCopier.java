/*
 * Imports the downloaded file into the app database with DatabaseUtils.importDatabase, reaching
 * the dashboard and its databaseFile through the observer. An IOException is only printed and is
 * not reported any other way.
 */
package com.sytanex.app;

import com.sytanex.app.models.DatabaseUtils;

import java.io.IOException;

class DataFileCopier implements Runnable
{
    final DataFileObserver observer;

    DataFileCopier(DataFileObserver observer)
    {
        this.observer = observer;
    }

    @Override
    public void run()
    {
        try
        {
            DatabaseUtils.importDatabase(observer.dashboard, observer.dashboard.databaseFile);
            return;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
