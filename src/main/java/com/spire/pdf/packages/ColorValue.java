/*
 * Holds a colour as one packed 32-bit ARGB int, with constructors, channel getters, equality and
 * conversions built around it. Channel constructors mask each component to its low 8 bits and
 * shift it into place, and the getters shift it back and mask it, so a value round-trips. Static
 * helpers blend two colours, interpolate a channel and turn RGB bytes into CMYK, while PdfColor
 * conversion goes through ColorConverter2. The class ends with a table of named colours given as
 * packed ints, several of which share a value or an instance.
 */
package com.spire.pdf.packages;

public class ColorValue
{
    /** The empty colour: transparent black, no colour given. */
    public static final ColorValue Empty = new ColorValue(0);


    /**
     * Alpha sits in bits 24 to 31, red in 16 to 23, green in 8 to 15 and blue in 0 to 7. Any
     * colour with alpha 128 or more is therefore a negative int: opaque black is 0xFF000000, or
     * -16777216.
     */
    private int argb;

    /**
     * Stores the packed value as given, with no masking, so every int is a usable colour.
     */
    public ColorValue(int argb)
    {
        this.argb = argb;
    }

    public ColorValue(ColorName name)
    {
        this(name.toArgb());
    }

    /**
     * Builds an opaque colour, with alpha fixed at 255.
     */
    public ColorValue(int r, int g, int b)
    {
        this(255, r, g, b);
    }

    /**
     * Each argument is masked with & 255 before clampChannel, so only its low 8 bits count: 300
     * becomes 44 and -1 becomes 255.
     */
    public ColorValue(int a, int r, int g, int b)
    {
        argb = (clampChannel(a & 255) & 255) << SHIFT_ALPHA | (clampChannel(r & 255) & 255) << SHIFT_RED | (clampChannel(g & 255) & 255) << SHIFT_GREEN | (clampChannel(b & 255) & 255) << SHIFT_BLUE;
    }

    /**
     * Keeps the base colour's red, green and blue and replaces its alpha, so new ColorValue(128,
     * Red) is half-transparent red.
     */
    public ColorValue(int alpha, ColorValue baseColor)
    {
        this(alpha, baseColor.red(), baseColor.green(), baseColor.blue());
    }

    /** The colour of the given colour's ARGB value. */
    public static ColorValue fromColor(Color3 color)
    {
        return new ColorValue(color.getArgb());
    }

    /**
     * The key a colour is compared by: its alpha, red, green and blue values, each 0 to 255; null
     * for no colour.
     */
    public static ColorKey keyOf(PdfColor color)
    {
        if (color == null)
        {
            return null;
        }
        return new ColorKey(new double[] { color.getAlphaInt(), color.getRedInt(), color.getGreenInt(), color.getBlueInt() });
    }

    public static ColorValue fromArgb(int alpha, int red, int green, int blue)
    {
        return new ColorValue(alpha, red, green, blue);
    }

    public int alpha()
    {
        // The arithmetic shift carries the sign bit of a negative packed value, and the & 255 mask
        // strips it, so an opaque colour gives 255, not -1.
        return (argb >> SHIFT_ALPHA) & 255;
    }

    public int blue()
    {
        return (argb >> SHIFT_BLUE) & 255;
    }

    public int red()
    {
        return (argb >> SHIFT_RED) & 255;
    }

    public int green()
    {
        return (argb >> SHIFT_GREEN) & 255;
    }

    /** Writes the colour as the element's colour attribute, in the #RRGGBB form. */
    public void writeTo(BlockElement element)
    {
        // Alpha is not written, so a half-transparent red still gives #FF0000.
        element.addAttribute(new Attribute3("color", String.format("#%02X%02X%02X", red(), green(), blue())));
    }

    /**
     * Alpha is ignored and only the three colour channels must match, so (10, 10, 10) counts as
     * grey at any alpha.
     */
    public boolean isGray()
    {
        return red() == green() && green() == blue();
    }

    /**
     * Only the packed value 0 counts here; alpha 0 with red 255 packs to 0x00FF0000 and gives
     * false.
     */
    public boolean isTransparent()
    {
        return argb == 0;
    }

