package com.spire.pdf.packages;

import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Font cache.
 */
public final class FontCache implements DeepCloneable, Disposable2, Cloneable
{
    public static float[] DEFAULT_METRICS = new float[] {1, 1, 1, UnitConverter.getDefaultDpi(),  UnitConverter.getDefaultDpi(),  UnitConverter.getDefaultDpi(),  UnitConverter.getDefaultDpi() };
    
    /**
     * Unit.
     *
     */
    private int unit = 3;

    /**
     * Name of the family.
     *
     */
    private String familyName = null;

    /**
     * Size of cache.
     *
     */
    private float size = 0f;

    /**
     * Encoding of cache.
     *
     */
    private char encoding = '\u0001';

    /**
     * Is embedded font.
     *
     */
    private boolean embedded = false;

    /**
     * Text attributes.
     *
     */
    private final Map<TextAttribute, Object> attributes = new HashMap<TextAttribute, Object>();

    /**
     * Is cache disposed.
     */
    private boolean disposed = false;

    /**
     * Native font.
     *
     */
    private FontFace2 nativeFont;

    private final FontFamily fontFamily;

    /**
     * Underlying font.
     *
     */
    private String fontName;

    /**
     * Creates FontCache with passed values.
     * 
     * @param family
     * @param size
     */
    public FontCache(FontFamily family, float size)
    {
        this(family, size, 0, 3, '\u0001', false);
    }

    /**
     * Creates FontCache with passed values.
     * 
     * @param family
     * @param size
     * @param unit
     */
    private FontCache(FontFamily family, float size, int unit)
    {
        this(family, size, 0, unit, '\u0001', false);
    }

    /**
     * Creates FontCache with passed values.
     * 
     * @param family
     * @param size
     * @param flags
     * @param unit
     */
    public FontCache(FontFamily family, float size, int flags, int unit)
    {
        this(family, size, flags, unit, '\u0001', false);
    }

    /**
     * Creates FontCache with passed values.
     * 
     * @param family
     * @param size
     * @param flags
     * @param unit
     * @param encoding
     */
    public FontCache(FontFamily family, float size, int flags, int unit, char encoding)
    {
        this(family, size, flags, unit, encoding, false);
    }

    /**
     * Creates FontCache with passed values.
     * 
     * @param family
     * @param size
     * @param flags
     * @param unit
     * @param encoding
     * @param embedded
     */
    public FontCache(FontFamily family, float size, int flags, int unit, char encoding, boolean embedded)
    {
        if (family == null) {
            throw new NullValueException(FeedbackState.decodeString(""));
        }
        this.fontFamily = family;
        initialize(this.fontFamily.getName(), this.fontFamily.getBaseFont(), size, flags, unit, encoding, embedded, false);
    }

    /**
     * Creates FontCache with passed values.
     * 
     * @param f
     * @param size
     * @param i
     */
    private FontCache(FontFamily f, float size, ValueHolder5<Integer> i)
    {
        this(f, size, i.value.intValue(), 3, '\u0001', false);
    }

    /**
     * FontCache.
     * 
     * @param font
     */
    private FontCache(FontFace2 font)
    {
        this.nativeFont = font;
        this.fontFamily = createProvider(this.nativeFont.getFamily());
        this.size = UnitConverter.convertUnit(2, 3, this.nativeFont.getSize());
        this.familyName = this.nativeFont.getName();
    }

    public FontCache(FontCache font, int flags)
    {
        this.nativeFont = font.getFont().deriveFont(applyStyle(font.getFont().getAttributes(), flags, true));
        this.unit = font.unit;
        this.fontFamily = font.fontFamily;
        this.encoding = font.encoding;
        this.familyName = font.getFamilyName();
        this.embedded = font.isEmbedded();
        this.size = font.size;
    }

    /**
     * Creates new instance of cache class.
     * 
     * @param name Font name
     * @param size Size of font
     */
    public FontCache(String name, float size)
    {
        this(name, size, 0, 3, '\u0001', false);
    }

    /**
     * Creates new instance of cache class.
     * 
     * @param name Font name
     * @param size Size of font
     * @param unit Unit for size
     */
    public FontCache(String name, float size, int unit)
    {
        this(name, size, 0, unit, '\u0001', isVertical(name));
    }

