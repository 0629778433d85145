package com.spire.pdf.packages;

/**
 * A stitching PDF function (type 3) as written: over the domain [0 1] it hands each input on to
 * one of its functions, chosen by the bounds that split the domain, after mapping the input's
 * sub-interval onto that function's domain by the encode pairs.
 */
public class StitchingFunctionBuilder extends PdfFunction2 {
    private final PdfArray2 functions = new PdfArray2();

    public StitchingFunctionBuilder() {
        super(new PdfDictionary5(), 3);
        setDomain(new float[]{0f, 1f});
        getDictionary().put("Functions", functions);
    }

    /** The functions, one for each sub-interval of the domain, in order. */
    public PdfArray2 getFunctions() {
        return functions;
    }

    /** The inner bounds that split the domain into one sub-interval for each function. */
    public void setBounds(float[] bounds) {
        getDictionary().put("Bounds", new PdfArray2(bounds));
    }

    /** The pair of numbers each sub-interval is mapped onto for its function. */
    public void setEncode(float[] encode) {
        getDictionary().put("Encode", new PdfArray2(encode));
    }
}
