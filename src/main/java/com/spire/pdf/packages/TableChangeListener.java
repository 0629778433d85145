package com.spire.pdf.packages;

import java.util.List;

/**
 * The handler a {@link DataTableEvent} registers on its table: it hands each column change
 * on to every listener added to the event.
 */
public class TableChangeListener extends Visitor3
{
    public final DataTableEvent event;

    public TableChangeListener(DataTableEvent event) {
        this.event = event;
    }

    @Override
    public void visit(Object sender, Context4 context) {
        for (Visitor3 listener : (List<Visitor3>) DataTableEvent.getListeners(event)) {
            listener.visit(sender, context);
        }
    }
}
