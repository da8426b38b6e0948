/*
 * Binds one row of the offline train list. setVariable(1, ...) stores an OfflineTrain and requests
 * a rebind, and executeBindings copies its train number and name, the station and station code,
 * the arrival and departure times and the distance into seven private text views. No view is
 * public, so everything shown in the row comes from the OfflineTrain. A lock on the binding guards
 * the train reference and the dirty flags.
 */
package com.sytanex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sytanex.app.R;
import com.sytanex.app.models.OfflineTrain;

/**
 * Holds one offline train row: the train and the stop it calls at, filled from the row's
 * OfflineTrain.
 */
public class OfflineTrainRowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;


    private final TextView trainNumberText;
    private final TextView trainNameText;
    private final TextView stationNameText;
    private final TextView stationCodeText;
    private final TextView arrivalTimeText;
    private final TextView departureTimeText;
    private final TextView distanceText;

    /**
     * The row's OfflineTrain, kept by setVariable(1, ...) and written into the views above by
     * executeBindings().
     */
    private OfflineTrain train;

    /**
     * Starts at -1, every bit set, so hasPendingBindings() reports true until executeBindings()
     * first clears it.
     */
    private long dirtyFlags = -1;

    static {
        // Each value is a slot in the bindings array, from 1 up; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_number, 1);
        sViewsWithIds.put(R.id.train_name, 2);
        sViewsWithIds.put(R.id.station_name, 3);
        sViewsWithIds.put(R.id.station_code, 4);
        sViewsWithIds.put(R.id.arrival_time, 5);
        sViewsWithIds.put(R.id.departure_time, 6);
        sViewsWithIds.put(R.id.distance, 7);
    }

    public OfflineTrainRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root in slot 0 and the seven ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.arrivalTimeText = (TextView) bindings[5];
        this.departureTimeText = (TextView) bindings[6];
        this.distanceText = (TextView) bindings[7];
        this.stationCodeText = (TextView) bindings[4];
        this.stationNameText = (TextView) bindings[3];
        this.trainNameText = (TextView) bindings[2];
        this.trainNumberText = (TextView) bindings[1];
        setRootTag(root);
        // The first bind runs before any train is set and writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and replaces any pending bits; setVariable() adds bit
            // 0x1.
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
     * Keeps the OfflineTrain passed as variable 1, the train at one stop, and rebinds at once. Any
     * other id is not a variable of this layout and is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // AvailableTrainRowBinding also accepts id 1, so the same setVariable(1, row) call fills
        // either row type, as long as the object passes this class's cast.
        if (variableId == 1) {
            synchronized (this) {
                this.train = (OfflineTrain) variable;
                dirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    // Writes the kept row's train, station, times and distance.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        OfflineTrain train;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Read and reset in one locked step, so a later setVariable() sets its bit again and
            // gets another pass.
            this.dirtyFlags = 0;
            train = this.train;
        }
        if (dirtyFlags != 0 && train != null) {
            this.trainNumberText.setText(train.getTrainNo());
            this.trainNameText.setText(train.getTrainName());
            // Station name and code come straight from the fields cStation and cStationCode; the
            // other values come through getters.
            this.stationNameText.setText(train.cStation);
            this.stationCodeText.setText(train.cStationCode);
            this.arrivalTimeText.setText(train.getArrivalTime());
            this.departureTimeText.setText(train.getDepartureTime());
            this.distanceText.setText(train.getDistance());
        }
    }
}
