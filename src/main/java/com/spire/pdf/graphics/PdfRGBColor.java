package com.spire.pdf.graphics;

import android.graphics.Color;
import android.support.annotation.RequiresApi;

import com.spire.pdf.packages.ColorValue;
import com.spire.pdf.packages.ArgumentMessages2;
import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.DataConverter;
import com.spire.pdf.packages.DocumentInfoWrapper;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfColor;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.StrBuilder;
import com.spire.pdf.packages.StringUtils2;

import java.util.Hashtable;
import java.util.Objects;

public final class PdfRGBColor {
    private static final float MAX_VALUE = 255.0f;
    private static Hashtable<Integer, Object> rgbCache = new Hashtable<>();
    private static Hashtable<Float, Object> fillGrayCache = new Hashtable<>();
    private static Hashtable<Float, Object> strokeGrayCache = new Hashtable<>();
    private float black = 0.0f;
    private byte blueByte;
    private float cyan = 0.0f;
    private static PdfRGBColor EMPTY = new PdfRGBColor();
    private boolean hasColor;
    private byte redByte;
    private byte greenByte;
    private float magenta = 0.0f;
    private float yellow = 0.0f;
    private float gray = 0.0f;
    private byte alpha;

    /**
     * Initializes a new pdf rgb color object.
     *
     * @param r The red value.
     * @param g The green value.
     * @param b The blue value.
     */
    public PdfRGBColor(byte r, byte g, byte b) {
        this((byte) 255, r, g, b);
    }

    /**
     * Initializes a new pdf rgb color object.
     *
     * @param a The alpha value.
     * @param r The red value.
     * @param g The green value.
     * @param b The blue value.
     */
    public PdfRGBColor(byte a, byte r, byte g, byte b) {
        redByte = r;
        greenByte = g;
        blueByte = b;
        alpha = a;
        hasColor = alpha != 0;
        updateCmykFromRgb(redByte, greenByte, blueByte);
    }

    public PdfRGBColor() {
    }

    /**
     * Initializes a new pdf rgb color object.
     *
     * @param g The gray color.
     */
    public PdfRGBColor(float g) {
        if (g < 0) {
            g = 0;
        } else if (g > 1) {
            g = 1;
        }

        redByte = ((byte) (g * MAX_VALUE));
        greenByte = ((byte) (g * MAX_VALUE));
        blueByte = ((byte) (g * MAX_VALUE));
        cyan = g;
        magenta = g;
        yellow = g;
        black = g;
        gray = g;
        alpha = ((byte) 0xFF);

        hasColor = true;
    }

    /**
     * Initializes a new pdf rgb color object.
     *
     * @param r The red value.
     * @param g The green value.
     * @param b The blue value.
     */
    public PdfRGBColor(float r, float g, float b) {
        this(!(r > 1.0f) && !(g > 1.0f) && !(b > 1.0f) ? (byte) (255 * r) : (byte) r
                , !(r > 1.0f) && !(g > 1.0f) && !(b > 1.0f) ? (byte) (255 * g) : (byte) g
                , !(r > 1.0f) && !(g > 1.0f) && !(b > 1.0f) ? (byte) (255 * b) : (byte) b);
    }

    /**
     * Initializes a new pdf rgb color object.
     *
     * @param c The cyan value.
     * @param m The magenta value.
     * @param y The yellow value.
     * @param k The key value.
     */
    public PdfRGBColor(float c, float m, float y, float k) {
        redByte = 0;
        cyan = c;
        greenByte = 0;
        magenta = m;
        blueByte = 0;
        yellow = y;
        black = k;
        gray = 0;
        alpha = ((byte) 0xFF);

        hasColor = true;
        updateRgbFromCmyk(cyan, magenta, yellow, black);
    }

    public PdfRGBColor(int c) {
        this(PdfColor.fromArgbInt(c));
    }

    @RequiresApi(api = 26)
    public PdfRGBColor(Color c) {
        this(PdfColor.fromAndroidColor(c));
    }

    /**
     * Initializes a new pdf rgb color object.
     *
     * @param color The pdf rgb color object.
     */
    public PdfRGBColor(PdfRGBColor color) {
        redByte = color.getR();
        cyan = color.getC();
        greenByte = color.getG();
        magenta = color.getM();
        blueByte = color.getB();
        yellow = color.getY();
        black = color.getK();
        gray = color.getGray();
        alpha = color.alpha;

        hasColor = alpha != 0;
    }

