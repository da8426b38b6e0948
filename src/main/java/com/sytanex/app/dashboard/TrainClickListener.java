/*
 * Puts a picked train suggestion's name in the train field and its code, the train number stored
 * by TrainNameCallback, into fragment.trainNumber, which fetchLiveTrack sends.
 */
package com.sytanex.app.dashboard;

import android.view.View;
import android.widget.AdapterView;

import com.sytanex.app.models.Station;

class TrainClickListener implements AdapterView.OnItemClickListener {

    final DashboardFragment fragment;

    TrainClickListener(DashboardFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Station train = (Station) parent.getItemAtPosition(position);
        fragment.binding.trainNumberInput.setText(train.getName());
        fragment.trainNumber = train.getCode();
    }
}
