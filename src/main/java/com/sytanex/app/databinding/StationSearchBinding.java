/*
 * Holds typed references to five views of one layout: the root, a card, a text input, a clear icon
 * and a search button. The static id table gives mapBindings a slot for each view. The constructor
 * casts those slots into public final fields, tags the root and marks the binding dirty. No view
 * values are bound. The only changing state is a dirty flag, shared under this object's lock by
 * markDirty(), hasPendingBindings() and executeBindings().
 */
package com.sytanex.app.databinding;

import android.databinding.ViewDataBinding.IncludedLayouts;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sytanex.app.R;

public class StationSearchBinding  extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps the four view ids to slots 1 to 4. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    public final CardView cardView;
    public final ImageView clearIcon;
    public final AutoCompleteTextView fromStationInput;
    public final RelativeLayout rootLayout;
    public final RelativeLayout searchButton;

    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports true until executeBindings() clears it.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.from_station, 2);
        sViewsWithIds.put(R.id.clear, 3);
        sViewsWithIds.put(R.id.search, 4);
    }

    public StationSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 plus the ids at 1 to 4. For example, R.id.clear is slot 3 and
        // becomes clearIcon.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the layout, or construction fails with
        // ClassCastException.
        this.cardView = (CardView) bindings[1];
        this.clearIcon = (ImageView) bindings[3];
        this.fromStationInput = (AutoCompleteTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping.
        this.rootLayout.setTag(null);
        this.searchButton = (RelativeLayout) bindings[4];
        setRootTag(root);
        // Runs after every field is set, leaving the flag at 1 and requesting a rebind.
        markDirty();
    }

    // The layout has no bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes in one locked step.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * True from construction until executeBindings() zeroes the flags, and again after each
     * markDirty().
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
     * Sets exactly 1, then calls requestRebind() after the lock is released.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
