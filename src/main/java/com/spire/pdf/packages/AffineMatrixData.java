package com.spire.pdf.packages;

/** Six numbers that a curve segment or a transform is given by, as its builder hands them on. */
public interface AffineMatrixData {
}