    private PdfRGBColor(PdfColor color) {
        this((byte) (color.getAlpha() & 255), (byte) (color.getRed() & 255), (byte) (color.getGreen() & 255), (byte) (color.getBlue() & 255));
        if (color.equals(PdfColor.Empty)) {
            hasColor = false;
        } else if (internalPdfColor_Equals(color, PdfColor.Empty)) {
            hasColor = false;
        }
    }

    private String formatGray(boolean isFillColor) {

        String result;
        Object cache = null;
        float g = getGray();

        synchronized (fillGrayCache) {
            if (isFillColor) {
                cache = fillGrayCache.containsKey(g) ? fillGrayCache.get(g) : null;
            } else {
                cache = strokeGrayCache.containsKey(g) ? strokeGrayCache.get(g) : null;
            }
            if (null == cache) {
                result = StringUtils2.format(CultureInfo.getCachedInvariant(),
                        ArgumentMessages2.decode(""),
                        g,
                        isFillColor ? "" : "",
                        ("\r\n"));

                if (isFillColor) {
                    fillGrayCache.put(g, result);
                } else {
                    strokeGrayCache.put(g, result);
                }
            } else {
                result = cache.toString();
            }
        }
        return result;
    }

    private String formatCmyk(boolean isFillColor) {
        String result = StringUtils2.format(CultureInfo.getCachedInvariant(),
                DocumentInfoWrapper.decode(""),
                cyan, magenta, yellow, black, isFillColor ? "" : "",
                "\r\n");
        return result;
    }

    private static PdfColor rgbToColor(int r, int g, int b) {
        return PdfColor.fromRgb(r, g, b);
    }

    private String formatRgbBytesChecked(boolean isFillColor) {
        String result;

        byte r = getR();
        byte g = getG();
        byte b = getB();
        int key = ((r & 255) << 16) + ((g & 255) << 8) + (b & 255);

        if (isFillColor) {
            key += (1 << 24);
        }

        synchronized (rgbCache) {
            Object cache = null;
            if (rgbCache.containsKey(key)) {
                cache = rgbCache.get(key);
            }
            if (null == cache) {
                result = StringUtils2.format(CultureInfo.getCachedInvariant(),
                        DocumentInfoWrapper.decode(""),
                        (float) (r & 255), (float) (g & 255), (float) (b & 255),
                        isFillColor ? "" : "",
                        "\r\n");

                rgbCache.put(key, result);
            } else {
                result = cache.toString();
            }
        }
        return result;
    }

    private String formatRgbBytesCached(boolean isFillColor) {
        String result;

        byte r = getR();
        byte g = getG();
        byte b = getB();
        int key = ((r & 255) << 16) + ((g & 255) << 8) + (b & 255);

        if (isFillColor) {
            key += (1 << 24);
        }

        synchronized (rgbCache) {
            Object cache = rgbCache.get(key);
            if (null == cache) {
                result = StringUtils2.format(CultureInfo.getCachedInvariant(),
                        DocumentInfoWrapper.decode(""),
                        (float) (r & 255), (float) (g & 255), (float) (b & 255),
                        isFillColor ? "" : "",
                        "\r\n");

                rgbCache.put(key, result);
            } else {
                result = cache.toString();
            }
        }
        return result;
    }

    private String formatRgbFloat(boolean isFillColor) {
        String result;

        byte r = getR();
        byte g = getG();
        byte b = getB();
        int key = ((r & 255) << 16) + ((g & 255) << 8) + (b & 255);

        if (isFillColor) {
            key += (1 << 24);
        }

        synchronized (rgbCache) {
            Object cache = null;
            if (rgbCache.containsKey(key)) {
                cache = rgbCache.get(key);
            }
            if (null == cache) {
                result = StringUtils2.format(CultureInfo.getCachedInvariant(),
                        DocumentInfoWrapper.decode(""),
                        (r & 255) / 255.0f,
                        (g & 255) / 255.0f,
                        (b & 255) / 255.0f,
                        isFillColor ? "" : "",
                        "\r\n");

                rgbCache.put(key, result);
            } else {
                result = cache.toString();
            }
        }
        return result;
    }

