/*
 * Models a colour as a packed ARGB value plus a flags word, a colour-table index and an optional
 * name, with factories, comparisons and HSL readouts. Plain colours come from fromArgb and the
 * helpers that feed it (fromRgb, fromRgba, fromArgbInt, withAlpha, fromKey, fromAndroidColor),
 * which set flag 2. Table colours come from ColorTable2 through fromIndex, the namedColorN
 * accessors and parseName. The flags drive the rest of the class: 0 means empty, bit 1 makes
 * getArgbLong fill a zero value from the table on first read, bits 1 or 4 make getName and
 * hashCode use the name, and bit 8 marks a special colour. Instances can change through the public
 * fields and setArgb, so fromNamed, fromNamedFlagged and parseName change a Clone rather than the
 * colour they started from.
 */
package com.spire.pdf.packages;

import android.graphics.Color;
import android.support.annotation.RequiresApi;

@Marker
public class PdfColor extends CloneableBase<PdfColor> {
    /** The colour mode pages are printed in. */
    public static final int PRINT_MODE = 1;

    public static int getPrintMode() {
        return PRINT_MODE;
    }

    /** The paint mode that paints in the colour mode given. */
    public static PaintMode createMode(int colorMode) {
        return new PaintMode(colorMode);
    }

    /**
     * Each namedColorN accessor returns ColorTable2's entry for its fixed index N, exactly as
     * fromIndex(N) would.
     */
    public static PdfColor namedColor120() {
        return ColorTable2.getColor(120);
    }

    public static PdfColor namedColor147() {
        return ColorTable2.getColor(147);
    }

    public static PdfColor namedColor155() {
        return ColorTable2.getColor(155);
    }

    public static PdfColor namedColor102() {
        return ColorTable2.getColor(102);
    }

    public static PdfColor namedColor106() {
        return ColorTable2.getColor(106);
    }

    public static PdfColor namedColor113() {
        return ColorTable2.getColor(113);
    }

    public static PdfColor namedColor55() {
        return ColorTable2.getColor(55);
    }

    public static PdfColor namedColor90() {
        return ColorTable2.getColor(90);
    }

    public static PdfColor namedColor34() {
        return ColorTable2.getColor(34);
    }

    public static PdfColor namedColor45() {
        return ColorTable2.getColor(45);
    }

    public static PdfColor namedColor52() {
        return ColorTable2.getColor(52);
    }

    public static PdfColor namedColor148() {
        return ColorTable2.getColor(148);
    }

    public static PdfColor namedColor159() {
        return ColorTable2.getColor(159);
    }

    public static PdfColor namedColor101() {
        return ColorTable2.getColor(101);
    }

    public static PdfColor namedColor28() {
        return ColorTable2.getColor(28);
    }

    public static PdfColor namedColor144() {
        return ColorTable2.getColor(144);
    }

    public static PdfColor namedColor92() {
        return ColorTable2.getColor(92);
    }

    public static PdfColor namedColor46() {
        return ColorTable2.getColor(46);
    }

    public static PdfColor namedColor56() {
        return ColorTable2.getColor(56);
    }

    public static PdfColor namedColor141() {
        return ColorTable2.getColor(141);
    }

    public static PdfColor namedColor136() {
        return ColorTable2.getColor(136);
    }

    public static PdfColor namedColor100() {
        return ColorTable2.getColor(100);
    }

    public static PdfColor namedColor88() {
        return ColorTable2.getColor(88);
    }

    public static PdfColor namedColor167() {
        return ColorTable2.getColor(167);
    }

    public static PdfColor namedColor163() {
        return ColorTable2.getColor(163);
    }

    public static PdfColor namedColor154() {
        return ColorTable2.getColor(154);
    }

    public static PdfColor namedColor105() {
        return ColorTable2.getColor(105);
    }

    public static PdfColor namedColor157() {
        return ColorTable2.getColor(157);
    }

    /** The default colour of a graphics state's pens and brushes: opaque black. */
    public static PdfColor getDefaultColor() {
        return fromArgb(255, 0, 0, 0);
    }

    /** The default colour; the same as {@link #getDefaultColor()}. */
    public static PdfColor defaultColor() {
        return getDefaultColor();
    }

