package com.spire.pdf.packages;

/** The operation a token's event registers: each call runs every handler added to the event, and gives what the last one gave. */
public class EventListener2 extends BaseOperation {
    public final SourceEvent2 event;

    public EventListener2(SourceEvent2 event) {
        this.event = event;
    }

    @Override
    public String describe(RegexPattern pattern) {
        String result = null;
        for (BaseOperation handler : event.getHandlerList()) {
            result = handler.describe(pattern);
        }
        return result;
    }
}
