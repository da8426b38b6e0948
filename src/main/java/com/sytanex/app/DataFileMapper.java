/*
 * Wraps the download response in an Observable<File> built by DataFileWriter. Nothing is written
 * when apply runs; the body goes to disk only once the returned observable is subscribed.
 */
package com.sytanex.app;

import io.reactivex.Observable;

import java.io.File;

class DataFileMapper implements io.reactivex.functions.Function<retrofit2.Response<okhttp3.ResponseBody>, io.reactivex.ObservableSource<File>>
{
    final DashboardActivityNew dashboard;

    DataFileMapper(DashboardActivityNew dashboard)
    {
        this.dashboard = dashboard;
    }

    @Override
    public io.reactivex.ObservableSource<File> apply(retrofit2.Response<okhttp3.ResponseBody> response)
            throws Exception
    {
        return Observable.create(new DataFileWriter(this, response));
    }
}
