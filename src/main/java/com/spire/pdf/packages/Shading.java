package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The parts a shading is drawn with, in order: each outline followed by the paint that fills it.
 * The border pieces of an axial shading's extended ends are added to the same list.
 */
public class Shading {
    public final ArrayList items = new ArrayList();

    /** The same list, under the name the border pieces use. */
    public final ArrayList segments = items;

    /** Empties the list. */
    public void reset() {
        items.clear();
    }

    /**
     * Adds the parts to the container: each outline, a path as a closed one or the drawing element
     * a border piece gives (ShapeBorder adds its path's element), filled with the paint after it,
     * turned from the shading's y-up space to the page's y-down one (the page's height is the flip
     * line), and with the alpha the processor gives its pattern fills where the paint takes one.
     */
    public void applyTo(PdfContentNode container, float alpha, int pageHeight) {
        for (int i = 0; i + 1 < items.size(); i += 2) {
            Object outline = items.get(i);
            DrawItem fill = outline instanceof DrawItem ? (DrawItem) outline : DrawItem.fromPath((PdfPath2) outline, true);
            fill.setDefaultRule((DefaultRule) items.get(i + 1));
            fill.setTransform(new AffineMatrix8(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, pageHeight));
            AlphaEffect paint = TypeUtil.cast(fill.getPaint(), AlphaEffect.class);
            if (paint != null) {
                paint.setAlpha(alpha);
            }
            container.addChild(fill);
        }
    }
}
