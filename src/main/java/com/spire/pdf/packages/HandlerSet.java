package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The handlers a document is processed with, for one document and its drawing context; a set
 * that is raised as an event hands each of its handlers on, in a copy taken when it is raised.
 */
public abstract class HandlerSet {
    protected final Document2 document;
    protected final DocumentContext context;
    protected Set<Handler> handlers = new LinkedHashSet<Handler>();

    public HandlerSet(Document2 document, DocumentContext context) {
        this.document = document;
        this.context = context;
    }

    /** The set's handlers as they stand, in a list of their own. */
    public static List snapshot(HandlerSet set) {
        return new ArrayList<Object>(set.handlers);
    }
}
