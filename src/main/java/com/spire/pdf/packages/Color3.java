/*
 * Wraps an ARGB value, held by the base colour, together with a known-colour number, where 0 means
 * none. fromKnownColor reads the ARGB value for a number from ColorTable2 and keeps the number, so
 * getName can report the table's name instead of hex. Every public constructor stores 0, so those
 * colours are named by their hex value. The static aliases share instances, while every numbered
 * factory builds a new object on each call and passes its own number plus 26 as the known-colour
 * number.
 */
package com.spire.pdf.packages;

/**
 * An ARGB colour that may be one of the known named colours. Its numbered
 * factories follow the known-colour numbering of the colour table: color1() is
 * known colour 27 (transparent), and so on up to color141(), known colour 167.
 */
public class Color3 extends ColorValue {

    /**
     * EMPTY is built first because the four aliases below copy its reference. All five names
     * therefore point at one object, with ARGB 0 and no known colour.
     */
    public static final Color3 EMPTY = new Color3(0);
    public static final Color3 DEFAULT = EMPTY;
    public static final Color3 Default = EMPTY;
    public static final Color3 Empty = EMPTY;
    public static final Color3 None = EMPTY;

    /** Black and transparent as colours of this kind, with the values the base colour gives them. */
    public static final Color3 Black = new Color3(0xFF000000);
    /** The colour text is written in when its own colour is unset (transparent): black, as text is by default. */
    public static final Color3 Fallback = Black;
    /**
     * Transparent is a separate object from EMPTY, though both hold ARGB 0 and no known colour.
     * Image and Fallback are assigned from Transparent and Black, so those two must stay declared
     * earlier in the class than the names that read them.
     */
    public static final Color3 Transparent = new Color3(0);
    /** The colour that stands for a picture fill: a picture has no one colour, so none (transparent). */
    public static final Color3 Image = Transparent;

    /**
     * The known-colour number given to fromKnownColor, or 0 when the colour was built from plain
     * values. Only getName and Clone read it.
     */
    private final int knownColor;

    /** The empty colour: transparent black. */
    public Color3() {
        // Goes through the private two-int constructor, so the result is ARGB 0 with no known
        // colour. It has the same value as EMPTY but is a new object.
        this(0, 0);
    }

    public Color3(int argb) {
        this(argb, 0);
    }

    /** The base colour with another alpha. */
    public Color3(int alpha, ColorValue base) {
        // Whatever base is, the result has known colour 0, so getName reports hex for it even when
        // base came from a named colour.
        super(alpha, base);
        this.knownColor = 0;
    }

    /**
     * Private, so a non-zero known-colour number can only come from fromKnownColor or Clone. Each
     * pairs the number with the ARGB value taken from the table or from the colour being copied.
     */
    private Color3(int argb, int knownColor) {
        super(argb);
        this.knownColor = knownColor;
    }

    public Color3(int r, int g, int b) {
        super(r, g, b);
        this.knownColor = 0;
    }

    /**
     * Components are taken in the order alpha, red, green, blue, which fromArgb passes straight
     * through.
     */
    public Color3(int a, int r, int g, int b) {
        super(a, r, g, b);
        this.knownColor = 0;
    }

    public static Color3 fromArgb(int alpha, int red, int green, int blue) {
        return new Color3(alpha, red, green, blue);
    }

    /**
     * getArgbLong returns a long, and the int cast keeps its low 32 bits. For example, 0xFF336699L
     * becomes the int 0xFF336699, which is negative because the top bit is set. Any known colour
     * is lost, so the result is named by hex.
     */
    public static Color3 fromEpc(PdfColor color) {
        return new Color3((int) color.getArgbLong());
    }

    public static Color3 fromKnownColor(int knownColor) {
        // The ARGB value comes from the table entry for the same number, and the number itself is
        // stored so that getName can look the name up again later.
        return new Color3((int) ColorTable2.getColor(knownColor).getArgbLong(), knownColor);
    }

    public PdfColor toPdfColor() {
        // Converts through the base colour's toEpc; the known-colour number does not travel with
        // the result.
        return toEpc();
    }

