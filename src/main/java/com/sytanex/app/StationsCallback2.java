/*
 * A Retrofit callback that turns a station list response into Station objects, saves them through
 * the Room station DAO and refreshes the activity's station adapter. A null body is sent to
 * onFailure as an HttpException. A failure shows a toast, while a JSON error is only printed.
 */
package com.sytanex.app;

import android.util.Log;
import android.widget.Toast;

import com.sytanex.app.RoomSqlite.AppDatabase;
import com.sytanex.app.models.Station;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StationsCallback2 implements retrofit2.Callback<com.google.gson.JsonObject>
{
    /**
     * lastQuery starts empty and is not read or written anywhere else in this class.
     */
    public String lastQuery;
    final FindTrainActivity activity;

    StationsCallback2(FindTrainActivity activity)
    {
        this.activity = activity;
        lastQuery = "";
    }

    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response)
    {
        if (response.body() == null)
        {
            onFailure(call, new retrofit2.HttpException(response));
            return;
        }
        try
        {
            Log.e("TAG", response.body().toString());
            JSONObject responseObject = new JSONObject(response.body().toString());
            // stations is read before the code is checked, so a reply without that key throws even
            // when its code is not 200. stationList is also replaced before the check, which
            // leaves an empty list on other codes.
            JSONArray stationsArray = responseObject.getJSONArray("stations");
            activity.stationList = new ArrayList();
            if (responseObject.getInt("response_code") == 200)
            {
                int i = 0;
                while (i < stationsArray.length())
                {
                    JSONObject stationJson = stationsArray.getJSONObject(i);
                    activity.stationList.add(new Station(stationJson.getString("name"), stationJson.getString("code")));
                    i += 1;
                }
                AppDatabase.getInstance(activity).getStationNameDao().insertAll(activity.stationList);
                activity.refreshStationAdapter();
            }
        }
        catch (JSONException e)
        {
            // A JSON error is only printed: the adapter is not refreshed and no toast appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t)
    {
        Toast.makeText(activity, "Something is Wrong", Toast.LENGTH_SHORT).show();
    }
}
