package com.spire.pdf.packages;

/**
 * A handler of a table's visit event: called with the table and the event's arguments. A list
 * visitor passes the call on to each handler of its event.
 */
public abstract class ItemVisitor extends AbstractNumber {

    public abstract void visitAll(Object container, VisitContext iterator);
}