    /**
     * Creates new instance of cache class.
     * 
     * @param name Font name
     * @param size Size of font
     * @param flags Contains style bit values
     * @param unit Unit for size
     */
    public FontCache(String name, float size, int flags, int unit)
    {
        this(name, size, flags, unit, '\u0001', false);
    }

    /**
     * Creates new instance of cache class.
     * 
     * @param name Font name
     * @param size Size of font
     * @param flags Contains style bit values
     * @param unit Unit for size
     * @param encoding Encoding
     */
    public FontCache(String name, float size, int flags, int unit, char encoding)
    {
        this(name, size, flags, unit, encoding, false);
    }

    /**
     * Creates new instance of cache class.
     * 
     * @param name
     * @param size
     * @param flags
     * @param unit
     * @param encoding
     * @param isEmbedded
     */
    public FontCache(String name, float size, int flags, int unit, char encoding, boolean isEmbedded)
    {
        this(createProvider(name), size, flags, unit, encoding, isEmbedded);
    }

    /**
     * Creates new instance of cache class.
     * 
     * @param name
     * @param size
     * @param code
     */
    public FontCache(String name, float size, ValueHolder5<Integer> code)
    {
        this(name, size, code.value.intValue(), 3, '\u0001', false);
    }

    /**
     * FontCache.
     * 
     * @param fontName
     * @param size
     * @param fontStyle
     */
    public FontCache(String fontName, float size, String fontStyle)
    {
        this(fontName, size, new ValueHolder5<Integer>(Integer.valueOf(AlignmentFlags2.fromName(fontStyle))));
        this.fontName = fontStyle;
    }

    /**
     * Get metric scale.
     *
     * @return
     */
    private float getMetricScale()
    {
        return (float)((double)this.getProvider().getCapHeight(getStyleFlags())
                / (double)this.getProvider().getDescentLimit(getStyleFlags()));
    }

    /**
     * deriveWithUnit.
     * 
     * @param context
     * @param font
     * @param unit
     * @return FontCache.
     */
    public static FontCache deriveWithUnit(PdfCanvas2 context, FontCache font, int unit)
    {
        FontCache cache = (FontCache)font.deepClone();

        float value = cache.size;
        int fontUnit = font.getUnit();
        value = (float)UnitConverter.convertLengthScaled(fontUnit, unit, context.getDpiX(), value);
        cache.attributes.put(TextAttribute.SIZE, new Float(value));
        cache.nativeFont = cache.fontFamily.getBaseFont().deriveFont(cache.attributes);
        cache.size = value;
        cache.unit = context.getPageUnit();
        return cache;
    }

    /**
     * getNativeFontOf.
     * 
     * @param font
     * @return FontFace2.
     */
    public static FontFace2 getNativeFontOf(FontCache font)
    {
        return font == null ? null : font.getFont();
    }

