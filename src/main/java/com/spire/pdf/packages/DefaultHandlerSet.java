/*
 * Builds a HandlerSet for a document and context whose handler collection holds a single new
 * StandardHandler, replacing whatever set the base constructor left.
 */
package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Set;

public class DefaultHandlerSet extends HandlerSet
{

    public DefaultHandlerSet(Document2 document, DocumentContext context)
    {
        super(document, context);
        Set<Handler> handlerSet = new HashSet<>();
        handlerSet.add(new StandardHandler());
        handlers = handlerSet;
    }
}
