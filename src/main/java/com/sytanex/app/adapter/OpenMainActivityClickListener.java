package com.sytanex.app.adapter;

import android.content.Intent;
import android.view.View;

import com.sytanex.app.MainActivity;

import java.io.Serializable;

class OpenMainActivityClickListener implements View.OnClickListener {

    final AvailableTrainViewHolder holder;
    final AvailableTrainsAdapter adapter;

    OpenMainActivityClickListener(AvailableTrainViewHolder holder, AvailableTrainsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;

    }

    @Override
    public void onClick(View view) {

        Intent mainIntent = new Intent(this.holder.adapter.context, MainActivity.class);
        // The cast requires the train object to be Serializable, otherwise it throws
        // ClassCastException on click. It is sent under "value".
        mainIntent.putExtra("value", (Serializable) this.holder.adapter.trains.get(this.holder.getAdapterPosition()));
        this.holder.adapter.context.startActivity(mainIntent);
    }
}
