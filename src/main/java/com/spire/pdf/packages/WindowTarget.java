package com.spire.pdf.packages;

/**
 * The window that a link opens its target in.
 */
public enum WindowTarget {
    DEFAULT,
    NAMED,
    Current,
    Root,
    Parent,
    New,
    Modal
}
