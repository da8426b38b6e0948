/*
 * When a station suggestion is picked, shows its name in the station field and stores its code in
 * fragment.stationCode, the value fetchLiveStation sends; the picked item must be a Station.
 */
package com.sytanex.app.dashboard;

import android.view.View;
import android.widget.AdapterView;

import com.sytanex.app.models.Station;

class StationClickListener implements AdapterView.OnItemClickListener {

    final DashboardFragment fragment;

    StationClickListener(DashboardFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Station station = (Station) parent.getItemAtPosition(position);
        fragment.binding.fromStation.setText(station.getName());
        fragment.stationCode = station.getCode();
    }
}
