/*
 * Turns a pen's dash style into a dash array scaled by the pen width, and maps the pen's cap and
 * join codes to other integer codes. Dash arrays start from shared unscaled patterns or the pen's
 * own pattern. getDashArray copies the chosen pattern before adjustDashLengths changes it. The
 * match methods test the same code mappings in the opposite direction.
 */
package com.spire.pdf.packages;

public class DashPatterns {
    /**
     * getDashArray copies these arrays before scaling them, so they stay unscaled; the public
     * constants below point at the same arrays, and writing to one changes what getDashArray
     * copies.
     */
    private static float[] NO_DASH = new float[0];
    private static float[] DASH_3_1 = new float[]{3.0F, 1.0F};
    private static float[] DASH_1_1 = new float[]{1.0F, 1.0F};
    private static float[] DASH_3_1_1_1 = new float[]{3.0F, 1.0F, 1.0F, 1.0F};
    private static float[] DASH_3_1_1_1_1_1 = new float[]{3.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F};

    /** The dash patterns of the standard dash styles, in multiples of the line width. */
    public static final float[] DASH = DASH_3_1;
    public static final float[] DOT = DASH_1_1;
    public static final float[] DASH_DOT = DASH_3_1_1_1;
    public static final float[] DASH_DOT_DOT = DASH_3_1_1_1_1_1;

    private DashPatterns() {
    }

    /**
     * Picks a pattern by dash style: 0 gives an empty array and 5 gives the pen's custom pattern.
     * Any other unlisted style throws IllegalStateException.
     */
    public static float[] getDashArray(CellVisitor pen, boolean strokeAdjustment) {
        float[] dashArray;
        switch (pen.getDashStyle()) {
            case 0:
                dashArray = NO_DASH;
                break;
            case 1:
                dashArray = DASH_3_1;
                break;
            case 2:
                dashArray = DASH_1_1;
                break;
            case 3:
                dashArray = DASH_3_1_1_1;
                break;
            case 4:
                dashArray = DASH_3_1_1_1_1_1;
                break;
            case 5:
                dashArray = pen.getDashPattern();
                break;
            default:
                throw new IllegalStateException(StringResources.decode(""));
        }
        // Copying keeps the shared constants and the pen's own pattern from being scaled in place.
        float[] newDash = new float[dashArray.length];
        System.arraycopy(dashArray, 0, newDash, 0, dashArray.length);
        adjustDashLengths(pen, newDash, strokeAdjustment);
        return newDash;
    }

    /**
     * Maps the pen's getLineJoin code as 0 to 0, 1 to 2 and 2 to 1; any other code falls to the
     * default and gives 0.
     */
    public static int getLineCapValue(CellVisitor pen) {
        switch (pen.getLineJoin()) {
            default:
            case 0:
                return 0;
            case 1:
                return 2;
            case 2:
                return 1;
        }
    }

    /**
     * The start cap decides first: 1 gives 2 and 2 gives 1. A start cap of 0 or any unknown code
     * defers to the end cap, mapped the same way. When both are 0 or unknown, a dashed pen (style
     * not 0) with dash cap 2 still gives 1, and otherwise the result is 0.
     */
    public static int getLineJoinStyle(CellVisitor pen) {
        switch (pen.getStartCap()) {
            case 0:
            default:
                switch (pen.getEndCap()) {
                    case 0:
                    default:
                        if (pen.getDashStyle() != 0) {
                            if (pen.getDashCap() == 2) {
                                return 1;
                            }
                        }
                        return 0;
                    case 1:
                        return 2;
                    case 2:
                        return 1;
                }
            case 1:
                return 2;
            case 2:
                return 1;
        }
    }

    /**
     * Mirrors the cap mapping: true only when capStyle is the code that penCap 0, 1 or 2 maps to;
     * any other penCap gives false.
     */
    public static boolean matchesCap(int capStyle, int penCap) {
        switch (penCap) {
            case 0:
                return capStyle == 0;
            case 1:
                return capStyle == 2;
            case 2:
                return capStyle == 1;
            default:
                return false;
        }
    }

    /**
     * Only penJoin 0 and 1 can match, to joinStyle 0 and 2; penJoin 2 and every other code give
     * false.
     */
    public static boolean matchesJoin(int joinStyle, int penJoin) {
        switch (penJoin) {
            case 0:
                return joinStyle == 0;
            case 1:
                return joinStyle == 2;
            default:
                return false;
        }
    }

    /**
     * Scales each entry by the pen width, or by 1 when the width counts as zero. With
     * strokeAdjustment, entries that ByteCodec3.isOddLong selects gain one unit before scaling and
     * the others lose one. For example, at width 2 an entry of 3 in the second branch becomes (3 -
     * 1) * 2 = 4.
     */
    private static void adjustDashLengths(CellVisitor pen, float[] dashArray, boolean strokeAdjustment) {
        float scale = AngleUtils.isZero(pen.getWidth()) ? 1.0F : pen.getWidth();

        for (int i = 0; i < dashArray.length; i++) {
            if (ByteCodec3.isOddLong(i)) {
                float value = dashArray[i];
                if (strokeAdjustment) {
                    ++value;
                }

                dashArray[i] = value * scale;
            } else {
                float value = dashArray[i];
                if (strokeAdjustment) {
                    --value;
                }

                dashArray[i] = value * scale;
            }
        }

    }
}
