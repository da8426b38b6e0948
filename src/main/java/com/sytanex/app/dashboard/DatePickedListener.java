/*
 * Turns the date picked in the live-train dialog into fragment.journeyDate, then starts
 * fetchLiveTrack. DatePicker months are zero-based, so the third month arrives as 2 and day 5
 * gives "<year>-3-5", unpadded, before AppUtils.formatDate reformats it.
 */
package com.sytanex.app.dashboard;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import com.sytanex.app.models.AppUtils;

class DatePickedListener implements DatePickerDialog.OnDateSetListener {

    final DashboardFragment fragment;

    DatePickedListener(DashboardFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        String date = String.valueOf(year) + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        fragment.journeyDate = AppUtils.formatDate(date);

        fragment.fetchLiveTrack();

        Log.e("TaG", fragment.journeyDate);
    }
}
