/*
 * Holds typed references to eleven views of a search form layout: two station inputs with a swap
 * icon, date and train name inputs, class and quota spinners, a button, a card, an ad view and the
 * root. A static id table tells mapBindings which slot each view fills. The constructor casts
 * those slots into public final fields, tags the root and marks the binding dirty. No view values
 * are bound. A dirty flag guarded by this object's lock, shared by markDirty(),
 * hasPendingBindings() and executeBindings(), is the only changing state.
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
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;
import com.sytanex.app.R;

public class TrainFareSearchBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to a slot from 1 to 10. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    public final AdView adView;
    public final Spinner classSpinner;
    public final CardView membersCard;
    public final TextInputEditText dateInput;
    public final AutoCompleteTextView fromStationInput;
    public final RelativeLayout rootLayout;
    public final Spinner quotaSpinner;
    public final ImageView reverseIcon;
    public final Button searchButton;
    public final AutoCompleteTextView toStationInput;
    public final TextInputEditText trainNameInput;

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
        sViewsWithIds.put(R.id.trainName, 6);
        sViewsWithIds.put(R.id.class_spinner, 7);
        sViewsWithIds.put(R.id.quota_spinner, 8);
        sViewsWithIds.put(R.id.search, 9);
        sViewsWithIds.put(R.id.adView, 10);
    }

    public TrainFareSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no local fields are observed.
        super(bindingComponent, root, 0);
        // 11 slots: the highest table slot is 10, plus slot 0 for the root. For example,
        // R.id.adView is slot 10 and becomes adView. A new view needs a table entry and a larger
        // count.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException; slots 7 and 8 must hold Spinner views.
        this.adView = (AdView) bindings[10];
        this.classSpinner = (Spinner) bindings[7];
        this.membersCard = (CardView) bindings[1];
        this.dateInput = (TextInputEditText) bindings[5];
        this.fromStationInput = (AutoCompleteTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has located it.
        this.rootLayout.setTag(null);
        this.quotaSpinner = (Spinner) bindings[8];
        this.reverseIcon = (ImageView) bindings[3];
        this.searchButton = (Button) bindings[9];
        this.toStationInput = (AutoCompleteTextView) bindings[4];
        this.trainNameInput = (TextInputEditText) bindings[6];
        // Attaches this binding to the root view so the library can find it from there.
        setRootTag(root);
        // Runs after all eleven fields are set. It replaces the initial -1 with 1 and requests a
        // rebind.
        markDirty();
    }

    // The layout has no bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing happen in one locked step, so a concurrent markDirty() is never
            // half-cleared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * True from construction until executeBindings() zeroes the flags, and again after any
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
     * Sets exactly 1, dropping other bits, then calls requestRebind() outside the lock.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
