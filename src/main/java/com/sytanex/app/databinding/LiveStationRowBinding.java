/*
 * Binds one row of the live station list. setVariable(5, ...) stores a LiveStation and requests a
 * rebind, and executeBindings copies its train number, name and scheduled and actual times into
 * four private text views. statusText is public and is never written here. A lock on the binding
 * guards the station reference and the dirty flags, since setting and binding may overlap.
 */
package com.sytanex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sytanex.app.R;
import com.sytanex.app.models.LiveStation;

/**
 * Holds one train row of the live station list, filled from the row's LiveStation; the status
 * view is set by the holder.
 */
public class LiveStationRowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    public final TextView statusText;

    private final TextView trainNumberText;
    private final TextView trainNameText;
    private final TextView scheduledTimeText;
    private final TextView actualTimeText;

    /**
     * The row's LiveStation, kept by setVariable(5, ...) and written into the views above by
     * executeBindings().
     */
    private LiveStation station;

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
        sViewsWithIds.put(R.id.scheduled_time, 3);
        sViewsWithIds.put(R.id.actual_time, 4);
        sViewsWithIds.put(R.id.status_text, 5);
    }

    public LiveStationRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root in slot 0 and the five ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actualTimeText = (TextView) bindings[4];
        this.scheduledTimeText = (TextView) bindings[3];
        this.statusText = (TextView) bindings[5];
        this.trainNameText = (TextView) bindings[2];
        this.trainNumberText = (TextView) bindings[1];
        setRootTag(root);
        // The first bind runs with no station set and writes nothing, leaving the layout's own
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and replaces pending bits. setVariable() uses bit 0x1,
            // and either bit lets executeBindings() write.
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
     * Keeps the LiveStation passed as variable 5, the train at the station, and rebinds at once.
     * Any other id is not a variable of this layout and is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is accepted. Passing the station under any other id returns false and leaves
        // the row unbound.
        if (variableId == 5) {
            synchronized (this) {
                this.station = (LiveStation) variable;
                dirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    // Writes the kept train's number, name and times; statusText is left to the holder.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        LiveStation station;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Read and reset together under the lock, so a setVariable() after this point
            // schedules another pass.
            this.dirtyFlags = 0;
            station = this.station;
        }
        // A null station skips the writes, so the four views keep the text of whatever station was
        // bound before.
        if (dirtyFlags != 0 && station != null) {
            this.trainNumberText.setText(station.getNumber());
            this.trainNameText.setText(station.getName());
            this.scheduledTimeText.setText(station.getScheduledTime());
            this.actualTimeText.setText(station.getActualTime());
        }
    }
}