    /** The colour text is filled with where its state gives none: the PDF's initial fill colour, black. */
    public static PdfColor getFallbackColor() {
        return getDefaultColor();
    }

    /** The background an opaque bitmap is cleared to before an image is drawn on it: white, as paper. */
    public static PdfColor DUMMY() {
        return fromArgb(255, 255, 255, 255);
    }

    /**
     * A looser comparison than equals: raw flags and index are not compared, only the ARGB value
     * and the named, special and empty states, plus the names when both are named. getName may
     * fill in and cache a missing name on either colour while this runs.
     */
    public static boolean areSameColor(PdfColor pdfColor1, PdfColor pdfColor2) {
        return pdfColor1.getArgbLong() == pdfColor2.getArgbLong() && pdfColor1.isNamed() == pdfColor2.isNamed()
                && pdfColor1.isSpecial() == pdfColor2.isSpecial() && pdfColor1.isEmpty() == pdfColor2.isEmpty()
                && (!pdfColor1.isNamed() || StringUtils2.equalsNullSafe(pdfColor1.getName(), pdfColor2.getName()));
    }

    public static PdfColor namedColor64() {
        return ColorTable2.getColor(64);
    }

    public static PdfColor namedColor156() {
        return ColorTable2.getColor(156);
    }

    /**
     * Starts from a plain ARGB colour and then marks it as a table colour with the table's name
     * and index for i5. The ARGB value is kept, so the lazy lookup in getArgbLong runs only if all
     * four channels were 0.
     */
    public static PdfColor fromNamed(int i, int i2, int i3, int i4, String str, int i5) {
        PdfColor fromArgb = fromArgb(i, i2, i3, i4);
        PdfColor pdfColor = fromArgb.Clone();
        // Flag 5 sets bit 1 (lazy) and bit 4 (named), so both isLazy and isNamed report true.
        pdfColor.flags = (short) 5;
        pdfColor.name = ColorTable2.nameOf(i5);
        pdfColor.index = (short) i5;
        return pdfColor;
    }

    public static PdfColor namedColor30() {
        return ColorTable2.getColor(30);
    }

    public static PdfColor namedColor89() {
        return ColorTable2.getColor(89);
    }

    public static PdfColor namedColor146() {
        return ColorTable2.getColor(146);
    }

    public static PdfColor namedColor91() {
        return ColorTable2.getColor(91);
    }

    public static PdfColor namedColor87() {
        return ColorTable2.getColor(87);
    }

    public static PdfColor namedColor61() {
        return ColorTable2.getColor(61);
    }

    public static PdfColor namedColor108() {
        return ColorTable2.getColor(108);
    }

    public static PdfColor namedColor112() {
        return ColorTable2.getColor(112);
    }

    /**
     * Reorders the arguments from red, green, blue, alpha into fromArgb's alpha-first order, so
     * fromRgba(10, 20, 30, 40) gives alpha 40.
     */
    public static PdfColor fromRgba(int i, int i2, int i3, int i4) {
        return fromArgb(i4, i, i2, i3);
    }

    public static PdfColor namedColor122() {
        return ColorTable2.getColor(122);
    }

    public static PdfColor namedColor142() {
        return ColorTable2.getColor(142);
    }

    public static PdfColor namedColor77() {
        return ColorTable2.getColor(77);
    }

    /**
     * Keeps the given colour's red, green and blue and replaces only the alpha. The result is a
     * plain colour with flags 2, so any name or index on the source is dropped.
     */
    public static PdfColor withAlpha(int i, PdfColor pdfColor) {
        return fromArgb(i, pdfColor.getRed() & 255, pdfColor.getGreen() & 255, pdfColor.getBlue() & 255);
    }

