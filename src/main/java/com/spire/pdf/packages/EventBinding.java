package com.spire.pdf.packages;

/** The write handler an observable event registers: each call runs every handler added to the event, in order. */
public class EventBinding extends AbstractWriteHandler {
    public final ObservableEvent event;

    public EventBinding(ObservableEvent event) {
        this.event = event;
    }

    @Override
    public void copyAsync(byte[] first, long firstOffset, int firstLength, byte[] second, long secondOffset, int secondLength) {
        for (AbstractWriteHandler handler : event.getHandlerList()) {
            handler.copyAsync(first, firstOffset, firstLength, second, secondOffset, secondLength);
        }
    }
}
