/*
 * Holds typed references to nine views of one form layout: two station inputs with a swap icon, a
 * date input, two buttons, a card, an ad view and the root. The static id table tells mapBindings
 * which slot each view fills. The constructor casts those slots into public final fields, tags the
 * root and marks the binding dirty. No view values are bound. The only changing state is a dirty
 * flag, which markDirty(), hasPendingBindings() and executeBindings() read and write under this
 * object's lock.
 */
package com.sytanex.app.databinding;

import android.databinding.ViewDataBinding.IncludedLayouts;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.sytanex.app.R;

public class FareSearchBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the mapped array. Ids run from 1 to 8 because slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    public final AdView adView;
    public final CardView membersCard;
    public final TextInputEditText dateInput;
    public final Button fareSearchButton;
    public final AutoCompleteTextView fromStationInput;
    public final RelativeLayout rootLayout;
    public final ImageView reverseIcon;
    public final Button searchButton;
    public final AutoCompleteTextView toStationInput;

    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports true until executeBindings() clears it.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_members1, 1);
        sViewsWithIds.put(R.id.from_station, 2);
        sViewsWithIds.put(R.id.reverse_iv, 3);
        sViewsWithIds.put(R.id.to_station, 4);
        sViewsWithIds.put(R.id.date_calender, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.fare_search, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }

    public FareSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no local fields are observed.
        super(bindingComponent, root, 0);
        // 9 slots: the root at 0 and the ids at 1 to 8. For example, R.id.fare_search is slot 7
        // and is read back below as fareSearchButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the layout, or construction fails with
        // ClassCastException.
        this.adView = (AdView) bindings[8];
        this.membersCard = (CardView) bindings[1];
        this.dateInput = (TextInputEditText) bindings[5];
        this.fareSearchButton = (Button) bindings[7];
        this.fromStationInput = (AutoCompleteTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has found it.
        this.rootLayout.setTag(null);
        this.reverseIcon = (ImageView) bindings[3];
        this.searchButton = (Button) bindings[6];
        this.toStationInput = (AutoCompleteTextView) bindings[4];
        // Attaches this binding to the root view so the library can look it up from there.
        setRootTag(root);
        // Runs after every field is assigned, replacing the initial -1 with 1 and requesting a
        // rebind.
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
     * Sets exactly 1, then calls requestRebind() outside the lock.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