    /**
     * The one place that packs channels into a plain colour. Every other ARGB factory in this
     * class ends here, so each of them yields flags 2 and no name.
     */
    public static PdfColor fromArgb(int i, int i2, int i3, int i4) {
        // Each channel is masked to its low byte before validation, so an out-of-range argument
        // wraps rather than throws: 256 becomes 0 and -1 becomes 255.
        int i5 = i & 255;
        int i6 = i2 & 255;
        int i7 = i3 & 255;
        int i8 = i4 & 255;
        validateArgb(i5, i6, i7, i8);
        PdfColor pdfColor = new PdfColor();
        pdfColor.flags = (short) 2;
        // The sum is an int, so an alpha of 128 or more makes it negative, and setArgb stores it
        // sign-extended. The channel getters mask each byte, so they still read back correctly:
        // alpha 255 with black stores -16777216, and getAlpha & 255 gives 255.
        pdfColor.setArgb((i5 << 24) + (i6 << 16) + (i7 << 8) + i8);
        return pdfColor;
    }

    public static PdfColor namedColor114() {
        return ColorTable2.getColor(114);
    }

    public static PdfColor namedColor126() {
        return ColorTable2.getColor(126);
    }

    public static PdfColor namedColor67() {
        return ColorTable2.getColor(67);
    }

    public static PdfColor namedColor54() {
        return ColorTable2.getColor(54);
    }

    public static PdfColor namedColor42() {
        return ColorTable2.getColor(42);
    }

    public static PdfColor namedColor131() {
        return ColorTable2.getColor(131);
    }

    @RequiresApi(api = 26)
    public static Color toAndroidColor(PdfColor color) {
        // Color.valueOf(int) reads the packed int as an sRGB colour with alpha in the top byte,
        // which is the layout getArgb returns.
        Color androidColor = Color.valueOf(color.getArgb());
        return androidColor;
    }

    public static PdfColor namedColor134() {
        return ColorTable2.getColor(134);
    }

    public static PdfColor namedColor47() {
        return ColorTable2.getColor(47);
    }

    public static PdfColor namedColor107() {
        return ColorTable2.getColor(107);
    }

    public static PdfColor namedColor81() {
        return ColorTable2.getColor(81);
    }

    public static PdfColor namedColor117() {
        return ColorTable2.getColor(117);
    }

    public static PdfColor namedColor60() {
        return ColorTable2.getColor(60);
    }

    public static PdfColor namedColor143() {
        return ColorTable2.getColor(143);
    }

    /**
     * Uses equals, so every field must match, including the raw flags and index. A null first
     * argument throws NullPointerException.
     */
    public static boolean areEqual(PdfColor color1, PdfColor color2) {
        return color1.equals(color2);
    }

    /**
     * Alpha is checked first, then red, green and blue in that order, so only the first bad
     * channel is reported.
     */
    private static void validateArgb(int i, int i2, int i3, int i4) {
        if (i > 255 || i < 0) {
            throw rangeError(i, "alpha");
        }
        validateRgb(i2, i3, i4);
    }

    public static PdfColor namedColor140() {
        return ColorTable2.getColor(140);
    }

    public static PdfColor namedColor83() {
        return ColorTable2.getColor(83);
    }

    public static PdfColor namedColor39() {
        return ColorTable2.getColor(39);
    }

    public static PdfColor namedColor76() {
        return ColorTable2.getColor(76);
    }

    public static PdfColor namedColor69() {
        return ColorTable2.getColor(69);
    }

    public static PdfColor namedColor111() {
        return ColorTable2.getColor(111);
    }

    public static PdfColor namedColor75() {
        return ColorTable2.getColor(75);
    }

    public static PdfColor namedColor137() {
        return ColorTable2.getColor(137);
    }

    public static PdfColor namedColor65() {
        return ColorTable2.getColor(65);
    }

    /**
     * A null key gives an empty colour (flags 0) rather than null. Any other key is unpacked
     * through fromArgbInt into a plain colour.
     */
    static public PdfColor fromKey(ColorInfo colorInfo) {
        return (colorInfo == null) ? new PdfColor() : fromArgbInt(colorInfo.toArgb());
    }

    public static PdfColor namedColor35() {
        return ColorTable2.getColor(35);
    }

    public static PdfColor namedColor115() {
        return ColorTable2.getColor(115);
    }

    public static PdfColor namedColor103() {
        return ColorTable2.getColor(103);
    }

    /**
     * Color.toArgb() packs the Android colour into a 32-bit sRGB int, which fromArgbInt then
     * unpacks into four channels.
     */
    @RequiresApi(api = 26)
    public static PdfColor fromAndroidColor(Color color) {
        return fromArgbInt(color.toArgb());
    }

