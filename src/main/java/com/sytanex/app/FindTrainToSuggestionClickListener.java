package com.sytanex.app;

import android.view.View;
import android.widget.AdapterView;

import com.sytanex.app.models.Station;

class FindTrainToSuggestionClickListener implements AdapterView.OnItemClickListener{


    final FindTrainActivity activity;

    FindTrainToSuggestionClickListener(FindTrainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter must hold Station items; anything else throws ClassCastException at this
        // cast.
        Station station = (Station) adapterView.getItemAtPosition(i);
        //this method  will be called when item in the auto complete list is tapped
        activity.binding.toStationInput.setText(station.getName());
        // The activity keeps the station code, not the displayed name, for the to station.
        activity.toStationCode=station.getCode();
    }
}