    private static boolean internalPdfColor_Equals(PdfColor a, PdfColor b) {
        if (!(a.getAlpha() == b.getAlpha())) {
            return false;
        }

        if (!(a.getRed() == b.getRed())) {
            return false;
        }

        if (!(a.getGreen() == b.getGreen())) {
            return false;
        }

        return a.getBlue() == b.getBlue();
    }

    /**
     * Converts color to a {@link PdfColor}.
     *
     * @param color The pdf rgb color.
     * @return Return the {@link PdfColor} object.
     */
    public static PdfColor toPdfColor(PdfRGBColor color) {
        return PdfColor.fromArgb(
                color.getAlpha() & 255,
                color.getR() & 255,
                color.getG() & 255,
                color.getB() & 255);
    }

    private void updateRgbFromCmyk(float c, float m, float y, float k) {
        float kk = MAX_VALUE * k;
        float r = MAX_VALUE - Math.min(MAX_VALUE, (MAX_VALUE - kk) * c + kk);
        float g = MAX_VALUE - Math.min(MAX_VALUE, (MAX_VALUE - kk) * m + kk);
        float b = MAX_VALUE - Math.min(MAX_VALUE, (MAX_VALUE - kk) * y + kk);
        redByte = (byte) r;
        greenByte = (byte) g;
        blueByte = (byte) b;
    }

    /**
     * Compare two pdf rgb color objects, to check if two objects do not have the same color
     *
     * @param a The pdf rgb color a.
     * @param b The pdf rgb color b.
     * @return Return true if the color are not the same, otherwise return false.
     */
    public static boolean isNotEqual(PdfRGBColor a, PdfRGBColor b) {
        return !isEqual(a, b);
    }

    private void updateCmykFromRgb(byte r, byte g, byte b) {
        float rr = (r & 255) / MAX_VALUE;
        float gg = (g & 255) / MAX_VALUE;
        float bb = (b & 255) / MAX_VALUE;
        float k = PdfNumber2.min(1 - rr, 1 - gg, 1 - bb);
        float c = k == 1 ? 0 : ((1 - rr - k) / (1 - k));
        float m = k == 1 ? 0 : ((1 - gg - k) / (1 - k));
        float y = k == 1 ? 0 : ((1 - bb - k) / (1 - k));

        black = k;
        cyan = c;
        magenta = m;
        yellow = y;
    }

    private void appendGray(StringBuilder buffer, boolean isFillColor) {
        StrBuilder.appendIfNotNull(buffer, PdfNumber2.floatToString(getGray()));
        StrBuilder.appendIfNotNull(buffer, " ");
        if (isFillColor) {
            StrBuilder.appendIfNotNull(buffer, "");
        } else {
            StrBuilder.appendIfNotNull(buffer, "");
        }
    }

    private void appendRgb(StringBuilder buffer, boolean isFillColor) {
        float r = (getR() & 255) / MAX_VALUE;
        float g = (getG() & 255) / MAX_VALUE;
        float b = (getB() & 255) / MAX_VALUE;
        StrBuilder.appendIfNotNull(buffer, PdfNumber2.floatToString(r));
        StrBuilder.appendIfNotNull(buffer, " ");
        StrBuilder.appendIfNotNull(buffer, PdfNumber2.floatToString(g));
        StrBuilder.appendIfNotNull(buffer, " ");
        StrBuilder.appendIfNotNull(buffer, PdfNumber2.floatToString(b));
        StrBuilder.appendIfNotNull(buffer, " ");
        if (isFillColor) {
            StrBuilder.appendIfNotNull(buffer, "");
        } else {
            StrBuilder.appendIfNotNull(buffer, "");
        }
    }

    private String formatGrayCached(boolean isFillColor) {
        Object item = null;
        String result;
        float gs = getGray();

        synchronized (fillGrayCache) {
            if (isFillColor) {
                item = fillGrayCache.containsKey(gs) ? fillGrayCache.get(gs) : null;
            } else {
                item = strokeGrayCache.containsKey(gs) ? strokeGrayCache.get(gs) : null;
            }

            if (null == item) {
                result = StringUtils2.format(
                        CultureInfo.getCachedInvariant(),
                        ArgumentMessages2.decode(""),
                        gs,
                        isFillColor ? "" : "",
                        ("\r\n")
                );

                if (isFillColor) {
                    fillGrayCache.put(gs, result);
                } else {
                    strokeGrayCache.put(gs, result);
                }
            } else {
                result = item.toString();
            }
        }

        return result;
    }

