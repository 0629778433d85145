package com.spire.pdf.packages;

/** Something drawn with a size: its width and height, its size as one value and the rectangle it covers. */
public interface Sized2 {
    int getWidth();

    int getHeight();

    IntSize2 getBrush();

    Rectangle getFont();
}
