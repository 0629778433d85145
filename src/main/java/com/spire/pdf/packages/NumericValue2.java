package com.spire.pdf.packages;

/**
 * An element of a grouped content list that carries a value: its bounds, its kind, the range
 * its value may take, the value itself, the content node it stands for and what its group takes
 * next.
 */
public interface NumericValue2 {
    Bounds getBounds();

    NumericKind2 getKind();

    double getMaxValue();

    double getMinValue();

    double getValue();

    void setValue(double value);

    /** Moves the element by the offset. */
    void setOffset(double offset);

    PdfContentNode getGroup();

    /** What the group this element stands for takes next. */
    GroupKind getGroupKind();
}
