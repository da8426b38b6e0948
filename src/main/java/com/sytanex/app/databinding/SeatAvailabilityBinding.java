/*
 * Gives the seat availability screen direct access to fifteen views, the root included. The layout
 * binds no data, so the code holding this binding sets every value. The dirty flags only record
 * whether the first, empty bind has run. The constructor finds every view once under the root, and
 * the methods after it follow the same lock-guarded flag pattern as the other bindings.
 */
package com.sytanex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sytanex.app.R;

/**
 * Holds the journey header, class spinner, fare, tabs, seat list and ad view of the seat
 * availability screen. All fields are final and set once in the constructor.
 */
public class SeatAvailabilityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    public final AdView adView;
    public final TextView classNameText;
    public final Spinner classSpinner;
    public final TextView fareText;
    public final TextView firstTab;
    public final TextView fromStationCodeText;
    public final TextView fromStationNameText;
    public final RelativeLayout mainLayout;
    public final RecyclerView seatRecyclerView;
    public final TextView secondTab;
    public final TextView thirdTab;
    public final TextView toStationCodeText;
    public final TextView toStationNameText;
    public final TextView trainNameText;
    public final TextView trainNumberText;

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
        sViewsWithIds.put(R.id.from_station_name, 4);
        sViewsWithIds.put(R.id.to_station_code, 5);
        sViewsWithIds.put(R.id.to_station_name, 6);
        sViewsWithIds.put(R.id.class_name, 7);
        sViewsWithIds.put(R.id.class_spinner, 8);
        sViewsWithIds.put(R.id.fare, 9);
        sViewsWithIds.put(R.id.first_tab, 10);
        sViewsWithIds.put(R.id.second_tab, 11);
        sViewsWithIds.put(R.id.third_tab, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.adView, 14);
    }

    public SeatAvailabilityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: the root in slot 0, which becomes mainLayout, and the fourteen ids above.
        // A cast below fails if a view with one of these ids has another widget type; for example,
        // class_spinner must be a Spinner.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[14];
        this.classNameText = (TextView) bindings[7];
        this.classSpinner = (Spinner) bindings[8];
        this.fareText = (TextView) bindings[9];
        this.firstTab = (TextView) bindings[10];
        this.fromStationCodeText = (TextView) bindings[3];
        this.fromStationNameText = (TextView) bindings[4];
        this.mainLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the same view.
        this.mainLayout.setTag(null);
        this.seatRecyclerView = (RecyclerView) bindings[13];
        this.secondTab = (TextView) bindings[11];
        this.thirdTab = (TextView) bindings[12];
        this.toStationCodeText = (TextView) bindings[5];
        this.toStationNameText = (TextView) bindings[6];
        this.trainNameText = (TextView) bindings[2];
        this.trainNumberText = (TextView) bindings[1];
        setRootTag(root);
        // Schedules the first bind, which only clears dirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this layout uses. It is assigned rather than ORed in, since
            // no other bit exists.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // True from construction until the first executeBindings(), and again after each
                // invalidateAll() until the next bind.
                return true;
            }
        }
        return false;
    }

    // The layout has no bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reset under the same lock as invalidateAll(), so a call after this point sets the
            // flag again and schedules another pass.
            this.dirtyFlags = 0;
        }
    }
}
