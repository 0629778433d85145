/*
 * Holds SVG attribute names as string constants in a class that cannot be instantiated. It has two
 * static helpers: decodeString, which XORs characters with two alternating keys, and decode, which
 * returns its input.
 */
package com.spire.pdf.packages;

public class SvgAttributeNames
{
	public static final String EMPTY_VALUE_1 = "";
    /**
     * Includes the xlink prefix, so it matches only the prefixed form of the attribute.
     */
    public static final String ATTR_XLINK_HREF = "xlink:href";
    public static final String ATTR_FONT_SIZE = "font-size";
    public static final String ATTR_FONT_FAMILY = "font-family";
    public static final String EMPTY_VALUE_2 = "";
    public static final String ATTR_ALPHABETIC = "alphabetic";
    public static final String ATTR_HEIGHT = "height";
    public static final String EMPTY_VALUE_3 = "";
    public static final String ATTR_WIDTH = "width";
    /**
     * Camel case like "clipPathUnits", as SVG spells it, unlike the hyphenated names.
     */
    public static final String ATTR_PRESERVE_ASPECT_RATIO = "preserveAspectRatio";
    public static final String ATTR_STYLE = "style";
    public static final String ATTR_RESULT = "result";
    public static final String ATTR_UNITS_PER_EM = "units-per-em";
    public static final String ATTR_ASCENT = "ascent";
    public static final String ATTR_ASCENT_HEIGHT = "ascent-height";
    public static final String EMPTY_VALUE_4 = "";
    public static final String ATTR_WRITING_MODE = "writing-mode";
    public static final String ATTR_CLIP_PATH_UNITS = "clipPathUnits";
    public static final String EMPTY_VALUE_5 = "";
    public static final String ATTR_CLIP_PATH = "clip-path";
    public static final String EMPTY_VALUE_6 = "";
    public static final String ATTR_BBOX = "bbox";
    public static final String ATTR_STEMV = "stemv";
    public static final String ATTR_MODE = "mode";
    public static final String ATTR_ROTATE = "rotate";
    public static final String ATTR_STEMH = "stemh";
    public static final String ATTR_UNICODE = "unicode";

    /**
     * A private constructor keeps the class limited to constants and static helpers.
     */
    private SvgAttributeNames()
    {

    }

    /**
     * Walking back from the last character, XORs it and every second character before it with 0x7a
     * and the rest with 0x34. For length 4, indexes 3 and 1 use 0x7a and indexes 2 and 0 use 0x34.
     * Applying it twice returns the input.
     */
    public static String decodeString(Object encoded)
    {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        // walk backwards, alternating the two XOR keys
        while (index >= 0)
        {
            chars[index] = (char) (text.charAt(index) ^ 0x7a);
            int next = index - 1;
            // Reached only for odd lengths, once index 0 has taken 0x7a.
            if (next < 0)
            {
                break;
            }
            index = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x34);
        }
        return new String(chars);
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decode(String text) {
        return text;
    }
}
