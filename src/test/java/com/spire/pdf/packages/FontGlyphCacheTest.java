package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The glyphs of a TrueType font read from its file (PdfTextLayouter.parseFontString), as the
 * glyph table gives them to the font: where contours start, the outlines of composite glyphs,
 * whose components are placed by the offsets and scales the glyph table gives them, and the side bearings of a font
 * whose glyphs share one advance. The JDK's outlines and metrics of the same glyphs of the test
 * classpath's DroidSans and DroidSansMono, at one unit per font unit, are the oracle.
 */
public class FontGlyphCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PdfFontImpl font;
    private Font jdk;

    private void readFont(String name) throws Exception {
        File file = folder.newFile(name);
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("fonts/" + name)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        this.font = (PdfFontImpl) PdfTextLayouter.parseFontString(file.getPath());
        this.jdk = Font.createFont(Font.TRUETYPE_FONT, file).deriveFont(2048f);
    }

    /** The box of the glyph's outline points (its extremes are on-curve points), y up. */
    private static double[] box(Glyph glyph) {
        double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (Object segment : glyph.getPath()) {
            double x;
            double y;
            if (segment instanceof LineSegment) {
                x = ((LineSegment) segment).getX();
                y = ((LineSegment) segment).getY();
            } else if (segment instanceof MutablePoint) {
                x = ((MutablePoint) segment).getX();
                y = ((MutablePoint) segment).getY();
            } else if (segment instanceof ControlPointSet) {
                x = ((ControlPointSet) segment).getX3();
                y = ((ControlPointSet) segment).getY3();
            } else {
                continue;
            }
            box = new double[] {Math.min(box[0], x), Math.min(box[1], y), Math.max(box[2], x), Math.max(box[3], y)};
        }
        return box;
    }

    private void assertOutlinesAreTheJdks(String text) {
        FontRenderContext context = new FontRenderContext(null, false, false);
        for (int i = 0; i < text.length(); i++) {
            int glyph = this.jdk.createGlyphVector(context, text.substring(i, i + 1)).getGlyphCode(0);
            Rectangle2D expected = this.jdk.createGlyphVector(context, new int[] {glyph}).getGlyphOutline(0).getBounds2D();
            assertArrayEquals("outline of " + text.charAt(i),
                    new double[] {expected.getMinX(), -expected.getMaxY(), expected.getMaxX(), -expected.getMinY()},
                    box(this.font.findAnnotation(new IntWrapper(glyph))), 0.5);
        }
    }

    @Test
    public void aContourBetweenOffCurvePointsStartsMidwayBetweenThem() throws Exception {
        readFont("DroidSans.ttf");
        // inverted exclamation mark, currency sign, copyright and degree signs (contours all off-curve), inverted question mark
        String text = "\u00a1\u00a4\u00a9\u00b0\u00bf";
        FontRenderContext context = new FontRenderContext(null, false, false);
        for (int i = 0; i < text.length(); i++) {
            int glyph = this.jdk.createGlyphVector(context, text.substring(i, i + 1)).getGlyphCode(0);
            List<Double> expected = new ArrayList<>();
            double[] point = new double[6];
            PathIterator it = this.jdk.createGlyphVector(context, new int[] {glyph}).getGlyphOutline(0).getPathIterator(null);
            for (; !it.isDone(); it.next()) {
                if (it.currentSegment(point) == PathIterator.SEG_MOVETO) {
                    expected.add(point[0]);
                    expected.add(0.0 - point[1]);
                }
            }
            List<Double> actual = new ArrayList<>();
            for (Object segment : this.font.findAnnotation(new IntWrapper(glyph)).getPath()) {
                if (segment instanceof LineSegment) {
                    actual.add(((LineSegment) segment).getX());
                    actual.add(((LineSegment) segment).getY());
                }
            }
            assertEquals("contour starts of " + text.charAt(i), expected.toString(), actual.toString());
        }
    }

    @Test
    public void offCurvePointsInARowMeetHalfwayBetweenThem() throws Exception {
        readFont("DroidSans.ttf");
        // each end of the JDK's quadratic segments (an on-curve point, or the point halfway between
        // two off-curve ones, in runs of two and more) ends a segment of the glyph's outline
        FontRenderContext context = new FontRenderContext(null, false, false);
        for (char ch : "CSego".toCharArray()) {
            int glyph = this.jdk.createGlyphVector(context, String.valueOf(ch)).getGlyphCode(0);
            List<String> ends = new ArrayList<>();
            for (Object segment : this.font.findAnnotation(new IntWrapper(glyph)).getPath()) {
                if (segment instanceof MutablePoint) {
                    ends.add(((MutablePoint) segment).getX() + " " + ((MutablePoint) segment).getY());
                } else if (segment instanceof ControlPointSet) {
                    ends.add(((ControlPointSet) segment).getX3() + " " + ((ControlPointSet) segment).getY3());
                }
            }
            double[] point = new double[6];
            PathIterator it = this.jdk.createGlyphVector(context, new int[] {glyph}).getGlyphOutline(0).getPathIterator(null);
            for (; !it.isDone(); it.next()) {
                int type = it.currentSegment(point);
                int end = type == PathIterator.SEG_QUADTO ? 2 : 0;
                if (type != PathIterator.SEG_CLOSE) {
                    assertTrue("outline of " + ch, ends.contains(point[end] + " " + (0.0 - point[end + 1])));
                }
            }
        }
    }

    @Test
    public void compositeGlyphsPlaceTheirComponentsAtTheirOffsets() throws Exception {
        readFont("DroidSans.ttf");
        String text = "\u00c0\u00c9\u00ef\u0133\u013e"; // A grave, E acute, i diaeresis, ij, l caron
        assertOutlinesAreTheJdks(text);
    }

    @Test
    public void scaledComponentsTakeTheScaleTheirGlyphGives() throws Exception {
        readFont("DroidSans.ttf");
        String text = "\u0313\u2094\u2e0d\u2e1d"; // scaled by one factor (two), by x and y factors (two)
        assertOutlinesAreTheJdks(text);
    }

    @Test
    public void scaledComponentsStandAtTheirOffsetsUnscaled() throws Exception {
        readFont("DroidSans.ttf");
        // less- and greater-than or equal: a bar scaled 0.908 by y at y offsets 97 and 115, without
        // the flag 0x0800 (SCALED_COMPONENT_OFFSET) that would scale the offsets too
        String text = "\u2264\u2265";
        assertOutlinesAreTheJdks(text);
    }

    @Test
    public void aFontWithOneLongMetricGivesEachGlyphItsOwnSideBearing() throws Exception {
        readFont("DroidSansMono.ttf"); // numberOfHMetrics 1: glyph 0's long metric, then side bearings alone
        FontRenderContext context = new FontRenderContext(null, true, true);
        for (int glyph : new int[] {0, 1, 36, this.jdk.getNumGlyphs() - 1}) {
            java.awt.font.GlyphMetrics expected = this.jdk.createGlyphVector(context, new int[] {glyph}).getGlyphMetrics(0);
            Glyph actual = this.font.findAnnotation(new IntWrapper(glyph));
            assertEquals("advance of glyph " + glyph, expected.getAdvance(), actual.getAdvanceWidth(), 0.01);
            assertEquals("side bearing of glyph " + glyph, expected.getLSB(), actual.getLeftSideBearing(), 0.01);
        }
    }
}
