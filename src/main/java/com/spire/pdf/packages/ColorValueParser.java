/*
 * Converts one color token into a color wrapper. The token type picks the parse path: hex
 * notation, functional notations matched by regular expressions (rgb and rgba with numbers or
 * percentages, hsl, hsla), or a name looked up in two static tables. tryResolve is the only public
 * method. It writes its result into the first slot of the caller's array and returns whether a
 * color was found. The private helpers read captured groups, clamp channels to 0..255 and convert
 * HSL to RGB through hueToChannel. The two name tables are built on first lookup and then shared
 * by every later call.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * Holds only static members, so every caller shares the same patterns and tables.
 */
public final class ColorValueParser {
    /**
     * Stays null until getIndexedColors first runs; after that it holds the index-based colors for
     * every later lookup.
     */
    private static Hashtable<String, PdfColor> indexedColors;
    /**
     * Stays null until getNamedColors first runs; after that it holds the named colors for every
     * later lookup.
     */
    private static Hashtable<String, PdfColor> namedColors;
    /**
     * The six public patterns are tried by tryResolve in declaration order, and the parsers read
     * groups from whichever one matched.
     */
    public static BarcodeValidator rgbNumberPattern = new BarcodeValidator(IntTriple2.decodeString(""), 0);
    public static BarcodeValidator rgbPercentPattern = new BarcodeValidator(ColorRange.decryptString(""), 0);
    public static BarcodeValidator rgbaNumberPattern = new BarcodeValidator(IntTriple2.decodeString(""), 0);
    public static BarcodeValidator rgbaPercentPattern = new BarcodeValidator(ColorRange.decryptString(""), 0);
    public static BarcodeValidator hslPattern = new BarcodeValidator(IntTriple2.decodeString(""), 0);
    public static BarcodeValidator hslaPattern = new BarcodeValidator(ColorRange.decryptString(""), 0);
    /**
     * Used only by parseHexColor, which reads either its six-digit group or its three-digit group.
     */
    private static BarcodeValidator hexPattern = new BarcodeValidator(IntTriple2.decodeString(""), 0);
    private static final float PERCENT_SCALE = 2.55f;

    // Standard HSL helper: maps a hue offset to one RGB channel value in [0, 1].
    private static float hueToChannel(float p, float q, float t) {
        // Callers pass h + 1/3 and h - 1/3, which can fall outside [0, 1], so t is wrapped back
        // into range first; for example 1.2333 becomes 0.2333.
        if (t < 0.0f) {
            t += 1.0f;
        }
        if (t > 1.0f) {
            t -= 1.0f;
        }
        // The curve rises linearly from p to q below 1/6, holds at q below 1/2, falls back toward
        // p below 2/3, and stays at p after that. For example, p=0, q=1, t=0.1 gives 0.6.
        if (t * 6.0f < 1.0f) {
            return p + (((q - p) * t) * 6.0f);
        }
        if (t * 2.0f < 1.0f) {
            return q;
        }
        if (t * 3.0f < 2.0f) {
            // 0.666666686f is the float nearest 2/3, so the falling ramp reaches p exactly where
            // the next branch begins.
            return p + (((q - p) * (0.666666686f - t)) * 6.0f);
        }
        return p;
    }