    /**
     * convertedFont.
     * 
     * @param font
     * @param unit
     * @param size
     * @return FontCache.
     */
    public static FontCache converted(FontCache font, int unit, float size)
    {
        double dpi = 0.0;
        FontCache cache = (FontCache)font.deepClone();
     
        if (UnitConverter.isScreenUnit(unit)) {
            cache.size = UnitConverter.convertLength(2, font.getUnit(), size, cache.nativeFont.getSize());
            dpi = cache.size;
        }
        else if (unit == 3) {
            if (UnitConverter.isScreenUnit(font.getUnit())) {
                dpi = UnitConverter.convertLength(2, unit, size, cache.nativeFont.getSize());
                cache.size = (float)dpi;
            }
            else {
                FontCache sysFont = new FontCache(cache.getFamilyName(), cache.getSize(), 0);
                dpi = UnitConverter.convertLength(font.getUnit(), 2, size, sysFont.getPixelSize());
                cache.size = (float)dpi;
            }
        }
        else if (unit == 6) {
            if (UnitConverter.isScreenUnit(font.getUnit())) {
                dpi = UnitConverter.convertLength(2, unit, size, cache.nativeFont.getSize());
                cache.size = (float)dpi;
            }
            else if (font.getUnit() == 6) {
                dpi = UnitConverter.convertLength(2, unit, size, cache.getSize());
                cache.size = (float)dpi;
            }
            else if (font.getUnit() == 3) {
                FontCache sysFont = new FontCache(cache.getFamilyName(), cache.getSize(), 0);
                dpi = UnitConverter.convertLength(2, 3, UnitConverter.getDpi(), sysFont.getPixelSize());
                cache.size = (float)dpi;
            }
        }
        else if (unit == 5) {
            if (UnitConverter.isScreenUnit(font.getUnit())) {
                dpi = UnitConverter.convertLength(2, unit, size, cache.nativeFont.getSize());
                cache.size = (float)dpi;
            }
            else if (font.getUnit() == 3) {
                new FontCache(cache.getFamilyName(), cache.getSize(), 0);
                dpi = UnitConverter.convertLength(6, unit, size, cache.getSize());
                cache.size = (float)dpi;
            }
            else if (font.getUnit() == 6) {
                cache.size = UnitConverter.convertUnit(2, 6, new FontCache(cache.getFamilyName(), cache.getSize(), 0).getPixelSize() * UnitConverter.getDpi());
            }
        }
        else {
            dpi = UnitConverter.convertUnit(2, unit, cache.nativeFont.getSize());
            cache.size = UnitConverter.convertUnit(2, font.getUnit(), (float)dpi);
        }

        cache.attributes.put(TextAttribute.SIZE, new Float(dpi));
        cache.nativeFont = cache.fontFamily.getBaseFont().deriveFont(cache.attributes);
        return cache;
    }

    public static FontFace2 resolveNativeFont(String familyName, float size, NamedObjectTable fontDic)
    {
        FontFace2 baseFont = fontDic.getEntry(familyName);
        String _familyName = familyName;
        if (baseFont == null) {
            _familyName = FontFamily.getStyleName(1);
            baseFont = new EncodingRegistry().getEntry(_familyName);
        }

        int[] argGraHighResolution = new int[]{ 3 };
        char[] argByte = new char[]{ '\u0001' };
        boolean[] argBoolean = new boolean[]{ false };
        HashMap[] arg_1 = new HashMap[]{ null };
        float[] argGraHighResolution_1 = new float[]{ size };
        FontFace2[] argDimension = new FontFace2[]{ null };
        String[] argString_3 = new String[]{ _familyName };

        fillFontState(_familyName, baseFont, size, 0, 3, '\u0001', false, argGraHighResolution, argByte, argBoolean, arg_1, argGraHighResolution_1, argDimension, argString_3);
        return argDimension[0];
    }

    /**
     * getStyles.
     * 
     * @param nativeFont
     * @return int.
     */
    private static int getStyleBits(FontFace2 nativeFont)
    {
        int result = 0;
        Map<TextAttribute, ?> map = nativeFont.getAttributes();

        Float weight = (Float)map.get(TextAttribute.WEIGHT);
        if (weight != null && weight >= TextAttribute.WEIGHT_BOLD) {
            result |= 1;
        }

        Float posture = (Float)map.get(TextAttribute.POSTURE);
        if (posture != null && posture == TextAttribute.POSTURE_OBLIQUE) {
            result |= 2;
        }

        Integer underline = (Integer)map.get(TextAttribute.UNDERLINE);
        if (underline != null && underline == TextAttribute.UNDERLINE_ON) {
            result |= 4;
        }

        Boolean strikethrough = (Boolean)map.get(TextAttribute.STRIKETHROUGH);
        if (strikethrough != null && strikethrough == TextAttribute.STRIKETHROUGH_ON) {
            result |= 8;
        }

        return result;
    }

    /**
     * createProvider.
     * 
     * @param families
     * @return FontFamily.
     */
    public static FontFamily createProvider(String families)
    {
        FontFamily provider;
        try {
            provider = new FontFamily(families);
        }
        catch (Exception ex) {
            provider = FontFamily.getSerif();
        }

        return provider;
    }

    /**
     * isVertical.
     * 
     * @param fontName
     * @return boolean.
     */
    private static boolean isVertical(String fontName)
    {
        return fontName != null && fontName.length() > 0 && fontName.charAt(0) == '@';
    }

