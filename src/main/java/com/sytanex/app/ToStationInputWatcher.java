/*
 * Subclass that only passes the activity to its parent, reusing the to-field change handling.
 */
package com.sytanex.app;

/**
 * The second watcher FindTrainActivity puts on its to field; it does what ToStationSearchWatcher does.
 */
class ToStationInputWatcher extends ToStationSearchWatcher {

    ToStationInputWatcher(FindTrainActivity activity) {
        super(activity);
    }
}
