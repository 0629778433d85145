package com.spire.pdf.packages;

import java.util.List;

/** The handler an {@link ElementEvent} gives its host: it hands each unknown element to the event's handlers, in order. */
public class ElementEventBridge extends ElementEventArgs {
    public final ElementEvent event;

    public ElementEventBridge(ElementEvent event) {
        this.event = event;
    }

    @Override
    public void handle(Object target, XfaRootNode element) {
        for (ElementEventArgs handler : (List<ElementEventArgs>) ElementEvent.getHandlers(this.event)) {
            handler.handle(target, element);
        }
    }
}
