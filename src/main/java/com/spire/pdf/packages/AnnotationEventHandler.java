package com.spire.pdf.packages;

import java.util.List;

/**
 * What an annotation widget's action source is: it hands each command on to every handler
 * added to the widgets' action event, in order.
 */
public class AnnotationEventHandler extends AbstractActionSource {
    private final AnnotationEventSource owner;

    public AnnotationEventHandler(AnnotationEventSource owner) {
        this.owner = owner;
    }

    @Override
    public void processCommand(String command) {
        List handlers = AnnotationEventSource.getHandlers(this.owner);
        for (int i = 0; i < handlers.size(); i++) {
            ((AbstractActionSource) handlers.get(i)).processCommand(command);
        }
    }
}