    public static PdfColor namedColor166() {
        return ColorTable2.getColor(166);
    }

    /**
     * Looks up any table index, where the namedColorN methods use fixed ones. What happens for an
     * index the table lacks is decided by ColorTable2.
     */
    public static PdfColor fromIndex(int i) {
        return ColorTable2.getColor(i);
    }

    public static PdfColor namedColor139() {
        return ColorTable2.getColor(139);
    }

    public static PdfColor namedColor85() {
        return ColorTable2.getColor(85);
    }

    public static PdfColor namedColor150() {
        return ColorTable2.getColor(150);
    }

    /**
     * Each channel must lie in 0..255 inclusive. The first channel outside that range throws the
     * error built by rangeError, carrying the channel's label.
     */
    private static void validateRgb(int i, int i2, int i3) {
        if (i > 255 || i < 0) {
            throw rangeError(i, "red");
        }
        if (i2 > 255 || i2 < 0) {
            throw rangeError(i2, "green");
        }
        if (i3 > 255 || i3 < 0) {
            throw rangeError(i3, "blue");
        }
    }

    public static PdfColor namedColor104() {
        return ColorTable2.getColor(104);
    }

    public static PdfColor namedColor138() {
        return ColorTable2.getColor(138);
    }

    public static PdfColor namedColor118() {
        return ColorTable2.getColor(118);
    }

    public static PdfColor namedColor128() {
        return ColorTable2.getColor(128);
    }

    /**
     * Builds the exception message by formatting the offending value and the channel label into a
     * message pattern.
     */
    private static ArgumentException rangeError(int i, String str) {
        return new ArgumentException(StringUtils2.format(CustomCharset.decodeString(""), Integer.valueOf(i), str));
    }

    public static PdfColor namedColor162() {
        return ColorTable2.getColor(162);
    }

    public static PdfColor namedColor70() {
        return ColorTable2.getColor(70);
    }

    public static PdfColor namedColor153() {
        return ColorTable2.getColor(153);
    }

    public static PdfColor namedColor119() {
        return ColorTable2.getColor(119);
    }

    public static PdfColor namedColor78() {
        return ColorTable2.getColor(78);
    }

    public static PdfColor namedColor145() {
        return ColorTable2.getColor(145);
    }

    public static PdfColor namedColor127() {
        return ColorTable2.getColor(127);
    }

    public static PdfColor namedColor94() {
        return ColorTable2.getColor(94);
    }

    public static PdfColor namedColor151() {
        return ColorTable2.getColor(151);
    }

    public static PdfColor namedColor84() {
        return ColorTable2.getColor(84);
    }

    public static PdfColor namedColor99() {
        return ColorTable2.getColor(99);
    }

    /**
     * Compares the raw stored fields, so a lazy colour whose value is still 0 does not equal the
     * same colour after getArgbLong has filled it in.
     */
    private boolean equalsFields(PdfColor pdfColor) {
        return pdfColor.argbValue == this.argbValue && pdfColor.flags == this.flags && pdfColor.index == this.index && ObjectUtils.stringEquals(pdfColor.name, this.name);
    }

    public static PdfColor namedColor149() {
        return ColorTable2.getColor(149);
    }

    public static PdfColor namedColor116() {
        return ColorTable2.getColor(116);
    }

    public static PdfColor namedColor62() {
        return ColorTable2.getColor(62);
    }

    public static PdfColor namedColor132() {
        return ColorTable2.getColor(132);
    }

    public static PdfColor namedColor29() {
        return ColorTable2.getColor(29);
    }

    public static PdfColor namedColor97() {
        return ColorTable2.getColor(97);
    }

    public static PdfColor namedColor93() {
        return ColorTable2.getColor(93);
    }

    public static PdfColor namedColor43() {
        return ColorTable2.getColor(43);
    }

    public static PdfColor namedColor80() {
        return ColorTable2.getColor(80);
    }

    /**
     * Shorthand for an opaque colour: the alpha is fixed at 255.
     */
    public static PdfColor fromRgb(int i, int i2, int i3) {
        return fromArgb(255, i, i2, i3);
    }

