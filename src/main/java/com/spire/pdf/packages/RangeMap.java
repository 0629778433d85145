/*
 * Maps integer codes to values through a list of CodeRange objects and falls back to a default
 * when no range covers a code. Ranges are added with addRange, build writes each range into a new
 * PdfArray2 in insertion order, and copy returns a clone whose list holds clones of every range.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class RangeMap extends FontCharset {
    private List<CodeRange> ranges = new List<>();
    private int defaultValue;

    public RangeMap(int i) {
        this.defaultValue = i;
    }

    @Override
    public PdfArray2 build() {
        PdfArray2 pdfArray2 = new PdfArray2();
        Iterator<CodeRange> it = this.ranges.iterator();
        while (it.hasNext()) {
            it.next().writeTo(pdfArray2);
        }
        return pdfArray2;
    }

    public int getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public int size() {
        return this.ranges.size();
    }

    @Override
    public FontCharset copy() {
        // The clone is shallow, so its range list is replaced before the ranges are cloned into
        // it; without that step, the copy and the original would share one list.
        RangeMap rangeMap = TypeUtil.castTo(cloneObject(), RangeMap.class);
        rangeMap.ranges = new List<>(this.ranges.size());
        for (CodeRange range : this.ranges) {
            rangeMap.ranges.addItem(range.clone());
        }
        return rangeMap;
    }

    // The last range containing the code wins
    @Override
    public int valueAt(int i) {
        // Example: with ranges 0-10 and 5-7 added in that order, code 6 takes the value of 5-7,
        // code 8 that of 0-10, and code 20 the default.
        int defaultValue = getDefaultValue();
        for (CodeRange range : this.ranges) {
            // Both bounds are inclusive, and every range is checked, not only the first match.
            if (i >= range.getStart() && i <= range.getEnd()) {
                defaultValue = range.valueAt(i);
            }
        }
        return defaultValue;
    }

    public Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            // A clone failure becomes an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public void addRange(CodeRange codeRange) {
        // A null range is rejected at once, so build, copy and valueAt never meet null.
        if (codeRange == null) {
            throw new NullPointerException(CrossPairFinder.decodeString(""));
        }
        this.ranges.add(codeRange);
    }

}
