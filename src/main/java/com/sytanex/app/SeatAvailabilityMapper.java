/*
 * Turns a seat availability response into the activity's shared JourneyDetails, filling that
 * object in place. On response_code 200, it copies the station codes and names, the train name and
 * number, the run days as FareItem entries, the per-date statuses as SeatStatus entries and the
 * classes as AvailabilityItem entries. It then attaches those lists, the class name and the dates.
 * Codes 405, 210, 211 and any other code show a snackbar instead. Every path, including a caught
 * JSONException, hides the progress. The same journeyDetails object is returned whether or not it
 * was updated.
 */
package com.sytanex.app;

import android.util.Log;

import com.sytanex.app.models.AvailabilityItem;
import com.sytanex.app.models.FareItem;
import com.sytanex.app.models.JourneyDetails;
import com.sytanex.app.models.SeatStatus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SeatAvailabilityMapper implements io.reactivex.functions.Function<com.google.gson.JsonObject, JourneyDetails>
{
    final SeatAvailabilityActivity activity;
    final String className;

    SeatAvailabilityMapper(SeatAvailabilityActivity activity, String className)
    {
        this.activity = activity;
        this.className = className;
    }

    @Override
    public JourneyDetails apply(com.google.gson.JsonObject response)
            throws Exception
    {
        try
        {
            // trainClasses and seatStatuses start as new lists on each call, but fares is not
            // reset here, so day entries are added to whatever fares already holds.
            activity.trainClasses = new ArrayList();
            activity.seatStatuses = new ArrayList();
            JSONObject jsonObject = new JSONObject(response.toString());
            if (jsonObject.getInt("response_code") == 200)
            {
                Log.e("TAG", response.toString());
                SeatAvailabilityActivity.hideProgress();
                JSONObject jsonObjectTrain = jsonObject.getJSONObject("train");
                JSONArray jsonArrayDays = jsonObjectTrain.getJSONArray("days");
                JSONArray jsonArrayClasses = jsonObjectTrain.getJSONArray("classes");
                JSONArray jsonArrayStatuses = jsonObject.getJSONArray("availability");
                JSONObject jsonObjectFrom = jsonObject.getJSONObject("from_station");
                JSONObject jsonObjectTo = jsonObject.getJSONObject("to_station");
                // jsonObjectTrainInfo reads the same train object as jsonObjectTrain above.
                JSONObject jsonObjectTrainInfo = jsonObject.getJSONObject("train");
                activity.journeyDetails.setFromStationCode(jsonObjectFrom.getString("code"));
                activity.journeyDetails.setFromStationName(jsonObjectFrom.getString("name"));
                activity.journeyDetails.setFormattedDate(activity.formattedDate);
                activity.journeyDetails.setTrainName(jsonObjectTrainInfo.getString("name"));
                activity.journeyDetails.setTrainNumber(jsonObjectTrainInfo.getString("number"));
                activity.journeyDetails.setToStationCode(jsonObjectTo.getString("code"));
                activity.journeyDetails.setToStationName(jsonObjectTo.getString("name"));
                int i = 0;
                while (i < jsonArrayDays.length())
                {
                    JSONObject jsonObjectDay = jsonArrayDays.getJSONObject(i);
                    // Days are stored in fares as FareItem(code, runs) pairs, one per entry of
                    // train.days.
                    activity.fares.add(new FareItem(jsonObjectDay.getString("code"), jsonObjectDay.getString("runs")));
                    i += 1;
                }
                i = 0;
                while (i < jsonArrayStatuses.length())
                {
                    JSONObject jsonObjectStatus = jsonArrayStatuses.getJSONObject(i);
                    activity.seatStatuses.add(new SeatStatus(jsonObjectStatus.getString("status"), jsonObjectStatus.getString("date"), null));
                    // The classification is only logged and is not stored on the status.
                    String seatStatusClassification = activity.classifyStatus(activity.seatStatuses.get(i).getStatus());
                    Log.e("TAG Fare", seatStatusClassification);
                    i += 1;
                }
                i = 0;
                while (i < jsonArrayClasses.length())
                {
                    JSONObject jsonObjectClass = jsonArrayClasses.getJSONObject(i);
                    activity.trainClasses.add(new AvailabilityItem(jsonObjectClass.getString("code"), jsonObjectClass.getString("available")));
                    i += 1;
                }
                activity.journeyDetails.setTrainClasses(activity.trainClasses);
                activity.journeyDetails.setClassName(className);
                // journeyDate comes from the activity's tourDate, while the formatted date set
                // above comes from formattedDate, so the two fields can differ.
                activity.journeyDetails.setJourneyDate(activity.tourDate);
                activity.journeyDetails.setSeatStatuses(activity.seatStatuses);
                activity.journeyDetails.setFares(activity.fares);
            }
            else if (jsonObject.getInt("response_code") == 405)
            {
                SeatAvailabilityActivity.hideProgress();
                activity.showSnackbar("Something is wrong");
            }
            else if (jsonObject.getInt("response_code") == 210)
            {
                SeatAvailabilityActivity.hideProgress();
                activity.showSnackbar("Train doesn’t run on the date queried.");
            }
            else if (jsonObject.getInt("response_code") == 211)
            {
                SeatAvailabilityActivity.hideProgress();
                activity.showSnackbar("Train doesn’t have journey class queried.");
            }
            else
            {
                SeatAvailabilityActivity.hideProgress();
                activity.showSnackbar("Try Again Later");
            }
        }
        catch (JSONException jsonException)
        {
            SeatAvailabilityActivity.hideProgress();
            jsonException.printStackTrace();
        }
        // Returned on every path, so the observer gets an item even after an error code, and it
        // then sees the earlier or partly filled details.
        return activity.journeyDetails;
    }

}
