package com.spire.pdf.packages;

import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A font request: family, style and size held as text attributes, the form in which
 * the layout code reads, styles and derives fonts.
 */
public class FontFace2
{
    public static final int PLAIN = 0;
    public static final int BOLD = 1;
    public static final int ITALIC = 2;

    private final Map<TextAttribute, Object> attributes = new HashMap<TextAttribute, Object>();
    private String name;
    private GlyphFontBase fontProgram;

    public FontFace2(String name, int style, int size)
    {
        this.name = name != null ? name : "Default";
        this.attributes.put(TextAttribute.FAMILY, this.name);
        this.attributes.put(TextAttribute.SIZE, Float.valueOf(size));
        this.attributes.put(TextAttribute.WEIGHT, (style & BOLD) != 0 ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
        this.attributes.put(TextAttribute.POSTURE, (style & ITALIC) != 0 ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
    }

    public FontFace2(Map<? extends AttributedCharacterIterator.Attribute, ?> attributes)
    {
        for (Map.Entry<? extends AttributedCharacterIterator.Attribute, ?> e : attributes.entrySet()) {
            if (e.getKey() instanceof TextAttribute && e.getValue() != null) {
                this.attributes.put((TextAttribute) e.getKey(), e.getValue());
            }
        }
        Object family = this.attributes.get(TextAttribute.FAMILY);
        this.name = family instanceof String ? (String) family : "Default";
        if (!this.attributes.containsKey(TextAttribute.SIZE)) {
            this.attributes.put(TextAttribute.SIZE, Float.valueOf(12));
        }
    }

    public Map<TextAttribute, Object> getAttributes()
    {
        return new HashMap<TextAttribute, Object>(this.attributes);
    }

    public FontFace2 deriveFont(Map<? extends AttributedCharacterIterator.Attribute, ?> changes)
    {
        Map<AttributedCharacterIterator.Attribute, Object> merged = new HashMap<AttributedCharacterIterator.Attribute, Object>(this.attributes);
        merged.putAll(changes);
        return new FontFace2(merged);
    }

    public FontFace2 deriveFont(float size)
    {
        Map<TextAttribute, Object> merged = getAttributes();
        merged.put(TextAttribute.SIZE, Float.valueOf(size));
        return new FontFace2(merged);
    }

    /**
     * A face made from a font file read from the stream (format 0 TrueType or OpenType, a font
     * collection giving its first font; format 1 Type 1): named by the family its file gives,
     * plain, one point in size.
     */
    public static FontFace2 parse(int format, java.io.InputStream in) throws java.io.IOException
    {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        byte[] data = out.toByteArray();
        String family = format == 0 ? readTrueTypeFamily(data) : readType1Family(data);
        if (family == null) {
            throw new java.io.IOException("No font family in the font data");
        }
        return new FontFace2(family, PLAIN, 1);
    }

    private static int u16(byte[] d, int i)
    {
        return (d[i] & 0xFF) << 8 | d[i + 1] & 0xFF;
    }

    private static int u32(byte[] d, int i)
    {
        return u16(d, i) << 16 | u16(d, i + 2);
    }

    /** The family (name ID 1) from the 'name' table: Windows English first, then any Windows name, then Macintosh. */
    private static String readTrueTypeFamily(byte[] d)
    {
        if (d.length < 12) {
            return null;
        }
        int font = u32(d, 0) == 0x74746366 ? u32(d, 12) : 0; // 'ttcf': the first font of the collection
        int tables = u16(d, font + 4);
        for (int t = 0; t < tables; t++) {
            int record = font + 12 + t * 16;
            if (u32(d, record) != 0x6E616D65) { // 'name'
                continue;
            }
            int table = u32(d, record + 8);
            int count = u16(d, table + 2);
            int strings = table + u16(d, table + 4);
            String best = null;
            int bestRank = Integer.MAX_VALUE;
            for (int i = 0; i < count; i++) {
                int r = table + 6 + i * 12;
                int platform = u16(d, r);
                int language = u16(d, r + 4);
                if (u16(d, r + 6) != 1) {
                    continue;
                }
                int length = u16(d, r + 8);
                int offset = strings + u16(d, r + 10);
                int rank = platform == 3 ? (language == 0x409 ? 0 : 1) : platform == 0 ? 2 : platform == 1 ? 3 : 4;
                if (rank < bestRank && offset + length <= d.length) {
                    java.nio.charset.Charset charset = platform == 1
                            ? java.nio.charset.StandardCharsets.ISO_8859_1 : java.nio.charset.StandardCharsets.UTF_16BE;
                    best = new String(d, offset, length, charset);
                    bestRank = rank;
                }
            }
            return best;
        }
        return null;
    }

    /** The family from a Type 1 font's /FamilyName entry. */
    private static String readType1Family(byte[] d)
    {
        String text = new String(d, java.nio.charset.StandardCharsets.ISO_8859_1);
        int at = text.indexOf("/FamilyName");
        if (at < 0) {
            return null;
        }
        int open = text.indexOf('(', at);
        int close = open < 0 ? -1 : text.indexOf(')', open);
        return close < 0 ? null : text.substring(open + 1, close);
    }

    /** Renames the face: the name a font table keeps it under. */
    public void setName(String name)
    {
        this.name = name;
        this.attributes.put(TextAttribute.FAMILY, name);
    }

    /**
     * The glyph font the face's glyphs and line metrics are read from: its family's TrueType
     * font, at the face's style and size, loaded when first asked for.
     */
    public GlyphFontBase getFontProgram()
    {
        if (this.fontProgram == null) {
            this.fontProgram = new TrueTypeFont2(this.name, getStyle(), Math.round(getSize()));
        }
        return this.fontProgram;
    }

    /** The glyphs of the text in this face, as {@link #getGlyphs(TextContext, String)}. */
    public StringLookupA layoutGlyphs(TextContext context, String text)
    {
        return getGlyphs(context, text);
    }

    /** The glyphs the text is set in with the face's font program: advances, boxes and outlines. */
    public GlyphVector createGlyphVector(TextContext context, String text)
    {
        GlyphFontBase program = getFontProgram();
        int count = text.length();
        int[] codes = new int[count];
        float[] advances = new float[count];
        FloatRectangle[] boxes = new FloatRectangle[count];
        GraphicsCanvas[] outlines = new GraphicsCanvas[count];
        for (int i = 0; i < count; i++) {
            TestNameStrings glyph = program.getGlyph(text.charAt(i));
            codes[i] = glyph.getCode();
            advances[i] = glyph.getAdvance().getWidth();
            boxes[i] = glyph.getMetrics().getCanvas();
            outlines[i] = glyph.toPath();
        }
        GlyphMetrics2 metrics = (GlyphMetrics2) program.getMetrics();
        return new GlyphVector(codes, advances, boxes, outlines, metrics.ascent, metrics.descent);
    }

    /**
     * The glyphs at the given indexes of the face's glyph table (text a metafile gives by glyph
     * index): advances, boxes and outlines, as {@link #createGlyphVector} sets characters.
     */
    public GlyphVector createGlyphRun(TextContext context, int[] glyphIndices)
    {
        GlyphFontBase program = getFontProgram();
        int count = glyphIndices.length;
        int[] codes = new int[count];
        float[] advances = new float[count];
        FloatRectangle[] boxes = new FloatRectangle[count];
        GraphicsCanvas[] outlines = new GraphicsCanvas[count];
        for (int i = 0; i < count; i++) {
            TestNameStrings glyph = program.getGlyphByIndex(glyphIndices[i]);
            codes[i] = glyphIndices[i];
            advances[i] = glyph.getAdvance().getWidth();
            boxes[i] = glyph.getMetrics().getCanvas();
            outlines[i] = glyph.toPath();
        }
        GlyphMetrics2 metrics = (GlyphMetrics2) program.getMetrics();
        return new GlyphVector(codes, advances, boxes, outlines, metrics.ascent, metrics.descent);
    }

    public String getName()
    {
        return this.name;
    }

    /** The face name: the family with its style, as tables of faces key it. */
    public String getFontName()
    {
        int style = getStyle();
        return style == PLAIN ? this.name : this.name + (style == BOLD ? " Bold" : style == ITALIC ? " Italic" : " Bold Italic");
    }

    /** Tables of faces are looked up by family name. */
    public String getKey()
    {
        return getFamily();
    }

    public String getFamily()
    {
        Object family = this.attributes.get(TextAttribute.FAMILY);
        return family instanceof String ? (String) family : this.name;
    }

    public String getFamilyName()
    {
        return getFamily();
    }

    public String getLocalizedFamilyName(Locale locale)
    {
        return getFamily();
    }

    public float getSize()
    {
        Object size = this.attributes.get(TextAttribute.SIZE);
        return size instanceof Number ? ((Number) size).floatValue() : 12f;
    }

    public int getStyle()
    {
        return (isBold() ? BOLD : 0) | (isItalic() ? ITALIC : 0);
    }

    public boolean isBold()
    {
        Object weight = this.attributes.get(TextAttribute.WEIGHT);
        return weight instanceof Number && ((Number) weight).floatValue() >= TextAttribute.WEIGHT_BOLD.floatValue();
    }

    public boolean isItalic()
    {
        return getItalicAngle() != 0f;
    }

    /** The slant of the posture attribute, 0 when upright. */
    public float getItalicAngle()
    {
        Object posture = this.attributes.get(TextAttribute.POSTURE);
        return posture instanceof Number ? ((Number) posture).floatValue() : 0f;
    }

    /** The transform attribute when one was given as a matrix, else identity. */
    public AffineMatrix3 getTransform()
    {
        Object transform = this.attributes.get(TextAttribute.TRANSFORM);
        return transform instanceof AffineMatrix3 ? new AffineMatrix3((AffineMatrix3) transform) : new AffineMatrix3();
    }

    /** The transform the glyphs of the face are drawn with: its transform attribute. */
    public AffineMatrix3 getFontMatrix()
    {
        return getTransform();
    }

    /** The glyphs of the characters in this face, laid out one after the other. */
    public StringLookupA getGlyphs(TextContext context, char[] chars)
    {
        return new GlyphRunLayout(chars, context, this);
    }

    /** The glyphs of the text in this face, laid out one after the other. */
    public StringLookupA getGlyphs(TextContext context, String text)
    {
        return new GlyphRunLayout(text, context, this);
    }

    /** The glyphs of the text in this face, as {@link #getGlyphs(TextContext, String)}. */
    public StringLookupA createGlyphs(TextContext context, String text)
    {
        return getGlyphs(context, text);
    }

    /** The slant the face is drawn with: its posture. */
    public float getSkew()
    {
        return getItalicAngle();
    }

    /** A paint of the system's face of the family, in the style and size of this font. */
    private android.graphics.Paint createPaint()
    {
        int style = (isBold() ? android.graphics.Typeface.BOLD : 0) | (isItalic() ? android.graphics.Typeface.ITALIC : 0);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTypeface(android.graphics.Typeface.create(getFamily(), style));
        paint.setTextSize(getSize());
        return paint;
    }

    /** The index of the first character of the text the face has no glyph for, or -1 where it has all. */
    public int canDisplayUpTo(String text)
    {
        android.graphics.Paint paint = createPaint();
        for (int i = 0; i < text.length(); i++) {
            if (!paint.hasGlyph(String.valueOf(text.charAt(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** The distance from one baseline to the next. */
    public float getHeight()
    {
        return createPaint().getFontSpacing();
    }

    /** The box that holds the widest character of the face: as wide as its widest Latin letter, one line high. */
    public RectF2 getMaxCharSize(TextContext context)
    {
        android.graphics.Paint paint = createPaint();
        android.graphics.Paint.FontMetrics metrics = paint.getFontMetrics();
        float width = 0f;
        for (char c = 'A'; c <= 'Z'; c++) {
            width = Math.max(width, paint.measureText(String.valueOf(c)));
        }
        return new RectF2(0f, metrics.ascent, width, metrics.descent - metrics.ascent);
    }

    /** The box the characters take on a line: their advance, one line high. */
    public RectF2 measureChars(char[] chars, int start, int count, TextContext context)
    {
        android.graphics.Paint paint = createPaint();
        android.graphics.Paint.FontMetrics metrics = paint.getFontMetrics();
        return new RectF2(0f, metrics.ascent, paint.measureText(chars, start, count), metrics.descent - metrics.ascent);
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof FontFace2 && ((FontFace2) obj).attributes.equals(this.attributes);
    }

    @Override
    public int hashCode()
    {
        return this.attributes.hashCode();
    }
}
