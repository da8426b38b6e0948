/*
 * Handles the search button of an available-train row by starting MainActivity from the adapter's
 * context, with the AvailableTrain at the holder's current position as an extra.
 */
package com.sytanex.app.adapter;

import android.content.Intent;
import android.view.View;

import com.sytanex.app.MainActivity;

class OpenMainActivityClickListener implements View.OnClickListener {

    final AvailableTrainViewHolder holder;
    final AvailableTrainsAdapter adapter;

    OpenMainActivityClickListener(AvailableTrainViewHolder holder, AvailableTrainsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;

    }

    @Override
    public void onClick(View view) {

        // Because putExtra receives the whole train object, AvailableTrain has to be Parcelable or
        // Serializable.
        Intent mainIntent = new Intent(this.holder.adapter.context, MainActivity.class);
        // The train is sent under "value".
        mainIntent.putExtra("value", this.holder.adapter.trains.get(this.holder.getAdapterPosition()));
        this.holder.adapter.context.startActivity(mainIntent);
    }
}
