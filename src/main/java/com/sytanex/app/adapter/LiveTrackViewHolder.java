/*
 * Holds the data binding of one live-track row; bind stores the track in binding variable 3 and
 * posts a PerformClickRunnable that runs 500 ms later.
 */
package com.sytanex.app.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.sytanex.app.databinding.LiveTrackRowBinding;
import com.sytanex.app.models.LiveTrack;

public class LiveTrackViewHolder extends RecyclerView.ViewHolder {
    LiveTrackRowBinding binding;
    final LiveTrackAdapter adapter;

    public LiveTrackViewHolder(LiveTrackAdapter adapter, LiveTrackRowBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public void bind(LiveTrack track, int pos) {
        binding.setVariable(3, track);
        // Shows the tooltip of an active row shortly after binding
        Handler handler = new Handler();
        // LiveTrackAdapter sets the tooltip listener after bind returns, so the delayed click
        // finds it attached.
        handler.postDelayed(new PerformClickRunnable(this, track), 500);
    }
}
