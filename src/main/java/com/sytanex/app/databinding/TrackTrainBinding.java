/*
 * Gives the live running screen direct access to its title, stop list and ad view. The layout
 * binds no data, so the dirty flags only record whether the first, empty bind has run.
 */
package com.sytanex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sytanex.app.R;

/**
 * Holds the title, stop list and ad view of the live running screen. All fields are final and
 * set once in the constructor.
 */
public class TrackTrainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    public final AdView adView;
    public final TextView titleText;
    public final RecyclerView trackRecyclerView;

    /**
     * Starts at -1, every bit set, so hasPendingBindings() reports true until executeBindings()
     * first clears it.
     */
    private long dirtyFlags = -1;

    static {
        // Each value is a slot in the bindings array, from 1 up; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.adView, 3);
    }

    public TrackTrainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root in slot 0 and the three ids above. The root itself is not kept in a
        // field.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[3];
        this.titleText = (TextView) bindings[1];
        this.trackRecyclerView = (RecyclerView) bindings[2];
        // Tags the root with this binding, so the binding can be found again from the view, then
        // schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this layout uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings(), and again after each invalidateAll() until
            // the next bind.
            if (dirtyFlags != 0) {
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
            // Reset under the same lock as invalidateAll(), so a call after this point is not
            // lost.
            this.dirtyFlags = 0;
        }
    }
}
