/*
 * Drives PdfContentProcessor over an Image through FontMetrics, feeding it EMF and WMF record
 * objects, or a whole WMF stream through PdfPageContent, and then counting or sampling pixels.
 * Each test builds a fresh image and player and selects stock objects before the record runs,
 * since a record draws with whatever brush and pen are then selected. The figure test counts fill
 * and outline colours, the pie test samples one point on each side of the start radial, the DIB
 * test reads one pixel of the drawn block, and the glyph test compares two whole renders.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The metafile player (PdfContentProcessor) drawing the records of closed figures: each is filled
 * with the selected brush and outlined with the selected pen (MS-EMF 2.3.5 EMR_RECTANGLE,
 * EMR_ELLIPSE, EMR_ROUNDRECT; MS-WMF 2.3.3 META_ELLIPSE, META_ROUNDRECT, META_CHORD, META_PIE), as
 * the player's EMR_CHORD handler (ContentOperator3) fills, then outlines, its figure.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfContentProcessorTest {

    /**
     * TemporaryFolder gives each test a fresh directory that is removed afterwards; the glyph test
     * copies its font there because TrueTypeFont2 takes a file path.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static IntRect box() {
        return new IntRect(5, 5, 30, 30);
    }

    /**
     * The start point (35, 20) and end point (5, 20) share y 20, so the chord or pie runs from one
     * side of the box to the other; the record is filled in place and returned so it fits in the
     * array initializer.
     */
    private static ArcShape arc(ArcShape record) {
        record.bounds = box();
        record.startPoint = new Point7(35, 20);
        record.endPoint = new Point7(5, 20);
        return record;
    }

    @Test
    public void closedFiguresAreFilledAndOutlined() throws Exception {
        EnumRecord rectangle = new EnumRecord();
        rectangle.value = box();
        UnionRecord ellipse = new UnionRecord();
        ellipse.value = box();
        DoubleRecord roundRect = new DoubleRecord();
        roundRect.box = box();
        roundRect.corner = new Point7(10, 10);
        EllipseRecord wmfEllipse = new EllipseRecord();
        wmfEllipse.bounds = box();
        RoundRectRecord wmfRoundRect = new RoundRectRecord();
        wmfRoundRect.bounds = box();
        wmfRoundRect.cornerWidth = 10;
        wmfRoundRect.cornerHeight = 10;
        Sample[] figures = {rectangle, ellipse, roundRect, wmfEllipse, wmfRoundRect, arc(new ChordRecord()), arc(new PieRecord())};

        for (Sample figure : figures) {
            Image image = new Image(40, 40, 2);
            PdfContentProcessor player = new PdfContentProcessor(new FontMetrics(image));
            player.selectObject(0x80000004); // BLACK_BRUSH
            player.selectObject(0x80000006); // WHITE_PEN
            figure.process(player, null, 1);
            // Only pixels that are exactly opaque black or opaque white are counted; anti-aliased
            // edge pixels count for neither, so the thresholds of 100 and 20 are lower bounds, not
            // areas.
            int filled = 0, outlined = 0;
            for (int y = 0; y < 40; y++) {
                for (int x = 0; x < 40; x++) {
                    filled += image.getRGB(x, y) == 0xFF000000 ? 1 : 0;
                    outlined += image.getRGB(x, y) == 0xFFFFFFFF ? 1 : 0;
                }
            }
            String name = figure.getClass().getSimpleName();
            assertTrue(name + " filled", filled > 100);
            assertTrue(name + " outlined", outlined > 20);
        }
    }

    @Test
    public void arcEndsLieOnTheRadialsThroughTheRecordsPoints() throws Exception {
        // MS-WMF META_PIE, MS-EMF EMR_PIE: the radial at 45 degrees through (60, 0) meets the
        // 80 by 40 ellipse at 63.4 degrees of its parameter, as java.awt.geom.Arc2D.setAngles gives
        PieRecord wmfPie = new PieRecord();
        wmfPie.bounds = new IntRect(0, 0, 80, 40);
        wmfPie.startPoint = new Point7(60, 0);
        wmfPie.endPoint = new Point7(0, 20);
        UnitRecord emfPie = new UnitRecord();
        emfPie.bounds = wmfPie.bounds;
        emfPie.startPoint = wmfPie.startPoint;
        emfPie.endPoint = wmfPie.endPoint;
        // Pass 0 runs the WMF record through process and pass 1 the EMF record through visit, with
        // the same bounds and point objects, so any difference comes from the handlers.
        for (int i = 0; i < 2; i++) {
            Image image = new Image(84, 44, 2);
            PdfContentProcessor player = new PdfContentProcessor(new FontMetrics(image));
            player.selectObject(0x80000004); // BLACK_BRUSH
            player.selectObject(0x80000008); // NULL_PEN
            if (i == 0) {
                wmfPie.process(player, null, 1);
            } else {
                emfPie.visit(player, null, 1);
            }
            // Relative to the centre (40, 20), (35, 6) lies at about 110 degrees, between the
            // start radial at 45 and the end point at 180, so it is filled; (56, 8) lies at about
            // 37 degrees, short of the start radial, so it is not.
            assertTrue(i + " inside", image.getRGB(35, 6) == 0xFF000000);
            assertTrue(i + " before the start radial", image.getRGB(56, 8) != 0xFF000000);
        }
    }

    @Test
    public void aDibSetToTheDeviceIsDrawn() throws Exception {
        // MS-WMF 2.3.5.21 META_SETDIBTODEV: a 4 by 4 red DIB at (8, 8) of a 20 by 20 window
        ByteBuffer wmf = ByteBuffer.allocate(168).order(ByteOrder.LITTLE_ENDIAN);
        wmf.putInt(0x9AC6CDD7).putShort((short) 0).putLong(20L << 48 | 20L << 32).putShort((short) 96).putInt(0).putShort((short) 0x5771); // placeable, 96 an inch
        wmf.putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(73).putShort((short) 0).putInt(56).putShort((short) 0);
        wmf.putInt(5).putShort((short) 0x20C).putShort((short) 20).putShort((short) 20); // META_SETWINDOWEXT
        wmf.putInt(56).putShort((short) 0xD33).putShort((short) 0).putShort((short) 4).putShort((short) 0).putShort((short) 0)
                .putShort((short) 0).putShort((short) 4).putShort((short) 4).putShort((short) 8).putShort((short) 8);
        wmf.putInt(40).putInt(4).putInt(4).putShort((short) 1).putShort((short) 24).putInt(0).putInt(48).putLong(0).putLong(0);
        // Sixteen pixels of three bytes each, stored blue, green, red as a 24-bit DIB keeps them,
        // make every pixel red; a row of 12 bytes is already a multiple of four, so no row padding
        // is needed.
        for (int i = 0; i < 16; i++) {
            wmf.put((byte) 0).put((byte) 0).put((byte) -1);
        }
        wmf.putInt(3).putShort((short) 0); // META_EOF
        Image image = new Image(20, 20, 2);
        new PdfPageContent(new ByteArrayInputStream(wmf.array())).renderTo(new FontMetrics(image));
        assertTrue(image.getRGB(9, 9) == 0xFFFF0000);
    }

    /**
     * Renders one EMF text record in the font placed in object slot 1 and selected, then returns
     * the 60 by 40 image's pixels in row-major order so that two renders can be compared whole.
     */
    private static int[] drawRun(String text, int options) throws Exception {
        Image image = new Image(60, 40, 2);
        PdfContentProcessor player = new PdfContentProcessor(new FontMetrics(image));
        player.setObjectSlot(1, new FontSpec("DroidSans", 0, 24));
        player.selectObject(1);
        EncodedStringRecord2 run = new EncodedStringRecord2();
        // The low 32 bits hold 5 and the high 32 bits hold 30.
        run.code = 5L | 30L << 32;
        run.text = text;
        run.flags = options;
        run.resolveStored();
        new TextRecord(run, null).visit(player, null, 1);
        int[] pixels = new int[60 * 40];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = image.getRGB(i % 60, i / 60);
        }
        return pixels;
    }

    @Test
    public void aGlyphIndexRunDrawsTheGlyphsAtItsIndexes() throws Exception {
        // MS-EMF ETO_GLYPH_INDEX: each 16-bit code of the run is an index into the font's glyphs
        File font = folder.newFile("DroidSans.ttf");
        Files.copy(getClass().getClassLoader().getResourceAsStream("fonts/DroidSans.ttf"), font.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Takes the glyph code that Java's font machinery gives é in the same file, so the
        // GLYPH_INDEX run can name that glyph directly.
        int glyph = Font.createFont(Font.TRUETYPE_FONT, font).createGlyphVector(new FontRenderContext(null, false, false), "\u00e9").getGlyphCode(0);
        // The font path is class-wide state, so it is saved here and restored in finally, so that
        // a failing assertion does not leave later tests on the temporary file.
        String previous = TrueTypeFont2.getFontPath();
        TrueTypeFont2.setFontPath(font.getPath());
        try {
            // Casting the glyph code to char keeps it a single 16-bit code; both runs must produce
            // identical pixels.
            assertArrayEquals(drawRun("\u00e9", 0), drawRun(String.valueOf((char) glyph), TextOptions.GLYPH_INDEX));
        } finally {
            TrueTypeFont2.setFontPath(previous);
        }
    }
}
