package com.spire.pdf.packages;

/**
 * A handler of the unknown-element event of an {@link EventHost} as a {@link HandlerEvent3}
 * holds it: it is handed the object being read and the element that has no place in it.
 */
public abstract class HandlerEventArgs extends ElementEventArgs {
}
