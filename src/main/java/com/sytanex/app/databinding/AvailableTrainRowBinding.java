/*
 * Binds one row of the available-trains list. The constructor finds thirteen views under the row
 * root, setVariable stores an AvailableTrain and requests a rebind, and executeBindings later
 * copies the train's number, name, station codes and times into the private text views. The public
 * buttons, fare layout, fare texts and progress view are never written here, so the code holding
 * this binding sets them. A lock on the binding guards the train reference and the dirty flags,
 * because setVariable and invalidateAll may be called while a rebind is being prepared.
 */
package com.sytanex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.sytanex.app.R;
import com.sytanex.app.models.AvailableTrain;

/**
 * Holds one available train row: the train's details, filled from the row's AvailableTrain, and
 * the availability, fare and button views that the holder drives.
 */
public class AvailableTrainRowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    public final Button availabilityButton;
    public final LinearLayout fareLayout;
    public final TextView fareText;
    public final TextView noFareText;
    public final SpinKitView progressView;
    public final Button routeButton;
    public final Button searchButton;

    private final TextView trainNumberText;
    private final TextView trainNameText;
    private final TextView fromStationCodeText;
    private final TextView toStationCodeText;
    private final TextView departureTimeText;
    private final TextView arrivalTimeText;

    /**
     * The row's AvailableTrain, kept by setVariable(1, ...) and written into the views above by
     * executeBindings().
     */
    private AvailableTrain train;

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
        sViewsWithIds.put(R.id.from_station_code, 3);
        sViewsWithIds.put(R.id.to_station_code, 4);
        sViewsWithIds.put(R.id.departure_time, 5);
        sViewsWithIds.put(R.id.arrival_time, 6);
        sViewsWithIds.put(R.id.no_fare_text, 7);
        sViewsWithIds.put(R.id.fare_layout, 8);
        sViewsWithIds.put(R.id.fare_text, 9);
        sViewsWithIds.put(R.id.availability_button, 10);
        sViewsWithIds.put(R.id.progress_view, 11);
        sViewsWithIds.put(R.id.search_button, 12);
        sViewsWithIds.put(R.id.route_button, 13);
    }

    public AvailableTrainRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root in slot 0 plus the thirteen ids in sViewsWithIds. A cast below
        // fails if a view with one of these ids has a different widget type.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.arrivalTimeText = (TextView) bindings[6];
        this.availabilityButton = (Button) bindings[10];
        this.departureTimeText = (TextView) bindings[5];
        this.fareLayout = (LinearLayout) bindings[8];
        this.fareText = (TextView) bindings[9];
        this.fromStationCodeText = (TextView) bindings[3];
        this.noFareText = (TextView) bindings[7];
        this.progressView = (SpinKitView) bindings[11];
        this.routeButton = (Button) bindings[13];
        this.searchButton = (Button) bindings[12];
        this.toStationCodeText = (TextView) bindings[4];
        this.trainNameText = (TextView) bindings[2];
        this.trainNumberText = (TextView) bindings[1];
        // Tags the root with this binding, then invalidateAll() schedules the first bind. No train
        // is set yet, so that bind writes nothing.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and replaces any pending bits. Any nonzero value makes
            // executeBindings() run its writes.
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
     * Keeps the AvailableTrain passed as variable 1, the train, and rebinds at once. Any other id
     * is not a variable of this layout and is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            synchronized (this) {
                this.train = (AvailableTrain) variable;
                // Bit 0x1 records a changed train. It is ORed in, so a pending full rebind is
                // kept.
                dirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    // Writes the kept train's number, name, stations and times; the availability and fare views are
    // left to the holder.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        AvailableTrain train;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and reset in one locked step. A setVariable() that lands after
            // this point sets its bit again and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
            train = this.train;
        }
        // Any set bit rewrites all six views. A null train skips the writes, so the views keep the
        // text they had; for example, after setVariable(1, null) the previous train's text stays.
        if (dirtyFlags != 0 && train != null) {
            this.trainNumberText.setText(train.getTrainNumber());
            this.trainNameText.setText(train.getTrainName());
            this.fromStationCodeText.setText(train.getFromStationCode());
            this.toStationCodeText.setText(train.getToStationCode());
            this.departureTimeText.setText(train.getDepartureTime());
            this.arrivalTimeText.setText(train.getArrivalTime());
        }
    }
}
