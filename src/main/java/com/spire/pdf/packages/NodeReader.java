package com.spire.pdf.packages;

/**
 * A laid-out item of a formula as the items around it read it: how far it stands above its
 * baseline (height), how far it reaches below (depth), how far it is shifted from the baseline,
 * and the space it asks for before and after it.
 */
public interface NodeReader {
    double getHeight();

    double getDepth();

    double getShift();

    NodeSpacing getLeadingSpace();

    NodeSpacing getTrailingSpace();
}
