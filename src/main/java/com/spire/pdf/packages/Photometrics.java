package com.spire.pdf.packages;

/**
 * The colour type (as {@link EncodeSettings} numbers it) of the JPEG data of a TIFF image, from
 * the image's photometric interpretation.
 */
public final class Photometrics {

    private Photometrics() {
    }

    public static int fromPhotometric(int photometric) {
        switch (photometric) {
            case 0:
            case 1:
                // white is zero, black is zero: grey
                return 0;
            case 2:
                return 4;
            case 5:
                // separated: CMYK
                return 2;
            default:
                // YCbCr, the colour type JPEG data has unless told otherwise
                return 1;
        }
    }
}
