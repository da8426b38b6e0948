/*
 * Callback fired when the local station filter has no matches, so a server lookup can follow.
 */
package com.sytanex.app.models;

/**
 * Told when the local station filter finds nothing, so the implementer can ask the server.
 */
public interface LifecycleListener {
    void onFilterEmpty();
}
