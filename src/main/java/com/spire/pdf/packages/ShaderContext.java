package com.spire.pdf.packages;

/**
 * The state of a paint while it fills: it gives the pixels of any rectangle in
 * its colour model, and is disposed of when the fill is done.
 */
public interface ShaderContext {
    void dispose();

    KeyParams getRaster(int x, int y, int w, int h);

    ColorModel getColorModel();
}
