/*
 * Holds typed references to the 21 views of a journey-details layout, the root included: station
 * and train text fields, date and class texts, two loading spinners, two cards, a header, a list
 * and an ad view. A static table assigns each view id a slot. The constructor has mapBindings fill
 * those slots from the root and casts each into a public final field. It then tags the root and
 * marks the binding dirty. Because executeBindings() sets no view values, the dirty flag is the
 * only changing state. markDirty(), hasPendingBindings() and executeBindings() share it under this
 * object's lock.
 */
package com.sytanex.app.databinding;

import android.databinding.ViewDataBinding.IncludedLayouts;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.sytanex.app.R;

public class JourneyDetailsBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the mapped array. Ids occupy slots 1 to 20, and slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;

    public final AdView adView;
    public final CardView cardViewThree;
    public final CardView cardViewTwo;
    public final TextView chartIsPreparedText;
    public final TextView fromStationFullName;
    public final TextView fromStationShortName;
    public final LinearLayout headerLayout;
    public final TextView journeyClassText;
    public final TextView journeyDateText;
    public final SpinKitView loader;
    public final SpinKitView secondaryLoader;
    public final RelativeLayout rootLayout;
    public final RelativeLayout pnrView;
    public final RecyclerView recyclerView;
    public final TextView scheduledDepartureText;
    public final TextView secondaryArrivalText;
    public final TextView toStationFullName;
    public final TextView toStationShortName;
    public final ImageView trainImage;
    public final TextView trainName;
    public final TextView trainNumber;

    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports true until executeBindings() first clears it.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pnr_view, 1);
        sViewsWithIds.put(R.id.card_view_two, 2);
        sViewsWithIds.put(R.id.to_station_shorname, 3);
        sViewsWithIds.put(R.id.to_station_fullname, 4);
        sViewsWithIds.put(R.id.schdep, 5);
        // R.id.loader (slot 6) and R.id.loader1 (slot 13) are separate spinner views. They become
        // loader and secondaryLoader below.
        sViewsWithIds.put(R.id.loader, 6);
        sViewsWithIds.put(R.id.train_img, 7);
        sViewsWithIds.put(R.id.train_number, 8);
        sViewsWithIds.put(R.id.train_name, 9);
        sViewsWithIds.put(R.id.from_station_shorname, 10);
        sViewsWithIds.put(R.id.from_station_fullname, 11);
        sViewsWithIds.put(R.id.secarr, 12);
        sViewsWithIds.put(R.id.loader1, 13);
        sViewsWithIds.put(R.id.journeydate, 14);
        sViewsWithIds.put(R.id.journeyClass, 15);
        sViewsWithIds.put(R.id.card_view_three, 16);
        sViewsWithIds.put(R.id.header, 17);
        sViewsWithIds.put(R.id.recycler_view, 18);
        sViewsWithIds.put(R.id.chartIsPrepared, 19);
        sViewsWithIds.put(R.id.adView, 20);
    }

    public JourneyDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no local fields are observed.
        super(bindingComponent, root, 0);
        // 21 slots: the highest table slot is 20, plus slot 0 for the root. For example,
        // R.id.adView at slot 20 is the last entry and is read back as adView.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the layout, or construction fails with
        // ClassCastException; the two SpinKitView casts need spinner views at slots 6 and 13.
        this.adView = (AdView) bindings[20];
        this.cardViewThree = (CardView) bindings[16];
        this.cardViewTwo = (CardView) bindings[2];
        this.chartIsPreparedText = (TextView) bindings[19];
        this.fromStationFullName = (TextView) bindings[11];
        this.fromStationShortName = (TextView) bindings[10];
        this.headerLayout = (LinearLayout) bindings[17];
        this.journeyClassText = (TextView) bindings[15];
        this.journeyDateText = (TextView) bindings[14];
        this.loader = (SpinKitView) bindings[6];
        this.secondaryLoader = (SpinKitView) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has found it.
        this.rootLayout.setTag(null);
        this.pnrView = (RelativeLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[18];
        this.scheduledDepartureText = (TextView) bindings[5];
        this.secondaryArrivalText = (TextView) bindings[12];
        this.toStationFullName = (TextView) bindings[4];
        this.toStationShortName = (TextView) bindings[3];
        this.trainImage = (ImageView) bindings[7];
        this.trainName = (TextView) bindings[9];
        this.trainNumber = (TextView) bindings[8];
        // Attaches this binding to the root so the library can look it up from that view.
        setRootTag(root);
        // Runs after every field is assigned. It leaves the flag at 1 and requests a rebind.
        markDirty();
    }

    // The layout has no bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes in one locked step, so a concurrent markDirty() is never lost
            // halfway.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Reads under the same lock that executeBindings() and markDirty() write under, so a change made on another
     * thread is seen.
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
     * Overwrites the flags with 1 instead of adding a bit. The value stays nonzero, so hasPendingBindings() reports
     * true, and requestRebind() runs outside the lock.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
