/*
 * Binds one stop row of the online route layout to six private TextViews, filled from one
 * RouteStop variable. It works like the offline row binding and adds a day view in slot 6.
 * setVariable and invalidateAll set dirty bits and request a rebind. executeBindings copies the
 * flags and the stop under the lock, then writes the station, scheduled times, distance and day
 * when a stop is set.
 */
package com.sytanex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sytanex.app.R;
import com.sytanex.app.models.RouteStop;

/**
 * Holds one stop row of the online route list, filled from the row's RouteStop.
 */
public class TrainDetailsRowBinding2 extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;


    private final TextView stationNameText;
    private final TextView stationCodeText;
    private final TextView arrivalTimeText;
    private final TextView departureTimeText;
    private final TextView distanceText;
    private final TextView dayText;

    /**
     * The row's RouteStop, kept by setVariable(6, ...) and written into the views above by
     * executeBindings().
     */
    private RouteStop stop;

    /**
     * Starts at -1, every bit set, so hasPendingBindings() reports true until executeBindings()
     * first clears it.
     */
    private long dirtyFlags = -1;

    static {
        // Each value is a slot in the bindings array, from 1 up; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.station_name, 1);
        sViewsWithIds.put(R.id.station_code, 2);
        sViewsWithIds.put(R.id.arrival_time, 3);
        sViewsWithIds.put(R.id.departure_time, 4);
        sViewsWithIds.put(R.id.distance, 5);
        sViewsWithIds.put(R.id.day, 6);
    }

    public TrainDetailsRowBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length 7 is the root in slot 0 plus the six ids, the last of them the day
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.arrivalTimeText = (TextView) bindings[3];
        this.dayText = (TextView) bindings[6];
        this.departureTimeText = (TextView) bindings[4];
        this.distanceText = (TextView) bindings[5];
        this.stationCodeText = (TextView) bindings[2];
        this.stationNameText = (TextView) bindings[1];
        setRootTag(root);
        // This runs after every field is set, so the first pass can reach all six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is a full refresh and 0x1 is a new stop; any non-zero value makes the next
            // pass write the text.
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
     * Keeps the RouteStop passed as variable 6, the route stop, and rebinds at once. Any other id
     * is not a variable of this layout and is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) {
            synchronized (this) {
                // A value that is not a RouteStop fails this cast; null is kept and makes later
                // passes write nothing.
                this.stop = (RouteStop) variable;
                dirtyFlags |= 0x1L;
            }
            // The rebind is requested after the lock is released, once the stop and its bit are
            // both set.
            requestRebind();
            return true;
        }
        return false;
    }

    // Writes the kept stop's station, scheduled times, distance and day.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        RouteStop stop;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared together with reading the stop, so a stop set during the pass
            // raises the bits again for another pass.
            this.dirtyFlags = 0;
            stop = this.stop;
        }
        // When no stop has been set yet, for example on the constructor's first pass, the views
        // are left as they are.
        if (dirtyFlags != 0 && stop != null) {
            this.stationNameText.setText(stop.getStationName());
            this.stationCodeText.setText(stop.getStationCode());
            // The scheduled arrival and departure are shown, not any actual times.
            this.arrivalTimeText.setText(stop.getScheduledArrival());
            this.departureTimeText.setText(stop.getScheduledDeparture());
            this.distanceText.setText(stop.getDistance());
            this.dayText.setText(stop.getDay());
        }
    }
}