    /**
     * Compares against a fresh ColorInfo(0, true), the same value held in DefaultKey. A null
     * argument throws NullPointerException because equals is called on it.
     */
    public static boolean isDefaultKey(ColorInfo colorInfo) {
        return colorInfo.equals(new ColorInfo(0, true));
    }

    public static PdfColor namedColor57() {
        return ColorTable2.getColor(57);
    }

    public static PdfColor namedColor129() {
        return ColorTable2.getColor(129);
    }

    public static PdfColor namedColor50() {
        return ColorTable2.getColor(50);
    }

    public static PdfColor namedColor121() {
        return ColorTable2.getColor(121);
    }

    public static PdfColor namedColor110() {
        return ColorTable2.getColor(110);
    }

    public static PdfColor namedColor68() {
        return ColorTable2.getColor(68);
    }

    public static PdfColor namedColor82() {
        return ColorTable2.getColor(82);
    }

    public static PdfColor namedColor109() {
        return ColorTable2.getColor(109);
    }

    public static PdfColor namedColor66() {
        return ColorTable2.getColor(66);
    }

    public static PdfColor namedColor160() {
        return ColorTable2.getColor(160);
    }

    public static PdfColor namedColor37() {
        return ColorTable2.getColor(37);
    }

    public static PdfColor namedColor44() {
        return ColorTable2.getColor(44);
    }

    /**
     * Passes null through, unlike fromKey, which turns a null key into an empty colour.
     */
    static public ColorInfo keyOf(PdfColor color) {
        return (color == null) ? null : color.toKey();
    }

    public static PdfColor namedColor72() {
        return ColorTable2.getColor(72);
    }

    public static PdfColor namedColor49() {
        return ColorTable2.getColor(49);
    }

    public static PdfColor namedColor164() {
        return ColorTable2.getColor(164);
    }

    public static PdfColor namedColor125() {
        return ColorTable2.getColor(125);
    }

    public static PdfColor namedColor86() {
        return ColorTable2.getColor(86);
    }

    public static PdfColor namedColor53() {
        return ColorTable2.getColor(53);
    }

    public static PdfColor namedColor27() {
        return ColorTable2.getColor(27);
    }

    public static PdfColor namedColor79() {
        return ColorTable2.getColor(79);
    }

    public static PdfColor namedColor133() {
        return ColorTable2.getColor(133);
    }

    public static PdfColor namedColor124() {
        return ColorTable2.getColor(124);
    }

    public static PdfColor namedColor40() {
        return ColorTable2.getColor(40);
    }

    /**
     * Unsigned shifts split the int into its four bytes. For example, 0x80FF0000 gives alpha 128,
     * red 255, green 0 and blue 0.
     */
    public static PdfColor fromArgbInt(int i) {
        return fromArgb((i >>> 24) & 255, (i >>> 16) & 255, (i >>> 8) & 255, i & 255);
    }

    public static PdfColor namedColor73() {
        return ColorTable2.getColor(73);
    }

    public static PdfColor namedColor96() {
        return ColorTable2.getColor(96);
    }

    public static PdfColor namedColor95() {
        return ColorTable2.getColor(95);
    }

    public static PdfColor namedColor36() {
        return ColorTable2.getColor(36);
    }

    public static PdfColor namedColor130() {
        return ColorTable2.getColor(130);
    }

    public static PdfColor namedColor135() {
        return ColorTable2.getColor(135);
    }

    public static PdfColor namedColor63() {
        return ColorTable2.getColor(63);
    }

    public static PdfColor namedColor58() {
        return ColorTable2.getColor(58);
    }

    public static PdfColor namedColor98() {
        return ColorTable2.getColor(98);
    }

    public static PdfColor namedColor51() {
        return ColorTable2.getColor(51);
    }

    public static PdfColor namedColor74() {
        return ColorTable2.getColor(74);
    }

    public static PdfColor namedColor41() {
        return ColorTable2.getColor(41);
    }

    public static PdfColor namedColor165() {
        return ColorTable2.getColor(165);
    }

    public static PdfColor namedColor152() {
        return ColorTable2.getColor(152);
    }

