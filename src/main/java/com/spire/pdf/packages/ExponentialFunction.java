/*
 * Evaluates a PDF type 2 function. parse reads C0, C1 and N from the function's dictionary in
 * place of the defaults, and calculate maps one input to as many outputs as C0 has entries. parse
 * must run before calculate for a dictionary's values to take effect.
 */
package com.spire.pdf.packages;

/**
 * A PDF function of type 2, exponential interpolation: for one input x it gives
 * C0 + x^N * (C1 - C0), output by output, where C0 and C1 default to 0 and 1.
 */
public class ExponentialFunction extends PdfFunction {
    /**
     * With these defaults there is one output, equal to x^N, since C0 is 0 and C1 is 1.
     */
    private float[] c0 = {0f};
    private float[] c1 = {1f};
    private float exponent = 1f;

    public ExponentialFunction() {
        super(EXPONENTIAL);
    }

    @Override
    public void parse(PdfObject3 obj) {
        float[] values = readNumbers(ConformanceChecks.resolveObject(obj, "C0"));
        if (values != null) {
            this.c0 = values;
        }
        values = readNumbers(ConformanceChecks.resolveObject(obj, "C1"));
        if (values != null) {
            this.c1 = values;
        }
        // Only N is required; a missing C0 or C1 keeps its default.
        PdfObject3 n = ConformanceChecks.resolveObject(obj, "N");
        if (n instanceof PdfReference2) {
            n = ((PdfReference2) n).getObject();
        }
        if (n == null) {
            throw new IllegalArgumentException("An exponential function needs its exponent N.");
        }
        this.exponent = TypeUtil.cast(n, PdfNumber2.class).floatValue();
        // This is checked after both arrays are read, so a dictionary that gives only a
        // three-entry C0 fails against the one-entry default C1.
        if (this.c0.length != this.c1.length) {
            throw new IllegalArgumentException("C0 and C1 of an exponential function differ in length.");
        }
    }

    /**
     * Returns null for an absent key so the caller keeps its default; any entry that is not a
     * number fails the cast.
     */
    private static float[] readNumbers(PdfObject3 value) {
        if (value instanceof PdfReference2) {
            value = ((PdfReference2) value).getObject();
        }
        if (value == null) {
            return null;
        }
        PdfArray2 array = TypeUtil.cast(value, PdfArray2.class);
        float[] numbers = new float[array.size()];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = TypeUtil.cast(array.getItem(i), PdfNumber2.class).floatValue();
        }
        return numbers;
    }

    @Override
    public float[] calculate(float[] input, int inputOffset, float[] output, int outputOffset) {
        // An output array that is too short is replaced by a wider copy, so callers must use the
        // returned array, not the one they passed in.
        if (output.length - outputOffset < this.c0.length) {
            float[] wider = new float[outputOffset + this.c0.length];
            System.arraycopy(output, 0, wider, 0, output.length);
            output = wider;
        }
        // Only the first input is used; with C0 {0}, C1 {1}, N 2 and x 0.5, the output is 0.25.
        double scale = Math.pow(input[inputOffset], this.exponent);
        for (int j = 0; j < this.c0.length; j++) {
            output[outputOffset + j] = (float) (this.c0[j] + scale * (this.c1[j] - this.c0[j]));
        }
        return output;
    }
}
