package com.spire.pdf.packages;

/**
 * Takes the events a grid or stream hands on, each with the payload it
 * carries.
 */
public interface Handler4 {

    void handle(Event2 event, BlockInfo payload);

    /** Hands the event on to {@link #handle}. */
    default void invoke(Event2 event, BlockInfo payload) {
        handle(event, payload);
    }
}