    /**
     * fromNativeFont.
     * 
     * @param font
     * @return FontCache.
     */
    public static FontCache fromNativeFont(FontFace2 font)
    {
        return font == null ? null : new FontCache(font);
    }

    /**
     * initialize.
     * 
     * @param familyName
     * @param baseFont
     * @param size
     * @param styles
     * @param unit
     * @param encoding
     * @param embedded
     * @param buggy
     */
    private void initialize(String familyName, FontFace2 baseFont, float size, int styles, int unit, char encoding, boolean embedded, boolean buggy)
    {
        if (Float.isNaN(size) || Float.isInfinite(size) || size <= 0) {
            throw new ArgumentException(new StringBuilder().append(ObjectStreamReader.decodeString("")).append(size).append(FeedbackState.decodeString("")).toString());
        }
        if (unit == 1) {
            throw new ArgumentException(ObjectStreamReader.decodeString(""));
        }
        if (!FontFamily.isSuitable(familyName, baseFont, styles)) {
            throw new ArgumentException(new StringBuilder().append(FeedbackState.decodeString("")).append(familyName).append(ObjectStreamReader.decodeString("")).append(TypeRegistry4.getName(AlignmentFlags2.class, styles)).append("").toString());
        }

        this.unit = unit;
        this.encoding = encoding;
        this.embedded = embedded;
        attributes.put(TextAttribute.FAMILY, familyName);
        attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
        this.size = size;
        double dpi = this.size;
        if (this.unit != 2) {
            dpi = UnitConverter.convertUnit(this.unit, 2, this.size);
        }
        attributes.put(TextAttribute.SIZE, new Float(dpi));
        applyStyle(attributes, styles, false);
        this.nativeFont = baseFont.deriveFont(attributes);
        if (this.nativeFont.getFamily() != null && !this.nativeFont.getFamily().equals(this.fontFamily.getName())) {
            this.attributes.remove(TextAttribute.FAMILY);
            this.nativeFont = baseFont.deriveFont((float)dpi).deriveFont(this.attributes);
        }
        this.familyName = this.nativeFont.getName();
    }

    /**
     * applyStyles.
     * 
     * @param attributes
     * @param styles
     * @param needCopy
     * @return Map.
     */
    public static Map applyStyle(Map attributes, int styles, boolean needCopy)
    {
        Map toFill;
        if (needCopy) {
            toFill = new Hashtable(attributes.size());
            for (Object key : attributes.keySet()) {
                Object value = attributes.get(key);
                if (value != null) {
                    toFill.put(key, value);
                }
            }
        }
        else {
            toFill = attributes;
        }

        if ((styles & 1) == 1) {
            toFill.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
        }
        else {
            toFill.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
        }

        if ((styles & 2) == 2) {
            toFill.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
        }
        else {
            toFill.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        }

        if ((styles & 4) == 4) {
            toFill.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        }
        else {
            toFill.remove(TextAttribute.UNDERLINE);
        }

        if ((styles & 8) == 8) {
            toFill.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        }
        else {
            toFill.remove(TextAttribute.STRIKETHROUGH);
        }

        return toFill;
    }

