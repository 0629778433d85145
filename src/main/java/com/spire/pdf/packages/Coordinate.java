package com.spire.pdf.packages;

/** A point of a drawing's plane. */
public interface Coordinate {
}
