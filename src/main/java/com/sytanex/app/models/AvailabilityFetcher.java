/*
 * Callback through which a train row asks for its availability, passing the row's progress view,
 * train and list index.
 */
package com.sytanex.app.models;

import android.view.View;

/**
 * Receives a row's availability request with the row's progress view, train and index.
 */
public interface AvailabilityFetcher {
    void fetchAvailability(View progressView, AvailableTrain train, int position);
}
