package com.spire.pdf.packages;

/** The handler a state-change event sets on its node: hands each change on to the event's handlers, in order. */
public class StateChangeListener extends PdfPage3 {
    public final StateChangeEvent event;

    public StateChangeListener(StateChangeEvent event) {
        this.event = event;
    }

    @Override
    public void visit(String label) {
        for (PdfPage3 handler : new java.util.ArrayList<PdfPage3>(StateChangeEvent.getHandlers(this.event))) {
            handler.visit(label);
        }
    }
}