    /**
     * Fills colorRef[0] and returns true on success; on failure it sets colorRef[0] to null and
     * returns false. The caller must pass an array with at least one slot.
     */
    public static boolean tryResolve(Token3 token, TextDecoderA[] colorRef) {
        String name;
        // A token of type 68 always takes the hex path and counts as a success; the token itself
        // also goes into the wrapper.
        if (token.getType() == 68) {
            colorRef[0] = new TextDecoderA(parseHexColor(token), token);
            return true;
        }
        // For type 201 the patterns are tried in a fixed order, and the first success wins, so
        // moving one earlier changes which parser handles text that several patterns accept.
        if (token.getType() == 201) {
            // The number forms, with and without alpha, both go to parseRgbaColor, which falls
            // back to opaque when no alpha group was captured.
            RegexPattern match = rgbNumberPattern.match(token.getText());
            if (match.isSuccess()) {
                colorRef[0] = new TextDecoderA(parseRgbaColor(match));
                return true;
            }
            // The percent forms, with and without alpha, both go to parseRgbPercentColor, which
            // handles an absent alpha group the same way.
            RegexPattern match2 = rgbPercentPattern.match(token.getText());
            if (match2.isSuccess()) {
                colorRef[0] = new TextDecoderA(parseRgbPercentColor(match2));
                return true;
            }
            RegexPattern match3 = rgbaNumberPattern.match(token.getText());
            if (match3.isSuccess()) {
                colorRef[0] = new TextDecoderA(parseRgbaColor(match3));
                return true;
            }
            RegexPattern match4 = rgbaPercentPattern.match(token.getText());
            if (match4.isSuccess()) {
                colorRef[0] = new TextDecoderA(parseRgbPercentColor(match4));
                return true;
            }
            // hsl and hsla need separate parsers: only hsla reads a fourth group for alpha, while
            // hsl fixes alpha at 1.
            RegexPattern match5 = hslPattern.match(token.getText());
            if (match5.isSuccess()) {
                colorRef[0] = new TextDecoderA(parseHslColor(match5));
                return true;
            }
            RegexPattern match6 = hslaPattern.match(token.getText());
            if (match6.isSuccess()) {
                colorRef[0] = new TextDecoderA(parseHslaColor(match6));
                return true;
            }
        }
        // Text is lowercased before lookup, so names match regardless of case; toLowerCase() uses
        // the default locale.
        if (token.getType() == 2) {
            name = token.getText().toLowerCase();
            // The named table is checked before the special keyword and before the indexed table,
            // so a key found in both tables resolves to the named color.
            if (getNamedColors().containsKey(name)) {
                colorRef[0] = new TextDecoderA(getNamedColors().get(name), token);
                return true;
            } else if (name.equals(ColorRange.decryptString(""))) {
                // This keyword yields a wrapper built with no color argument, and it still counts
                // as a success.
                colorRef[0] = new TextDecoderA();
                return true;
            } else if (getIndexedColors().containsKey(name)) {
                colorRef[0] = new TextDecoderA(getIndexedColors().get(name), token);
                return true;
            }
        }
        // Clearing the slot means a caller never reads a value left over from an earlier call. A
        // type-201 token that matches no pattern also ends here.
        colorRef[0] = null;
        return false;
    }

    /**
     * Builds the table on first call and returns the same instance afterwards. Each key maps to a
     * color made from a palette index by PdfColor.fromIndex.
     */
    private static Hashtable<String, PdfColor> getIndexedColors() {
        Hashtable<String, PdfColor> indexed = indexedColors;
        if (indexed == null) {
            indexed = new Hashtable<>();
            // The field is assigned before the entries are added, so the table becomes visible
            // through the field while it is still filling.
            indexedColors = indexed;
            indexed.put(ColorRange.decryptString(""), PdfColor.fromIndex(1));
            indexedColors.put(IntTriple2.decodeString(""), PdfColor.fromIndex(2));
            indexedColors.put(ColorRange.decryptString(""), PdfColor.fromIndex(4));
            indexedColors.put(IntTriple2.decodeString(""), PdfColor.fromIndex(11));
            indexedColors.put(ColorRange.decryptString(""), PdfColor.fromIndex(168));
            indexedColors.put(IntTriple2.decodeString(""), PdfColor.fromIndex(169));
            indexedColors.put(ColorRange.decryptString(""), PdfColor.fromIndex(170));
            indexedColors.put(IntTriple2.decodeString(""), PdfColor.fromIndex(10));
            indexedColors.put(ColorRange.decryptString(""), PdfColor.fromIndex(3));
            indexedColors.put(IntTriple2.decodeString(""), PdfColor.fromIndex(12));
            indexedColors.put(ColorRange.decryptString(""), PdfColor.fromIndex(13));
            indexedColors.put(IntTriple2.decodeString(""), PdfColor.fromIndex(14));
            indexedColors.put(ColorRange.decryptString(""), PdfColor.fromIndex(16));
            indexedColors.put(IntTriple2.decodeString(""), PdfColor.fromIndex(17));
            indexedColors.put(ColorRange.decryptString(""), PdfColor.fromIndex(18));
            indexedColors.put(IntTriple2.decodeString(""), PdfColor.fromIndex(19));
            indexedColors.put(ColorRange.decryptString(""), PdfColor.fromIndex(20));
            indexedColors.put("", PdfColor.fromIndex(21));
            indexedColors.put(IntTriple2.decodeString(""), PdfColor.fromIndex(22));
            indexedColors.put("", PdfColor.fromIndex(23));
            indexedColors.put(ColorRange.decryptString(""), PdfColor.fromIndex(7));
            indexedColors.put(IntTriple2.decodeString(""), PdfColor.fromIndex(5));
            indexedColors.put(ColorRange.decryptString(""), PdfColor.fromIndex(8));
            indexedColors.put(IntTriple2.decodeString(""), PdfColor.fromIndex(9));
            indexedColors.put(ColorRange.decryptString(""), PdfColor.fromIndex(6));
            indexedColors.put("", PdfColor.fromIndex(24));
            indexedColors.put(IntTriple2.decodeString(""), PdfColor.fromIndex(25));
            indexedColors.put(ColorRange.decryptString(""), PdfColor.fromIndex(26));
        }
        return indexed;
    }

