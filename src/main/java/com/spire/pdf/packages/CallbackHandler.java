package com.spire.pdf.packages;

/**
 * The handler of an event, which a pending callback hands the event's data to on the scheduler's
 * thread: it is called with the object that raised the event and the event's data.
 */
public interface CallbackHandler {
}
