/*
 * Handles the date picked in the dialog: it formats the date with AppUtils.formatDate, stores it
 * on FindTrainActivity and shows it in the date input in black.
 */
package com.sytanex.app;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.widget.DatePicker;

import com.sytanex.app.models.AppUtils;

class DatePickerListener implements DatePickerDialog.OnDateSetListener
{
    final FindTrainActivity activity;

    DatePickerListener(FindTrainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        // DatePicker months start at zero, hence the +1. No parts are padded, so month index 2 and
        // day 7 give "-3-7" after the year, before formatDate reshapes the string.
        String date = "" + year + "-" + (1 + month) + "-" + dayOfMonth;
        // The formatted date goes into selectedDate, travelDate and the date input alike.
        activity.selectedDate = AppUtils.formatDate(date);
        activity.travelDate = activity.selectedDate;
        activity.binding.dateInput.setText(activity.selectedDate);
        activity.binding.dateInput.setTextColor(Color.parseColor("#000000"));
    }
}
