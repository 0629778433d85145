/*
 * Wraps an int array as a token of type code 3, reachable through both the typed and the generic
 * content accessors.
 */
package com.spire.pdf.packages;

/**
 * IntArrayHolder.
 */
public class IntArrayHolder extends PdfNameToken {
    public int[] values;

    /**
     * getTypeCode. override
     */
    @Override
    public int getTypeCode() {
        return 3;
    }

    /**
     * Setter/Getter for field value.
     */
    public void setValues(int[] newValue) {
        values = newValue;
    }

    public int[] getValues() {
        // Returns the stored array itself, so a caller that changes it changes the holder.
        return (int[])(int[]) values;
    }

    /**
     * setContent.
     */
    @Override
    public void setContent(Object value) {
        // A value that is neither an int array nor null throws ClassCastException.
        values = (int[])value;
    }

    /**
     * getContent.
     */
    @Override
    public Object getContent() {
        return values;
    }

}