    /**
     * Expects h, s and l in [0, 1]. q and p are the upper and lower bounds that hueToChannel
     * blends between. For example, s=0 and l=0.5 give q=0.5 and p=0.5, so every channel is
     * 0.5*255=127.5, truncated to 127 (gray).
     */
    private static PdfColor hslToColor(float h, float s, float l, float a) {
        float q;
        // Below half lightness q grows as l*(1+s); at or above it, q is l+s-l*s, so q never passes
        // 1 when s and l are within [0, 1].
        if (((double) l) < 0.5d) {
            q = l * (s + 1.0f);
        } else {
            q = (l + s) - (l * s);
        }
        float p = (l * 2.0f) - q;
        // Red samples the hue one third ahead, green at h, and blue one third behind. For h=0,
        // s=1, l=0.5 this gives q=1 and p=0, so red is 1 and green is 0.
        float r = hueToChannel(p, q, 0.333333343f + h);
        float g = hueToChannel(p, q, h);
        float b = hueToChannel(p, q, h - 0.333333343f);
        // Each channel is scaled to 255 and truncated toward zero, then narrowed to a byte and
        // masked with 255, so it lands in 0..255 as the low eight bits. Alpha is 255*a truncated.
        return PdfColor.fromArgb((int) (255.0f * a), (byte) (int) (r * 255.0f) & 255, (byte) (int) (g * 255.0f) & 255, (byte) (int) (b * 255.0f) & 255);
    }

