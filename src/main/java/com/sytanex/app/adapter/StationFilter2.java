package com.sytanex.app.adapter;

import android.widget.Filter;

import com.sytanex.app.models.Station;

import java.util.ArrayList;

/**
 * Narrows the adapter's stations to those whose code or name starts with the typed prefix,
 * ignoring case.
 */
public class StationFilter2 extends Filter {

    private Object lock = new Object();
    final StationListAdapter adapter;

    public StationFilter2(StationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();

        // The first run snapshots the adapter's current stations into originalStations. Every
        // later run filters from that snapshot, so a narrower result never becomes the source for
        // the next search.
        if (adapter.originalStations == null) {
            // Keep a copy of the full list to filter from
            synchronized (lock) {
                adapter.originalStations = new ArrayList<Station>(adapter.stations);
            }
        }

        if (prefix == null || prefix.length() == 0) {

            synchronized (lock) {
                results.values = adapter.originalStations;
                results.count = adapter.originalStations.size();
            }
        } else {
            // Both sides are lowercased, so "ndl" matches a code of "NDLS".
            String prefixString = prefix.toString().toLowerCase();

            ArrayList<Station> filteredStations = new ArrayList<Station>();
            for (Station station : adapter.originalStations) {
                if (station.getCode().toLowerCase().startsWith(prefixString) || station.getName().toLowerCase().startsWith(prefixString)) {
                    filteredStations.add(station);
                }
            }

            results.values = filteredStations;
            results.count = filteredStations.size();
        }

        return results;

    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.stations = (results.values != null) ? (ArrayList<Station>) results.values : null;
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        }
    }


}
