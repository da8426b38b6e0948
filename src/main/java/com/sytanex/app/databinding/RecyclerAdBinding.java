/*
 * Holds typed references to three views of one layout: the root, a list and an ad view.
 * mapBindings fills a slot array using the static id table. The constructor casts that array into
 * public final fields, tags the root and marks the binding dirty. No view values are bound. A
 * dirty flag, read and written under this object's lock by the three binding methods, is the only
 * changing state.
 */
package com.sytanex.app.databinding;

import android.databinding.ViewDataBinding.IncludedLayouts;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.sytanex.app.R;

public class RecyclerAdBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps the two view ids to slots 1 and 2. Slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    public final AdView adView;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;

    /**
     * Starts at -1, every bit set, so hasPendingBindings() reports true until executeBindings() first clears it.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.adView, 2);
    }

    public RecyclerAdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0, R.id.recycler_view at 1 and R.id.adView at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        // Runs last, after all fields are set, and leaves the flag at 1.
        markDirty();
    }

    // The layout has no bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing happen in one locked step.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Stays true from construction until executeBindings() zeroes the flags.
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
     * Overwrites the flags with exactly 1 under the lock, then calls requestRebind() outside it.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
