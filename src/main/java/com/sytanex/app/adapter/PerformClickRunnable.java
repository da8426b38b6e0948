/*
 * Posted by LiveTrackViewHolder.bind; when it runs it clicks the row's tooltip button, and so
 * shows the tooltip, only if the captured track is active.
 */
package com.sytanex.app.adapter;

import com.sytanex.app.models.LiveTrack;

class PerformClickRunnable implements Runnable {

    final LiveTrackViewHolder holder;
    final LiveTrack train;

    PerformClickRunnable(LiveTrackViewHolder holder, LiveTrack train) {
        this.holder = holder;
        this.train = train;
    }

    @Override
    public void run() {
        if(this.train.isActive()){
            this.holder.binding.tooltipButton.performClick();
        }
    }
}
