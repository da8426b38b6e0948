package com.sytanex.app.adapter;

import android.view.View;

import com.sytanex.app.R;

import it.sephiroth.android.library.tooltip.f;
import it.sephiroth.android.library.tooltip.g;
import it.sephiroth.android.library.tooltip.h;
import it.sephiroth.android.library.tooltip.j;
import it.sephiroth.android.library.tooltip.k;
import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Shows a tooltip with the adapter's train number, anchored to the clicked view.
 */
class ShowTooltipClickListener implements View.OnClickListener {

    final LiveTrackAdapter adapter;

    ShowTooltipClickListener(LiveTrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // The clicked view must be a PulsatorLayout. Any other view throws ClassCastException
        // here.
        f.a(this.adapter.context, new h(101)
                .a(R.style.ToolTipLayoutCustomStyle)
                .a((PulsatorLayout)view, k.BOTTOM)
                .a(new j().a(true, false).b(false, false), 4000L).a(10000L)
                .b(50L)
                .a(adapter.trainNumber)
                .a(g.e)
                .b(1000)
                .b(true).a(true).a())
                .a();
    }
}
