package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

/**
 * A timer's tick event: it sets itself as the timer's callback and hands each tick on to every
 * handler added to it.
 */
public class TickHandlerEvent extends Event<TickHandler> {
    public TickHandlerEvent(PeriodicTimer timer) {
        PeriodicTimer.setCallback(timer, new TickHandler() {
            @Override
            public void invoke(Object sender, ReferenceNode args) {
                for (TickHandler handler : handlers.toArray(new TickHandler[0])) {
                    handler.invoke(sender, args);
                }
            }
        });
    }
}
