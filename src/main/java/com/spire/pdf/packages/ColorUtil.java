/*
 * Translates between PdfColor values and names, "#RRGGBB" strings and integers packed as
 * 0x00BBGGRR, and also turns a drawing state's paint into a ColorValue and font style bits into
 * style flags. Name lookup goes through the twelve-keyword table, whose match position picks a
 * preset color, and falls back to ColorConverter for anything else. Packed integers are unpacked
 * and then matched against ColorTable2, so a known color is returned in preference to a plain ARGB
 * one. All members are static and the private constructor keeps the class from being instantiated.
 */
package com.spire.pdf.packages;

/**
 * Converts {@link PdfColor} values to and from names, hex strings and packed
 * integers.
 */
public final class ColorUtil {

    /**
     * Keywords used by colorFromName; the position of a match, 0 to 11, selects the preset in its
     * switch, and positions 0 and 1, as well as 2 and 3, give the same color.
     */
    private static final KeywordTable stringTable =
        new KeywordTable(
            TextDecoder.decodeString(""),
            StringCipher.decodeString(""),
            TextDecoder.decodeString(""),
            StringCipher.decodeString(""),
            TextDecoder.decodeString(""),
            StringCipher.decodeString(""),
            TextDecoder.decodeString(""),
            StringCipher.decodeString(""),
            TextDecoder.decodeString(""),
            StringCipher.decodeString(""),
            TextDecoder.decodeString(""),
            StringCipher.decodeString("")
        );

    private ColorUtil() {
    }

    /**
     * The colour a drawing state's paint stands for, at the given opacity (0 to 1) over the
     * paint's own: a paint of no single colour (a pattern or gradient) gives black.
     */
    public static ColorValue toColorValue(ByteState state, double opacity) {
        // A null state is handled like a paint with no colour.
        Object element = state == null ? null : state.getElement();
        Color3 color = null;
        // An annotation element gives its own colour and a Color3 element is the colour itself;
        // any other element leaves color null.
        if (element instanceof ColoredAnnotation) {
            color = ((ColoredAnnotation) element).getColor();
        } else if (element instanceof Color3) {
            color = (Color3) element;
        }
        // Opacity is clamped first, so 1.7 acts as 1 and -0.2 as 0.
        double factor = Math.max(0.0, Math.min(1.0, opacity));
        // No single colour: black, with alpha 255 scaled by opacity, e.g. opacity 0.5 gives
        // round(127.5) = 128.
        if (color == null) {
            return new ColorValue((int) Math.round(255 * factor), 0, 0, 0);
        }
        // The colour's alpha is scaled the same way, e.g. alpha 200 at opacity 0.25 gives 50; red,
        // green and blue pass through unchanged.
        return new ColorValue((int) Math.round(color.getAlpha() * factor), color.getRed(), color.getGreen(), color.getBlue());
    }

    /** Packs a PdfColor into a 0x00BBGGRR integer. */
    public static int packRgb(PdfColor color) {
        // Example: red 0x12, green 0x34, blue 0x56 packs to 0x563412; the masks keep each channel
        // to its low 8 bits.
        return ((color.getBlue()  & 0xff) << 16)
             | ((color.getGreen() & 0xff) << 8)
             |  (color.getRed()   & 0xff);
    }

    /** Resolves a color name; unlisted names are parsed by {@link ColorConverter}.
     * Null or empty input gives a copy of {@link PdfColor#Empty}. */
    public static PdfColor colorFromName(String name) {
        PdfColor result;

        if (name == null || name.length() == 0) {
            return PdfColor.Empty.Clone();
        }

        // Only the table lookup uses the lowercased key; the converter fallback receives the name
        // exactly as given.
        String key = StringUtils2.toLowerCurrent(name);

        switch (stringTable.indexOf(key)) {
            case 0: case 1:
                result = PresetColors.firstColor();
                break;
            case 2: case 3:
                result = PresetColors.secondColor();
                break;
            case 4:
                result = PresetColors.thirdColor();
                break;
            case 5:
                result = PresetColors.fourthColor();
                break;
            case 6:
                result = PresetColors.fifthColor();
                break;
            case 7:
                result = PresetColors.sixthColor();
                break;
            case 8:
                result = PresetColors.seventhColor();
                break;
            case 9:
                result = PresetColors.eighthColor();
                break;
            case 10:
                result = PresetColors.ninthColor();
                break;
            case 11:
                result = PdfColor.namedColor95();
                break;
            default:
            {
                // Names not in the table are parsed by a new ColorConverter under the invariant
                // culture, and the parsed object is cast to PdfColor.
                ColorConverter converter = new ColorConverter();

                result = (PdfColor) converter.parseObject(
                    CultureInfo.getCachedInvariant(), name);
            }
            break;
        }

        return result;
    }

