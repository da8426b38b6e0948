/*
 * Receives the date picked in the dialog, formats it through AppUtils.formatDate, stores it as
 * both selectedDate and journeyDate, and shows it in the date field in black.
 */
package com.sytanex.app;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.widget.DatePicker;

import com.sytanex.app.models.AppUtils;

class JourneyDateSetListener implements DatePickerDialog.OnDateSetListener {
    final MainActivity activity;

    JourneyDateSetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months count from 0, so the pre-increment makes them 1-based: month 0 and
            // day 5 give "year-1-5", with no zero padding before formatting.
            String givenDateString = year + "-" + ++month + "-" + day;
            activity.selectedDate = AppUtils.formatDate(givenDateString);
            activity.journeyDate = activity.selectedDate;
            // To Show UI
            activity.binding.dateInput.setText(activity.selectedDate);
            activity.binding.dateInput.setTextColor(Color.parseColor("#000000"));

    }
}
