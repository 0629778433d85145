package com.spire.pdf.packages;

/**
 * What a bitmap surface hands its pixel work to: it tells whether its pixels
 * can be read, renders a region into a colour space, streams a region's rows
 * to a sink, sets single pixels, and gives the settings it renders with.
 */
public interface Renderer {
    boolean isReady();

    void render(Rectangle region, ContextSettings settings, ColorSpace2 target);

    void drawPixels(Rectangle region, RowSink sink);

    void setPixelValue(int x, int y, int pixel);

    ContextSettings getRenderState();
}