    private String formatRgbRounded(boolean isFillColor) {
        String result;

        if ((getR() & 255) <= 1 && (getR() & 255) >= 0) {
            if ((getG() & 255) <= 1 && (getG() & 255) >= 0) {
                if ((getB() & 255) <= 1 && (getB() & 255) >= 0) {
                    byte r = DataConverter.integerToUnsignedByte((getR() & 255) * 255);
                    byte g = DataConverter.integerToUnsignedByte((getG() & 255) * 255);
                    byte b = DataConverter.integerToUnsignedByte((getB() & 255) * 255);
                    int key = ((r & 255) << 16) + ((g & 255) << 8) + (b & 255);

                    if (isFillColor) {
                        key += (1 << 24);
                    }

                    synchronized (rgbCache) {
                        if (!rgbCache.containsKey(key)) {
                            result = StringUtils2.format(CultureInfo.getCachedInvariant(),
                                    ArgumentMessages2.decode(""),
                                    (r & 255) / MAX_VALUE, (g & 255) / MAX_VALUE, (b & 255) / MAX_VALUE, isFillColor ? "" : "",
                                    "\r\n");

                            rgbCache.put(key, result);
                        } else {
                            result = rgbCache.get(key).toString();
                        }
                    }
                    return result;
                }
            }
        }
        result = formatRgbBytesChecked(isFillColor);
        return result;
    }

    /**
     * Converts a {@link PdfColor} to pdf rgb color.
     *
     * @param color The semi-transparent color.
     * @return Return pdf rgb color object.
     */
    public static PdfRGBColor fromPdfColor(PdfColor color) {
        return new PdfRGBColor(color);
    }

    public static PdfRGBColor fromEpc(PdfColor color) {
        return fromPdfColor(color);
    }

    public static PdfRGBColor fromColor(PdfColor color) {
        return fromPdfColor(color);
    }

    public static PdfRGBColor fromColorValue(ColorValue color) {
        return new PdfRGBColor((byte) color.alpha(), (byte) color.red(), (byte) color.green(), (byte) color.blue());
    }

    private String formatCmykAlt(boolean isFillColor) {
        return StringUtils2.format(CultureInfo.getCachedInvariant(),
                ArgumentMessages2.decode(""),
                cyan, magenta, yellow, black, isFillColor ? "" : "",
                "\r\n");
    }

    public static PdfRGBColor getEmpty() {
        return EMPTY;
    }

    public static boolean isEqual(PdfRGBColor a, PdfRGBColor b) {
        return a.isSameColor(b);
    }

    private String formatRgbScaled(boolean isFillColor) {
        String result;

        if ((getR() & 255) <= 1 && (getR() & 255) >= 0) {
            if ((getG() & 255) <= 1 && (getG() & 255) >= 0) {
                if ((getB() & 255) <= 1 && (getB() & 255) >= 0) {
                    byte r = DataConverter.integerToUnsignedByte((getR() & 255) * 255);
                    byte g = DataConverter.integerToUnsignedByte((getG() & 255) * 255);
                    byte b = DataConverter.integerToUnsignedByte((getB() & 255) * 255);
                    int key = ((r & 255) << 16) + ((g & 255) << 8) + (b & 255);

                    if (isFillColor) {
                        key += (1 << 24);
                    }

                    synchronized (rgbCache) {
                        Object cache = rgbCache.get(key);

                        if (null == cache) {
                            result = StringUtils2.format(CultureInfo.getCachedInvariant(),
                                    DocumentInfoWrapper.decode(""),
                                    (r & 255) / MAX_VALUE, (g & 255) / MAX_VALUE, (b & 255) / MAX_VALUE, isFillColor ? "" : "",
                                    "\r\n");

                            rgbCache.put(key, result);
                        } else {
                            result = cache.toString();
                        }
                    }
                    return result;
                }
            }
        }
        result = formatRgbBytesChecked(isFillColor);
        return result;
    }

