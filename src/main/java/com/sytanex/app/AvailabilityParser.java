/*
 * Turns an availability response into the availability text of the train this parser was built
 * with. On response_code 200, each entry of the availability array is added to the activity's
 * shared seatTrains list as a SeatStatus with its status, its date and no prediction. For any
 * code, all of seatTrains is then passed to classesToString, and the result is stored on
 * trainFare, which is returned.
 */
package com.sytanex.app;

import android.util.Log;

import com.sytanex.app.models.AvailableTrain;
import com.sytanex.app.models.SeatStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AvailabilityParser implements io.reactivex.functions.Function<com.google.gson.JsonObject, AvailableTrain>
{
    final AvailableTrainsWithFareActivity activity;
    final AvailableTrain trainFare;

    AvailabilityParser(AvailableTrainsWithFareActivity activity, AvailableTrain trainFare)
    {
        this.activity = activity;
        this.trainFare = trainFare;
    }

    @Override
    public AvailableTrain apply(com.google.gson.JsonObject response)
            throws JSONException
    {
        JSONObject jsonObject = new JSONObject(response.toString());
        if (jsonObject.getInt("response_code") == 200)
        {
            Log.e("TAG", response.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("availability");
            int i = 0;
            while (i < jsonArray.length())
            {
                JSONObject statusJson = jsonArray.getJSONObject(i);
                // Entries are appended, not replaced, and seatTrains is not cleared in this
                // method, so entries added by earlier calls stay in the list that is turned into
                // text.
                activity.seatTrains.add(new SeatStatus(statusJson.getString("status"), statusJson.getString("date"), null));
                i += 1;
            }
        }
        trainFare.setAvailability(activity.classesToString(activity.seatTrains));
        return trainFare;
    }

}
