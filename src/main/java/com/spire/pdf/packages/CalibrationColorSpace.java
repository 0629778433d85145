/*
 * Holds the parameters of a calibrated colour space (white point, black point, gamma and matrix)
 * and keeps its PDF array in step with them. Each setter checks the array length, stores the value
 * and calls refresh. refresh asks the owning document's resource cache for an entry matching this
 * object and initializes the base colour space from that entry's value. When there is no document
 * or no match, it builds a new array instead. sameAs reports a match only when all four arrays
 * agree element by element.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.interfacess.IPdfWrapper;

public class CalibrationColorSpace extends PdfColorSpaces implements IPdfWrapper, CachedEntry {
    private double[] blackPoint;
    private PdfDocumentBase document = null;
    private double[] gamma;
    private double[] matrix;
    /**
     * Starts as a three-component white point and must stay non-null with length 3, which
     * setWhitePoint enforces.
     */
    private double[] whitePoint = {0.9505d, 1.0d, 1.089d};

    /**
     * Builds a two-element array: a name, then a dictionary in which WhitePoint is always present
     * and Gamma, BlackPoint and Matrix appear only when set.
     */
    private PdfArray2 buildDefault() {
        PdfArray2 colorspace = new PdfArray2();
        if (colorspace != null) {
            colorspace.add(new PdfName(""));
            PdfDictionary5 dic = new PdfDictionary5();
            dic.put("WhitePoint", new PdfArray2(this.whitePoint));
            if (this.gamma != null) {
                dic.put("Gamma", new PdfArray2(this.gamma));
            }
            if (this.blackPoint != null) {
                dic.put("BlackPoint", new PdfArray2(this.blackPoint));
            }
            if (this.matrix != null) {
                dic.put("Matrix", new PdfArray2(this.matrix));
            }
            colorspace.add(dic);
        }
        return colorspace;
    }

    public CalibrationColorSpace() {
        this(null);
    }

    public CalibrationColorSpace(PdfDocumentBase document) {
        this.document = document;
        refresh();
    }

    private void refresh() {
        // Runs the cache lookup and initialize under the inherited lock, so concurrent refreshes
        // on one instance cannot interleave.
        synchronized (this.lock) {
            CachedEntry entry = null;
            if (this.document != null) {
                entry = this.document.getResourceCache().lookup(this);
            }
            // A cached entry's value takes precedence over this object's own parameters, so a
            // matching resource already in the document is reused.
            initialize(entry == null ? buildDefault() : entry.getValue());
        }
    }

    public double[] getBlackPoint() {
        return this.blackPoint;
    }

    public double[] getWhitePoint() {
        return this.whitePoint;
    }

    public double[] getGamma() {
        return this.gamma;
    }

    public void setGamma(double[] gamma) {
        // Null clears gamma, which is then left out of the dictionary. Any other value must have
        // exactly three components; for example, a length-2 array throws before anything changes.
        if (!((gamma == null || gamma.length == 3) ? true : false)) {
            throw new IllegalArgumentException(PathDataBuilder.xorDecode(""));
        }
        this.gamma = gamma;
        refresh();
    }

    public double[] getMatrix() {
        return this.matrix;
    }

    public void setBlackPoint(double[] blackPoint) {
        if (!((blackPoint == null || blackPoint.length == 3) ? true : false)) {
            throw new IllegalArgumentException(FontTableHeader2.xorDecode(""));
        }
        this.blackPoint = blackPoint;
        refresh();
    }

    public void setWhitePoint(double[] whitePoint) {
        if (whitePoint == null) {
            throw new NullPointerException(PathDataBuilder.xorDecode(""));
        } else if (!(whitePoint.length == 3)) {
            throw new IllegalArgumentException(FontTableHeader2.xorDecode(""));
        } else {
            this.whitePoint = whitePoint;
            refresh();
        }
    }

    public void setMatrix(double[] value) {
        // The matrix is either null or exactly nine numbers; any other length throws and leaves
        // the old matrix in place.
        if (!(value == null || value.length == 9)) {
            throw new IllegalArgumentException(FontTableHeader2.xorDecode(""));
        } else {
            this.matrix = value;
            refresh();
        }
    }

    /** The colour space's PDF array. */
    @Override
    public PdfObject3 getValue() {
        return getElement();
    }

    /** Whether the other is a colour space of this kind with the same parameters. */
    @Override
    public boolean sameAs(CachedEntry entry) {
        if (!(entry instanceof CalibrationColorSpace)) {
            return false;
        }
        CalibrationColorSpace other = (CalibrationColorSpace) entry;
        // Arrays.equals treats two nulls as equal, so two instances with unset gamma, black point
        // and matrix still match on those fields.
        return java.util.Arrays.equals(this.blackPoint, other.blackPoint)
                && java.util.Arrays.equals(this.whitePoint, other.whitePoint)
                && java.util.Arrays.equals(this.gamma, other.gamma) && java.util.Arrays.equals(this.matrix, other.matrix);
    }
}