    public Color3 Clone() {
        // Copies both the ARGB value and the known-colour number, so the clone reports the same
        // name. Building a Color3 from getArgb instead would lose the number.
        return new Color3(toArgb(), this.knownColor);
    }

    /**
     * getArgb, getAlpha, getRed, getGreen and getBlue only rename the base class's reads, and add
     * nothing of their own.
     */
    public int getArgb() {
        return toArgb();
    }

    public int getAlpha() {
        return alpha();
    }

    public int getRed() {
        return red();
    }

    public int getGreen() {
        return green();
    }

    public int getBlue() {
        return blue();
    }

    /**
     * Short-named duplicates of getAlpha, getRed, getGreen and getBlue; both sets return the same
     * base values.
     */
    public int getA() {
        return alpha();
    }

    public int getR() {
        return red();
    }

    public int getG() {
        return green();
    }

    public int getB() {
        return blue();
    }

    /** The known colour's name, else the ARGB value in hexadecimal. */
    public String getName() {
        // A value of 0 marks a colour with no known-colour number. Any other value is looked up in
        // ColorTable2 for its name.
        if (this.knownColor != 0) {
            return ColorTable2.nameOf(this.knownColor);
        }
        // Integer.toHexString prints lowercase with no padding and treats the int as unsigned. For
        // example, Black gives ff000000, Transparent gives 0, and ARGB 0x00112233 gives 112233.
        return Integer.toHexString(toArgb());
    }

    /**
     * Asks for known colour 35, the same number color9 uses, so both give equal ARGB values and
     * names but as different objects.
     */
    public static Color3 namedColor35() {
        return fromKnownColor(35);
    }

    /**
     * Known colour 78, the same number color52 passes.
     */
    public static Color3 namedColor78() {
        return fromKnownColor(78);
    }

    /**
     * Each numbered factory passes its own number plus 26. A new Color3 is made on every call, so
     * two calls never return the same object.
     */
    public static Color3 color1() {
        return fromKnownColor(27);
    }

    public static Color3 color2() {
        return fromKnownColor(28);
    }

    public static Color3 color3() {
        return fromKnownColor(29);
    }

    public static Color3 color4() {
        return fromKnownColor(30);
    }

    public static Color3 color5() {
        return fromKnownColor(31);
    }

    public static Color3 color6() {
        return fromKnownColor(32);
    }

    public static Color3 color7() {
        return fromKnownColor(33);
    }

    public static Color3 color8() {
        return fromKnownColor(34);
    }

    /**
     * Known colour 35 (9 + 26), shared with namedColor35.
     */
    public static Color3 color9() {
        return fromKnownColor(35);
    }

    public static Color3 color10() {
        return fromKnownColor(36);
    }

    public static Color3 color11() {
        return fromKnownColor(37);
    }

    public static Color3 color12() {
        return fromKnownColor(38);
    }

    public static Color3 color13() {
        return fromKnownColor(39);
    }

    public static Color3 color14() {
        return fromKnownColor(40);
    }

    public static Color3 color15() {
        return fromKnownColor(41);
    }

    public static Color3 color16() {
        return fromKnownColor(42);
    }

    public static Color3 color17() {
        return fromKnownColor(43);
    }

    public static Color3 color18() {
        return fromKnownColor(44);
    }

    public static Color3 color19() {
        return fromKnownColor(45);
    }

    public static Color3 color20() {
        return fromKnownColor(46);
    }

    public static Color3 color21() {
        return fromKnownColor(47);
    }

    public static Color3 color22() {
        return fromKnownColor(48);
    }

    public static Color3 color23() {
        return fromKnownColor(49);
    }

    public static Color3 color24() {
        return fromKnownColor(50);
    }

    public static Color3 color25() {
        return fromKnownColor(51);
    }

    public static Color3 color26() {
        return fromKnownColor(52);
    }

    public static Color3 color27() {
        return fromKnownColor(53);
    }

    public static Color3 color28() {
        return fromKnownColor(54);
    }

    public static Color3 color29() {
        return fromKnownColor(55);
    }

    public static Color3 color30() {
        return fromKnownColor(56);
    }

