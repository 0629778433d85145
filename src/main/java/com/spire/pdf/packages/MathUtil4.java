/*
 * Static helpers for colour-space work: mapping four-character integer signatures to component
 * counts and names, grouping related colour-space keys, clamping float components and inverting a
 * 3x3 matrix in place. The signature lookups throw UnsupportedFeatureException for any value not
 * listed, so callers must pass only known signatures. The methods share no state apart from the
 * EPSILON constant that isOne reads.
 */
package com.spire.pdf.packages;

/**
 * Color-space helper routines.
 */
public class MathUtil4 {
    /**
     * Tolerance for isOne: a float counts as one when it lies strictly within this distance of 1.
     */
    public static final float EPSILON = 0.0000001f;

    /**
     * Get the number of components for the specified color-space key.
     */
    public static byte componentCount(int w) {
        // Each key packs four ASCII characters into one int, as the case comments show; the
        // three-component spaces fall through to a single return, so 'RGB ', 'Lab ' and 'XYZ ' all
        // yield 3.
        switch (w) {
            case 1380401696: // 'RGB '
            case 1281450528: // 'Lab '
            case 1482250784: // 'XYZ '
                return 3;
            case 1129142603: // 'CMYK'
                return 4;
            case 1196573017: // 'GRAY'
                return 1;
        }
        // Unknown keys get no fallback count; the key value is formatted into the exception
        // message instead.
        throw new UnsupportedFeatureException(StringUtils2.format(GridTraverser.decodeString(""), w));
    }

    /**
     * Checks if both color-space keys are equal or belong to the same group.
     *
     * @param tintType1 first color-space key.
     * @param tintType2 second color-space key.
     * @return True if both keys are equal or of same group; False otherwise.
     */
    public static boolean isSameType(long tintType1, long tintType2) {
        // True when the keys are identical, when both are 'XYZ ' or 'Lab ' (the pair isRgbType
        // accepts), or when both are 'CMYK' or '4CLR'; for example 'CMYK' against '4CLR' gives
        // true, while 'CMYK' against 'GRAY' gives false.
        return
                tintType1 == tintType2 ||
                        ((isRgbType(tintType1) &&
                                isRgbType(tintType2))
                                || (isCmykType(tintType1) && isCmykType(tintType2)));
    }

    /**
     * Checks if the passed color-space key is 'CMYK' or '4CLR'.
     *
     * @param tintType color-space key.
     * @return True if the passed key is of CMYK type; False otherwise.
     */
    public static boolean isCmykType(long tintType) {
        // The 'CMYK' value here is the same key that componentCount maps to four components; it is
        // taken as a long, so an int key widens without change.
        return (tintType == 1129142603L ||
                tintType == 876825682L);
    }

    /**
     * Gets the name for the specified four-character class signature.
     */
    public static String describeCode(int code) {
        // Each listed class signature maps to one fixed name, read through one of two string
        // decoders.
        switch (code) {
            case 1633842036:
                return GridTraverser.decodeString("");
            case 1818848875:
                return ExceptionText.decodeString("");
            case 1835955314:
                return ExceptionText.decodeString("");
            case 1852662636:
                return GridTraverser.decodeString("");
            case 1886549106:
                return GridTraverser.decodeString("");
            case 1935896178:
                return GridTraverser.decodeString("");
            case 1936744803:
                return ExceptionText.decodeString("");
        }
        // Signatures outside the seven listed cases are rejected rather than given a default name.
        throw new UnsupportedFeatureException(ExceptionText.decodeString(""));
    }

