package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * The CIE L*a*b* colour space of a document: its white point and the range its a*
 * and b* components may take (amin, amax, bmin, bmax; -100 to 100 each unless set),
 * described as the Lab array the document writes.
 */
public class CalRgbColorSpace2 extends PdfColorSpaces implements IPdfWrapper {
    private final double[] whitePoint = {0.9505, 1.0, 1.089};
    private final double[] range = {-100.0, 100.0, -100.0, 100.0};

    public CalRgbColorSpace2() {
        PdfArray2 array = new PdfArray2();
        array.add(new PdfName(""));
        PdfDictionary5 dict = new PdfDictionary5();
        dict.put("WhitePoint", new PdfArray2(whitePoint));
        dict.put("Range", new PdfArray2(range));
        array.add(dict);
        setParameters(array);
    }

    /** The range of a* and b*: amin, amax, bmin, bmax. */
    public double[] getRange() {
        return range;
    }
}
