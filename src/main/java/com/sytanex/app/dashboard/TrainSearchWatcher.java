/*
 * Starts a train search in DashboardFragment on each text change, passing the full current text
 * and the fragment's host activity.
 */
package com.sytanex.app.dashboard;

import android.text.Editable;
import android.text.TextWatcher;

class TrainSearchWatcher implements TextWatcher {

    final DashboardFragment fragment;

    TrainSearchWatcher(DashboardFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * TextWatcher requires this method and afterTextChanged; only onTextChanged does anything.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change asks the server for trains matching the typed name or number.
        fragment.searchTrains(fragment.getActivity(), s.toString(), 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