    public static Color3 color31() {
        return fromKnownColor(57);
    }

    public static Color3 color32() {
        return fromKnownColor(58);
    }

    public static Color3 color33() {
        return fromKnownColor(59);
    }

    public static Color3 color34() {
        return fromKnownColor(60);
    }

    public static Color3 color35() {
        return fromKnownColor(61);
    }

    public static Color3 color36() {
        return fromKnownColor(62);
    }

    public static Color3 color37() {
        return fromKnownColor(63);
    }

    public static Color3 color38() {
        return fromKnownColor(64);
    }

    public static Color3 color39() {
        return fromKnownColor(65);
    }

    public static Color3 color40() {
        return fromKnownColor(66);
    }

    public static Color3 color41() {
        return fromKnownColor(67);
    }

    public static Color3 color42() {
        return fromKnownColor(68);
    }

    public static Color3 color43() {
        return fromKnownColor(69);
    }

    public static Color3 color44() {
        return fromKnownColor(70);
    }

    public static Color3 color45() {
        return fromKnownColor(71);
    }

    public static Color3 color46() {
        return fromKnownColor(72);
    }

    public static Color3 color47() {
        return fromKnownColor(73);
    }

    public static Color3 color48() {
        return fromKnownColor(74);
    }

    public static Color3 color49() {
        return fromKnownColor(75);
    }

    public static Color3 color50() {
        return fromKnownColor(76);
    }

    public static Color3 color51() {
        return fromKnownColor(77);
    }

    /**
     * Known colour 78 (52 + 26), shared with namedColor78.
     */
    public static Color3 color52() {
        return fromKnownColor(78);
    }

    public static Color3 color53() {
        return fromKnownColor(79);
    }

    public static Color3 color54() {
        return fromKnownColor(80);
    }

    public static Color3 color55() {
        return fromKnownColor(81);
    }

    public static Color3 color56() {
        return fromKnownColor(82);
    }

    public static Color3 color57() {
        return fromKnownColor(83);
    }

    public static Color3 color58() {
        return fromKnownColor(84);
    }

    public static Color3 color59() {
        return fromKnownColor(85);
    }

    public static Color3 color60() {
        return fromKnownColor(86);
    }

    public static Color3 color61() {
        return fromKnownColor(87);
    }

    public static Color3 color62() {
        return fromKnownColor(88);
    }

    public static Color3 color63() {
        return fromKnownColor(89);
    }

    public static Color3 color64() {
        return fromKnownColor(90);
    }

    public static Color3 color65() {
        return fromKnownColor(91);
    }

    public static Color3 color66() {
        return fromKnownColor(92);
    }

    public static Color3 color67() {
        return fromKnownColor(93);
    }

    public static Color3 color68() {
        return fromKnownColor(94);
    }

    public static Color3 color69() {
        return fromKnownColor(95);
    }

    public static Color3 color70() {
        return fromKnownColor(96);
    }

    public static Color3 color71() {
        return fromKnownColor(97);
    }

    public static Color3 color72() {
        return fromKnownColor(98);
    }

    public static Color3 color73() {
        return fromKnownColor(99);
    }

    public static Color3 color74() {
        return fromKnownColor(100);
    }

    /**
     * Known colour 101 (75 + 26); as with every factory here, the ARGB value is whatever
     * ColorTable2 holds for that number.
     */
    public static Color3 color75() {
        return fromKnownColor(101);
    }

    public static Color3 color76() {
        return fromKnownColor(102);
    }

    public static Color3 color77() {
        return fromKnownColor(103);
    }

    public static Color3 color78() {
        return fromKnownColor(104);
    }

    public static Color3 color79() {
        return fromKnownColor(105);
    }

    public static Color3 color80() {
        return fromKnownColor(106);
    }

    public static Color3 color81() {
        return fromKnownColor(107);
    }

    public static Color3 color82() {
        return fromKnownColor(108);
    }

    public static Color3 color83() {
        return fromKnownColor(109);
    }

    public static Color3 color84() {
        return fromKnownColor(110);
    }

    public static Color3 color85() {
        return fromKnownColor(111);
    }

