package com.spire.pdf.packages;

/**
 * What a layout lays its elements out into: the height of a page, and the canvas that the items
 * of a document are placed on one after another.
 */
public interface LayoutContext2 {
    double getPageHeight();

    LayoutCanvas createCanvas();
}
