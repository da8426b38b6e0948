/*
 * Reloads train names in LiveTrainActivity on every text change, passing the field's whole current
 * text.
 */
package com.sytanex.app;

import android.text.Editable;
import android.text.TextWatcher;

class LiveTrainTextWatcher implements TextWatcher {
    final LiveTrainActivity activity;

    LiveTrainTextWatcher(LiveTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, deletions included, so clearing the field sends an empty string.
        activity.loadTrainName(activity, s.toString(), 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
