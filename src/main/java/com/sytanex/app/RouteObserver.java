/*
 * Turns a train route response into the activity's routeStops and trainRoute and shows them, or
 * reports why that failed. Each emitted JsonObject is parsed again with org.json. On code 200, one
 * RouteStop is built per route entry, and the route's stops, number and name are filled in before
 * showRoute. Codes 405, 210 and 211 each show their own message along with a toast, and any other
 * code finishes the activity. A stream error clears the activity's subscriptions and finishes the
 * activity.
 */
package com.sytanex.app;

import android.util.Log;
import android.widget.Toast;

import com.sytanex.app.models.RouteStop;
import com.sytanex.app.models.TrainRoute;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RouteObserver extends io.reactivex.observers.DisposableObserver<com.google.gson.JsonObject> {
    final TrainRouteDetailsActivity activity;

    RouteObserver(TrainRouteDetailsActivity activity) {
        this.activity = activity;
    }

    public void onRouteResponse(com.google.gson.JsonObject response) {
        // dismissProgress is called on entry and again on every branch, including errors.
        TrainRouteDetailsActivity.dismissProgress();
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
            Log.e("TAG", jsonObject.toString());
            // Both fields are replaced before the code is checked, so a reply other than 200
            // leaves an empty stop list and a new TrainRoute rather than the earlier ones.
            activity.routeStops = new ArrayList();
            activity.trainRoute = new TrainRoute();
            if (jsonObject.getInt("response_code") == 200) {
                JSONArray jsonArrayRoutes = jsonObject.getJSONArray("route");
                int i = 0;
                while (i < jsonArrayRoutes.length()) {
                    JSONObject stopJson = jsonArrayRoutes.getJSONObject(i);
                    // Each stop takes scharr, schdep, the station's name and code, distance and
                    // day, in that constructor order. A missing key in any entry jumps to the
                    // JSONException branch and leaves routeStops partly filled.
                    activity.routeStops.add(new RouteStop(stopJson.getString("scharr"), stopJson.getString("schdep"), stopJson.getJSONObject("station").getString("name"), stopJson.getJSONObject("station").getString("code"), stopJson.getString("distance"), stopJson.getString("day")));
                    i += 1;
                }
                activity.trainRoute.setStops(activity.routeStops);
                activity.trainRoute.setNumber(jsonObject.getJSONObject("train").getString("number"));
                activity.trainRoute.setName(jsonObject.getJSONObject("train").getString("name"));
                TrainRouteDetailsActivity.dismissProgress();
                activity.showRoute();
            } else if (jsonObject.getInt("response_code") == 405) {
                TrainRouteDetailsActivity.dismissProgress();
                activity.showMessage("Something is wrong");
                Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
            } else if (jsonObject.getInt("response_code") == 210) {
                TrainRouteDetailsActivity.dismissProgress();
                activity.showMessage("Train doesn’t run on the date queried.");
                Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
            } else if (jsonObject.getInt("response_code") == 211) {
                TrainRouteDetailsActivity.dismissProgress();
                activity.showMessage("Train doesn’t have journey class queried.");
                Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
            } else {
                // Any code other than 200, 405, 210 or 211 closes the screen before the toast is
                // shown.
                activity.finish();
                TrainRouteDetailsActivity.dismissProgress();
                Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException exception) {
            TrainRouteDetailsActivity.dismissProgress();
            Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A stream error toasts, calls subscriptions.clear() and then finishes the activity.
        TrainRouteDetailsActivity.dismissProgress();
        e.printStackTrace();
        Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
        activity.subscriptions.clear();
        activity.finish();
    }

    @Override
    public void onComplete() {
        Log.e("TAG", "Complete");
    }

    @Override
    public void onNext(com.google.gson.JsonObject t) {
        onRouteResponse(t);
    }
}
