package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * A PDF function as a document writes it (for shadings and gradient brushes): the function
 * dictionary, or stream for sampled functions, with its type, domain and range.
 */
public abstract class PdfFunction2 implements IPdfWrapper {
    private final PdfDictionary5 dictionary;

    protected PdfFunction2(PdfDictionary5 dictionary, int functionType) {
        this.dictionary = dictionary;
        dictionary.put("FunctionType", new PdfNumber2(functionType));
    }

    @Override
    public PdfDictionary5 getDictionary() {
        return dictionary;
    }

    /** The function's type (its FunctionType entry), by which a gradient brush rebuilds its shading. */
    public PdfObject3 getShadingType() {
        return dictionary.get("FunctionType");
    }

    /** The input intervals, two numbers an input. */
    public void setDomain(float[] domain) {
        dictionary.put("Domain", new PdfArray2(domain));
    }

    /** The output intervals, two numbers an output. */
    public void setRange(float[] range) {
        dictionary.put("Range", new PdfArray2(range));
    }

    /** Frees the data the function holds (a sampled function's stream). */
    public void release() {
        if (dictionary instanceof PdfStream) {
            ((PdfStream) dictionary).dispose();
        }
    }
}
