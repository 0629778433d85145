package com.spire.pdf.packages;

/**
 * A converter between the values of a property type and their text, as the service
 * registry keeps them; and, as static helpers, the conversions of values read from
 * documents: numbers of a given source type (the codes of {@link TypeUtil}) and
 * boolean words.
 */
public interface ValueConverter {

    static int toInt(Object value, int sourceType) {
        return TypeUtil.toInt(value, sourceType);
    }

    static long toLong(Object value, int sourceType) {
        return TypeUtil.toLong(value, sourceType);
    }

    static byte toByte(Object value, int sourceType) {
        return TypeUtil.toByte(value, sourceType);
    }

    static double convertDouble(Object value) {
        return ((Number) value).doubleValue();
    }

    /** "true" or "false", in any case, with no space around; anything else is an error. */
    static boolean toBoolean(String text) {
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text)) {
            return false;
        }
        throw new IllegalArgumentException(text);
    }

    /**
     * A colour written as hex digits, with or without a leading '#': RRGGBB, or AARRGGBB with
     * its alpha first; empty text gives no colour.
     */
    static PdfColor parseColor(String text) {
        String hex = text == null ? "" : text.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (hex.length() == 0) {
            return null;
        }
        long value = Long.parseLong(hex, 16);
        if (hex.length() <= 6) {
            value |= 0xFF000000L;
        }
        return PdfColor.fromArgbInt((int) value);
    }

    // The enumerations of a chart part (DrawingML charts, ISO/IEC 29500-1, 21.2.3), each value
    // held as its place among the enumeration's names in case-insensitive alphabetical order (as
    // the chart model reads them: 0 and 1 for the layout modes edge and factor, 0 to 2 for the
    // picture formats stack, stackScale and stretch); a text that names none gives the default
    // the schema states.

    /** A data label's position (ST_DLblPos); best fit where the text names none. */
    static int parseDisplayMode(String text) {
        return indexOf(new String[] { "b", "bestFit", "ctr", "inBase", "inEnd", "l", "outEnd", "r", "t" }, text, 1);
    }

    /** How a manual layout's position or size is given (ST_LayoutMode): edge 0, factor 1 (the default). */
    static int parseAnchor(String text) {
        return indexOf(new String[] { "edge", "factor" }, text, 1);
    }

    /** Which area a plot area's manual layout places (ST_LayoutTarget): inner 0, outer 1 (the default). */
    static int parseSizeMode(String text) {
        return indexOf(new String[] { "inner", "outer" }, text, 1);
    }

    /** A legend's position (ST_LegendPos); right where the text names none. */
    static int parseTransform(String text) {
        return indexOf(new String[] { "b", "l", "r", "t", "tr" }, text, 2);
    }

    /** How a picture fills a data point (ST_PictureFormat); stretched where the text names none. */
    static int parseLabelStyle(String text) {
        return indexOf(new String[] { "stack", "stackScale", "stretch" }, text, 2);
    }

    /**
     * The built-in display unit of an axis (ST_BuiltInUnit), 1 (billions) to 9 (trillions); 0,
     * no built-in unit, where the text names none.
     */
    static int parseFormatCode(String text) {
        return indexOf(new String[] { "billions", "hundredMillions", "hundreds", "hundredThousands", "millions",
                "tenMillions", "tenThousands", "thousands", "trillions" }, text, -1) + 1;
    }

    /** A number as XML Schema writes a double; 0 where the text is empty. */
    static double parseUnit(String text) {
        String value = text == null ? "" : text.trim();
        if (value.length() == 0) {
            return 0.0;
        }
        if (value.equals("INF")) {
            return Double.POSITIVE_INFINITY;
        }
        if (value.equals("-INF")) {
            return Double.NEGATIVE_INFINITY;
        }
        return Double.parseDouble(value);
    }

    /** The direction of error bars (ST_ErrDir): x 0, y 1 (where the text names none). */
    static int parseFieldFlags(String text) {
        return indexOf(new String[] { "x", "y" }, text, 1);
    }

    /** Which error bars are drawn (ST_ErrBarType); both where the text names none. */
    static int parseFieldValue(String text) {
        return indexOf(new String[] { "both", "minus", "plus" }, text, 0);
    }

    /** How the error amount is given (ST_ErrValType); a fixed value where the text names none. */
    static int parseAlignment(String text) {
        return indexOf(new String[] { "cust", "fixedVal", "percentage", "stdDev", "stdErr" }, text, 1);
    }

    /** A marker's symbol (ST_MarkerStyle); automatic where the text names none. */
    static int parseFontFlags(String text) {
        return indexOf(new String[] { "auto", "circle", "dash", "diamond", "dot", "none", "picture", "plus",
                "square", "star", "triangle", "x" }, text, 0);
    }

    /** The place of the text among the names, or the default where it is none of them. */
    private static int indexOf(String[] names, String text, int defaultValue) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(text)) {
                return i;
            }
        }
        return defaultValue;
    }
}