    public int toArgb()
    {
        return this.argb;
    }

    /**
     * Conversion in both directions goes through ColorConverter2: toEpc here and fromEpc further
     * down.
     */
    public PdfColor toEpc()
    {
        return ColorConverter2.toEpc(this);
    }

    /**
     * The weights 0.3, 0.59 and 0.11 sum to 1, so the result runs from 0 for black to 1 for white,
     * and pure red gives 0.3.
     */
    public float luminance()
    {
        return 0.3f * red() / 255.0F + 0.59f * green() / 255.0F + 0.11f * blue() / 255.0F;
    }

    @Override
    public int hashCode()
    {
        // This agrees with equals, which compares the packed ints, so equal colours always share a
        // hash.
        return this.toArgb();
    }

    @Override
    public boolean equals(Object object)
    {
        if(object instanceof ColorValue)
        {
            return equalColors(this, (ColorValue) object);
        }
        return false;
    }

    @Override
    public String toString()
    {
        // The pattern comes from Labels2, and ColorFormatter renders the packed int as hex.
        return StringUtils2.format(Labels2.decodeString(""), ColorFormatter.toHexString(this.argb));
    }

    /**
     * A negative input is first masked to its low 8 bits, which puts it in 0 to 255; inputs above
     * 255 are cut to 255.
     */
    private static final int clampChannel(int c)
    {
        if(c < 0)
        {
            c &= 0xFF;
        }
        if(c > 255)
        {
            return 255;
        }
        else if(c < 0)
        {
            return 0;
        }
        return c;
    }

    public static final ColorValue blend(ColorValue alphaColor, ColorValue backColor)
    {
        // The front colour's alpha is the mix ratio, the back colour's alpha is ignored, and the
        // result is always opaque. Red at alpha 128 over white gives a ratio of 128/255, about
        // 0.502. Red stays 255, while green and blue become 255 + (0 - 255) * 0.502, about 127.
        float ratio = alphaColor.alpha() / 255F;
        final int r = lerpChannel(backColor.red(), alphaColor.red(), ratio);
        final int g = lerpChannel(backColor.green(), alphaColor.green(), ratio);
        final int b = lerpChannel(backColor.blue(), alphaColor.blue(), ratio);
        return new ColorValue(255, r, g, b);
    }

