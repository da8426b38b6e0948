/*
 * Handles the live-station reply started by fetchLiveStation. It dismisses the progress HUD first,
 * stores the body in fragment.liveStationResponse and opens LiveStationActivity only when
 * response_code is 200 and at least one train is listed. Any other code, an empty train list or an
 * exception while reading the body, such as a null body, ends in the same snackbar. A network
 * failure shows a toast instead.
 */
package com.sytanex.app.dashboard;

import android.util.Log;
import android.widget.Toast;

import com.sytanex.app.models.LiveStationResponse;

import retrofit2.Response;

class LiveStationCallback implements retrofit2.Callback<LiveStationResponse> {

    final DashboardFragment fragment;

    public String placeholder = "";

    LiveStationCallback(DashboardFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<LiveStationResponse> call, Response<LiveStationResponse> response) {
        fragment.hideProgress();

        try {
            Log.e("TAG", response.body().toString());

            fragment.liveStationResponse = response.body();

            if (fragment.liveStationResponse.getResponseCode() == 200) {
                if (fragment.liveStationResponse.getTrains().size() > 0) {
                    fragment.openLiveStation();
                } else {
                    fragment.showSnackbar("Some thing is worng! try later...");
                }
            } else {
                fragment.showSnackbar("Some thing is worng! try later...");
            }
        } catch (Exception e) {

            fragment.showSnackbar("Some thing is worng! try later...");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<LiveStationResponse> call, Throwable t) {

        fragment.hideProgress();
        Toast.makeText(fragment.getActivity(), "Something is Wrong", Toast.LENGTH_SHORT).show();
    }
}