    private void appendCmyk(StringBuilder buffer, boolean isFillColor) {
        StrBuilder.appendIfNotNull(buffer, PdfNumber2.floatToString(cyan));
        StrBuilder.appendIfNotNull(buffer, " ");
        StrBuilder.appendIfNotNull(buffer, PdfNumber2.floatToString(magenta));
        StrBuilder.appendIfNotNull(buffer, " ");
        StrBuilder.appendIfNotNull(buffer, PdfNumber2.floatToString(yellow));
        StrBuilder.appendIfNotNull(buffer, " ");
        StrBuilder.appendIfNotNull(buffer, PdfNumber2.floatToString(black));
        StrBuilder.appendIfNotNull(buffer, " ");
        if (isFillColor) {
            StrBuilder.appendIfNotNull(buffer, "");
        } else {
            StrBuilder.appendIfNotNull(buffer, "");
        }
    }

    private String formatGrayMixed(boolean isFillColor) {
        Object item = null;
        String result;
        float gs = getGray();

        synchronized (fillGrayCache) {
            if (isFillColor) {
                item = fillGrayCache.containsKey(gs) ? fillGrayCache.get(gs) : null;
            } else {
                item = fillGrayCache.containsKey(gs) ? strokeGrayCache.get(gs) : null;
            }

            if (null == item) {
                result = StringUtils2.format(CultureInfo.getCachedInvariant(),
                        ArgumentMessages2.decode(""),
                        gs,
                        isFillColor ? "" : "",
                        ("\r\n"));
                if (isFillColor) {
                    fillGrayCache.put(gs, result);
                } else {
                    strokeGrayCache.put(gs, result);
                }
            } else {
                result = item.toString();
            }
        }
        return result;
    }

    /**
     * Formats the <i>Green</i> property of this {@link PdfRGBColor}.
     *
     * @param isFillColor Indicates whether the color should be a fill or stroke color.
     * @return The formatted {@link String}.
     */
    public String formatGreen(boolean isFillColor) {
        Object item = null;
        String result;
        float gs = getG() & 255;

        synchronized (fillGrayCache) {
            if (isFillColor) {
                item = fillGrayCache.containsKey(gs) ? fillGrayCache.get(gs) : null;
            } else {
                item = strokeGrayCache.containsKey(gs) ? strokeGrayCache.get(gs) : null;
            }
            if (null == item) {
                result = StringUtils2.format(CultureInfo.getCachedInvariant(),
                        DocumentInfoWrapper.decode(""),
                        gs,
                        isFillColor ? "" : "",
                        "\r\n"
                );
                if (isFillColor) {
                    fillGrayCache.put(gs, result);
                } else {
                    strokeGrayCache.put(gs, result);
                }
            } else {
                result = item.toString();
            }
        }
        return result;
    }

    public String formatColorSpace(ColorSpaceType3 colorSpace, boolean isFillColor) {

        String result;

        if (isEmpty()) {
            result = "";
        } else {
            switch (colorSpace) {
                case GRAY:
                    result = formatGray(isFillColor);
                    break;
                case RGB:
                    result = formatRgbFloat(isFillColor);
                    break;
                case CMYK:
                    result = formatCmyk(isFillColor);
                    break;
                default:
                    throw new IllegalArgumentException(ArgumentMessages2.decode("") + colorSpace);
            }
        }

        return result;
    }

    public void appendColor(StringBuilder buffer, ColorSpaceType3 colorSpace, boolean isFillColor) {
        if (buffer == null) {
            throw new NullPointerException(DocumentInfoWrapper.decode(""));
        }

        if (isEmpty()) {
            StrBuilder.appendIfNotNull(buffer, "");
        } else {
            switch (colorSpace) {
                case GRAY:
                    appendGray(buffer, isFillColor);
                    break;
                case RGB:
                    appendRgb(buffer, isFillColor);
                    break;
                case CMYK:
                    appendCmyk(buffer, isFillColor);
                    break;
                default:
                    break;
            }
        }
    }

    public PdfArray2 getRgbComponents() {
        return getComponents(ColorSpaceType3.RGB);
    }

    public void setAlpha(byte value) {
        if ((value & 255) < 0) {
            this.alpha = 0;
        } else {
            if (this.alpha != value) {
                this.alpha = value;
            }
        }
        this.hasColor = true;
    }