    /**
     * fillFontState. Results are written into the single-element output arrays.
     */
    private static void fillFontState(String familyName, FontFace2 baseFont, float size, int styles, int unit, char encoding, boolean embedded, int[] unit_1, char[] encoding_1, boolean[] embedded_1, Map<TextAttribute, Object>[] attributes, float[] size_1, FontFace2[] baseFont_1, String[] familyName_1)
    {
        if (Float.isNaN(size) || Float.isInfinite(size) || size <= 0) {
            throw new ArgumentException(ObjectStreamReader.decodeString(""));
        }
        if (unit == 1) {
            throw new ArgumentException(FeedbackState.decodeString(""));
        }
        if (!FontFamily.isSuitable(familyName, baseFont, styles)) {
            throw new ArgumentException(new StringBuilder().append(ObjectStreamReader.decodeString("")).append(familyName).append(FeedbackState.decodeString("")).append(TypeRegistry4.getName(AlignmentFlags2.class, styles)).append("").toString());
        }

        unit_1[0] = unit;
        encoding_1[0] = encoding;
        embedded_1[0] = embedded;
        attributes[0] = new HashMap<>();
        attributes[0].put(TextAttribute.FAMILY, familyName);
        attributes[0].put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        attributes[0].put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
        size_1[0] = size;

        double dpi = (double)size_1[0];
        if (unit_1[0] != 2) {
            dpi = UnitConverter.convertUnit(unit_1[0], 2, size_1[0]);
        }
        attributes[0].put(TextAttribute.SIZE, new Float(dpi));
        applyStyle(attributes[0], styles, false);
        baseFont_1[0] = baseFont.deriveFont(attributes[0]);

        boolean matched = baseFont_1[0].getFamily().matches(familyName);
        if (!matched) {
            attributes[0].remove(TextAttribute.FAMILY);
            baseFont_1[0] = baseFont.deriveFont((float)dpi).deriveFont(attributes[0]);
        }
        familyName_1[0] = baseFont_1[0].getName();
    }

    /**
     * derive.
     * 
     * @param context 
     * @param font 
     * @return FontCache
     */
    public static FontCache derive(PdfCanvas2 context, FontCache font)
    {
        return deriveWithUnit(context, font, context.getPageUnit());
    }

    /**
     * Returns size for specified point size in specified unit.
     * 
     * @param pointSize Size of font in point units
     * @return Size of font in specified units
     */
    public float scaleBy(float pointSize)
    {
        float fontSize = UnitConverter.convertUnit(this.unit, 4, this.size);
        float convertedSize = getMetricScale() * fontSize;
        return convertedSize * pointSize;
    }

    /**
     * getBaseSize
     * 
     * @return float
     */
    public float getBaseSize()
    {
        return this.scaleBy(UnitConverter.getDpi());
    }

    /**
     * isStrikethrough.
     * 
     * @return boolean
     */
    public boolean isStrikethrough()
    {
        boolean result = false;

        try {
            if (getFont().getAttributes().get(TextAttribute.STRIKETHROUGH) == TextAttribute.STRIKETHROUGH_ON) {
                result = true;
            }
        }
        catch (Exception ex) {}

        return result;
    }

    /**
     * Returns the value of encoding field.
     * 
     * @return the value of encoding field
     */
    public char getEncoding()
    {
        return encoding;
    }

    /**
     * isBold.
     * 
     * @return boolean
     */
    public boolean isBold()
    {
        return this.getFont().isBold();
    }

    /**
     * hasFontName.
     * 
     * @return boolean
     */
    @MemberOption(enabled = false)
    public boolean hasFontName()
    {
        return !StringUtils2.isNullOrEmpty(this.fontName);
    }

    /**
     * Returns font size in point units.
     * 
     * @return Size of font in pt units
     */
    public float getPointSize()
    {
        float fontSize = this.unit == 6 ? this.getSize() : (float)((double)this.scaleBy(UnitConverter.getDpi()) / this.getMetricScale()) / UnitConverter.convertUnit(6, 4, UnitConverter.getDpi());

        return fontSize;
    }

    /**
     * measureFor.
     * 
     * @param context
     * @return float.
     */
    public float measureFor(PdfCanvas2 context)
    {
        if (context == null) {
            throw new NullValueException(FeedbackState.decodeString(""));
        }

        float dpi = context.getDpiX();

        int unit = context.getPageUnit();
        if (unit != 2 && unit != 1 && this.unit != 2 && this.unit != 0) {
            dpi = UnitConverter.convertUnit(2, context.getPageUnit(), context.getDpiX());
        }

        return scaleBy(dpi);
    }

    /**
     * getSize.
     * 
     * @return float
     */
    public float getSize()
    {
        return size;
    }

    /**
     * getProvider.
     * 
     * @return FontFamily
     */
    public FontFamily getProvider()
    {
        return fontFamily;
    }

    /**
     * deepClone.
     * 
     * @return Object
     */
    @Override
    public Object deepClone()
    {
        return copy();
    }

    /**
     * dispose.
     */
    @Override
    public void dispose()
    {
        this.nativeFont = null;
        this.disposed = true;
    }

