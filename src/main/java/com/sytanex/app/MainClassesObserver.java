/*
 * Collects the seat classes of a train for MainActivity. For each emitted response with
 * response_code 200, it appends one AvailabilityItem per element of train.classes to
 * availabilityList and hides progress; other codes show a message and a toast. When the stream
 * completes, onComplete hands the whole list to findAvailableClass and shows the result, so the
 * outcome depends on everything appended before completion. On a stream error it hides progress,
 * shows a toast and clears the activity's disposables.
 */
package com.sytanex.app;

import android.util.Log;
import android.widget.Toast;

import com.sytanex.app.models.AvailabilityItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MainClassesObserver extends io.reactivex.observers.DisposableObserver<com.google.gson.JsonObject> {
    final MainActivity activity;

    MainClassesObserver(MainActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(com.google.gson.JsonObject classResponse){

        try{
            JSONObject respo = new JSONObject(classResponse.toString());
            if (respo.getInt("response_code") == 200) { //Api request was successful
                JSONObject dataObj = respo.getJSONObject("train");
                Log.e("TAG", "OnNext");
                JSONArray resArray = dataObj.getJSONArray("classes");
                for(int i = 0; i<resArray.length(); i ++){
                    JSONObject singleClass = resArray.getJSONObject(i);
                    // Both values are read with getString, so a non-string value such as a boolean
                    // is stored in its string form.
                    activity.availabilityList.add(new AvailabilityItem(singleClass.getString("code"), singleClass.getString("available")));
                }

                MainActivity.hideProgress();

            } else{ //Error handling
                // Every branch assigns toast, so the single show() call below always has one.
                Toast toast;
                if(respo.getInt("response_code") == 405) {
                    MainActivity.hideProgress();
                    activity.displayErrorMessage("Something is wrong");
                    toast = Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT);
                } else if(respo.getInt("response_code") == 210) {
                    MainActivity.hideProgress();
                    activity.displayErrorMessage("Train doesn’t run on the date queried.");
                    toast = Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT);
                } else if(respo.getInt("response_code") == 211) {
                    MainActivity.hideProgress();
                    activity.displayErrorMessage("Train doesn’t have journey class queried.");
                    toast = Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT);
                } else{
                    MainActivity.hideProgress();
                    activity.displayErrorMessage("Try Again Later");
                    toast = Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT);
                }
                toast.show();

            }
        }catch (JSONException ex){
            // A parse error hides progress and shows a toast but leaves any items already appended
            // in availabilityList.
            MainActivity.hideProgress();
            Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();

        }

    }

    @Override
    public void onNext(com.google.gson.JsonObject classResponse) {
        handleResponse(classResponse);
    }
    @Override
    public void onError(Throwable e) {
        MainActivity.hideProgress();
        e.printStackTrace();
        Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
        // Unlike a response error, a stream error also clears the activity's disposables.
        activity.disposables.clear();
    }

    @Override
    public void onComplete() {
        Log.e("TAG", "Complete");
        // The observer contract does not call onComplete after onError, so no class is shown after
        // a stream error; after a non-200 response it still runs on whatever the list holds.
        activity.showAvailableClass(activity.findAvailableClass(activity.availabilityList));
    }
}