    /**
     * Gets the alpha value of the current color.
     *
     * @return Returns the alpha value.
     */
    public byte getAlpha() {
        return alpha;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PdfRGBColor) {
            return isSameColor((PdfRGBColor) obj);
        }
        return super.equals(obj);
    }

    public byte getB() {
        return blueByte;
    }

    public float getBlue() {
        return (getB() & 255) / 255f;
    }

    public float getC() {
        return cyan;
    }

    public byte getG() {
        return greenByte;
    }

    public float getGray() {
        return ((redByte & 255) + (greenByte & 255) + (blueByte & 255)) / 765f;
    }

    public float getGreen() {
        return (getG() & 255) / 255f;
    }

    public float getK() {
        return black;
    }

    public float getM() {
        return magenta;
    }

    public byte getR() {
        return redByte;
    }

    public float getRed() {
        return (getR() & 255) / 255f;
    }

    public float getY() {
        return yellow;
    }

    @Override
    public int hashCode() {
        // Empty colours all equal one another, and only colours of zero alpha can equal them.
        return alpha == 0 ? 0 : Objects.hash(redByte, greenByte, blueByte, alpha);
    }

    /**
     * Gets the components according to the {@link ColorSpaceType3 }.
     *
     * @param colorSpace The color space to which converted to.
     * @return Return the {@link PdfArray2} which carries the color value.
     */
    public PdfArray2 getComponents(ColorSpaceType3 colorSpace) {
        PdfArray2 colorArray = new PdfArray2();

        switch (colorSpace) {
            case GRAY:
                colorArray.add(new PdfNumber2(getGray()));
                break;
            case RGB:
                colorArray.add(new PdfNumber2(getRed()));
                colorArray.add(new PdfNumber2(getGreen()));
                colorArray.add(new PdfNumber2(getBlue()));
                break;
            case CMYK:
                colorArray.add(new PdfNumber2(getC()));
                colorArray.add(new PdfNumber2(getM()));
                colorArray.add(new PdfNumber2(getY()));
                colorArray.add(new PdfNumber2(getK()));
                break;
            default:
                throw new UnsupportedOperationException(ArgumentMessages2.decode(""));
        }

        return colorArray;
    }

    /**
     * Compares two pdf rgb color objects, to check if two objects have the same color
     *
     * @param color The pdf rgb color to compare.
     * @return Return true if two objects have the same color, otherwise return false.
     */
    public boolean isSameColor(PdfRGBColor color) {
        boolean result = false;
        if (!isEmpty() || !color.isEmpty()) {
            result |= ((black != color.black));
            result |= ((cyan != color.cyan));
            result |= ((magenta != color.magenta));
            result |= ((yellow != color.yellow));
            result |= ((gray != color.gray));
            result |= ((redByte != color.redByte));
            result |= ((greenByte != color.greenByte));
            result |= ((blueByte != color.blueByte));
            result |= (alpha != color.alpha);
        }
        return !result;
    }

    /** The colour as one ARGB value, alpha in the high byte. */
    public int getArgb() {
        return (getAlpha() & 255) << 24 | (getR() & 255) << 16 | (getG() & 255) << 8 | (getB() & 255);
    }

    public int getEncodedColor() {
        return PdfColor.keyOf(rgbToColor(
                getR() & 255,
                getG() & 255,
                getB() & 255
        )).intValue();
    }

    /**
     * Set the blue property value of the {@link PdfRGBColor}, and will update
     * the {@link PdfRGBColor} color accordingly
     *
     * @param value The new value of the blue property.
     */
    public void setB(byte value) {
        blueByte = value;
        updateCmykFromRgb(redByte, greenByte, blueByte);
        hasColor = true;
    }

    /**
     * Set the cyan property value of the {@link PdfRGBColor}, and will update
     * the {@link PdfRGBColor} color accordingly
     *
     * @param value The new value of the cyan property.
     */
    public void setC(float value) {
        if (value < 0) {
            cyan = 0;
        } else if (value > 1) {
            cyan = 1;
        } else {
            cyan = value;
        }
        updateRgbFromCmyk(cyan, magenta, yellow, black);
        hasColor = true;
    }

    /**
     * Set the green property value of the {@link PdfRGBColor}, and will update
     * the {@link PdfRGBColor} color accordingly
     *
     * @param value The new value of the green property.
     */
    public void setG(byte value) {
        greenByte = value;
        updateCmykFromRgb(redByte, greenByte, blueByte);
        hasColor = true;
    }

    /**
     * Set the gray property value of the {@link PdfRGBColor}, and will update
     * the {@link PdfRGBColor} color accordingly
     *
     * @param value The new value of the gray property.
     */
    public void setGray(float value) {
        if (value < 0) {
            gray = 0;
        } else if (value > 1) {
            gray = 1;
        } else {
            gray = value;
        }
        setR((byte) (gray * 255));
        setG((byte) (gray * 255));
        setB((byte) (gray * 255));
        updateCmykFromRgb(redByte, greenByte, blueByte);
        hasColor = true;
    }

    /**
     * Set the black property value of the {@link PdfRGBColor}, and will update
     * the {@link PdfRGBColor} color accordingly
     *
     * @param value The new value of the black property.
     */
    public void setK(float value) {
        if (value < 0) {
            black = 0;
        } else if (value > 1) {
            black = 1;
        } else {
            black = value;
        }
        updateRgbFromCmyk(cyan, magenta, yellow, black);
        hasColor = true;
    }

    /**
     * Set the magenta property value of the {@link PdfRGBColor}, and will update
     * the {@link PdfRGBColor} color accordingly
     *
     * @param value The new value of the magenta property.
     */
    public void setM(float value) {
        if (value < 0) {
            magenta = 0;
        } else if (value > 1) {
            magenta = 1;
        } else {
            magenta = value;
        }
        updateRgbFromCmyk(cyan, magenta, yellow, black);
        hasColor = true;
    }

    /**
     * Set the red property value of the {@link PdfRGBColor}, and will update
     * the {@link PdfRGBColor} color accordingly
     *
     * @param value The new value of the red property.
     */
    public void setR(byte value) {
        redByte = value;
        updateCmykFromRgb(redByte, greenByte, blueByte);
        hasColor = true;
    }

    /**
     * Set the yellow property value of the {@link PdfRGBColor}, and will update
     * the {@link PdfRGBColor} color accordingly
     *
     * @param value The new value of the yellow property.
     */
    public void setY(float value) {
        if (value < 0) {
            yellow = 0;
        } else if (value > 1) {
            yellow = 1;
        } else {
            yellow = value;
        }
        updateRgbFromCmyk(cyan, magenta, yellow, black);
        hasColor = true;
    }

    public boolean isEmpty() {
        return !hasColor;
    }

    /**
     * Gets the representation of current {@link PdfRGBColor} under a given {@link ColorSpaceType3}.
     *
     * @param colorSpace The colour space in which the color is represented (Grey, CMYK, RGB).
     * @return The Grey, RGB or CMYK representation of the color
     * @throws IllegalArgumentException When the color space is not one of those listed for the colorSpace argument.
     */
    public String formatColorSpaceRounded(ColorSpaceType3 colorSpace, boolean isFillColor) {

        String result;
        if (isEmpty()) {
            result = "";
        } else {
            switch (colorSpace) {
                case GRAY:
                    result = formatGrayCached(isFillColor);
                    break;
                case RGB:
                    result = formatRgbRounded(isFillColor);
                    break;
                case CMYK:
                    result = formatCmyk(isFillColor);
                    break;
                default:
                    throw new IllegalArgumentException(DocumentInfoWrapper.decode("") + colorSpace);
            }
        }

        return result;
    }

    /**
     * Gets the representation of current {@link PdfRGBColor} under a given {@link ColorSpaceType3}.
     *
     * @param colorSpace The colour space in which the color is represented (Grey, CMYK, RGB).
     * @return The Grey, RGB or CMYK representation of the color
     * @throws IllegalArgumentException When the color space is not one of those listed for the colorSpace argument.
     */
    public String formatColorSpaceScaled(ColorSpaceType3 colorSpace, boolean isFillColor) {

        String result;
        if (isEmpty()) {
            result = "";
        } else {
            switch (colorSpace) {
                case GRAY:
                    result = formatGrayMixed(isFillColor);
                    break;
                case RGB:
                    result = formatRgbScaled(isFillColor);
                    break;
                case CMYK:
                    result = formatCmykAlt(isFillColor);
                    break;
                default:
                    throw new IllegalArgumentException(ArgumentMessages2.decode("") + colorSpace);
            }
        }

        return result;
    }
}
