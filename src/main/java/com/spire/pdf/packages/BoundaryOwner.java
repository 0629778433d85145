package com.spire.pdf.packages;

/**
 * The shape a boundary edge belongs to, as edges are ordered by it: first by its
 * primary key, then, where those are equal, by its secondary key.
 */
public interface BoundaryOwner {

}
