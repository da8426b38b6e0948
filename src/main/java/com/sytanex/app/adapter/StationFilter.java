/*
 * Filters a StationAdapter by prefix: performFiltering, run on the Filter worker thread, matches
 * the query against each station's code or name, and publishResults, on the UI thread, puts the
 * matches into the adapter's stations and tells the callback when none are left.
 */
package com.sytanex.app.adapter;

import android.widget.Filter;

import com.sytanex.app.models.Station;

import java.util.ArrayList;

public class StationFilter extends Filter {

    final StationAdapter adapter;

    private Object lock = new Object();

    public StationFilter(StationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {

        FilterResults filterResults = new FilterResults();
        // The first filtering copies the current stations once; every later query searches this
        // copy, so a narrower query never loses stations dropped by an earlier one.
        if(adapter.originalStations == null) {
            synchronized (lock) {
                this.adapter.originalStations = new ArrayList<Station>(this.adapter.stations);
            }
        }
        if(charSequence == null || charSequence.length() == 0) {
            synchronized (lock) {
                filterResults.values = this.adapter.originalStations;
                filterResults.count = this.adapter.originalStations.size();
            }
        } else {
            // Matching ignores case: query ab keeps code ABC and name Abbey but not Cab.
            final String prefix = charSequence.toString().toLowerCase();
            final ArrayList<Station> values = new ArrayList<Station>();
            for(Station value : this.adapter.originalStations) {
                final String valueCode = value.getCode().toLowerCase();
                final String valueName = value.getName().toLowerCase();
                if (valueCode.startsWith(prefix) || valueName.startsWith(prefix)) {
                    values.add(value);
                }
            }
            filterResults.values = values;
            filterResults.count = values.size();
        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

        if (filterResults.values != null) {
            this.adapter.stations = (ArrayList<Station>)filterResults.values;
            if(this.adapter.stations.size() == 0) this.adapter.callback.onFilterEmpty();
        } else {
            this.adapter.stations = null;
            this.adapter.callback.onFilterEmpty();
        }

        // With zero matches the adapter is not notified; the empty case reaches the screen only
        // through onFilterEmpty.
        if(filterResults.count > 0) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
