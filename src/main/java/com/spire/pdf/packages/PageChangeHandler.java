package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Raises a canvas's page-changed event: tells each handler added to it.
 */
public class PageChangeHandler extends PdfPage3 {

    public final ChangeEvent event;

    public PageChangeHandler(ChangeEvent event) {
        this.event = event;
    }

    @Override
    public void visit(String label) {
        for (PdfPage3 handler : new ArrayList<PdfPage3>((List<PdfPage3>) ChangeEvent.getListeners(event))) {
            handler.visit(label);
        }
    }
}
