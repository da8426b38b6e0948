/*
 * Reloads seat availability when the spinner's choice changes to a different class name.
 */
package com.sytanex.app;

import android.view.View;
import android.widget.AdapterView;

class SeatClassSelectedListener implements AdapterView.OnItemSelectedListener {
    final SeatAvailabilityActivity activity;

    SeatClassSelectedListener(SeatAvailabilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing the current class again, in any letter case, does nothing: with className "SL",
        // choosing "sl" loads nothing. className must be non-null before the first selection.
        if(activity.className.equalsIgnoreCase(parent.getItemAtPosition(position).toString())){

        } else {
            activity.className = parent.getItemAtPosition(position).toString();
            activity.loadSeatAvailability(activity.className);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // ignore
    }
}
