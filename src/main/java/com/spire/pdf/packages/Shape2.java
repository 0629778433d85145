package com.spire.pdf.packages;

/**
 * An image as a graphics back end takes it to draw or to filter with: its
 * size in pixels and the image element it stands for.
 */
public interface Shape2 {
    int getWidth();

    int getHeight();

    /** The image element it stands for. */
    Object getElement();
}
