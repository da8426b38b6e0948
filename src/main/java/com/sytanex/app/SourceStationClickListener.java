/*
 * Handles a pick from a station suggestion list by writing the chosen Station's name into the
 * activity's toStationInput and its code into toStationCode.
 */
package com.sytanex.app;

import android.view.View;
import android.widget.AdapterView;

import com.sytanex.app.models.Station;

class SourceStationClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    SourceStationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter items must be Station objects; any other type fails this cast.
        Station station = (Station) parent.getItemAtPosition(position);
        activity.binding.toStationInput.setText(station.getName());
        activity.toStationCode = station.getCode();
    }
}
