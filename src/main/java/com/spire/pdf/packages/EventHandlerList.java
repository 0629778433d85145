package com.spire.pdf.packages;

/**
 * An event handler: called with the object that raised the event and the event's data.
 * A handler gives its body under one of the names below; each name hands on to the next,
 * round to the first, so that a call under any name reaches the one that the handler gives.
 *
 * @param <T> the event's data
 */
public abstract class EventHandlerList<T extends Callback2> {

    public void invoke(Object sender, T args) {
        apply(sender, args);
    }

    public void apply(Object sender, T args) {
        applyValue(sender, args);
    }

    public void applyValue(Object sender, T args) {
        invoke(sender, args);
    }
}
