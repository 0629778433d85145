package com.spire.pdf.packages;

/**
 * The font descriptor of a font read from a PDF (the /FontDescriptor dictionary): the font's
 * name, flags, bounding box and metrics, and its embedded program (/FontFile for Type 1,
 * /FontFile2 for TrueType, /FontFile3 for CFF and OpenType). A font without a descriptor (one of
 * the standard fonts) has one made from its base font name, with no metrics and no program.
 * It also holds the way back to hidden strings; they stay hidden: decode hands back the text it
 * is given, as it is.
 */
public class FontDescriptor {
    /** The flag of a symbolic font. */
    public static final int FLAG_SYMBOLIC = 4;

    private final PdfObject3 source;
    private PdfDictionary5 dictionary;
    private final String baseFontName;
    private Exception programError;

    /** The widths and the bounding box that the descriptor gives. */
    public class Metrics {
        /** The average glyph width (/AvgWidth). */
        public float getAverageWidth() {
            return getNumber("AvgWidth");
        }

        /** The lower edge of the bounding box. */
        public float getY() {
            PdfRectangle2 box = getFontBBox();
            return box == null ? 0.0F : box.getY();
        }

        public PdfRectangle2 getBoundingBox() {
            PdfRectangle2 box = getFontBBox();
            return box == null ? new PdfRectangle2() : box;
        }

        /** The height of the bounding box. */
        public float getHeight() {
            return getBoundingBox().getHeight();
        }
    }

    /** The descriptor in the dictionary or the reference to it. */
    public FontDescriptor(PdfObject3 descriptor) {
        this.source = descriptor;
        this.baseFontName = null;
    }

    /** The descriptor of a font that has none: only its base font name is known. */
    public FontDescriptor(String baseFontName) {
        this.source = null;
        this.baseFontName = baseFontName;
    }

    public static String decode(String value) {
        return value;
    }

    /** Reads the dictionary behind the reference it was given, once. */
    public void ensureLoaded() {
        if (this.dictionary == null && this.source != null) {
            PdfObject3 object = this.source instanceof PdfReference2 ? ((PdfReference2) this.source).getObject() : this.source;
            this.dictionary = TypeUtil.castOrNull(object, PdfDictionary5.class);
        }
    }

    private PdfObject3 getEntry(String key) {
        ensureLoaded();
        if (this.dictionary == null || !this.dictionary.containsKey(key)) {
            return null;
        }
        return this.dictionary.getItem(key);
    }

    private PdfObject3 getResolved(String key) {
        PdfObject3 value = getEntry(key);
        return value instanceof PdfReference2 ? ((PdfReference2) value).getObject() : value;
    }

    private float getNumber(String key) {
        PdfNumber2 number = TypeUtil.castOrNull(getResolved(key), PdfNumber2.class);
        return number == null ? 0.0F : number.floatValue();
    }

    /** The object under the descriptor (/FontDescriptor entry), the dictionary or its reference. */
    public PdfObject3 getSource() {
        return this.source;
    }

    public String getFontName() {
        PdfObject3 name = getResolved("FontName");
        if (name instanceof PdfName) {
            return ((PdfName) name).getValue();
        }
        return this.baseFontName == null ? "" : this.baseFontName;
    }

    /** The font family (/FontFamily), or none. */
    public String getTitle() {
        PdfObject3 family = getResolved("FontFamily");
        if (family instanceof PdfString) {
            return ((PdfString) family).getValue();
        }
        return family instanceof PdfName ? ((PdfName) family).getValue() : null;
    }

    /** The flags (/Flags): fixed pitch, serif, symbolic, script, non-symbolic, italic and so on. */
    public int getStyleFlags() {
        return (int) getNumber("Flags");
    }

    /** The bounding box (/FontBBox) in glyph space, or none where the descriptor gives none. */
    public PdfRectangle2 getFontBBox() {
        PdfArray2 box = TypeUtil.castOrNull(getResolved("FontBBox"), PdfArray2.class);
        if (box == null || box.size() < 4) {
            return null;
        }
        float[] v = new float[4];
        for (int i = 0; i < 4; i++) {
            PdfObject3 item = box.getItem(i);
            if (item instanceof PdfReference2) {
                item = ((PdfReference2) item).getObject();
            }
            PdfNumber2 number = TypeUtil.castOrNull(item, PdfNumber2.class);
            v[i] = number == null ? 0.0F : number.floatValue();
        }
        float left = Math.min(v[0], v[2]);
        float bottom = Math.min(v[1], v[3]);
        return new PdfRectangle2(left, bottom, Math.abs(v[2] - v[0]), Math.abs(v[3] - v[1]));
    }

    public PdfRectangle2 getBBox() {
        return getFontBBox();
    }

    public PdfRectangle2 getBoundingRect() {
        return getFontBBox();
    }

    public Metrics getMetrics() {
        return new Metrics();
    }

    /** The ascent (/Ascent): how far glyphs reach above the baseline. */
    public float getAscent() {
        return getNumber("Ascent");
    }

    public float getMaxAdvance() {
        return getAscent();
    }

    /** The descent (/Descent): how far glyphs reach below the baseline, a negative value. */
    public float getDescent() {
        return getNumber("Descent");
    }

    public float getBaseline() {
        return getDescent();
    }

    /** The width of glyphs the font's widths leave out (/MissingWidth). */
    public float getWidthOffset() {
        return getNumber("MissingWidth");
    }

    /** The weight (/FontWeight): 100 to 900, 400 normal, 700 bold. */
    public float getWeight() {
        return getNumber("FontWeight");
    }

    /** The spacing between lines of text (/Leading). */
    public int getTabSize() {
        return (int) getNumber("Leading");
    }

    /** The embedded Type 1 program (/FontFile). */
    public PdfObject3 getFontFile() {
        return getEntry("FontFile");
    }

    public PdfObject3 getType1Program() {
        return getFontFile();
    }

    /** The embedded TrueType program (/FontFile2). */
    public PdfObject3 getTrueTypeProgram() {
        return getEntry("FontFile2");
    }

    public PdfObject3 getPrimaryDictionary() {
        return getTrueTypeProgram();
    }

    /** The embedded CFF or OpenType program (/FontFile3). */
    public PdfObject3 getCffProgram() {
        return getEntry("FontFile3");
    }

    public PdfObject3 getObject() {
        return getCffProgram();
    }

    public PdfObject3 getFallbackDictionary() {
        return getCffProgram();
    }

    /** Whether the font has no program that can be used: none is embedded, or the one embedded could not be read. */
    public boolean isNonEmbedded() {
        return this.programError != null
                || getFontFile() == null && getTrueTypeProgram() == null && getCffProgram() == null;
    }

    /** Records that the embedded program could not be read; the font is then used as one not embedded. */
    public void reportError(Exception error) {
        this.programError = error != null ? error : new IllegalStateException(getFontName());
    }

    /** Whether text runs horizontally: a font named for a vertical CMap ends in "-V". */
    public boolean isHorizontal() {
        String name = this.baseFontName != null ? this.baseFontName : getFontName();
        return name == null || !name.endsWith("-V");
    }
}
