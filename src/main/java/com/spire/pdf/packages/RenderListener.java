/*
 * Declares listener callbacks that each receive the source and an Image. onBegin and onEnd mark
 * the bounds, while segment, glyph, image and path callbacks carry integer values and an int
 * array.
 */
package com.spire.pdf.packages;

import java.util.EventListener;

public interface RenderListener extends EventListener {
    void onBegin(ImagePageSourceBase source, Image data);

    void onSegment(ImagePageSourceBase source,Image data, int x, int y, int z, int x1, int y1, int z1, int[] data2);

    void onGlyphs(ImagePageSourceBase source,Image data, int x, int y, int z, int x1, int y1, int z1, int[] data2);

    /**
     * onImage and onPath each take one extra int before the array compared with onSegment and
     * onGlyphs.
     */
    void onImage(ImagePageSourceBase source,Image data, int x, int y, int z, int x1, int y1, int z1, int y2, int[] data2);

    void onEnd(ImagePageSourceBase source,Image data);

    void onPath(ImagePageSourceBase source,Image data, int x, int y, int z, int x1, int y1, int z1, int w1, int[] data2);
}
