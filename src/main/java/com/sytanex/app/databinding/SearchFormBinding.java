/*
 * Holds typed references to nine views of a search form layout: two station inputs, a date input,
 * a train name input, class and quota spinners, a button, a card and the root. The static id table
 * tells mapBindings which slot each view fills. The constructor casts those slots into public
 * final fields, tags the root and marks the binding dirty. No view values are bound. A dirty flag
 * guarded by this object's lock, shared by markDirty(), hasPendingBindings() and
 * executeBindings(), is the only changing state.
 */
package com.sytanex.app.databinding;

import android.databinding.ViewDataBinding.IncludedLayouts;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.sytanex.app.R;

public class SearchFormBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to a slot from 1 to 8. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    public final Spinner classSpinner;
    public final CardView membersCard;
    public final TextInputEditText dateInput;
    public final AutoCompleteTextView fromStationInput;
    public final RelativeLayout rootLayout;
    public final Spinner quotaSpinner;
    public final Button searchButton;
    public final AutoCompleteTextView toStationInput;
    public final TextInputEditText trainNameInput;

    /**
     * Starts at -1, all bits set, so hasPendingBindings() stays true until executeBindings() clears it.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_members1, 1);
        sViewsWithIds.put(R.id.from_station, 2);
        sViewsWithIds.put(R.id.to_station, 3);
        sViewsWithIds.put(R.id.date_calender, 4);
        sViewsWithIds.put(R.id.trainName, 5);
        sViewsWithIds.put(R.id.class_spinner, 6);
        sViewsWithIds.put(R.id.quota_spinner, 7);
        sViewsWithIds.put(R.id.search, 8);
    }

    public SearchFormBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no local fields are observed.
        super(bindingComponent, root, 0);
        // 9 slots: the root at 0 and the ids at 1 to 8. For example, R.id.quota_spinner is slot 7
        // and becomes quotaSpinner.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException; slots 6 and 7 must hold Spinner views.
        this.classSpinner = (Spinner) bindings[6];
        this.membersCard = (CardView) bindings[1];
        this.dateInput = (TextInputEditText) bindings[4];
        this.fromStationInput = (AutoCompleteTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has located it.
        this.rootLayout.setTag(null);
        this.quotaSpinner = (Spinner) bindings[7];
        this.searchButton = (Button) bindings[8];
        this.toStationInput = (AutoCompleteTextView) bindings[3];
        this.trainNameInput = (TextInputEditText) bindings[5];
        // Attaches this binding to the root so the library can find it from the view.
        setRootTag(root);
        // Runs after every field is set. It replaces the initial -1 with 1 and requests a rebind.
        markDirty();
    }

    // The layout has no bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets in one locked step, so a concurrent markDirty() is never
            // half-cleared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * True from construction until executeBindings() runs, and again after any markDirty().
     */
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
     * Sets exactly 1, dropping any other bits, before requestRebind() runs outside the lock.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
