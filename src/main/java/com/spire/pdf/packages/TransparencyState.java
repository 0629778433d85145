package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBlendMode;
import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * A graphics state parameter dictionary (/ExtGState) that sets transparency: the opacity of
 * fills (/ca) and of strokes (/CA) and the blend mode (/BM). A canvas names it in its
 * resources and selects it with the gs operator.
 */
public class TransparencyState implements IPdfWrapper {
    private final PdfDictionary5 dictionary = new PdfDictionary5();

    public TransparencyState(float alpha, float alphaStroke, PdfBlendMode blendMode) {
        this.dictionary.setName("Type", "ExtGState");
        this.dictionary.setNumber("ca", alpha);
        this.dictionary.setNumber("CA", alphaStroke);
        this.dictionary.setName("BM", (blendMode == null ? PdfBlendMode.Normal : blendMode).name());
    }

    @Override
    public PdfObject3 getElement() {
        return this.dictionary;
    }
}
