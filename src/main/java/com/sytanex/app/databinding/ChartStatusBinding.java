/*
 * Holds typed references to nine views of one layout, the root included, and tracks whether a
 * rebind is pending. The static table gives each view id a slot. The constructor has mapBindings
 * fill a slot array from the inflated root, casts each slot into a public final field, and then
 * marks the binding dirty. executeBindings() sets no view values, so the only changing state is
 * the dirty flag. markDirty(), hasPendingBindings() and executeBindings() all read or write that
 * flag under this object's lock.
 */
package com.sytanex.app.databinding;

import android.databinding.ViewDataBinding.IncludedLayouts;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytanex.app.R;

public class ChartStatusBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout includes no sub-layouts for mapBindings to resolve.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slot 0 holds the root, so
     * the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    public final CardView cardView;
    public final CardView cardViewThree;
    public final TextView chartIsPreparedText;
    public final ImageView clearIcon;
    public final AutoCompleteTextView fromStationInput;
    public final RelativeLayout rootLayout;
    public final RelativeLayout pnrView;
    public final RecyclerView recyclerView;
    public final RelativeLayout searchButton;

    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports true until executeBindings() first clears it.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.from_station, 2);
        sViewsWithIds.put(R.id.clear, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.pnr_view, 5);
        sViewsWithIds.put(R.id.card_view_three, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.chartIsPrepared, 8);
    }

    public ChartStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this binding observes no local fields, so no data-change
        // listeners are set up.
        super(bindingComponent, root, 0);
        // 9 is the slot count: the highest slot in sViewsWithIds is 8, plus slot 0 for the root.
        // Adding an id needs both a new table entry and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the layout, or the constructor throws
        // ClassCastException.
        this.cardView = (CardView) bindings[1];
        this.cardViewThree = (CardView) bindings[6];
        this.chartIsPreparedText = (TextView) bindings[8];
        this.clearIcon = (ImageView) bindings[3];
        this.fromStationInput = (AutoCompleteTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has located it. The binding itself is
        // attached separately by setRootTag() below.
        this.rootLayout.setTag(null);
        this.pnrView = (RelativeLayout) bindings[5];
        this.recyclerView = (RecyclerView) bindings[7];
        this.searchButton = (RelativeLayout) bindings[4];
        // Stores this binding on the root view, so the library can find it again from that view.
        setRootTag(root);
        // Runs only after every field is assigned. It replaces the initial -1 with 1, so a rebind
        // stays pending and one is requested.
        markDirty();
    }

    // The layout has no bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing happen in one locked step. A markDirty() on another thread is
            // therefore either cleared here or leaves the flag set afterwards, and is never lost
            // halfway.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * True for any nonzero value, including the initial -1 before executeBindings() has run.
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
     * Sets exactly 1, then calls requestRebind() outside the lock.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
