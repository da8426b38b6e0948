/*
 * ArrayAdapter for station suggestions that reads from its own stations list instead of the base
 * class storage: getCount, getItem and getView all index stations, which StationFilter replaces
 * with each filter result. The filter keeps the unfiltered stations in originalStations and
 * reports an empty result through the LifecycleListener callback.
 */
package com.sytanex.app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.sytanex.app.R;
import com.sytanex.app.models.LifecycleListener;
import com.sytanex.app.models.Station;

import java.util.List;

public class StationAdapter extends ArrayAdapter {

    private Context context;
    private int resourceId;
    List<Station> stations;
    List<Station> originalStations;
    /**
     * Created with this adapter so it can read and replace stations and originalStations.
     */
    private StationFilter filter = new StationFilter(this);
    LifecycleListener callback;


    public StationAdapter(Context context, int resourceId, List<Station> stations, LifecycleListener callback) {
        super(context, resourceId, stations);
        this.stations = stations;
        this.context = context;
        this.resourceId = resourceId;
        this.callback = callback;
    }

    @Override
    public Object getItem(int index) {
        return getStationAt(index);
    }

    public Station getStationAt(int index) {
        final Station station = this.stations.get(index);
        // Logs the code of every station read, including each getView call.
        Log.d("CustomListAdapter", station.getCode());
        return station;
    }

    public int getCount() {
        return stations.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused and only its two texts are rewritten.
        if(convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(this.resourceId, parent, false);
        }

        TextView nameText = convertView.findViewById(R.id.name);
        TextView codeText = convertView.findViewById(R.id.code);

        final Station station = getStationAt(position);
        nameText.setText(station.getName());
        codeText.setText(station.getCode());

        return convertView;
    }
    @Override
    public Filter getFilter() {
        return this.filter;
    }
}