    public static boolean equalColors(ColorValue obj, ColorValue another)
    {
        // When safeEquals accepts the pair, the result is true. Otherwise a null on either side
        // gives false, and two non-null colours are equal only when their packed ints match.
        if(!ObjectUtils.safeEquals(obj, another))
        {
            if(ObjectUtils.safeEquals(null, obj))
            {
                return false;
            }
            else if(ObjectUtils.safeEquals(null, another))
            {
                return false;
            }
            else if(obj.argb != another.argb)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * isEqual and notEquals apply exactly the rules of equalColors.
     */
    public static boolean isEqual(ColorValue obj, ColorValue another)
    {
        return equalColors(obj, another);
    }

    public static boolean notEquals(ColorValue obj, ColorValue another)
    {
        return (!equalColors(obj, another));
    }

    public static int lerpChannel(int start, int end, float ratio)
    {
        // Moves from start toward end by ratio: start 200, end 100 and ratio 0.25 give 175.0,
        // which AngleUtils.roundChannel turns into an int.
        return AngleUtils.roundChannel(start + ((end - start) * ratio));
    }

    public static byte[] cmykFromRgb(byte r, byte g, byte b)
    {
        byte[] cmyk = new byte[4];
        // & 0xFF reads each byte as unsigned, so byte -1 stands for 255 and normalises to 1.
        float rnorm = (r & 0xFF) / 255f;
        float gnorm = (g & 0xFF) / 255f;
        float bnorm = (b & 0xFF) / 255f;
        //black (key)
        float k = ByteCodec3.minFloat((1 - rnorm), (1 - gnorm), (1 - bnorm));
        float c;
        float m;
        float y;
        // k is 1 only when all three channels are 0, and this branch avoids dividing by 1 - k = 0.
        if(k == 1)
        { //pure black
            c = 0f;
            m = 0f;
            y = 0f;
        }
        else
        {
            // Each ink is what is left after black, rescaled by 1 - k: for red (255, 0, 0), k is
            // 0, cyan is 0, and magenta and yellow are 1.
            c = (1 - rnorm - k) / (1 - k);
            m = (1 - gnorm - k) / (1 - k);
            y = (1 - bnorm - k) / (1 - k);
        }
        // The float is truncated, not rounded, and 255 does not fit a signed byte, so full magenta
        // is stored as -1 and callers must read each entry with & 0xFF.
        cmyk[0] = (byte) (c * 255);
        cmyk[1] = (byte) (m * 255);
        cmyk[2] = (byte) (y * 255);
        cmyk[3] = (byte) (k * 255);

        return cmyk;
    }

    public static ColorValue fromEpc(PdfColor c)
    {
        return ColorConverter2.fromEpc(c);
    }

    public static ColorValue fromRgb(int red, int green, int blue)
    {
        return new ColorValue(red, green, blue);
    }

    /**
     * Each named colour is its packed ARGB int; White, -1, is 0xFFFFFFFF, with all four channels
     * at 255.
     */
    public static ColorValue AliceBlue = new ColorValue(-984833);
    public static ColorValue AntiqueWhite = new ColorValue(-332841);
    public static ColorValue Aqua = new ColorValue(-16711681);
    public static ColorValue Aquamarine = new ColorValue(-8388652);
    public static ColorValue Azure = new ColorValue(-983041);
    public static ColorValue Beige = new ColorValue(-657956);
    public static ColorValue Bisque = new ColorValue(-6972);
    public static ColorValue Black = new ColorValue(-16777216);
    public static ColorValue BlanchedAlmond = new ColorValue(-5171);
    public static ColorValue Blue = new ColorValue(-16776961);
    public static ColorValue BlueViolet = new ColorValue(-7722014);
    public static ColorValue Brown = new ColorValue(-5952982);
    public static ColorValue BurlyWood = new ColorValue(-2180985);
    public static ColorValue CadetBlue = new ColorValue(-10510688);
    public static ColorValue Chartreuse = new ColorValue(-8388864);
    public static ColorValue Chocolate = new ColorValue(-2987746);
    public static ColorValue Coral = new ColorValue(-32944);
    public static ColorValue CornflowerBlue = new ColorValue(-10185235);
    public static ColorValue Cornsilk = new ColorValue(-1828);
    public static ColorValue Crimson = new ColorValue(-2354116);
    /**
     * Aqua and Cyan share one value, as do Fuchsia and Magenta, so each pair is equal under equals
     * and hashCode although they are separate objects.
     */
    public static ColorValue Cyan = new ColorValue(-16711681);
    public static ColorValue DarkBlue = new ColorValue(-16777077);
    public static ColorValue DarkCyan = new ColorValue(-16741493);
    public static ColorValue DarkGoldenrod = new ColorValue(-4684277);
    public static ColorValue DarkGray = new ColorValue(-5658199);
    public static ColorValue DarkGreen = new ColorValue(-16751616);
    public static ColorValue DarkKhaki = new ColorValue(-4343957);
    public static ColorValue DarkMagenta = new ColorValue(-7667573);
    public static ColorValue DarkOliveGreen = new ColorValue(-11179217);
    public static ColorValue DarkOrange = new ColorValue(-29696);
    public static ColorValue DarkOrchid = new ColorValue(-6737204);
    public static ColorValue DarkRed = new ColorValue(-7667712);
    public static ColorValue DarkSalmon = new ColorValue(-1468806);
    public static ColorValue DarkSeaGreen = new ColorValue(-7357301);
    public static ColorValue DarkSlateBlue = new ColorValue(-12042869);
    public static ColorValue DarkSlateGray = new ColorValue(-13676721);
    public static ColorValue DarkTurquoise = new ColorValue(-16724271);
    public static ColorValue DarkViolet = new ColorValue(-7077677);
    public static ColorValue DeepPink = new ColorValue(-60269);
    public static ColorValue DeepSkyBlue = new ColorValue(-16728065);
    public static ColorValue DimGray = new ColorValue(-9868951);
    public static ColorValue DodgerBlue = new ColorValue(-14774017);
    public static ColorValue Firebrick = new ColorValue(-5103070);
    public static ColorValue FloralWhite = new ColorValue(-1296);
    public static ColorValue ForestGreen = new ColorValue(-14513374);
    public static ColorValue Fuchsia = new ColorValue(-65281);
    public static ColorValue Gainsboro = new ColorValue(-2302756);
    public static ColorValue GhostWhite = new ColorValue(-460545);
    public static ColorValue Gold = new ColorValue(-10496);
    public static ColorValue Gray = new ColorValue(-8355712);
    public static ColorValue Green = new ColorValue(-16744448);
    public static ColorValue GreenYellow = new ColorValue(-5374161);
    public static ColorValue Goldenrod = new ColorValue(-2448096);
    public static ColorValue Honeydew = new ColorValue(-983056);
    public static ColorValue HotPink = new ColorValue(-38476);
    public static ColorValue IndianRed = new ColorValue(-3318692);
    public static ColorValue Indigo = new ColorValue(-11861886);
    public static ColorValue Ivory = new ColorValue(-16);
    public static ColorValue Khaki = new ColorValue(-989556);
    public static ColorValue Lavender = new ColorValue(-1644806);
    public static ColorValue LavenderBlush = new ColorValue(-3851);
    public static ColorValue LawnGreen = new ColorValue(-8586240);
    public static ColorValue LemonChiffon = new ColorValue(-1331);
    public static ColorValue LightBlue = new ColorValue(-5383962);
    public static ColorValue LightCoral = new ColorValue(-1015680);
    public static ColorValue LightCyan = new ColorValue(-2031617);
    public static ColorValue LightGoldenrodYellow = new ColorValue(-329006);
    public static ColorValue LightGray = new ColorValue(-2894893);
    public static ColorValue LightGreen = new ColorValue(-7278960);
    public static ColorValue LightPink = new ColorValue(-18751);
    public static ColorValue LightSalmon = new ColorValue(-24454);
    public static ColorValue LightSeaGreen = new ColorValue(-14634326);
    public static ColorValue LightSkyBlue = new ColorValue(-7876870);
    public static ColorValue LightSlateGray = new ColorValue(-8943463);
    public static ColorValue LightSteelBlue = new ColorValue(-5192482);
    public static ColorValue LightYellow = new ColorValue(-32);
    public static ColorValue Lime = new ColorValue(-16711936);
    public static ColorValue LimeGreen = new ColorValue(-13447886);
    public static ColorValue Linen = new ColorValue(-331546);
    public static ColorValue Magenta = new ColorValue(-65281);
    public static ColorValue Maroon = new ColorValue(-8388608);
    public static ColorValue MediumAquamarine = new ColorValue(-10039894);
    public static ColorValue MediumBlue = new ColorValue(-16777011);
    public static ColorValue MediumOrchid = new ColorValue(-4565549);
    public static ColorValue MediumPurple = new ColorValue(-7114533);
    public static ColorValue MediumSeaGreen = new ColorValue(-12799119);
    public static ColorValue MediumSlateBlue = new ColorValue(-8689426);
    public static ColorValue MediumSpringGreen = new ColorValue(-16713062);
    public static ColorValue MediumTurquoise = new ColorValue(-12004916);
    public static ColorValue MediumVioletRed = new ColorValue(-3730043);
    public static ColorValue MidnightBlue = new ColorValue(-15132304);
    public static ColorValue MintCream = new ColorValue(-655366);
    public static ColorValue MistyRose = new ColorValue(-6943);
    public static ColorValue Moccasin = new ColorValue(-6987);
    public static ColorValue NavajoWhite = new ColorValue(-8531);
    public static ColorValue Navy = new ColorValue(-16777088);
    public static ColorValue OldLace = new ColorValue(-133658);
    public static ColorValue Olive = new ColorValue(-8355840);
    public static ColorValue OliveDrab = new ColorValue(-9728477);
    public static ColorValue Orange = new ColorValue(-23296);
    public static ColorValue OrangeRed = new ColorValue(-47872);
    public static ColorValue Orchid = new ColorValue(-2461482);
    public static ColorValue PaleGoldenrod = new ColorValue(-1120086);
    public static ColorValue PaleGreen = new ColorValue(-6751336);
    public static ColorValue PaleTurquoise = new ColorValue(-5247250);
    public static ColorValue PaleVioletRed = new ColorValue(-2396013);
    public static ColorValue PapayaWhip = new ColorValue(-4139);
    public static ColorValue PeachPuff = new ColorValue(-9543);
    public static ColorValue Peru = new ColorValue(-3308225);
    public static ColorValue Pink = new ColorValue(-16181);
    public static ColorValue Plum = new ColorValue(-2252579);
    public static ColorValue PowderBlue = new ColorValue(-5185306);
    public static ColorValue Purple = new ColorValue(-8388480);
    public static ColorValue Red = new ColorValue(-65536);
    public static ColorValue RosyBrown = new ColorValue(-4419697);
    public static ColorValue RoyalBlue = new ColorValue(-12490271);
    public static ColorValue SaddleBrown = new ColorValue(-7650029);
    public static ColorValue Salmon = new ColorValue(-360334);
    public static ColorValue SandyBrown = new ColorValue(-744352);
    public static ColorValue SeaGreen = new ColorValue(-13726889);
    public static ColorValue SeaShell = new ColorValue(-2578);
    public static ColorValue Sienna = new ColorValue(-6270419);
    public static ColorValue Silver = new ColorValue(-4144960);
    public static ColorValue SkyBlue = new ColorValue(-7876885);
    public static ColorValue SlateBlue = new ColorValue(-9807155);
    public static ColorValue SlateGray = new ColorValue(-9404272);
    public static ColorValue Snow = new ColorValue(-1286);
    public static ColorValue SpringGreen = new ColorValue(-16711809);
    public static ColorValue SteelBlue = new ColorValue(-12156236);
    public static ColorValue Tan = new ColorValue(-2968436);
    public static ColorValue Teal = new ColorValue(-16744320);
    public static ColorValue Thistle = new ColorValue(-2572328);
    public static ColorValue Tomato = new ColorValue(-40121);
    public static ColorValue Turquoise = new ColorValue(-12525360);
    public static ColorValue Violet = new ColorValue(-1146130);
    public static ColorValue Wheat = new ColorValue(-663885);
    public static ColorValue White = new ColorValue(-1);
    public static ColorValue WhiteSmoke = new ColorValue(-657931);
    public static ColorValue Yellow = new ColorValue(-256);
    public static ColorValue YellowGreen = new ColorValue(-6632142);
    /**
     * WhiteRgb, 0x00FFFFFF, has White's red, green and blue but alpha 0. It differs from White
     * under equals, and isTransparent is false for it because that needs the whole value to be 0.
     */
    public static ColorValue WhiteRgb = new ColorValue(16777215);
    /**
     * Transparent has the value 0, like Empty: a separate object that equals it.
     */
    public static ColorValue Transparent = new ColorValue(0);
    /*
     * The named-colour table (EncodingTable) lists four colours after Plum under hidden names. Six
     * named colours it lists nowhere else (Aquamarine, Fuchsia, RosyBrown, Violet, White,
     * YellowGreen); the code does not fix which four, so the first four in this class's order are taken.
     */
    public static ColorValue SecondAfterPink = Aquamarine;
    /**
     * Like SecondAfterPink, each of these fields holds the very instance of the colour it is set
     * to, so both == and equals hold between them.
     */
    public static ColorValue ThirdAfterPink = Fuchsia;
    public static ColorValue FourthAfterPink = RosyBrown;
    public static ColorValue FifthAfterPink = Violet;

    /**
     * These are constant variables with literal initialisers, so Java inlines them, and placing
     * them after the colour fields has no effect on class initialisation.
     */
    private final static int SHIFT_ALPHA = 24;
    private final static int SHIFT_RED = 16;
    private final static int SHIFT_GREEN = 8;
    private final static int SHIFT_BLUE = 0;
}
