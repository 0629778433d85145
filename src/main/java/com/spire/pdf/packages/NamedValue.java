/*
 * Defines the twelve dominant-baseline keywords as shared constants, each tagged with its position
 * in BASELINES, and finds them by tag or by token code. fromValue indexes the array directly,
 * while fromCode maps parser codes and falls back to AUTO.
 */
package com.spire.pdf.packages;

public class NamedValue {
    // the dominant-baseline values, tagged by their place in DominantBaselineConverter's keywords
    public static final NamedValue AUTO = new NamedValue(0, "auto", null);
    public static final NamedValue BASELINE = new NamedValue(1, "baseline", null);
    public static final NamedValue BEFORE_EDGE = new NamedValue(2, "before-edge", null);
    public static final NamedValue TEXT_BEFORE_EDGE = new NamedValue(3, "text-before-edge", null);
    public static final NamedValue CENTRAL = new NamedValue(4, "central", null);
    public static final NamedValue MIDDLE = new NamedValue(5, "middle", null);
    public static final NamedValue AFTER_EDGE = new NamedValue(6, "after-edge", null);
    public static final NamedValue TEXT_AFTER_EDGE = new NamedValue(7, "text-after-edge", null);
    public static final NamedValue IDEOGRAPHIC = new NamedValue(8, "ideographic", null);
    public static final NamedValue ALPHABETIC = new NamedValue(9, "alphabetic", null);
    public static final NamedValue HANGING = new NamedValue(10, "hanging", null);
    public static final NamedValue MATHEMATICAL = new NamedValue(11, "mathematical", null);
    /**
     * The order must match each constant's tag, since fromValue uses the tag as an index.
     */
    private static final NamedValue[] BASELINES = {AUTO, BASELINE, BEFORE_EDGE, TEXT_BEFORE_EDGE, CENTRAL,
            MIDDLE, AFTER_EDGE, TEXT_AFTER_EDGE, IDEOGRAPHIC, ALPHABETIC, HANGING, MATHEMATICAL};
    /** The value a property takes when none is given. */
    public static final NamedValue DEFAULT_VALUE = AUTO;
    /** The value that leaves the choice open ("auto"), which a type matcher takes to match any target. */
    public static final NamedValue ANY_VALUE = AUTO;

    /**
     * The value field is null in every constant here; getValue returns tag, not this field.
     */
    public String name;
    public int tag;
    public Object value;


    public NamedValue(int id, String name, Object value) {
        this.tag = id;
        this.name = name;
        this.value = value;
    }

    public static NamedValue fromValue(long tag) {
        // Tags 0 to 11 map back to their constants, e.g. 5 gives MIDDLE; the long is cut to int
        // first, and anything outside 0 to 11 throws ArrayIndexOutOfBoundsException.
        return BASELINES[(int) tag];
    }

    /** The value of a keyword token, by the token's code (the codes DominantBaselineConverter reads). */
    public static NamedValue fromCode(int code) {
        switch (code) {
            case 97: return AUTO;
            case 189: return BASELINE;
            case 190: return MIDDLE;
            case 301: return ALPHABETIC;
            case 436: return HANGING;
            case 437: return IDEOGRAPHIC;
            case 438: return MATHEMATICAL;
            case 439: return CENTRAL;
            case 440: return TEXT_AFTER_EDGE;
            case 441: return TEXT_BEFORE_EDGE;
            case 450: return BEFORE_EDGE;
            case 451: return AFTER_EDGE;
            // Unknown codes give AUTO, the same object as ANY_VALUE, so callers cannot tell an
            // unknown code from an explicit auto.
            default: return DEFAULT_VALUE;
        }
    }

    /**
     * Returns the position tag, which is also fromValue's index.
     */
    public int getValue() {
        return tag;
    }

    public boolean isValidName() {
        return ByteCodec3.isNonEmpty(name);
    }
}
