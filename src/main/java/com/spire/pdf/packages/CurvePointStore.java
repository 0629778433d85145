package com.spire.pdf.packages;

/** What a curve keeps precomputed for a point (a table of its multiples), filed under the point. */
public interface CurvePointStore {
}
