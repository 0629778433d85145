package com.spire.pdf.packages;

/**
 * How an element joins a collection that may hold one under its key already: as a plain entry,
 * from a parent, as the primary one, or overriding the one there.
 */
public enum InsertMode {
    None, Parent, Primary, Override
}
