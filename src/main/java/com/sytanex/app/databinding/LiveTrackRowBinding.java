/*
 * Binds one stop of a train's live running list. setVariable(3, ...) stores a LiveTrack and
 * requests a rebind, and executeBindings copies the stop's station name and code, scheduled and
 * actual arrival and departure, status and minutes late into eight private text views. The public
 * tooltipButton is only looked up here; the code holding this binding drives it. A lock on the
 * binding guards the track reference and the dirty flags.
 */
package com.sytanex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sytanex.app.R;
import com.sytanex.app.models.LiveTrack;
import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Holds one stop row of the live running list, filled from the row's LiveTrack, and the pulsing
 * view that shows the tooltip.
 */
public class LiveTrackRowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    public final PulsatorLayout tooltipButton;

    private final TextView stationNameText;
    private final TextView stationCodeText;
    private final TextView scheduledArrivalText;
    private final TextView actualArrivalText;
    private final TextView scheduledDepartureText;
    private final TextView actualDepartureText;
    private final TextView statusText;
    private final TextView lateMinutesText;

    /**
     * The row's LiveTrack, kept by setVariable(3, ...) and written into the views above by
     * executeBindings().
     */
    private LiveTrack track;

    /**
     * Starts at -1, every bit set, so hasPendingBindings() reports true until executeBindings()
     * first clears it.
     */
    private long dirtyFlags = -1;

    static {
        // Each value is a slot in the bindings array, from 1 up; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tooltip_button, 1);
        sViewsWithIds.put(R.id.station_name, 2);
        sViewsWithIds.put(R.id.station_code, 3);
        sViewsWithIds.put(R.id.scheduled_arrival, 4);
        sViewsWithIds.put(R.id.actual_arrival, 5);
        sViewsWithIds.put(R.id.scheduled_departure, 6);
        sViewsWithIds.put(R.id.actual_departure, 7);
        sViewsWithIds.put(R.id.status, 8);
        sViewsWithIds.put(R.id.late_minutes, 9);
    }

    public LiveTrackRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root in slot 0 and the nine ids above. A view under one of these ids with
        // a different widget type makes its cast below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.actualArrivalText = (TextView) bindings[5];
        this.actualDepartureText = (TextView) bindings[7];
        this.lateMinutesText = (TextView) bindings[9];
        this.scheduledArrivalText = (TextView) bindings[4];
        this.scheduledDepartureText = (TextView) bindings[6];
        this.stationCodeText = (TextView) bindings[3];
        this.stationNameText = (TextView) bindings[2];
        this.statusText = (TextView) bindings[8];
        // This is the only view not cast to TextView, so the tooltip view in the row layout must
        // be a PulsatorLayout.
        this.tooltipButton = (PulsatorLayout) bindings[1];
        setRootTag(root);
        // Tags the root with this binding and schedules the first bind, which writes nothing until
        // a track is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and replaces any pending bits. Any nonzero value lets
            // executeBindings() write.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the LiveTrack passed as variable 3, the live stop, and rebinds at once. Any other id is
     * not a variable of this layout and is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            synchronized (this) {
                this.track = (LiveTrack) variable;
                // Bit 0x1 records a new track and is ORed in, keeping a pending full rebind.
                dirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    // Writes the kept stop's station, scheduled and actual times, status and minutes late.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        LiveTrack track;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Read and reset in one locked step, so a setVariable() landing after this point sets
            // its bit again and is bound on the next pass.
            this.dirtyFlags = 0;
            track = this.track;
        }
        // Any set bit rewrites all eight views. With a null track none are written, so the row
        // keeps the previous stop's text.
        if (dirtyFlags != 0 && track != null) {
            this.stationNameText.setText(track.getStationName());
            this.stationCodeText.setText(track.getStationCode());
            this.scheduledArrivalText.setText(track.getScheduledArrival());
            this.actualArrivalText.setText(track.getActualArrival());
            this.scheduledDepartureText.setText(track.getScheduledDeparture());
            this.actualDepartureText.setText(track.getActualDeparture());
            this.statusText.setText(track.getStatus());
            this.lateMinutesText.setText(track.getLateMinutes());
        }
    }
}
