package com.spire.pdf.packages;

/**
 * A handler of a behaviour event: it is handed the state the event was raised with and the
 * event's arguments. A composite handler hands each event on to every handler it holds.
 */
public abstract class EventHandlerBase {

    /** Handles the event raised with the state and the arguments. */
    public abstract void dispatch(Object state, BehaviorEventArgs args);
}