    /** Returns the name of a color, or a "#RRGGBB" string for colors
     * without a name. Empty colors give "". */
    public static String colorName(PdfColor color) {
        String result;

        // Tests run in the order empty, special, named, then plain RGB, so a color that is both
        // special and named takes the special branch.
        if (color.isEmpty()) {
            result = "";
        }
        else if (color.isSpecial()) {
            // Special colors map by index: most indices take ColorTable2's name lowercased with
            // the invariant culture, the rest take fixed strings, and unlisted indices give "".
            int index = color.getIndex();
            switch (index) {
                case 1:
                case 2:
                case 4:
                case 12:
                case 13:
                case 14:
                case 16:
                case 17:
                case 18:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                    result = StringUtils2.toLowerCulture(ColorTable2.nameOf(index), CultureInfo.getCachedInvariant());
                    break;

                case 3:
                    result = StringCipher.decodeString("");
                    break;

                case 5:
                    result = TextDecoder.decodeString("");
                    break;

                case 6:
                    result = StringCipher.decodeString("");
                    break;

                case 7:
                    result = TextDecoder.decodeString("");
                    break;

                case 8:
                    result = StringCipher.decodeString("");
                    break;

                case 9:
                    result = TextDecoder.decodeString("");
                    break;

                case 10:
                    result = StringCipher.decodeString("");
                    break;

                case 11:
                    result = TextDecoder.decodeString("");
                    break;

                case 15:
                    result = StringCipher.decodeString("");
                    break;

                case 19:
                    result = TextDecoder.decodeString("");
                    break;

                default:
                    result = "";
                    break;
            }
        }
        else if (color.isNamed()) {
            // One named color, the same preset colorFromName returns for keyword 11, gets a fixed
            // string instead of its stored name.
            result = PdfColor.areEqual(color, PdfColor.namedColor95())
                ? StringCipher.decodeString("")
                : color.getName();
        }
        else {
            // Colors with no name fall back to hex, e.g. red 255, green 16, blue 0 gives
            // "#FF1000".
            result = toHexString(color.getRed()   & 0xff,
                                 color.getGreen() & 0xff,
                                 color.getBlue()  & 0xff);
        }

        return result;
    }

    /** Formats the components as "#RRGGBB" with uppercase hex digits. */
    public static String toHexString(int r, int g, int b) {
        char[] buf = new char[7];

        buf[0] = '#';
        // Each component contributes only its bits 4 to 7 and 0 to 3, so 0x1AB yields "AB";
        // out-of-range values are truncated, not rejected.
        buf[1] = hexDigit((r >> 4) & 0xf);
        buf[2] = hexDigit(r & 0xf);
        buf[3] = hexDigit((g >> 4) & 0xf);
        buf[4] = hexDigit(g & 0xf);
        buf[5] = hexDigit((b >> 4) & 0xf);
        buf[6] = hexDigit(b & 0xf);

        return new String(buf);
    }

    /** PdfColor decoded from a packed 0x00BBGGRR integer. Tries to map back
     * to a known color first. */
    public static PdfColor colorFromRgb(int packed) {
        // Unpacks the same 0x00BBGGRR layout packRgb writes, e.g. 0x563412 gives red 0x12, green
        // 0x34, blue 0x56; bits 24 to 31 are ignored.
        int r = packed & 0xff;
        int g = (packed >> 8) & 0xff;
        int b = (packed >> 16) & 0xff;

        // Alpha is fixed at 255, so no packed value produces a transparent color.
        PdfColor wanted = PdfColor.fromArgb(255, r, g, b).Clone();
        PdfColor named = ColorTable2.findColor(wanted.Clone()).Clone();

        // An empty result from findColor means no known color has these components, so the plain
        // ARGB color is returned.
        return !named.isEmpty() ? named : wanted;
    }

    /**
     * Maps 0 to 9 to '0' to '9' and 10 to 15 to 'A' to 'F'; callers pass values already masked to
     * 0..15.
     */
    public static char hexDigit(int nibble) {
        return (char) (nibble > 9 ? ('A' + (nibble - 10)) : ('0' + nibble));
    }

    /**
     * Gives the same result as colorFromRgb.
     */
    public static PdfColor fromRgb(int packed) {
        return colorFromRgb(packed);
    }

    /**
     * Same packing as packRgb.
     */
    public static int toRgb(PdfColor color) {
        return ((color.getBlue()  & 0xff) << 16)
             | ((color.getGreen() & 0xff) << 8)
             |  (color.getRed()   & 0xff);
    }

    /**
     * Gives the same result as colorFromRgb.
     */
    public static PdfColor fromPackedRgb(int packed) {
        return colorFromRgb(packed);
    }

    /**
     * The style flags (bold 1, italic 2, as FontInfo reads them) of a font's face style as the
     * fonts give it (PdfFontImpl, TrueTypeFontSource, FontAdapter: regular 1, bold 2, italic 4).
     */
    public static int toStyleFlags(int fontStyle) {
        // Shifting right one bit and keeping two maps regular 1 to 0, bold 2 to 1, italic 4 to 2
        // and bold italic 6 to 3.
        return (fontStyle >> 1) & 3;
    }
}
