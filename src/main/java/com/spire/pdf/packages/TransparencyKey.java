package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBlendMode;

/**
 * The key under which a canvas keeps the transparency states it has made: the canvas, the
 * fill and stroke opacities and the blend mode. Two keys are equal when all four are, so that
 * a canvas makes one state for each combination it uses.
 */
public class TransparencyKey {
    private final Object owner;
    private final float alpha;
    private final float alphaStroke;
    private final PdfBlendMode blendMode;

    public TransparencyKey(Object owner, float alpha, float alphaStroke, PdfBlendMode blendMode) {
        this.owner = owner;
        this.alpha = alpha;
        this.alphaStroke = alphaStroke;
        this.blendMode = blendMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TransparencyKey)) {
            return false;
        }
        TransparencyKey other = (TransparencyKey) obj;
        return this.owner == other.owner && Float.compare(this.alpha, other.alpha) == 0
                && Float.compare(this.alphaStroke, other.alphaStroke) == 0 && this.blendMode == other.blendMode;
    }

    @Override
    public int hashCode() {
        int hash = System.identityHashCode(this.owner);
        hash = 31 * hash + Float.floatToIntBits(this.alpha);
        hash = 31 * hash + Float.floatToIntBits(this.alphaStroke);
        return 31 * hash + (this.blendMode == null ? 0 : this.blendMode.hashCode());
    }
}