    public static PdfColor namedColor48() {
        return ColorTable2.getColor(48);
    }

    public static PdfColor namedColor71() {
        return ColorTable2.getColor(71);
    }

    /**
     * Packed ARGB value. A value of 0 together with flag bit 1 means it has not yet been read from
     * the colour table.
     */
    private long argbValue;
    /**
     * Bit field: 0 means empty, 1 means lazy, 2 is set by fromArgb, 4 marks a name (and is set by
     * parseName), 8 marks a special colour.
     */
    public short flags;
    /**
     * Colour-table position for lazy and named colours. It is used by the lazy lookup and by
     * getName.
     */
    public short index;
    /**
     * Either the text given to parseName or a cached result of getName. It is null until one of
     * them sets it.
     */
    public String name;

    /**
     * Same as fromNamed but adds bit 8, giving flags 13, so isSpecial reports true and
     * areSameColor treats it as different from the plain named colour.
     */
    static public PdfColor fromNamedFlagged(int i, int i2, int i3, int i4, String str, int i5) {
        PdfColor fromNamed = fromNamed(i, i2, i3, i4, str, i5);
        PdfColor pdfColor = fromNamed.Clone();
        pdfColor.flags = (short) (pdfColor.flags | 8);
        return pdfColor;
    }

    public static PdfColor namedColor161() {
        return ColorTable2.getColor(161);
    }

    public static PdfColor namedColor123() {
        return ColorTable2.getColor(123);
    }

    public static PdfColor namedColor31() {
        return ColorTable2.getColor(31);
    }

    public static PdfColor namedColor33() {
        return ColorTable2.getColor(33);
    }

    public static PdfColor namedColor38() {
        return ColorTable2.getColor(38);
    }

    /**
     * Resolves a name through the NamedColor enum to a table index and returns that table entry.
     * If parsing throws, the result is a transparent black colour that keeps the given text as its
     * name.
     */
    public static PdfColor parseName(String str) {
        int i;
        PdfColor pdfColor;
        try {
            i = (int) TypeRegistry4.parse(NamedColor.class, str, (Boolean) true);
            pdfColor = ColorTable2.getColor(i);
        } catch (com.spire.ms.System.Exception exception) {
            // Unknown names keep the text and are marked with flag 4
            pdfColor = fromArgb(0, 0, 0, 0).Clone();
            pdfColor.name = str;
            // 2 | 4 gives flags 6. This is named (6 & 5 = 4) but not lazy, so the zero ARGB value
            // is never replaced, and getName returns the stored text.
            pdfColor.flags = (short) (pdfColor.flags | 4);
        }
        return pdfColor;
    }

    public static PdfColor namedColor59() {
        return ColorTable2.getColor(59);
    }

    public static PdfColor namedColor158() {
        return ColorTable2.getColor(158);
    }

    /**
     * Negates areEqual, so it carries the same null rule for the first argument.
     */
    public static boolean areNotEqual(PdfColor color1, PdfColor color2) {
        return !areEqual(color1, color2);
    }

    public static PdfColor namedColor32() {
        return ColorTable2.getColor(32);
    }

    /**
     * Returns the channel as an int from 0 to 255, so callers need no & 255 mask. getRed returns a
     * signed byte, where 200 reads as -56.
     */
    public int getRedInt() {
        return (int) ((getArgbLong() >> 16) & 255);
    }

    /**
     * HSL hue in degrees, or 0 for greys where all three channels are equal. Each distance says
     * how far a channel sits below the maximum, as a fraction of the max-minus-min range.
     */
    public float getHue() {
        float f = 0.0f;
        int i = getRed() & 255;
        int i2 = getGreen() & 255;
        int i3 = getBlue() & 255;
        // The byte casts wrap values above 127, so every later use masks with & 255 to recover
        // 0..255.
        byte min = (byte) Math.min(i, Math.min(i2, i3));
        byte max = (byte) Math.max(i, Math.max(i2, i3));
        if (max != min) {
            float range = (max & 255) - (min & 255);
            float redDistance = ((max & 255) - i) / range;
            float greenDistance = ((max & 255) - i2) / range;
            float blueDistance = ((max & 255) - i3) / range;
            // These are separate ifs rather than else-ifs, so on a tie for the maximum the later
            // channel wins: for (255, 255, 0) the red branch gives 420, then the green branch
            // overwrites it with 60.
            if (i == (max & 255)) {
                f = (6.0f + blueDistance - greenDistance) * 60.0f;
            }
            if (i2 == (max & 255)) {
                f = (2.0f + redDistance - blueDistance) * 60.0f;
            }
            if (i3 == (max & 255)) {
                f = (4.0f + greenDistance - redDistance) * 60.0f;
            }
            // Only the red branch can exceed 360. For (255, 128, 0), greenDistance is about 0.498,
            // so f is about 390.1 and wraps to about 30.1.
            if (f > 360.0f) {
                f -= 360.0f;
            }
        }
        return f;
    }

