package com.spire.pdf.packages;

/**
 * The argument of a constructor that is kept apart from the class's other constructors: it
 * carries nothing, and the constructor that takes it ignores it.
 */
public final class ConstructionToken {
}
