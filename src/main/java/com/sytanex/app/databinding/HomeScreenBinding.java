/*
 * Holds typed references to the 22 views of a home layout, the root included. The layout has
 * several card sections, each with its own input, clear icon and search button, plus an ad view.
 * The static table assigns slots 1 to 21 to view ids. The constructor has mapBindings fill the
 * slot array from the root, casts each slot into a public final field, tags the root and then
 * marks the binding dirty. executeBindings() sets no view values, so a dirty flag guarded by this
 * object's lock is the only changing state shared by the three binding methods.
 */
package com.sytanex.app.databinding;

import android.databinding.ViewDataBinding.IncludedLayouts;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sytanex.app.R;

public class HomeScreenBinding  extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no sub-layouts.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot. Slot 0 is reserved for the root, so the entries run from 1 to
     * 21.
     */
    private static final SparseIntArray sViewsWithIds;

    public final AdView adView;
    public final ImageView clearPnrIcon;
    public final ImageView clearTrainIcon;
    public final ImageView clearStationIcon;
    public final AutoCompleteTextView fromStation;
    public final TextView liveStation;
    public final TextView liveTrain;
    public final CardView liveStationCard;
    public final CardView liveTrainCard;
    public final RelativeLayout rootLayout;
    public final AutoCompleteTextView pnrInput;
    public final CardView pnrCard;
    public final RelativeLayout searchPnrButton;
    public final RelativeLayout searchLiveTrainButton;
    public final RelativeLayout searchStationButton;
    public final TextView searchPnrText;
    public final TextView searchTrainText;
    public final CardView searchTrainCard;
    public final ImageView searchTrainIcon;
    public final CardView seatAvailabilityCard;
    public final ImageView seatAvailabilityIcon;
    public final AutoCompleteTextView trainNumberInput;

    /**
     * Starts at -1, every bit set, so hasPendingBindings() reports true until executeBindings() first clears it.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pnr_card_view, 1);
        sViewsWithIds.put(R.id.search_pnr_txt, 2);
        // The input fields are paired by slot, not by name: R.id.pnr (3), R.id.train_no (8) and
        // R.id.from_station (14) sit next to R.id.clear (4), R.id.clear2 (9) and R.id.clear3 (15),
        // and next to R.id.search (5), R.id.search2 (10) and R.id.search3 (16).
        sViewsWithIds.put(R.id.pnr, 3);
        sViewsWithIds.put(R.id.clear, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.livetrain_card_view, 6);
        sViewsWithIds.put(R.id.live_train, 7);
        sViewsWithIds.put(R.id.train_no, 8);
        sViewsWithIds.put(R.id.clear2, 9);
        sViewsWithIds.put(R.id.search2, 10);
        sViewsWithIds.put(R.id.adView, 11);
        sViewsWithIds.put(R.id.livestation_card_view, 12);
        sViewsWithIds.put(R.id.live_staion, 13);
        sViewsWithIds.put(R.id.from_station, 14);
        sViewsWithIds.put(R.id.clear3, 15);
        sViewsWithIds.put(R.id.search3, 16);
        sViewsWithIds.put(R.id.search_train_card, 17);
        sViewsWithIds.put(R.id.search_train_iv, 18);
        sViewsWithIds.put(R.id.search_train, 19);
        sViewsWithIds.put(R.id.seat_availbility_card, 20);
        sViewsWithIds.put(R.id.seat_availbility_iv, 21);
    }

    public HomeScreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this binding observes no local fields.
        super(bindingComponent, root, 0);
        // 22 slots: the highest table slot is 21, plus slot 0 for the root. Adding a view needs a
        // new table entry and a larger count, or its slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Each cast must match the layout's view class, or the constructor throws
        // ClassCastException. For example, R.id.live_staion is slot 13 and must be a TextView,
        // because it becomes liveStation.
        this.adView = (AdView) bindings[11];
        this.clearPnrIcon = (ImageView) bindings[4];
        this.clearTrainIcon = (ImageView) bindings[9];
        this.clearStationIcon = (ImageView) bindings[15];
        this.fromStation = (AutoCompleteTextView) bindings[14];
        this.liveStation = (TextView) bindings[13];
        this.liveTrain = (TextView) bindings[7];
        this.liveStationCard = (CardView) bindings[12];
        this.liveTrainCard = (CardView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has located the root.
        this.rootLayout.setTag(null);
        this.pnrInput = (AutoCompleteTextView) bindings[3];
        this.pnrCard = (CardView) bindings[1];
        // R.id.search, R.id.search2 and R.id.search3 land in slots 5, 10 and 16. They become
        // searchPnrButton, searchLiveTrainButton and searchStationButton respectively.
        this.searchPnrButton = (RelativeLayout) bindings[5];
        this.searchLiveTrainButton = (RelativeLayout) bindings[10];
        this.searchStationButton = (RelativeLayout) bindings[16];
        this.searchPnrText = (TextView) bindings[2];
        this.searchTrainText = (TextView) bindings[19];
        this.searchTrainCard = (CardView) bindings[17];
        this.searchTrainIcon = (ImageView) bindings[18];
        this.seatAvailabilityCard = (CardView) bindings[20];
        this.seatAvailabilityIcon = (ImageView) bindings[21];
        this.trainNumberInput = (AutoCompleteTextView) bindings[8];
        // Attaches this binding to the root view, so the library can find it from the view.
        setRootTag(root);
        // Runs after all 22 fields are set. It replaces the initial -1 with 1, so bindings stay
        // pending and a rebind is requested.
        markDirty();

    }

    // The layout has no bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a markDirty() from another thread is
            // either cleared here or leaves the flag set afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings() and markDirty() write under, so a change made on
        // another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags with 1 instead of adding a bit. Any nonzero value keeps hasPendingBindings() true, and
     * requestRebind() runs after the lock is released.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }



}
