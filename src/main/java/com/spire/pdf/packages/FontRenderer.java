/*
 * Interface for a deep-cloneable renderer that takes a position, a text matrix and a replaceable
 * hint collection.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.rendering.hinting.HintCollection;

public interface FontRenderer extends DeepCloneable {
    FontRenderer copy();
    void setLocation(double x, double y);
    void setTextStyle(AffineMatrix7 textMatrix);
    HintCollection getHints();
    void setHints(HintCollection hints);
}
