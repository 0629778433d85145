/*
 * Builds one of four payload shapes through static factories, each tagging the instance with a
 * type code: 0 for a single color, 1 for the two-pair form or the empty spec, 2 for a color with
 * alignment, and 5 for an image with a rectangle. Only ofPairs sets kind to KIND_PAIRS, and that
 * is what separates it from empty(), since both use type 1.
 */
package com.spire.pdf.packages;

/**
 * Holds one of several payload shapes, selected by {@code type}. Instances are
 * created through the static factories.
 */
public final class ExpressionSpec implements Cloneable {

    public static final int KIND_SINGLE = 0;
    public static final int KIND_PAIRS = 1;

    /**
     * Stays KIND_SINGLE for every factory except ofPairs, including empty().
     */
    public int kind = KIND_SINGLE;

    public int type;
    public ColorInfo value;
    public AlignmentMode extra;
    public Image source;
    public IntRect context;

    public Point7[] pairs;
    public ColorInfo[] values;

    private ExpressionSpec(
            int type, ColorInfo value, AlignmentMode extra, Image source, IntRect context) {
        this.type = type;
        this.value = value;
        this.extra = extra;
        this.source = source;
        this.context = context;
    }

    public static ExpressionSpec ofSingle(ColorInfo value) {
        if (value == null) {
            throw new IllegalArgumentException(NullValueMessages.decodeString(""));
        }
        return new ExpressionSpec(0, value, null, null, null);
    }

    public static ExpressionSpec ofPairs(
            int startCount1,
            int endCount1,
            ColorInfo value1,
            int startCount2,
            int endCount2,
            ColorInfo value2) {
        // Unlike the other factories, this one checks nothing for null, so either value may be
        // null.
        ExpressionSpec expressionObject = new ExpressionSpec(1, null, null, null, null);
        expressionObject.kind = KIND_PAIRS;
        // Pairs and values match by index: pairs[0] goes with value1 and pairs[1] with value2.
        expressionObject.pairs =
                new Point7[] {new Point7(startCount1, endCount1), new Point7(startCount2, endCount2)};
        expressionObject.values = new ColorInfo[] {value1, value2};
        return expressionObject;
    }

    public static ExpressionSpec ofWithExtra(ColorInfo value, AlignmentMode extra) {
        // extra is checked before value, so when both are null the exception for the missing extra
        // is the one thrown.
        if (extra == null) {
            throw new IllegalArgumentException(NullArgumentMessages.decodeString(""));
        }
        if (value == null) {
            throw new IllegalArgumentException(NullValueMessages.decodeString(""));
        }
        return new ExpressionSpec(2, value, extra, null, null);
    }

    public static ExpressionSpec empty() {
        return new ExpressionSpec(1, null, null, null, null);
    }

    public static ExpressionSpec ofSourceContext(Image source, IntRect context) {
        if (source == null) {
            throw new IllegalArgumentException(NullArgumentMessages.decodeString(""));
        }
        if (context == null) {
            throw new IllegalArgumentException(NullValueMessages.decodeString(""));
        }
        return new ExpressionSpec(5, null, null, source, context);
    }
}
