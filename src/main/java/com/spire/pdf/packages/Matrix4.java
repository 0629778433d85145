package com.spire.pdf.packages;

/**
 * Holds sixteen integer elements.
 */
public class Matrix4 extends PixelSink {
    public int[] elements = new int[16];

    /**
     * Constructor. Sets the first element to one.
     */
    public Matrix4(){
        elements[0] = 1;
    }

    /**
     * Appends the four given values as one row and finishes.
     *
     */
    public void assign(int value0, int value1, int value2, int value3) {
        appendRow(value0, value1, value2, value3);
        finish();
    }

    /**
     * Appends the given values in rows of four, starting at the offset.
     *
     */
    public void assignAll(int[] values, int offset, int length) {
        int i = offset, j = offset;
        for (; i < offset + length; i+=4){
            appendRow(values[j], values[j+1], values[j+2], values[j+3]);
            j += 4;
        }
    }
}