    /**
     * Builds the table on first call and returns the field afterwards. Several keys map to the
     * same color value, so different names can resolve to equal colors.
     */
    private static Hashtable<String, PdfColor> getNamedColors() {
        Hashtable<String, PdfColor> named = namedColors;
        if (named == null) {
            named = new Hashtable<>();
            // As with the indexed table, the field is published before the entries are added.
            namedColors = named;
            named.put(IntTriple2.decodeString(""), PdfColor.namedColor28());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor29());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor30());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor31());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor32());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor33());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor34());
            namedColors.put("", PdfColor.namedColor35());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor36());
            namedColors.put("", PdfColor.namedColor37());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor38());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor39());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor40());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor41());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor42());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor43());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor44());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor45());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor46());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor47());
            namedColors.put("", PdfColor.namedColor30());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor49());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor50());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor51());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor52());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor53());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor52());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor54());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor55());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor56());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor57());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor58());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor59());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor60());
            namedColors.put(ColorRange.decryptString(""), PdfColor.fromRgb(143, 188, 143));
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor62());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor63());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor63());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor64());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor65());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor66());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor67());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor68());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor68());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor69());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor70());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor71());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor72());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor73());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor74());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor75());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor76());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor77());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor78());
            namedColors.put("", PdfColor.namedColor79());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor80());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor78());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor81());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor82());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor83());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor84());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor85());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor86());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor87());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor88());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor89());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor90());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor91());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor92());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor93());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor94());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor95());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor96());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor95());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor97());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor98());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor99());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor100());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor101());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor101());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor102());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor103());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor104());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor105());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor106());
            namedColors.put("", PdfColor.namedColor73());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor108());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor109());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor110());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor111());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor112());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor113());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor114());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor115());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor116());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor117());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor118());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor119());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor120());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor121());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor122());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor123());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor124());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor125());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor126());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor127());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor128());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor129());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor130());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor131());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor132());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor133());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor134());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor135());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor136());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor137());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor138());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor139());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor140());
            // tryResolve looks names up in lowercase, so a key is reachable only if it is written
            // entirely in lowercase, as this one is.
            namedColors.put("red", PdfColor.namedColor141());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor142());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor143());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor144());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor145());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor146());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor147());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor148());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor149());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor150());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor151());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor152());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor153());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor153());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor154());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor155());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor156());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor157());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor158());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor159());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor160());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor161());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor162());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor163());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor164());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor165());
            namedColors.put("", PdfColor.namedColor166());
            namedColors.put(ColorRange.decryptString(""), PdfColor.namedColor167());
            namedColors.put(IntTriple2.decodeString(""), PdfColor.namedColor27());
        }
        return namedColors;
    }

    /**
     * Hue is read in degrees and divided by 360, and saturation and lightness are read in percent
     * and divided by 100; alpha is fixed at 1. For example, hsl(120, 100%, 50%) becomes h=0.333,
     * s=1, l=0.5, which is pure green.
     */
    private static PdfColor parseHslColor(RegexPattern match) {
        return hslToColor(FloatParser.parseFloatWith(match.getGroups().optional("").getValue(), SizedFont.format) / 360.0f, FloatParser.parseFloatWith(match.getGroups().optional("").getValue(), SizedFont.format) / 100.0f, FloatParser.parseFloatWith(match.getGroups().optional("").getValue(), SizedFont.format) / 100.0f, 1.0f);
    }

    /**
     * Scales a percentage to 0..255 with truncation, then clamps. For example, 50 gives 127.5, so
     * 127; 150 gives 382, so 255; -10 gives -25, so 0.
     */
    private static int percentToByte(float percent) {
        return clampByte((int) (percent / 100.0f * 255.0f));
    }

    /**
     * Pins any int into the byte range 0..255, so out-of-range channel values saturate instead of
     * wrapping.
     */
    private static int clampByte(int value) {
        if (value < 0) {
            return 0;
        }
        if (value > 255) {
            return 255;
        }
        return value;
    }

    /**
     * Channels are parsed as integers and clamped; for example, 300 becomes 255. After clamping,
     * the & 255 masks leave the values unchanged.
     */
    private static PdfColor parseRgbaColor(RegexPattern match) {
        float parseFloatWith;
        // A captured alpha is a fraction scaled by 255, so 0.5 gives 127.5, which truncates to
        // 127.
        if (match.getGroups().optional("").isSuccess()) {
            parseFloatWith = FloatUtils.parseFloatWith(match.getGroups().optional("").getValue(), SizedFont.format);
        } else {
            // With no alpha group, 255.0f times 255 is 65025, which clampByte pins to 255, so the
            // color is fully opaque.
            parseFloatWith = 255.0f;
        }
        int alpha2 = clampByte((int) (parseFloatWith * 255.0f)) & 255;
        int quot = clampByte(NumberParser.parseWithProvider(match.getGroups().optional("").getValue(), SizedFont.format)) & 255;
        int quot2 = clampByte(NumberParser.parseWithProvider(match.getGroups().optional("").getValue(), SizedFont.format)) & 255;
        int quot3 = clampByte(NumberParser.parseWithProvider(match.getGroups().optional("").getValue(), SizedFont.format)) & 255;
        return PdfColor.fromArgb(alpha2, quot, quot2, quot3);
    }

    private static PdfColor parseHexColor(Token3 token) {
        int red;
        int green;
        int blue;
        // On a failed match a ChainException carrying the token is thrown and caught at once. It
        // only prints a stack trace, and execution carries on to the group lookups below.
        RegexPattern match = hexPattern.match(token.getText());
        if (!match.isSuccess()) {
            try {
                throw new ChainException(token);
            } catch (ChainException ex) {
                ex.printStackTrace();
            }
        }
        // The long form splits into three two-digit pairs parsed in base 16. For example, "1a2b3c"
        // gives red 26, green 43 and blue 60.
        RegexGroup sixDigits = match.getGroups().optional(IntTriple2.decodeString(""));
        if (sixDigits.isSuccess()) {
            char[] chars = sixDigits.getValue().toCharArray();
            red = DataConverter.parseIntWithRadix(new String(chars, 0, 2), 16);
            green = DataConverter.parseIntWithRadix(new String(chars, 2, 2), 16);
            blue = DataConverter.parseIntWithRadix(new String(chars, 4, 2), 16);
        } else {
            // Short form: each single hex digit is doubled (e.g. "f" -> "ff").
            char[] chars2 = match.getGroups().optional(ColorRange.decryptString("")).getValue().toCharArray();
            int redDigit = DataConverter.parseIntWithRadix(new String(chars2, 0, 1), 16);
            int greenDigit = DataConverter.parseIntWithRadix(new String(chars2, 1, 1), 16);
            int blueDigit = DataConverter.parseIntWithRadix(new String(chars2, 2, 1), 16);
            // Shifting the digit four bits left and OR-ing the digit back in equals digit*17. For
            // example, f (15) gives 255 and a (10) gives 170.
            red = redDigit << 4 | redDigit;
            green = greenDigit | greenDigit << 4;
            blue = blueDigit << 4 | blueDigit;
        }
        // Hex values are at most 255, so the masks keep them unchanged. The result always takes
        // the opaque form from fromRgb.
        return PdfColor.fromRgb(red & 255, green & 255, blue & 255);
    }

    /**
     * Same scaling as parseHslColor, but alpha comes from a fourth group as a fraction and is
     * passed on unscaled; hslToColor then multiplies it by 255.
     */
    private static PdfColor parseHslaColor(RegexPattern match) {
        return hslToColor(FloatParser.parseFloatWith(match.getGroups().optional("").getValue(), SizedFont.format) / 360.0f, FloatParser.parseFloatWith(match.getGroups().optional("").getValue(), SizedFont.format) / 100.0f, FloatParser.parseFloatWith(match.getGroups().optional("").getValue(), SizedFont.format) / 100.0f, FloatParser.parseFloatWith(match.getGroups().optional("").getValue(), SizedFont.format));
    }

    /**
     * Each channel is a percentage converted by percentToByte. For example, rgb(100%, 50%, 0%)
     * gives 255, 127 and 0.
     */
    private static PdfColor parseRgbPercentColor(RegexPattern match) {
        int alpha;
        // A captured alpha is a fraction scaled by 255 and clamped; when there is no alpha group,
        // the color is opaque at 255.
        if (match.getGroups().optional("").isSuccess()) {
            alpha = clampByte((int) (FloatParser.parseFloatWith(match.getGroups().optional("").getValue(), SizedFont.format) * 255.0f));
        } else {
            alpha = 255;
        }
        int red = percentToByte(FloatParser.parseFloatWith(match.getGroups().optional("").getValue(), SizedFont.format));
        int green = percentToByte(FloatParser.parseFloatWith(match.getGroups().optional("").getValue(), SizedFont.format));
        return PdfColor.fromArgb(alpha, red, green, percentToByte(FloatParser.parseFloatWith(match.getGroups().optional("").getValue(), SizedFont.format)));
    }
}
