package com.spire.pdf.packages;

/**
 * A handler added to a page's {@link PageEvent}. The page keeps no call to it, so it declares no member.
 */
public abstract class PageEventArgs {
}