    /**
     * isUnderline.
     * 
     * @return boolean
     */
    public boolean isUnderline()
    {
        boolean result = false;

        try {
            if (getFont().getAttributes().get(TextAttribute.UNDERLINE) == TextAttribute.UNDERLINE_ON) {
                result = true;
            }
        }
        catch (Exception ex) {}
        return result;
    }

    /**
     * equals.
     * 
     * @return boolean
     */
    @Override
    public boolean equals(Object obj)
    {
        FontCache fdc = obj instanceof FontCache ? (FontCache)obj : null;
        return fdc != null && this.getFont().equals(fdc.getFont());
    }

    /**
     * getFamilyName.
     * 
     * @return String
     */
    public String getFamilyName()
    {
        return this.familyName;
    }

    /**
     * hashCode.
     * 
     * @return int
     */
    @Override
    public int hashCode()
    {
        return getFont().hashCode();
    }

    /**
     * getFont.
     * 
     * @return FontFace2
     */
    public FontFace2 getFont()
    {
        if (this.disposed) {
            throw new ArgumentException(ObjectStreamReader.decodeString(""));
        }

        return this.nativeFont;
    }

    /**
     * getUnit.
     * 
     * @return int
     */
    public int getUnit()
    {
        return this.unit;
    }

    /**
     * getFontName.
     * 
     * @return String
     */
    @MemberOption(enabled = false)
    public String getFontName()
    {
        return this.fontName;
    }

    /**
     * getAscent.
     * 
     * @return int
     */
    public int getAscent()
    {
        return this.getProvider().fontFactory.createHandle(this.getFont()).getAscent();
    }

    /**
     * getStyles.
     * 
     * @return int
     */
    public int getStyleFlags()
    {
        int styles = 0;

        if (isBold()) {
            styles |= 1;
        }
        if (isItalic()) {
            styles |= 2;
        }
        if (isUnderline()) {
            styles |= 4;
        }
        if (isStrikethrough()) {
            styles |= 8;
        }

        return styles;
    }

    /**
     * isItalic.
     * 
     * @return boolean.
     */
    public boolean isItalic()
    {
        return this.getFont().isItalic();
    }

    /**
     * toString.
     * 
     * @return String.
     */
    @Override
    public String toString()
    {
        return new StringBuilder().append(ObjectStreamReader.decodeString("")).append(this.getFamilyName()).append(FeedbackState.decodeString("")).append(this.getSize()).append(ObjectStreamReader.decodeString("")).append(this.getStyleFlags()).append(FeedbackState.decodeString("")).append(this.getUnit()).append("").toString();
    }

    /**
     * Creates a copy of this object.
     * 
     * @return Copy of this object.
     */
    public Object copy()
    {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * isEmbedded.
     * 
     * @return boolean
     */
    public boolean isEmbedded()
    {
        return this.embedded;
    }

    /**
     * Returns font size in pixel units.
     * 
     * @return Size of font in pixel units
     */
    public float getPixelSize()
    {
        float fontSize = this.unit == 3 ? this.getSize() : (float)((double)this.scaleBy(UnitConverter.getDpi()) / this.getMetricScale()) / UnitConverter.convertUnit(3, 4, UnitConverter.getDpi());

        return fontSize;
    }

    /** The family's own face, before this font's style is applied. */
    public FontFace2 getBaseFont()
    {
        return this.getProvider().getBaseFont();
    }

    /** Whether a bold or italic style is asked of a face that is not bold or italic itself. */
    public boolean isSimulated()
    {
        FontFace2 base = this.getBaseFont();
        return base != null && ((this.isBold() && !base.isBold()) || (this.isItalic() && !base.isItalic()));
    }

    /** The line spacing in pixels, rounded up. */
    public int getHeight()
    {
        int style = this.getStyleFlags();
        return (int) Math.ceil(this.getPixelSize() * this.getProvider().getLineSpacing(style) / this.getProvider().getEmHeight(style));
    }

    /** The family name, the name the font is known by. */
    public String getName()
    {
        return this.getFamilyName();
    }

    public int getStyle()
    {
        return this.getStyleFlags();
    }

    public FontFamily getFontFamily()
    {
        return this.getProvider();
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
