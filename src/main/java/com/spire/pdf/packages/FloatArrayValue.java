package com.spire.pdf.packages;

/**
 * Token holding an array of float values.
 */
public class FloatArrayValue extends PdfNameToken {

    private float[] values;

    /**
     * Replaces the stored float values.
     */
    public void setValues(float[] values) {
        this.values = values;
    }

    @Override
    public int getKind() {
        return 4;
    }

    @Override
    public void setValueObject(Object obj) {
        this.values = (float[]) obj;
    }

    /**
     * Returns the stored float values.
     */
    public float[] getValues() {
        return this.values;
    }

    @Override
    public Object getValue() {
        return this.values;
    }
}
