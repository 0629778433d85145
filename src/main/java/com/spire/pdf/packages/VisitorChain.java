package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

/**
 * The visitors a {@link VisitorGroup} hands each node on to, in the order they were added.
 */
public class VisitorChain extends Event<ItemVisitor> {

    public static List getVisitors(VisitorChain chain) {
        return chain.handlers;
    }
}
