package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The filter a picture element passes its image paint through before it is drawn: it applies the
 * picture's effects (the items its image source keeps) to the paint in the drawing context.
 */
public interface PictureEffectFilter {
    void apply(AlphaEffect paint, GraphicsContext4 context, ArrayList effects);
}
