/*
 * Listener that AvailableTrainViewHolder attaches to the root view of each available-train row,
 * keeping that holder and its adapter for the click.
 */
package com.sytanex.app.adapter;

import android.view.View;

class AvailableTrainRowClickListener implements View.OnClickListener {

    final AvailableTrainViewHolder holder;
    final AvailableTrainsAdapter adapter;

    AvailableTrainRowClickListener(AvailableTrainViewHolder holder, AvailableTrainsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;

    }

    @Override
    public void onClick(View view) {
    }
}
