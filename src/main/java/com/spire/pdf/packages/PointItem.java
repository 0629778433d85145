package com.spire.pdf.packages;

/**
 * A point that a charstring's drawing operator puts down, as its figure keeps it (the role
 * {@link Point2} implements; the class {@link PointValue} is another thing).
 */
public interface PointItem {
}
