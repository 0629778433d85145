/*
 * Reads a calibrated gray colour space from a PDF dictionary and converts one gray component to
 * RGB. The constructor fills the white point, black point and gamma from the WhitePoint,
 * BlackPoint and Gamma entries. Each entry that is absent keeps its field default. toRgb raises
 * the component to gamma and scales the white point by the result. It then passes that triple
 * through ConformanceChecks.xyzToRgb and ArrayUtils4.reverseFloats.
 */
package com.spire.pdf.packages;

public class CalGrayColorSpace extends PdfColorSpace {

    public float[] whitePoint = new float[] { 1, 1, 1 };

    public float[] blackPoint = new float[] {
            0, 0, 0
    };
    // Indicates the gamma component
    public float gamma = 1f;

    public CalGrayColorSpace() {
    }

    public CalGrayColorSpace(PdfObject3 obj) {
        PdfObject3 object;
        object = ConformanceChecks.getDictionaryEntry(obj, "WhitePoint");
        // Only WhitePoint and BlackPoint resolve an indirect reference before use; Gamma below is
        // cast as found.
        if (object instanceof PdfReference2)
            object = TypeUtil.cast(object, PdfReference2.class).dereference();

        if (object != null) {
            // Reads exactly indices 0 to 2 and overwrites the default {1, 1, 1} in place.
            for (int i = 0; i < 3; i++) {
                whitePoint[i] = TypeUtil.cast(TypeUtil
                        .cast(object, PdfArray2.class).getItem(i),
                        PdfNumber2.class).floatValue();
            }
        }
        object = ConformanceChecks.getDictionaryEntry(obj, "BlackPoint");
        if (object instanceof PdfReference2)
            object = TypeUtil.cast(object, PdfReference2.class).dereference();

        if (object != null) {
            for (int i = 0; i < 3; i++) {
                blackPoint[i] = TypeUtil.cast(
                        TypeUtil.cast(object, PdfArray2.class)
                                .getItem(i), PdfNumber2.class).floatValue();
            }
        }
        object = ConformanceChecks.getDictionaryEntry(obj, "Gamma");
        if (object != null) {
            gamma = TypeUtil.cast(object, PdfNumber2.class).floatValue();
        }
    }

    public float[] createDefaultDecode(float[] s) {
        return new float[1];
    }

    @Override
    public ColorSpaceType getKind() {
        return ColorSpaceType.GRAY;
    }

    @Override
    public int getComponentCount() {
        return 1;
    }

    @Override
    public float[] toRgb(float[] value) {
	    // Example: with gamma 2 and value {0.5}, L is 0.25, and the XYZ triple is 0.25 times each
	    // white point component. Any other length returns the blackPoint field itself rather than
	    // a copy, so writing into that result changes this colour space.
	    if (value.length == 1) {
            float L = (float) Math.pow(value[0], gamma);
            float[] rgb = ConformanceChecks
                    .xyzToRgb(new float[] { L * whitePoint[0], L * whitePoint[1], L * whitePoint[2] });
            ArrayUtils4.reverseFloats(rgb);
            return rgb;
        } else
            return blackPoint;
    }

    public float[] createDefaultMatrix(float[] s) {
        return new float[1];
    }

    /**
     * The argument is ignored and a new zero-filled array of length 3 is returned. The decode and
     * matrix helpers above return length 1 instead.
     */
    public float[] createDefaultRanges(float[] s) {
        return new float[3];
    }
}
