package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A source of two events: the document event, whose handlers are each handed the source and the
 * event's data, and the certificate-validation event, whose callbacks each decide whether a
 * certificate is accepted. The events' own classes add their relaying handlers here.
 */
public class EventSource4 {
    private final List<DocumentEventArgs> documentHandlers = new ArrayList<DocumentEventArgs>();
    private final List<CertCallbackBase> validationHandlers = new ArrayList<CertCallbackBase>();

    /** Adds a handler of the document event. */
    public static void register(EventSource4 source, DocumentEventArgs handler) {
        source.documentHandlers.add(handler);
    }

    /** Adds a callback of the certificate-validation event. */
    public static void addHandler(EventSource4 source, CertCallbackBase handler) {
        source.validationHandlers.add(handler);
    }
}
