/*
 * Set on each live-track row's tooltip button by LiveTrackAdapter, and also fired by
 * PerformClickRunnable for active tracks; every click builds a new tooltip and shows it.
 */
package com.sytanex.app.adapter;

import android.view.View;

import com.sytanex.app.R;

import it.sephiroth.android.library.tooltip.Tooltip;
import it.sephiroth.android.library.tooltip.Tooltip.AnimationBuilder;
import it.sephiroth.android.library.tooltip.Tooltip.Builder;
import it.sephiroth.android.library.tooltip.Tooltip.ClosePolicy;
import it.sephiroth.android.library.tooltip.Tooltip.Gravity;

/**
 * Shows a tooltip with the adapter's start date, anchored to the clicked view.
 */
class ShowTooltipClickListener implements View.OnClickListener {

    final LiveTrackAdapter adapter;

    ShowTooltipClickListener(LiveTrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // Every tooltip here uses id 101 and the adapter's context; the close policy closes on a
        // touch inside the tooltip but not outside, and the long values are milliseconds.
        Tooltip.make(this.adapter.context, new Builder(101)
                .withStyleId(R.style.ToolTipLayoutCustomStyle)
                .anchor(view, Gravity.BOTTOM)
                .closePolicy(new ClosePolicy().insidePolicy(true, false).outsidePolicy(false, false), 4000L).activateDelay(10000L)
                .showDelay(50L)
                .text(adapter.startDate)
                .floatingAnimation(AnimationBuilder.DEFAULT)
                .maxWidth(1000)
                .withArrow(true).withOverlay(true).build())
                .show();
    }
}