    /**
     * Signed byte: a blue of 200 reads as -56, so mask with & 255 or use getBlueInt.
     */
    public byte getBlue() {
        return (byte) ((int) (getArgbLong() & 255));
    }

    /**
     * HSL saturation: the range divided by the sum for darker colours, or by 510 minus the sum
     * once the sum passes 255. For (200, 100, 100) the sum is 300, giving 100 / 210, about 0.476.
     */
    public float getSaturation() {
        byte min = (byte) Math.min(getRed() & 255, Math.min(getGreen() & 255, getBlue() & 255));
        byte max = (byte) Math.max(getRed() & 255, Math.max(getGreen() & 255, getBlue() & 255));
        float saturation;
        if (max == min) {
            saturation = 0.0f;
        } else {
            int sum = (max & 255) + (min & 255);
            saturation = (float) ((max & 255) - (min & 255)) / (sum > 255 ? 510 - sum : sum);
        }
        return saturation;
    }

    /**
     * True when either bit 1 or bit 4 is set, so any lazy colour also counts as named.
     */
    public boolean isNamed() {
        return (this.flags & 5) != 0;
    }

    public int getAlphaInt() {
        return (int) ((getArgbLong() >> 24) & 255);
    }

    /**
     * Bit 8 is set only by fromNamedFlagged among the shown factories.
     */
    public boolean isSpecial() {
        return (this.flags & 8) != 0;
    }

    /**
     * Copies all four fields through CloneTo into a new instance, so later changes to the copy's
     * public fields leave the source unchanged.
     */
    @Override
    public PdfColor Clone() {
        PdfColor pdfColor = new PdfColor();
        CloneTo(pdfColor);
        return pdfColor;
    }

