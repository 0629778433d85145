/*
 * Presents metric-only font data through the glyph font and page-properties interfaces. The
 * MetricFontData held in metrics answers the name queries: getTitle, getAuthor and getSubject
 * return its family name, font name and subject. getPageCount returns style flags derived from the
 * font name and italic angle. Glyph lookup, field listing and font-program access all throw
 * UnsupportedFontException, and a supplied font program is ignored.
 */
package com.spire.pdf.packages;

import java.util.Locale;

public class FontAdapter extends GlyphFont implements PdfPageProperties {
    private ArrayLengthSource cacheHolder = new ArrayLengthSource(this);
    private final MetricFontData metrics = new MetricFontData();

    public FontAdapter(FontEntry3 document) {
        super(document);
    }

    /**
     * The value 4 marks italic and 2 marks bold, and 1 is returned when neither applies. A font
     * named "Times-BoldItalic" yields 4 | 2 = 6. A null name gives 1 even with a nonzero italic
     * angle, because the angle is only tested inside the null check.
     */
    private int fontStyleFlags() {
        int style = 0;

        String familyName = ((MetricFontData) getPage()).getFontName();
        double italicAngle = ((MetricFontData) getPage()).getItalicAngle();

        if (null != familyName) {
            // Locale.ROOT makes the lowercasing independent of the default locale, so "ITALIC"
            // matches under any locale.
            String testName = familyName.toLowerCase(Locale.ROOT);
            if ((italicAngle != 0.0) || testName.contains("italic") || testName.contains("oblique"))
                style |= 4;
            if (testName.contains("bold"))
                style |= 2;
        }

        return ((0 == style) ? 1 : style);
    }

    @Override
    public void setFontProgram(FontProgram fontProgram) {
    }

    @Override
    public Glyph findAnnotation(GlyphRef name) {
        throw new UnsupportedFontException("Metric font is not supporded");
    }

    @Override
    public Glyph getGlyphByName(String name) {
        throw new UnsupportedFontException("Metric font is not supporded");
    }

    @Override
    public GlyphRef[] getFields() {
        throw new UnsupportedFontException("Metric font is not supporded");
    }

    /** The metrics the font's metrics file gives. */
    @Override
    public GraphModel getPage() {
        return metrics;
    }

    @Override
    public FontLayout getLayout() {
        return cacheHolder;
    }

    @Override
    public FontProgram getFontProgram() {
        throw new UnsupportedFontException("Metric font is not supporded");
    }

    @Override
    public GlyphMapper getDocument() {
        return super.getDocument();
    }

    @Override
    public String getTitle() {
        return ((MetricFontData) getPage()).getFamilyName();
    }

    @Override
    public String getAuthor() {
        return ((MetricFontData) getPage()).getFontName();
    }

    @Override
    public String getSubject() {
        return ((MetricFontData) getPage()).getSubject();
    }

    @Override
    public int getPageCount() {
        return fontStyleFlags();
    }
}
