/*
 * ArrayAdapter for a station list that reads from its own stations list rather than the base class
 * storage, so getCount, getItem and getView follow whatever list is in stations. Filtering is
 * handed to a single StationFilter2 made with this adapter; stations and originalStations are
 * package-visible so a filter in this package can reach them.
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
import com.sytanex.app.models.Station;

import java.util.List;

public class StationListAdapter extends ArrayAdapter {

    private Context context;
    private int resourceId;
    List<Station> stations;
    List<Station> originalStations;
    private StationFilter2 filter = new StationFilter2(this);

    public StationListAdapter(Context context, int resourceId, List<Station> stations) {
        super(context, resourceId, stations);
        this.stations = stations;
        this.context = context;
        this.resourceId = resourceId;
    }

    @Override
    public Object getItem(int index) {
        return getStationAt(index);
    }

    public Station getStationAt(int index) {
        final Station station = this.stations.get(index);
        // Logs each station code whenever a row or item is read.
        Log.d("CustomListAdapter", station.getCode());
        return station;
    }

    public int getCount() {
        return stations.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused and only the name and code texts are set.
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