    /**
     * HSL lightness as the midpoint of the lowest and highest channels on a 0..1 scale. For (200,
     * 100, 100) this is 300 / 510, about 0.588.
     */
    public float getLightness() {
        byte min = (byte) Math.min(getRed() & 255, Math.min(getGreen() & 255, getBlue() & 255));
        byte max = (byte) Math.max(getRed() & 255, Math.max(getGreen() & 255, getBlue() & 255));
        return ((min & 255) + (max & 255)) / 510.0f;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Satisfies the Object clone contract by delegating to the typed Clone.
     */
    @Override
    public Object clone() {
        return Clone();
    }

    public byte getAlpha() {
        return (byte) ((int) ((getArgbLong() >> 24) & 255));
    }

    /**
     * Identical references are equal. Any other PdfColor is compared field by field through
     * equalsFields, and non-PdfColor objects are unequal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        // With assertions enabled a null argument fails here. Otherwise the following check makes
        // null compare unequal.
        assert obj != null;
        if (!ObjectUtils.referenceEquals(null, obj)) {
            if (ObjectUtils.referenceEquals(this, obj)) {
                z = true;
            } else if (obj instanceof PdfColor) {
                z = equalsFields((PdfColor) obj);
            }
        }
        return z;
    }

    /**
     * Computes the name once and caches it in the name field, so later calls and hashCode see the
     * same string.
     */
    public String getName() {
        if (this.name == null) {
            if (isNamed()) {
                this.name = ColorTable2.getColorName(this.index);
            } else {
                // Integer.toHexString drops leading zeros and uses lowercase, so a fully
                // transparent red, 0x00FF0000, is named "ff0000".
                this.name = Integer.toHexString(getArgb());
            }
        }
        return this.name;
    }

    public int getGreenInt() {
        return (int) ((getArgbLong() >> 8) & 255);
    }

    /**
     * Folds the 64-bit ARGB value into 32 bits and mixes in the flags and the index's high bits.
     */
    @Override
    public int hashCode() {
        int argbLong = (int) ((((getArgbLong() ^ (getArgbLong() >> 32)) ^ this.flags) ^ (this.index >> 16)));
        // For named colours this calls getName, which may fill in and cache the name on first use.
        return isNamed() ? argbLong ^ getName().hashCode() : argbLong;
    }

    public int getBlueInt() {
        return (int) (getArgbLong() & 255);
    }

    /**
     * Passes the channels in red, green, blue, alpha order, unlike the alpha-first order of
     * fromArgb. Each channel is masked to 0..255.
     */
    public ColorInfo toKey() {
        return new ColorInfo(getRed() & 255, getGreen() & 255, getBlue() & 255, getAlpha() & 255);
    }

    public ColorInfo getColorInfo() {
        return toKey();
    }

    public byte getRed() {
        return (byte) ((int) ((getArgbLong() >> 16) & 255));
    }

    public byte getGreen() {
        return (byte) ((int) ((getArgbLong() >> 8) & 255));
    }

    /**
     * Every channel getter reads through here, so a lazy colour is resolved on its first channel
     * read.
     */
    public long getArgbLong() {
        // Lazily resolved colors take their value from the color table on first use
        if (this.argbValue == 0 && isLazy()) {
            // The mask keeps the stored value non-negative. If the table entry is itself 0, the
            // value stays 0 and the lookup repeats on each call.
            this.argbValue = ColorTable2.getColor(this.index).getArgb() & 4294967295L;
        }
        return this.argbValue;
    }

    /**
     * Truncates to the low 32 bits. That is where all four channels sit, so no information is
     * lost.
     */
    public int getArgb() {
        return (int) getArgbLong();
    }

    public int toArgb() {
        return getArgb();
    }

    public byte getA() {
        return getAlpha();
    }

    public byte getR() {
        return getRed();
    }

    public byte getG() {
        return getGreen();
    }

    public byte getB() {
        return getBlue();
    }

    /**
     * Picks one of three formats: a fixed text for an empty colour, a prefix plus getName for a
     * named colour, or otherwise a pattern filled with alpha, red, green and blue as 0..255 ints.
     */
    @Override
    public String toString() {
        return isEmpty() ? DigestParameterSpec.decodeText("") : isNamed() ? new StringBuilder().insert(0, CustomCharset.decodeString("")).append(getName()).append("").toString() : StringUtils2.format(DigestParameterSpec.decodeText(""), Integer.valueOf(getAlpha() & 255), Integer.valueOf(getRed() & 255), Integer.valueOf(getGreen() & 255), Integer.valueOf(getBlue() & 255));
    }

    /**
     * Only flags 0 counts as empty, which is what new PdfColor() and the Empty constant have.
     */
    public boolean isEmpty() {
        return this.flags == 0;
    }

    /**
     * Bit 1 tells getArgbLong that a zero value must be fetched from the colour table.
     */
    public boolean isLazy() {
        return (this.flags & 1) != 0;
    }

    /**
     * Copies the name reference and does not compute a name, so a copy of a colour whose name was
     * never read also starts with a null name.
     */
    @Override
    public void CloneTo(PdfColor pdfColor) {
        pdfColor.argbValue = this.argbValue;
        pdfColor.flags = this.flags;
        pdfColor.index = this.index;
        pdfColor.name = this.name;
    }

    /**
     * Stores the value as given, with no masking or flag change. A plain colour keeps its flags,
     * and a lazy colour given 0 will be looked up again.
     */
    public void setArgb(long j) {
        this.argbValue = j;
    }

    /**
     * An instance with flags 0, so isEmpty is true and toString takes its empty branch. Being
     * public and mutable, its fields can be changed by any caller.
     */
    public static PdfColor Empty = new PdfColor();
    /**
     * Same value that isDefaultKey compares against.
     */
    public static ColorInfo DefaultKey = new ColorInfo(0, true);
}
