/*
 * Defines a fixed set of int codes and converts between a code and its string name. nameOf and
 * nameOfAlt map a code to a name through matching switches, taking each name from
 * StringDecoder.decodeString, from Prefix3.unscramble, or from a literal. parseValue goes the
 * other way, comparing the given string with each name in a fixed order and throwing when none
 * fits. The class holds no state and cannot be instantiated, so all access goes through its static
 * members.
 */
package com.spire.pdf.packages;

/**
 * Integer codes with their string names and parsing from strings.
 */
@Experimental
public final class ColorCodes {
    
    /**
     * Every code used as a case label must be distinct, because Java rejects duplicate labels in
     * the switches of nameOf and nameOfAlt.
     */
    public static final int CODE_BB0226 = 0x00bb0226;

    public static final int CODE_FF0062 = 0x00ff0062;

    public static final int CODE_12 = 0x00000012;

    public static final int CODE_CC0020 = 0x00cc0020;

    public static final int CODE_1100A6 = 0x001100a6;

    public static final int CODE_660046 = 0x00660046;

    public static final int CODE_330008 = 0x00330008;

    public static final int CODE_8800C6 = 0x008800c6;

    /**
     * 0x80000000 sets only the sign bit, so as an int this code is negative, equal to
     * Integer.MIN_VALUE; it still works as a case label and with == comparisons.
     */
    public static final int CODE_80000000 = 0x80000000;

    public static final int CODE_C000CA = 0x00c000ca;

    public static final int CODE_440328 = 0x00440328;

    public static final int CODE_5A0049 = 0x005a0049;

    public static final int CODE_550009 = 0x00550009;

    public static final int CODE_AA0029 = 0x00aa0029;

    public static final int CODE_42 = 0x00000042;

    public static final int CODE_FB0A09 = 0x00fb0a09;

    public static final int CODE_F00021 = 0x00f00021;

    public static final int CODE_EE0086 = 0x00ee0086;

    /**
     * 0x40000000 sets only bit 30 and, unlike CODE_80000000, is a positive int.
     */
    public static final int CODE_40000000 = 0x40000000;
    
    /**
     * A private constructor means the class is used only through its static members.
     */
    private ColorCodes() {
        
    }

    /**
     * Resolves the name for the given code.
     *
     * @param key the integer code
     * @return the name associated with the specified code
     */
    public static String nameOf(final int key) {
        // Starts null, but every branch of the switch, default included, assigns it, so exactly
        // one branch decides the result.
        String result = null;
        
        // Eighteen codes have their own case; CODE_12 has none, so it, like any other int such as
        // 0 or 1, falls to default.
        switch (key) {
            case ColorCodes.CODE_80000000:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_42:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_1100A6:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_330008:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_440328:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_550009:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_5A0049:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_660046:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_8800C6:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_AA0029:
                // CODE_AA0029 is the only case whose name is a literal and not a decoded string;
                // parseValue returns this code in its final branch for that same literal.
                result = "";
                break;
            case ColorCodes.CODE_BB0226:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_C000CA:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_CC0020:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_EE0086:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_F00021:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_FB0A09:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_FF0062:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_40000000:
                result = Prefix3.unscramble("");
                break;
            default:
                // An unlisted code gets a decoded fallback name instead of causing an exception.
                result = StringDecoder.decodeString("");
                break;
        }
        
        return result;
    }

    /**
     * Resolves an alternate name for the given code.
     *
     * @param key the integer code
     * @return an alternate name associated with the provided code
     */
    public static String nameOfAlt(final int key) {
        // Uses the same cases, in the same order and with the same decoder per case, as nameOf; a
        // code added to one switch needs a matching case in the other to keep them aligned.
        String result = null;
        
        switch (key) {
            case ColorCodes.CODE_80000000:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_42:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_1100A6:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_330008:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_440328:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_550009:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_5A0049:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_660046:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_8800C6:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_AA0029:
                result = "";
                break;
            case ColorCodes.CODE_BB0226:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_C000CA:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_CC0020:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_EE0086:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_F00021:
                result = StringDecoder.decodeString("");
                break;
            case ColorCodes.CODE_FB0A09:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_FF0062:
                result = Prefix3.unscramble("");
                break;
            case ColorCodes.CODE_40000000:
                result = Prefix3.unscramble("");
                break;
            default:
                // As in nameOf, any code without a case, CODE_12 included, gets a decoded fallback
                // and no exception.
                result = StringDecoder.decodeString("");
                break;
        }
        
        return result;
    }
    
    /**
     * Creates an empty integer array.
     *
     * @return the empty integer array
     */
    public static int[] emptyIntArray() {
        // The array initializer builds a new zero-length array on each call, so no two calls
        // return the same instance.
        int[] result = { };
        
        return result;
    }
    
    /**
     * Resolves the integer code for its string form.
     *
     * @param value the string form of a code
     * @return the numeric code associated with the provided value
     * @throws IllegalArgumentException if the value names no code
     */
    public static int parseValue(final String value) {
        // Every path either assigns result or throws, so no default value is needed.
        int result;
        
        // value is the argument of equals, not the receiver, so a null value matches none of these
        // names instead of throwing here; names are tried top to bottom and the first equal one
        // wins.
        if (Prefix3.unscramble("").equals(value)) {
            result = ColorCodes.CODE_CC0020;
        } else if (StringDecoder.decodeString("").equals(value)) {
            result = ColorCodes.CODE_EE0086;
        } else if (Prefix3.unscramble("").equals(value)) {
            result = ColorCodes.CODE_8800C6;
        } else if (StringDecoder.decodeString("").equals(value)) {
            result = ColorCodes.CODE_660046;
        } else if (Prefix3.unscramble("").equals(value)) {
            result = ColorCodes.CODE_440328;
        } else if (StringDecoder.decodeString("").equals(value)) {
            result = ColorCodes.CODE_330008;
        } else if (Prefix3.unscramble("").equals(value)) {
            result = ColorCodes.CODE_1100A6;
        } else if (StringDecoder.decodeString("").equals(value)) {
            result = ColorCodes.CODE_C000CA;
        } else if (Prefix3.unscramble("").equals(value)) {
            result = ColorCodes.CODE_BB0226;
        } else if (StringDecoder.decodeString("").equals(value)) {
            result = ColorCodes.CODE_F00021;
        } else if (Prefix3.unscramble("").equals(value)) {
            result = ColorCodes.CODE_FB0A09;
        } else if (StringDecoder.decodeString("").equals(value)) {
            result = ColorCodes.CODE_5A0049;
        } else if (Prefix3.unscramble("").equals(value)) {
            result = ColorCodes.CODE_550009;
        } else if (StringDecoder.decodeString("").equals(value)) {
            result = ColorCodes.CODE_42;
        } else if (Prefix3.unscramble("").equals(value)) {
            result = ColorCodes.CODE_FF0062;
        } else if (StringDecoder.decodeString("").equals(value)) {
            result = ColorCodes.CODE_80000000;
        } else if (Prefix3.unscramble("").equals(value)) {
            result = ColorCodes.CODE_40000000;
        } else {
            // Only the literal that nameOf gives for CODE_AA0029 passes this check; anything else,
            // null included since "".equals(null) is false, throws IllegalArgumentException.
            if (!"".equals(value)) {
                throw new IllegalArgumentException(StringDecoder.decodeString(""));
            }
            
            result = ColorCodes.CODE_AA0029;
        }
        
        return result;
    }
}
