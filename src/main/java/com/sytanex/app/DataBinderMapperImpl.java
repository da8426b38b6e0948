/*
 * Maps a layout resource id to the binding class that wraps views inflated from that layout.
 * getDataBinder is static and keeps no state. Each call builds a new binding whose constructor
 * finds the layout's views under the given root, stores them and schedules a first bind. Layout
 * ids that are not listed get null, which callers see as a layout with no binding.
 */
package com.sytanex.app;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sytanex.app.databinding.AvailableTrainRowBinding;
import com.sytanex.app.databinding.EmptyResultsBinding;
import com.sytanex.app.databinding.FareSearchBinding;
import com.sytanex.app.databinding.HomeScreenBinding;
import com.sytanex.app.databinding.JourneyDetailsBinding;
import com.sytanex.app.databinding.LiveStationBinding;
import com.sytanex.app.databinding.LiveStationRowBinding;
import com.sytanex.app.databinding.LiveTrackRowBinding;
import com.sytanex.app.databinding.OfflineTrainRowBinding;
import com.sytanex.app.databinding.RecyclerAdBinding;
import com.sytanex.app.databinding.SeatAvailabilityBinding;
import com.sytanex.app.databinding.StationSearchBinding;
import com.sytanex.app.databinding.TrackTrainBinding;
import com.sytanex.app.databinding.TrainDetailsBinding;
import com.sytanex.app.databinding.TrainDetailsRowBinding;
import com.sytanex.app.databinding.TrainDetailsRowBinding2;
import com.sytanex.app.databinding.TrainFareSearchBinding;

/**
 * The app's layout-to-binding table, as a data binding build would generate it. DataBindingUtil
 * finds this class by name and asks it for the binding of each layout it inflates.
 */
public class DataBinderMapperImpl {

    /**
     * Builds the binding of the layout layoutId around its inflated root view, or returns null for
     * a layout that has no binding.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // Each case pairs one layout with exactly one binding class. The view passed in must be
        // the root inflated from that same layout, because each binding's constructor looks up its
        // views by that layout's ids and casts them to fixed widget types. For example, a view
        // inflated from R.layout.live_station yields a LiveStationBinding whose recyclerView and
        // adView come from that view tree.
        switch (layoutId) {
            case R.layout.activity_main:
                return new TrainFareSearchBinding(component, view);
            case R.layout.activity_live_train_runing:
                return new FareSearchBinding(component, view);
            case R.layout.activity_dash_board:
                return new HomeScreenBinding(component, view);
            case R.layout.activity_pnr_status:
                return new JourneyDetailsBinding(component, view);
            case R.layout.activity_live_train:
                return new StationSearchBinding(component, view);
            case R.layout.activity_available_trains_actvity:
                return new RecyclerAdBinding(component, view);
            case R.layout.activity_offline_trains:
                return new EmptyResultsBinding(component, view);
            case R.layout.activity_seat_availability:
                return new SeatAvailabilityBinding(component, view);
            case R.layout.activity_track_train:
                return new TrackTrainBinding(component, view);
            case R.layout.activity_train_details:
                return new TrainDetailsBinding(component, view);
            case R.layout.live_station:
                return new LiveStationBinding(component, view);
            case R.layout.available_trains_row:
                return new AvailableTrainRowBinding(component, view);
            case R.layout.findtrain_row_offline:
                return new OfflineTrainRowBinding(component, view);
            case R.layout.live_statio_row:
                return new LiveStationRowBinding(component, view);
            case R.layout.live_track_row:
                return new LiveTrackRowBinding(component, view);
            case R.layout.train_details_row:
                return new TrainDetailsRowBinding(component, view);
            case R.layout.train_details_row_online:
                return new TrainDetailsRowBinding2(component, view);
            // A layout with no case here, including one added to the app later, gets null and so
            // no binding.
            default:
                return null;
        }
    }
}
