package com.spire.pdf.graphics;

import android.util.SizeF;

import com.spire.pdf.packages.SizeVector;

/**
 * Represents the results for string layout.
 * 
 * 
 */
public class PdfStringLayoutResult {
    /**
     * Lines.
     */
    public LineInfo[] lines;
    /**
     * Line height.
     */
    public float lineHeight;
    /**
     * The remained data after layout.
     */
    public String remainder;
    /**
     * The actual size of layout.
     */
    public SizeVector measuredSize = new SizeVector();

    /**
     * Gets the actual size of layout.
     * 
     */
    private SizeVector getMeasuredSize() {
        return this.measuredSize;
    }

    /**
     * Gets is layout lines empty.
     * 
     */
    public boolean isEmpty() {
        return this.lines
                ==null || this.lines.length == 0;
    }

    /**
     * Gets the actual size of layout.
     * 
     */
    public SizeF getActualSize() {
        return SizeVector.toSizeF(getMeasuredSize());
    }

    /**
     * Gets the height of line.
     * 
     */
    public float getLineHeight() {
        return lineHeight;
    }

    /**
     * Gets the lines.
     * 
     */
    public LineInfo[] getLines() {
        return lines;
    }

    /**
     * Gets the remained data after layout.
     * 
     */
    public String getRemainder() {
        return remainder;
    }

    /**
     * Gets the count of lines.
     * 
     */
    public int getLineCount() {
        return isEmpty() ? 0 : lines.length;
    }
}
