package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.widget.PdfFieldWidget;

import java.util.List;

/**
 * The event a loaded field raises before it takes a new name: the field is given a relay that
 * tells each handler added to the event the new name, in order.
 */
public class FieldChangedEvent extends Event<AbstractActionSource> {

    public final PdfFieldWidget field;

    public FieldChangedEvent(PdfFieldWidget field) {
        this.field = field;
        PdfFieldWidget.setFieldItem(field, new Relay(this));
    }

    public static List getHandlers(FieldChangedEvent event) {
        return event.handlers;
    }

    /** Hands the new name on to the event's handlers. */
    private static final class Relay extends AbstractActionSource {
        private final FieldChangedEvent owner;

        Relay(FieldChangedEvent owner) {
            this.owner = owner;
        }

        @Override
        public void processCommand(String command) {
            List handlers = FieldChangedEvent.getHandlers(this.owner);
            for (int i = 0; i < handlers.size(); i++) {
                ((AbstractActionSource) handlers.get(i)).processCommand(command);
            }
        }
    }
}
