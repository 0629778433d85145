/*
 * Loads the first font of a TrueType file or stream and serves scaled glyphs and line metrics from
 * its tables. Each constructor reads the font, then takes units-per-em and two vertical values
 * from the header table; toSize converts font units to sizes at fontSize. getGlyph maps a
 * character through the Windows Unicode cmap to a glyph index. getGlyphByIndex then slices that
 * glyph's record out of the glyph tables with loadMetrics and wraps it in an OutlineGlyph. The
 * static fontPath is shared by all instances and must be set before constructing a font without an
 * explicit file.
 */
package com.spire.pdf.packages;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TrueTypeFont2 extends GlyphFontBase {

    public TrueTypeFont2(String fontName, int fontStyle, int fontSize) {
        // Passes an empty file path, so the font is read from the shared fontPath.
        this(fontName, "", fontStyle, fontSize);
    }

    public TrueTypeFont2(String fontName, InputStream in, int fontStyle, int fontSize) {
        this.fontName = fontName;
        // fontStyle is stored in fontIndex, the same as in the file constructor.
        this.fontIndex = fontStyle;
        this.fontSize = fontSize;
        try {
            // Only the first font the stream yields is kept; an IOException is rethrown unchecked
            // with the font name appended.
            this.font = FontFileFactory.getInstance().readFonts(in)[0];
        } catch (IOException e) {
            throw new RuntimeException(ContentDisposition.decryptString("") + fontName, e);
        }

        FontHeaderTable jvc = (FontHeaderTable) this.font.getTable(FontKeys.HEADER_TABLE);
        this.unitsPerEm = jvc.getUnitsPerEm();
        this.ascent = jvc.getMaxPoints();
        this.descent = jvc.getAdvanceWidthMax();
    }

    public TrueTypeFont2(String fontName, String filePath, int fontStyle, int fontSize) {
        this.fontName = fontName;
        this.fontIndex = fontStyle;
        this.fontSize = fontSize;
        FileInputStream in = null;

        try {
            // an explicit file wins over the shared default font path
            if (!"".equals(filePath)) {
                in = new FileInputStream(filePath);
            } else if (!"".equals(fontPath)) {
                File fi = new File(fontPath);
                in = new FileInputStream(fi);
            }
            // Reached only when both paths are empty; this RuntimeException is not an IOException,
            // so it passes through the catch below unchanged.
            if (in == null)
                throw new RuntimeException(ContentDisposition.decryptString(""));
            this.font = FontFileFactory.getInstance().readFonts(in)[0];
        } catch (IOException e) {
            // A missing file arrives here as FileNotFoundException, which is an IOException, and
            // is rethrown with the font name.
            throw new RuntimeException(ProcessingException.decodeString("") + fontName, e);
        }

        FontHeaderTable jvc = (FontHeaderTable) this.font.getTable(FontKeys.HEADER_TABLE);
        this.unitsPerEm = jvc.getUnitsPerEm();
        this.ascent = jvc.getMaxPoints();
        this.descent = jvc.getAdvanceWidthMax();
    }

    private Document2 font;
    private float unitsPerEm;
    private int ascent;
    private int descent;

    /**
     * Converts font units to the font size: 1024 units at 2048 units per em and size 12 give 6.0.
     */
    private float toSize(double value) {
        return (float) (value / this.unitsPerEm * this.fontSize);
    }

    /**
     * Gets the glyph's offset and length from the RunList table and has the CellCollection table
     * build a record over that range.
     */
    private AbstractNodeRecord loadMetrics(int glyphIndex) {
        RunList runList = (RunList) this.font.getTable(FontKeys.RUN_LIST);
        CellCollection cellCollection = (CellCollection) this.font.getTable(FontKeys.CELL_COLLECTION);
        int glyfOffset = runList.getSegmentStart(glyphIndex);
        int length = runList.getSegmentLength(glyphIndex);
        return cellCollection.createCell(glyfOffset, length);
    }

    /**
     * Shared by every instance and read only when a constructor has no file path of its own, so
     * changing it affects only fonts built afterwards.
     */
    private static String fontPath = "";

    public static String getFontPath() {
        return fontPath;
    }

    public static void setFontPath(String path) {
        fontPath = path;
    }

    private int glyphIndex(char c) {
        EntryTable2 entryTable = (EntryTable2) this.font.getTable(FontKeys.ENTRY_TABLE);
        return entryTable.findByKey(CmapKey.WINDOWS_UNICODE).getGlyphId(c);
    }

    @Override
    public void close() {
    }

    @Override
    public LayoutMetrics newLayout(String text, TextContext context, AffineMatrix3 matrix) {
        OffsetTableReader reader = (OffsetTableReader) this.font.getTable(FontKeys.OFFSET_TABLE);
        // One glyph slot per char of text, with a zero-filled advance array; individual glyphs are
        // not measured here.
        int glyphCount = text.length();

        // Line metrics come from the OffsetTableReader: the line gap, a line height of ascent plus
        // descent plus line gap, then ascent, descent and zero, each scaled by toSize.
        return new GlyphMetrics2(
                glyphCount,
                0,
                new float[glyphCount],
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                this.toSize(reader.getLineGap()),
                this.toSize(reader.getAscent() + reader.getDescent() + reader.getLineGap()),
                this.toSize(reader.getAscent()),
                this.toSize(reader.getDescent()),
                this.toSize(0.0)
        );
    }

    @Override
    public TestNameStrings getGlyph(char c) {
        OutlineGlyph glyph = (OutlineGlyph) getGlyphByIndex(glyphIndex(c));
        // getGlyphByIndex leaves the character unset, so only glyphs fetched through this method
        // carry it.
        glyph.setCharacter(c);
        return glyph;
    }

    @Override
    public TestNameStrings getGlyphByIndex(int glyphIndex) {
        AbstractNodeRecord glyf = this.loadMetrics(glyphIndex);
        BorderItem widthTable = (BorderItem) this.font.getTable(FontKeys.WIDTH_TABLE);

        double width = this.toSize(widthTable.getAdvanceWidth(glyphIndex));
        double height;
        double boxWidth;
        // An empty glyph record gets zero height and takes its box width from the advance width.
        if (glyf.length() == 0) {
            height = 0.0;
            boxWidth = width;
        } else {
            // Otherwise the box width is getStyleIndex minus getColumnCount and the height is
            // getSizeValue minus getRowCount, both scaled by toSize.
            boxWidth = this.toSize(glyf.getStyleIndex() - glyf.getColumnCount());
            height = this.toSize(glyf.getSizeValue() - glyf.getRowCount());
        }
        OutlineGlyph glyph = new OutlineGlyph(width, boxWidth, height, glyf);
        // The glyph receives the units-to-size factor and loadMetrics itself, so it can read
        // further glyph indexes from this font's tables; ascent and descent are passed in font
        // units.
        glyph.setScale(this.fontSize / this.unitsPerEm);
        glyph.setComponents(this::loadMetrics);
        glyph.setVerticalMetrics(this.ascent, this.descent);
        glyph.setFontSize(this.fontSize);
        return glyph;
    }

    @Override
    public TestNameStrings getVerticalGlyph() {
        // This font provides no vertical glyphs, so callers must not request them.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getFontName() {
        return this.fontName;
    }

    @Override
    public int getFlags() {
        return 0x3f;
    }

    @Override
    public FontStyleData newStyle() {
        return new FontStyleData();
    }

    @Override
    public boolean hasGlyph(char c) {
        // Glyph 0 is the TrueType missing-character glyph, so any character that maps to it counts
        // as absent.
        return this.glyphIndex(c) != 0;
    }
}
