/*
 * Holds typed references to four views of one layout: the root, a list, a text view and an ad
 * view. A static id table drives mapBindings. The constructor casts the resulting slot array into
 * public final fields and then marks the binding dirty. executeBindings() writes nothing to the
 * views. The dirty flag, shared under this object's lock by markDirty(), hasPendingBindings() and
 * executeBindings(), is the only changing state.
 */
package com.sytanex.app.databinding;

import android.databinding.ViewDataBinding.IncludedLayouts;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sytanex.app.R;

public class EmptyResultsBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Gives each view id its slot in the mapped array, starting at 1 because slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    public final AdView adView;
    public final TextView notFoundText;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;

    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports true until executeBindings() clears it.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.not_found, 2);
        sViewsWithIds.put(R.id.adView, 3);
    }

    public EmptyResultsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 plus the three ids at 1 to 3. For example, R.id.not_found is slot
        // 2 and becomes notFoundText below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[3];
        this.notFoundText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag() below then links this binding to
        // the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        // Comes last so that every field is set first; it leaves the flag at 1 and requests a
        // rebind.
        markDirty();
    }

    // The layout has no bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction until executeBindings() zeroes the flags, and again after
     * each markDirty().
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