    /**
     * Clamps the first three values to the range [0, 1].
     */
    public static void clampAll(float[] array) {
        // Only indexes 0 to 2 are touched, so longer arrays keep their other entries and an array
        // shorter than three throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            array[i] = clamp01(array[i]);
        }
    }

    /**
     * Values below 0 become 0 and values above 1 become 1; NaN fails both tests and is returned
     * unchanged.
     */
    public static float clamp01(float value) {
        if (value < 0) value = 0f;
        else if (value > 1) value = 1f;
        return value;
    }

    /**
     * Only the lower bound is applied, so any positive value, however large, is returned as is,
     * and NaN passes through as well.
     */
    public static float clampNonNegative(float value) {
        if (value < 0) value = 0f;
        return value;
    }

    /**
     * Gets the name for the specified four-character type signature.
     */
    public static String getLabel(int w) {
        // Type signatures map one-to-one to fixed names; 1482250784 is also the key that
        // componentCount treats as 'XYZ '.
        switch (w) {
            case 1482250784:
                return GridTraverser.decodeString("");
            case 1650877472:
                return GridTraverser.decodeString("");
            case 1667789421:
                return ExceptionText.decodeString("");
            case 1668051567:
                return GridTraverser.decodeString("");
            case 1668051572:
                return ExceptionText.decodeString("");
            case 1668441193:
                return GridTraverser.decodeString("");
            case 1668641398:
                return ExceptionText.decodeString("");
            case 1684108385:
                return GridTraverser.decodeString("");
            case 1684370275:
                return GridTraverser.decodeString("");
            case 1684371059:
                return ExceptionText.decodeString("");
            case 1684628340:
                return ExceptionText.decodeString("");
            case 1685350765:
                return GridTraverser.decodeString("");
            case 1832993312:
                return GridTraverser.decodeString("");
            case 1833058592:
                return ExceptionText.decodeString("");
            case 1835360627:
                return GridTraverser.decodeString("");
            case 1835430961:
                return ExceptionText.decodeString("");
            case 1835430962:
                return GridTraverser.decodeString("");
            case 1835824483:
                return ExceptionText.decodeString("");
            case 1836082548:
                return GridTraverser.decodeString("");
            case 1852009522:
                return ExceptionText.decodeString("");
            case 1885434465:
                return GridTraverser.decodeString("");
            case 1886610801:
                return ExceptionText.decodeString("");
            case 1886611812:
                return GridTraverser.decodeString("");
            case 1919120178:
                return ExceptionText.decodeString("");
            case 1935897198:
                return ExceptionText.decodeString("");
            case 1936077618:
                return GridTraverser.decodeString("");
            case 1936287520:
                return GridTraverser.decodeString("");
            case 1952807028:
                return ExceptionText.decodeString("");
            case 1969632050:
                return ExceptionText.decodeString("");
            case 1969827896:
                return GridTraverser.decodeString("");
            case 1969828150:
                return ExceptionText.decodeString("");
            case 1969828658:
                return GridTraverser.decodeString("");
            case 1969829428:
                return ExceptionText.decodeString("");
            case 1986618743:
                return ExceptionText.decodeString("");
            // An unlisted signature throws instead of returning a generic label.
            default:
                throw new UnsupportedFeatureException(ExceptionText.decodeString(""));
        }
    }

    public static boolean isOne(float value) {
        // Open-interval test around 1: 1.0f passes, while 1.001f fails because it lies far outside
        // EPSILON.
        return value > (1 - EPSILON) && value < (1 + EPSILON);
    }

    /**
     * Checks if the passed color-space key is 'XYZ ' or 'Lab '.
     */
    public static boolean isRgbType(long tintType) {
        // Accepts only the 'XYZ ' and 'Lab ' keys, which is the group isSameType treats as
        // interchangeable.
        return tintType == 1482250784L ||
                tintType == 1281450528L;
    }

    /**
     * Inverts a row-major 3x3 matrix in place as the adjugate divided by the determinant. It
     * returns false and leaves the array untouched when the determinant is exactly zero, otherwise
     * it returns true.
     */
    public static boolean invertMatrix(float[] inMatrix) {
        // Determinant by cofactor expansion along the first row; for diag(2,2,2) it is 2*(2*2-0) =
        // 8.
        float determinant = (inMatrix[0] * (inMatrix[4] * inMatrix[8] - inMatrix[5] * inMatrix[7]) -
                inMatrix[1] * (inMatrix[3] * inMatrix[8] - inMatrix[5] * inMatrix[6]) +
                inMatrix[2] * (inMatrix[3] * inMatrix[7] - inMatrix[4] * inMatrix[6]));

        // Only an exact zero is rejected, so a nearly singular matrix is still inverted and may
        // produce very large entries.
        if (determinant == 0) {
            return false;
        }

        // Cofactors go into a separate array because each of them reads original entries that are
        // overwritten below.
        float[] matrix2 = new float[9];

        matrix2[0] = inMatrix[4] * inMatrix[8] - inMatrix[5] * inMatrix[7];
        matrix2[1] = -(inMatrix[3] * inMatrix[8] - inMatrix[5] * inMatrix[6]);
        matrix2[2] = inMatrix[3] * inMatrix[7] - inMatrix[4] * inMatrix[6];
        matrix2[3] = -(inMatrix[1] * inMatrix[8] - inMatrix[7] * inMatrix[2]);
        matrix2[4] = inMatrix[0] * inMatrix[8] - inMatrix[6] * inMatrix[2];
        matrix2[5] = -(inMatrix[0] * inMatrix[7] - inMatrix[6] * inMatrix[1]);
        matrix2[6] = inMatrix[1] * inMatrix[5] - inMatrix[4] * inMatrix[2];
        matrix2[7] = -(inMatrix[0] * inMatrix[5] - inMatrix[3] * inMatrix[2]);
        matrix2[8] = inMatrix[0] * inMatrix[4] - inMatrix[3] * inMatrix[1];

        // Writing the cofactors transposed (matrix2[3] into index 1, matrix2[1] into index 3, and
        // so on) gives the adjugate; for diag(2,2,2) each diagonal cofactor is 4, so each diagonal
        // result is 4/8 = 0.5.
        inMatrix[0] = matrix2[0] / determinant;
        inMatrix[1] = matrix2[3] / determinant;
        inMatrix[2] = matrix2[6] / determinant;
        inMatrix[3] = matrix2[1] / determinant;
        inMatrix[4] = matrix2[4] / determinant;
        inMatrix[5] = matrix2[7] / determinant;
        inMatrix[6] = matrix2[2] / determinant;
        inMatrix[7] = matrix2[5] / determinant;
        inMatrix[8] = matrix2[8] / determinant;

        return true;
    }
}
