/*
 * Receives trains with their fares filled in. Each one is written back into the activity's
 * trainList at the index of an equal entry, and then that row is redrawn. Before each redraw, the
 * class code this observer was built with is set as the adapter's codePrefix.
 */
package com.sytanex.app;

import android.util.Log;

import com.sytanex.app.adapter.AvailableTrainsAdapter;
import com.sytanex.app.models.AvailableTrain;

class FareUpdateObserver extends io.reactivex.observers.DisposableObserver<AvailableTrain>
{
    final AvailableTrainsWithFareActivity activity;
    final String classCode;

    FareUpdateObserver(AvailableTrainsWithFareActivity activity, String classCode)
    {
        this.activity = activity;
        this.classCode = classCode;
    }

    public void onFareUpdated(AvailableTrain trainFare) {
        if (trainFare == null) {
            return;
        }
        // indexOf uses AvailableTrain equality. A train that is null or has no equal entry is
        // skipped, and no row is touched.
        final int trainIndex = activity.trainList.indexOf(trainFare);
        if (trainIndex == -1) {
            return;
        }
        activity.trainList.set(trainIndex, trainFare);
        // codePrefix is static, so the value applies to every AvailableTrainsAdapter and not only
        // to this activity's adapter.
        AvailableTrainsAdapter.codePrefix = classCode;
        activity.trainAdapter.notifyItemChanged(trainIndex);
        Log.e("TAG", "Complete");
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // On error, trainAdapter.notifyDataSetChanged() is called without an index.
        activity.trainAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(AvailableTrain t) {
        onFareUpdated(t);
    }
}
