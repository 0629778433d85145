package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import com.spire.pdf.PdfNewPage;

import java.io.InputStream;

import org.junit.Test;

/**
 * A run of text shown on a page context (PageContext.renderTextOf, as a TJ array's parts reach
 * it): the context hands the run its font's layouter, and the run is drawn with that font's
 * glyphs, one filled outline a character (ISO 32000-1 9.4.3).
 */
public class TextRenderer2Test {

    /** A layouter of the test classpath's DroidSans, embedded as a TrueType font program. */
    static PdfTextLayouter droidSans() throws Exception {
        PdfStream program = new PdfStream();
        try (InputStream in = TextRenderer2Test.class.getClassLoader().getResourceAsStream("fonts/DroidSans.ttf")) {
            program.setContent(in.readAllBytes());
        }
        PdfDictionary5 descriptor = new PdfDictionary5();
        descriptor.setItem("Type", new PdfName("FontDescriptor"));
        descriptor.setItem("FontName", new PdfName("DroidSans"));
        descriptor.setItem("Flags", new PdfNumber2(32));
        descriptor.setItem("FontFile2", new PdfReference2(program));
        PdfDictionary5 font = new PdfDictionary5();
        font.setItem("Type", new PdfName("Font"));
        font.setItem("Subtype", new PdfName("TrueType"));
        font.setItem("BaseFont", new PdfName("DroidSans"));
        font.setItem("FontDescriptor", descriptor);
        // a page of no document: the layouter reads its font itself, as from a document's resources
        PdfTextLayouter layouter = new PdfTextLayouter(new PdfNewPage(), font);
        layouter.fontInfo = PdfFont2.createFont(font, null);
        layouter.fontInfo.setEmbedded(true);
        return layouter;
    }

    /**
     * A layouter of a Type 1 font of a CFF program (/FontFile3, Adobe TN 5176) whose glyph "A" (its
     * /Differences name for code 65) draws 100 0 rlineto 0 100 rlineto from the origin, on the baseline;
     * a non-zero bottom gives its descriptor a /FontBBox reaching down to it, /Descent and /Flags 32.
     */
    private static PdfTextLayouter cffFont(int bottom) {
        PdfDictionary5 encoding = new PdfDictionary5();
        PdfArray2 differences = new PdfArray2();
        differences.add(new PdfNumber2(65));
        differences.add(new PdfName("A"));
        encoding.setItem("Differences", differences);
        PdfDictionary5 font = new PdfDictionary5();
        font.setItem("Type", new PdfName("Font"));
        font.setItem("Subtype", new PdfName("Type1"));
        font.setItem("Encoding", encoding);
        PdfDictionary5 descriptor = (PdfDictionary5) CffFontTest.descriptor(new byte[0][], new byte[0][], CffFontTest.bytes(0, 0, 34), null,
                CffFontTest.bytes(14), CffFontTest.bytes(139, 139, 21, 239, 139, 139, 239, 5, 14)).getSource();
        if (bottom != 0) {
            PdfArray2 box = new PdfArray2();
            for (int value : new int[] {0, bottom, 1000, 1000}) {
                box.add(new PdfNumber2(value));
            }
            descriptor.setItem("FontBBox", box);
            descriptor.setItem("Descent", new PdfNumber2(bottom));
            descriptor.setItem("Flags", new PdfNumber2(32));
        }
        font.setItem("FontDescriptor", descriptor);
        PdfTextLayouter layouter = new PdfTextLayouter(new PdfNewPage(), font);
        layouter.fontInfo = PdfFont2.createFont(font, new java.util.Hashtable<>());
        layouter.fontInfo.setEmbedded(true);
        return layouter;
    }

    /**
     * A metafile canvas that counts the outlines filled, keeps the width of the last pen stroked
     * and where the last outline filled reaches lowest on the canvas (its greatest y there), from
     * the vertical scale and offset it follows through the transforms (a metafile keeps whole units).
     */
    private static class Recorded extends RecordingGraphics {
        int filled;
        float penWidth;
        float bottom;
        float scaleY = 1;
        float offsetY;

        Recorded() {
            super(new EnhancedMetafile(new PageInfo(100, 100), 100, 100, 96, 96));
        }

