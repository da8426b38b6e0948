/*
 * Subclass that only passes the activity to its parent, so an attached instance runs the parent's
 * onTextChanged on every edit.
 */
package com.sytanex.app;

/**
 * The second watcher FindTrainActivity puts on its from field; it does what FromStationSearchWatcher does.
 */
class FromStationInputWatcher extends FromStationSearchWatcher {

    FromStationInputWatcher(FindTrainActivity activity) {
        super(activity);
    }
}
