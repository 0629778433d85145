package com.spire.pdf.packages;

/**
 * A handler of the unknown-element event of an {@link EventHost}: it is handed the object being
 * read and the element that has no place in it.
 */
public abstract class ElementEventArgs {

    public abstract void handle(Object target, XfaRootNode element);
}
