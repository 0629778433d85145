/*
 * Models a calibrated RGB colour space. Its PDF parameter array holds a name followed by a
 * dictionary with WhitePoint, Gamma and, when set, BlackPoint. The constructor and each setter end
 * by calling updateColorSpace. Under lock, updateColorSpace asks the document's resource cache for
 * an entry and uses its value; if there is none, it builds a fresh array. getValue and sameAs let
 * the class take part in that cache as a CachedEntry.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.interfacess.IPdfWrapper;

public class CalRgbColorSpace extends PdfColorSpaces implements IPdfWrapper, CachedEntry {

    public CalRgbColorSpace() {
        this(null);
    }

    public CalRgbColorSpace(PdfDocumentBase doc) {
        document = doc;
        updateColorSpace();
    }

    /**
     * BlackPoint is written only when it is non-null, so a null black point drops the key from the
     * dictionary.
     */
    private PdfArray2 buildParameters() {
        PdfArray2 array = new PdfArray2();
        if (array != null) {
            array.add(new PdfName(""));
            PdfDictionary5 dict = new PdfDictionary5();
            dict.put("WhitePoint", new PdfArray2(this.whitePoint));
            dict.put("Gamma", new PdfNumber2(this.gamma));
            if (this.blackPoint != null) {
                dict.put("BlackPoint", new PdfArray2(this.blackPoint));
            }
            array.add(dict);
        }
        return array;
    }

    private void updateColorSpace() {
        synchronized (lock) {
            CachedEntry entry = null;
            if (document != null) {
                entry = document.getResourceCache().lookup(this);
            }
            // Without a document there is no cache, so the parameters are always rebuilt from the
            // current fields.
            this.setParameters(entry == null ? buildParameters() : entry.getValue());
        }
    }

    private double[] blackPoint = null;
    /**
     * Default white point used until setWhitePoint replaces it.
     */
    private double[] whitePoint = {0.9505, 1.0, 1.089};
    private double gamma = 1.0;
    private PdfDocumentBase document = null;

    public double[] getBlackPoint() {
        return this.blackPoint;
    }

    public double[] getWhitePoint() {
        return this.whitePoint;
    }

    public double getGamma() {
        return this.gamma;
    }

    public void setGamma(double value) {
        this.gamma = value;
        updateColorSpace();
    }

    public void setBlackPoint(double[] value) {
        // Null is accepted and clears the black point; any other array must hold exactly three
        // components.
        if (value != null && value.length != 3) {
            throw new IllegalArgumentException(XorStringCodec2.decodeString(""));
        }
        this.blackPoint = value;
        updateColorSpace();
    }

    public void setWhitePoint(double[] value) {
        if (value == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else if (value.length != 3) {
            throw new IllegalArgumentException(XorStringCodec2.decodeString(""));
        }
        // The caller's array is stored as given, so changing it later does not rerun
        // updateColorSpace.
        this.whitePoint = value;
        updateColorSpace();
    }

    /** The colour space's PDF array. */
    @Override
    public PdfObject3 getValue() {
        return getElement();
    }

    /** Whether the other is a colour space of this kind with the same parameters. */
    @Override
    public boolean sameAs(CachedEntry entry) {
        if (!(entry instanceof CalRgbColorSpace)) {
            return false;
        }
        CalRgbColorSpace other = (CalRgbColorSpace) entry;
        // Arrays.equals compares element by element and treats two null black points as equal.
        return java.util.Arrays.equals(this.blackPoint, other.blackPoint)
                && java.util.Arrays.equals(this.whitePoint, other.whitePoint) && this.gamma == other.gamma;
    }
}
