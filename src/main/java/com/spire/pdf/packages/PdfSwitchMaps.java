package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class PdfSwitchMaps {
    /** The listeners the events bound to this source have set on it, in the order they were set. */
    public final List<Object> listeners = new ArrayList<Object>();

    public PdfSwitchMaps() {
    }

    public static void registerListener(PdfSwitchMaps owner, SourceBoundRelay listener) {
        owner.listeners.add(listener);
    }

    public static void register(PdfSwitchMaps owner, CompositeVisitor6 listener) {
        owner.listeners.add(listener);
    }

    public static void bind(PdfSwitchMaps owner, EventBridge listener) {
        owner.listeners.add(listener);
    }
}
