/*
 * Turns a train-search response into rows for AvailableTrainsWithFareActivity. Each emitted JSON
 * object is parsed again with org.json. On response_code 200, every element of "trains" becomes an
 * AvailableTrain with its day runs and is appended to the activity's trainList, and the adapter is
 * told to redraw once after the loop. Any other code, a JSON parse failure or a stream error
 * dismisses progress, shows a "Try Again Later" toast and finishes the activity. The observer
 * writes straight into the activity's pendingTrain, dayRuns and trainList fields and reads its
 * journeyDate.
 */
package com.sytanex.app;

import android.util.Log;
import android.widget.Toast;

import com.sytanex.app.models.AvailableTrain;
import com.sytanex.app.models.TrainDayRun;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AvailableTrainsObserver extends io.reactivex.observers.DisposableObserver<com.google.gson.JsonObject> {
    final AvailableTrainsWithFareActivity activity;

    AvailableTrainsObserver(AvailableTrainsWithFareActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNext(com.google.gson.JsonObject trainResponse) {
        handleResponse(trainResponse);
    }

    /**
     * Progress is dismissed before anything is parsed, so it goes away on every path, including
     * ones that later throw; the later dismissProgress calls only repeat it.
     */
    public void handleResponse(com.google.gson.JsonObject trainResponse){
        AvailableTrainsWithFareActivity.dismissProgress();

        try{
            // The Gson tree is turned into JSON text and parsed again as an org.json object, so
            // every lookup below uses org.json get methods, which throw JSONException on a missing
            // key or a wrong type.
            JSONObject respo = new JSONObject(trainResponse.toString());
            if (respo.getInt("response_code") == 200) { //Api request was successful
                Log.e("TAG", trainResponse.toString());

                // Trains are appended to trainList rather than replacing it, so rows already in
                // the list stay.
                JSONArray resArray = respo.getJSONArray("trains");
                for(int i = 0; i<resArray.length(); i ++){
                    // A fresh dayRuns list per train, so each train's setDays holds its own entries
                    // instead of sharing one list.
                    activity.dayRuns = new ArrayList<TrainDayRun>();
                    // POJO Class to capture start and destination train timings
                    activity.pendingTrain = new AvailableTrain();

                    JSONObject rep = resArray.getJSONObject(i);
                    // Every key read for a train is required: if one is missing, the JSONException
                    // jumps to the catch below, trains added before it stay in trainList, and
                    // notifyDataSetChanged is never reached.
                    JSONArray days = rep.getJSONArray("days"); // Available days
                    JSONArray classes = rep.getJSONArray("classes");// Available classes
                    JSONObject fromObj = rep.getJSONObject("from_station");//from code and name
                    JSONObject toObj = rep.getJSONObject("to_station");//to code and name

                    activity.pendingTrain.setToStationCode(toObj.getString("code"));
                    activity.pendingTrain.setToStationName(toObj.getString("name"));

                    activity.pendingTrain.setDepartureTime(rep.getString("src_departure_time"));
                    activity.pendingTrain.setArrivalTime(rep.getString("dest_arrival_time"));

                    activity.pendingTrain.setName(rep.getString("name"));
                    activity.pendingTrain.setNumber(rep.getString("number"));

                    activity.pendingTrain.setFromStationCode(fromObj.getString("code"));
                    activity.pendingTrain.setFromStationName(fromObj.getString("name"));


                    // Each element of days becomes one TrainDayRun from
                    // its "code" and "runs" strings.
                    for(int j = 0; j<days.length(); j++){
                        JSONObject day = days.getJSONObject(j);
                        activity.dayRuns.add(new TrainDayRun(day.getString("code"), day.getString("runs")));
                    }

                    // Every train gets the activity's journeyDate, not a value from the response.
                    activity.pendingTrain.setJourneyDate(activity.journeyDate);
                    activity.pendingTrain.setDays(activity.dayRuns);

                    activity.trainList.add(activity.pendingTrain);


                }
                // Acts on the last train built; an empty "trains" array built none.
                if (activity.pendingTrain != null) {
                    activity.pendingTrain.setSelected(false);
                }
                Log.e("TAG", "OnNext");
                // A single notify after the whole loop redraws all appended rows at once.
                activity.trainAdapter.notifyDataSetChanged();
            } else{ //Error handling
                // The non-200 branches differ only in the text given to displayErrorMessage; for
                // example, code 211 shows "Train doesn’t have journey class queried.". Each branch
                // then shows the same toast and finishes the activity.
                if(respo.getInt("response_code") == 405) {
                    AvailableTrainsWithFareActivity.dismissProgress();
                    activity.displayErrorMessage("Something is wrong");
                    Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else if(respo.getInt("response_code") == 210) {
                    AvailableTrainsWithFareActivity.dismissProgress();
                    activity.displayErrorMessage("Train doesn’t run on the date queried.");
                    Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else if(respo.getInt("response_code") == 211) {
                    AvailableTrainsWithFareActivity.dismissProgress();
                    activity.displayErrorMessage("Train doesn’t have journey class queried.");
                    Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else{
                    AvailableTrainsWithFareActivity.dismissProgress();
                    activity.displayErrorMessage("Try Again Later");
                    Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }


            }
        }catch (JSONException ex){
            // A malformed response is handled like a failed request, with a toast and finish(),
            // but with no displayErrorMessage.
            AvailableTrainsWithFareActivity.dismissProgress();
            Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
            activity.finish();
        }

    }
    @Override
    public void onError(Throwable e) {
        // An upstream error ends the screen the same way a bad response does.
        AvailableTrainsWithFareActivity.dismissProgress();
        e.printStackTrace();
        Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onComplete() {
        // Completion only logs; the list was already filled in onNext.
        Log.e("TAG", "Complete");
    }
}
