package com.sytanex.app;

import android.text.Editable;
import android.text.TextWatcher;

class FromStationInputWatcher implements TextWatcher {
    final FindTrainActivity activity;

    FromStationInputWatcher(FindTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.focusedField = activity.binding.fromStationInput;
        activity.onFilterEmpty();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
