package com.sytanex.app;

import android.util.Log;

import java.io.File;

class DataFileObserver extends io.reactivex.observers.DisposableObserver<File>
{
    final DashboardActivityNew dashboard;

    DataFileObserver(DashboardActivityNew dashboard)
    {
        this.dashboard = dashboard;
    }

    /**
     * A delivered file is only logged; the import starts on completion.
     */
    public void onFileReady(File file) {
        Log.e("TAG", "Completed");
    }

    /**
     * A failed download or write hides the progress, drops the partly written file and clears
     * databaseUpgraded, so the next resume downloads again.
     */
    @Override
    public void onError(Throwable e)
    {
        Log.e("TAG", "Download failed", e);
        DashboardActivityNew.dismissProgress();
        if (dashboard.databaseFile != null) {
            dashboard.databaseFile.delete();
        }
        dashboard.databaseUpgraded = false;
    }

    @Override
    public void onComplete()
    {
        // The import runs on a new thread, and only on completion, so a failed write never starts
        // it.
        new Thread(new DataFileCopier(this)).start();
        Log.e("TAG", "Completed");
    }

    @Override
    public void onNext(File t) {
        onFileReady(t);
    }
}
