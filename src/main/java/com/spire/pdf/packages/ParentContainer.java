package com.spire.pdf.packages;

/**
 * The container an element is attached to: the element it holds at the top, and the judge of
 * which elements it accepts as children.
 */
public interface ParentContainer {

    /** Whether the element may stand as a child of this container. */
    boolean isValidChild(ElementBase child);
}
