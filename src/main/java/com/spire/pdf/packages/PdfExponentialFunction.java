package com.spire.pdf.packages;

/**
 * An exponential-interpolation PDF function (type 2) as written: for an input x over [0 1]
 * it gives C0 + x^N (C1 - C0); here linear (N = 1), blending one colour into the next.
 */
public class PdfExponentialFunction extends PdfFunction2 {

    public PdfExponentialFunction() {
        super(new PdfDictionary5(), 2);
        setDomain(new float[]{0f, 1f});
        getDictionary().put("N", new PdfNumber2(1));
    }

    /** The output at x = 0. */
    public void setC0(float[] values) {
        getDictionary().put("C0", new PdfArray2(values));
    }

    /** The output at x = 1. */
    public void setC1(float[] values) {
        getDictionary().put("C1", new PdfArray2(values));
    }
}
