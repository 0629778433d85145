package com.spire.pdf.lists;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the PDF lists: it keeps the handlers told when the list has laid out one of
 * its items.
 */
public abstract class PdfListBase {

    private final List<EndItemLayoutEventHandler> endItemLayoutHandlers = new ArrayList<EndItemLayoutEventHandler>();

    /** Adds a handler of the list's end-of-item-layout event. */
    public static void register(PdfListBase list, EndItemLayoutEventHandler handler) {
        list.endItemLayoutHandlers.add(handler);
    }
}