        @Override
        public void fillPath(Brush2 brush, PdfPath2 outline) {
            filled++;
            RectF2 box = outline.getBoundingBox();
            bottom = offsetY + scaleY * (box.getY() + box.getHeight());
        }

        @Override
        public void translateTransform(float x, float y, int order) {
            offsetY += scaleY * y;
            super.translateTransform(x, y, order);
        }

        @Override
        public void scaleTransform(float x, float y, int order) {
            scaleY *= y;
            super.scaleTransform(x, y, order);
        }

        @Override
        public void drawPath(StrokePen pen, PdfPath2 outline) {
            penWidth = pen.getWidth();
        }

        @Override
        public void setPixelOffsetMode(int mode) {
            // a metafile keeps no pixel offset mode; the context sets one
        }
    }

    @Test
    public void runIsDrawnWithTheGlyphsOfTheLayoutersFont() throws Exception {
        Recorded canvas = new Recorded();
        PageContext context = new PageContext(new ItemList5(), new ResourceDictionary3(), canvas, null, false);
        PageContext.renderTextOf(context, "Tj", droidSans(), "AB", false);
        assertEquals(2, canvas.filled);
    }

    @Test
    public void strokedRunTakesTheLineWidthInUserSpace() throws Exception {
        // a stroking rendering mode strokes with the graphics state's line width, a user space
        // length (9.3.6, 8.4.3.2); the glyphs are stroked on the canvas scaled by the font size
        Recorded canvas = new Recorded();
        PageContext context = new PageContext(new ItemList5(), new ResourceDictionary3(), canvas, null, false);
        context.setLineWidth(2);
        TextRenderer2 run = new TextRenderer2("A");
        run.setLayouter(droidSans());
        run.setFontSize(12);
        run.setHorizontalScale(100);
        run.setDrawText(false);
        run.setUnderline(true); // mode 1, stroke
        run.setKerned(true); // the line width was set
        run.setStrokePaint(PdfColor.fromArgb(255, 0, 0, 0));
        run.render(canvas, context, false, false);
        assertEquals(2 / 12f, canvas.penWidth, 1e-6);
    }

    /**
     * The white space in a hex string is ignored (ISO 32000-1 7.3.4.3), in a Tj's string and in a
     * TJ array's, as PdfContentRenderer.drawText hands the operand to its font's layouter.
     */
    @Test
    public void hexStringOperandsIgnoreTheirWhiteSpace() throws Exception {
        PdfTextLayouter layouter = droidSans();
        assertEquals("Hello", layouter.parseTextOperand(null, "", "<48 65\t6C\r\n6C 6F>"));
        assertEquals("World", layouter.parseTextOperand(null, "", "[<57 6F><72 6C 64>]"));
    }

    @Test
    public void glyphsOfACffFontStandOnTheBaselineAsTrueTypeGlyphsDo() throws Exception {
        // both "A"s sit on the baseline (ISO 32000-1 9.2.4): a run of each at 12 points reaches
        // down to the same place
        assertEquals(bottomOfA(droidSans()), bottomOfA(cffFont(0)), 0.2f);
    }

    @Test
    public void glyphsOfACffFontStandOnTheBaselineWhereverItsFontBoxReachesDown() throws Exception {
        // CffFont hangs each outline by its FontBBox's lower edge (the offset of its matrix): the
        // run's origin moves back by that offset times the size, so the "A" stays on the baseline
        assertEquals(bottomOfA(droidSans()), bottomOfA(cffFont(-250)), 0.2f);
    }

    // where a 12-point run "A" of the font reaches lowest on the canvas
    private static float bottomOfA(PdfTextLayouter font) throws Exception {
        Recorded canvas = new Recorded();
        PageContext context = new PageContext(new ItemList5(), new ResourceDictionary3(), canvas, null, false);
        context.setFontSize(12);
        TextRenderer2 run = new TextRenderer2("A");
        run.setLayouter(font);
        run.setFontSize(12);
        run.setHorizontalScale(100);
        run.setDrawText(true);
        run.setBrush(PdfColor.fromArgb(255, 0, 0, 0));
        run.render(canvas, context, false, false);
        assertEquals(1, canvas.filled);
        return canvas.bottom;
    }
}
