package com.spire.pdf.packages;

/**
 * A handler that a {@link ChangeEvent2} keeps: it is handed the visited object and the visitor
 * of each change.
 */
public abstract class VisitHandler implements ChangeHandler {

    public abstract void handle(Object visitable, NodeVisitor visitor);
}