    public static Color3 color86() {
        return fromKnownColor(112);
    }

    public static Color3 color87() {
        return fromKnownColor(113);
    }

    public static Color3 color88() {
        return fromKnownColor(114);
    }

    public static Color3 color89() {
        return fromKnownColor(115);
    }

    public static Color3 color90() {
        return fromKnownColor(116);
    }

    public static Color3 color91() {
        return fromKnownColor(117);
    }

    public static Color3 color92() {
        return fromKnownColor(118);
    }

    public static Color3 color93() {
        return fromKnownColor(119);
    }

    public static Color3 color94() {
        return fromKnownColor(120);
    }

    public static Color3 color95() {
        return fromKnownColor(121);
    }

    public static Color3 color96() {
        return fromKnownColor(122);
    }

    public static Color3 color97() {
        return fromKnownColor(123);
    }

    public static Color3 color98() {
        return fromKnownColor(124);
    }

    public static Color3 color99() {
        return fromKnownColor(125);
    }

    public static Color3 color100() {
        return fromKnownColor(126);
    }

    public static Color3 color101() {
        return fromKnownColor(127);
    }

    public static Color3 color102() {
        return fromKnownColor(128);
    }

    public static Color3 color103() {
        return fromKnownColor(129);
    }

    public static Color3 color104() {
        return fromKnownColor(130);
    }

    public static Color3 color105() {
        return fromKnownColor(131);
    }

    public static Color3 color106() {
        return fromKnownColor(132);
    }

    public static Color3 color107() {
        return fromKnownColor(133);
    }

    public static Color3 color108() {
        return fromKnownColor(134);
    }

    public static Color3 color109() {
        return fromKnownColor(135);
    }

    public static Color3 color110() {
        return fromKnownColor(136);
    }

    public static Color3 color111() {
        return fromKnownColor(137);
    }

    public static Color3 color112() {
        return fromKnownColor(138);
    }

    public static Color3 color113() {
        return fromKnownColor(139);
    }

    public static Color3 color114() {
        return fromKnownColor(140);
    }

    public static Color3 color115() {
        return fromKnownColor(141);
    }

    public static Color3 color116() {
        return fromKnownColor(142);
    }

    public static Color3 color117() {
        return fromKnownColor(143);
    }

    public static Color3 color118() {
        return fromKnownColor(144);
    }

    public static Color3 color119() {
        return fromKnownColor(145);
    }

    public static Color3 color120() {
        return fromKnownColor(146);
    }

    public static Color3 color121() {
        return fromKnownColor(147);
    }

    public static Color3 color122() {
        return fromKnownColor(148);
    }

    public static Color3 color123() {
        return fromKnownColor(149);
    }

    public static Color3 color124() {
        return fromKnownColor(150);
    }

    public static Color3 color125() {
        return fromKnownColor(151);
    }

    public static Color3 color126() {
        return fromKnownColor(152);
    }

    public static Color3 color127() {
        return fromKnownColor(153);
    }

    public static Color3 color128() {
        return fromKnownColor(154);
    }

    public static Color3 color129() {
        return fromKnownColor(155);
    }

    public static Color3 color130() {
        return fromKnownColor(156);
    }

    public static Color3 color131() {
        return fromKnownColor(157);
    }

    public static Color3 color132() {
        return fromKnownColor(158);
    }

    public static Color3 color133() {
        return fromKnownColor(159);
    }

    public static Color3 color134() {
        return fromKnownColor(160);
    }

    public static Color3 color135() {
        return fromKnownColor(161);
    }

    public static Color3 color136() {
        return fromKnownColor(162);
    }

    public static Color3 color137() {
        return fromKnownColor(163);
    }

    public static Color3 color138() {
        return fromKnownColor(164);
    }

    public static Color3 color139() {
        return fromKnownColor(165);
    }

    public static Color3 color140() {
        return fromKnownColor(166);
    }

    /**
     * The last factory: 141 + 26 gives known colour 167, the top of the range these factories
     * cover.
     */
    public static Color3 color141() {
        return fromKnownColor(167);
    }

}
