package com.sytanex.app.adapter;

import android.content.Intent;
import android.view.View;

import com.sytanex.app.TrainDetailsActivity;

/**
 * Opens train details for the clicked offline row and passes its train number under the TRAINNO
 * extra.
 */
class OfflineTrainClickListener implements View.OnClickListener {

    final OfflineTrainViewHolder holder;
    final OfflineTrainsAdapter adapter;

    OfflineTrainClickListener(OfflineTrainViewHolder holder, OfflineTrainsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, TrainDetailsActivity.class);
        // The row is read from the adapter list using the holder's getAdapterPosition() value at the moment of the
        // click.
        intent.putExtra("TRAINNO", this.holder.adapter.trains.get(this.holder.getAdapterPosition()).getTrainNumber());
        this.holder.adapter.context.startActivity(intent);
    }
}
