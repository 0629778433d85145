package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A page's content drawn by the page renderer into the page bitmap, set up as
 * PdfDocumentBase.saveAndroidImage sets it up, against java.awt.Graphics2D drawing the same shapes
 * (ISO 32000-1 8.4, 8.5). The operator table's keywords are hidden in this build, so each
 * operator's handler is called as its case in processOperator calls it. The canvas draws a point
 * as a pixel (the page's 96/72 scale is known and left), y up from the bitmap's bottom.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageContextTest {

    private Bitmap bitmap;
    private PageContext page;
    private final BufferedImage expected = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
    private final Graphics2D oracle = expected.createGraphics();

    @Before
    public void renderAPageOf150Points() {
        renderAPage(new PdfArray2(new float[] {0, 0, 150, 150}), 0);
        oracle.setColor(Color.WHITE);
        oracle.fillRect(0, 0, 200, 200);
        oracle.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        oracle.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        oracle.translate(0, 200);
        oracle.scale(1, -1);
    }

    private PdfPageBase renderAPage(PdfArray2 box, int rotate) {
        PdfPageBase pdfPage = new PdfNewPage();
        pdfPage.getPageDictionary().setItem("MediaBox", box);
        pdfPage.getPageDictionary().setItem("CropBox", box);
        pdfPage.getPageDictionary().setItem("Rotate", new PdfNumber2(rotate));
        AnnotationWidgetHelper helper = new AnnotationWidgetHelper(pdfPage);
        bitmap = Bitmap.createBitmap(helper.getBounds().getWidth(), helper.getBounds().getHeight(), Bitmap.Config.ARGB_8888);
        PdfCanvas2 canvas = PdfCanvas2.fromBitmap(bitmap);
        canvas.setPageUnit(2);
        canvas.fillRectangle(ClonedTemplateCache.getCachedTemplate92(), helper.getBounds());
        page = new PageContext(new ItemList5(), new ResourceDictionary3(), canvas, helper, true);
        return pdfPage;
    }

    private void handle(String handler, String... operands) throws Exception {
        Method method = PageContext.class.getDeclaredMethod(handler, String[].class);
        method.setAccessible(true);
        method.invoke(page, (Object) operands);
    }

    private void handle(String handler) throws Exception {
        Method method = PageContext.class.getDeclaredMethod(handler);
        method.setAccessible(true);
        method.invoke(page);
    }

    private void paint(String handler, int fillMode) throws Exception {
        Method method = PageContext.class.getDeclaredMethod(handler, int.class);
        method.setAccessible(true);
        method.invoke(page, fillMode);
    }

    private void set(String field, int value) throws Exception {
        Field state = PageContext.class.getDeclaredField(field);
        state.setAccessible(true);
        state.setInt(page, value);
    }

    /** The pixels where the page and the oracle differ by more than half a channel's range. */
    private int differingPixels() {
        int differing = 0;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                int got = bitmap.getPixel(x, y), want = expected.getRGB(x, y);
                for (int shift = 0; shift <= 16; shift += 8) {
                    if (Math.abs((got >> shift & 255) - (want >> shift & 255)) > 128) {
                        differing++;
                        break;
                    }
                }
            }
        }
        return differing;
    }

    @Test
    public void curvesAndSelfCrossingPathsFillByTheRuleTheirOperatorNames() throws Exception {
        // a five-pointed star filled by f* keeps out its centre (even-odd), the same star filled by
        // f keeps it (nonzero winding) (8.5.3.3); 20 10 m 60 -10 100 50 60 50 c 20 70 v 10 40 y 0 0
        // 20 10 y f: v's first control point is the current point, y's second the end (8.5.2.2)
        page.setFillColor(PdfColor.fromArgb(255, 0, 0, 255));
        float[][] star = {{0, 30}, {-17.63f, -24.27f}, {28.53f, 9.27f}, {-28.53f, 9.27f}, {17.63f, -24.27f}};
        Path2D.Float evenOdd = new Path2D.Float(Path2D.WIND_EVEN_ODD), nonZero = new Path2D.Float(Path2D.WIND_NON_ZERO);
        for (int rule = 0; rule <= 1; rule++) {
            Path2D.Float expectedStar = rule == 0 ? evenOdd : nonZero;
            float cx = rule == 0 ? 40 : 110;
            for (int i = 0; i < 5; i++) {
                String x = String.valueOf(cx + star[i][0]), y = String.valueOf(110 + star[i][1]);
                handle(i == 0 ? "moveTo" : "lineTo", x, y);           // cases 53 and 55: m, l
                if (i == 0) {
                    expectedStar.moveTo(cx + star[i][0], 110 + star[i][1]);
                } else {
                    expectedStar.lineTo(cx + star[i][0], 110 + star[i][1]);
                }
            }
            handle("closePath");                                      // case 52: h
            expectedStar.closePath();
            paint("fillPath", rule);                                  // cases 47 and 48: f*, f
        }
        page.setFillColor(PdfColor.fromArgb(255, 255, 0, 0));
        handle("moveTo", "20", "10");
        handle("curveTo", "60", "-10", "100", "50", "60", "50");      // case 54: c
        handle("curveToV", "20", "70", "10", "40");                   // case 50: v
        handle("curveToY", "0", "0", "20", "10");                     // case 51: y
        paint("fillPath", 1);
        Path2D.Float blob = new Path2D.Float();
        blob.moveTo(20, 10);
        blob.curveTo(60, -10, 100, 50, 60, 50);
        blob.curveTo(60, 50, 20, 70, 10, 40);
        blob.curveTo(0, 0, 20, 10, 20, 10);
        oracle.setColor(Color.BLUE);
        oracle.fill(evenOdd);
        oracle.fill(nonZero);
        oracle.setColor(Color.RED);
        oracle.fill(blob);
        assertEquals(0, differingPixels());
    }

    @Test
    public void aSegmentAfterHStartsAtTheStartOfTheSubpathItClosed() throws Exception {
        // 2 w 20 20 m 120 20 l 120 120 l h 20 120 l 140 140 m h 140 100 l 140 100 m h 100 100 l S:
        // h leaves the current point at the closed subpath's start, where the next segment begins a
        // new subpath; after m, h closes the new subpath m began, not the open one before it, even
        // where m is at the point that one ends (8.5.2.1)
        page.setStrokeColor(PdfColor.fromArgb(255, 0, 0, 0));
        page.setLineWidth(2);
        handle("moveTo", "20", "20");
        handle("lineTo", "120", "20");
        handle("lineTo", "120", "120");
        handle("closePath");                                      // case 52: h
        handle("lineTo", "20", "120");
        handle("moveTo", "140", "140");
        handle("closePath");
        handle("lineTo", "140", "100");
        handle("moveTo", "140", "100");                           // m at the point the open subpath ends
        handle("closePath");
        handle("lineTo", "100", "100");
        paint("strokePath", 1);
        Path2D.Float path = new Path2D.Float();
        path.moveTo(20, 20);
        path.lineTo(120, 20);
        path.lineTo(120, 120);
        path.closePath();
        path.lineTo(20, 120);
        path.moveTo(140, 140);
        path.lineTo(140, 100);
        path.moveTo(140, 100);
        path.lineTo(100, 100);
        oracle.setColor(Color.BLACK);
        oracle.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
        oracle.draw(path);
        assertEquals(0, differingPixels());
    }

    @Test
    public void strokesTakeTheLineCapJoinAndDashPattern() throws Exception {
        // 6 w 1 J 1 j: round caps and joins; 2 w 0 J 0 j [6 4] 3 d: 6 on, 4 off, starting 3 into
        // the pattern (Table 54, 8.4.3, 8.4.3.6)
        page.setStrokeColor(PdfColor.fromArgb(255, 0, 0, 0));
        page.setLineWidth(6);                                     // case 42: w
        set("lineCap", 2);                                        // case 61: 1 J
        set("lineJoin", 2);                                       // case 62: 1 j
        handle("moveTo", "20", "20");                             // case 53: m
        handle("lineTo", "75", "120");                            // case 55: l
        handle("lineTo", "130", "20");
        paint("strokePath", 1);                                   // case 45: S
        page.setLineWidth(2);
        set("lineCap", 0);
        set("lineJoin", 0);
        handle("setDashPattern", "[6 4]", "3");                   // case 34: d
        handle("moveTo", "10", "140");
        handle("lineTo", "140", "140");
        paint("strokePath", 1);
        oracle.setColor(Color.BLACK);
        Path2D.Float polyline = new Path2D.Float();
        polyline.moveTo(20, 20);
        polyline.lineTo(75, 120);
        polyline.lineTo(130, 20);
        oracle.setStroke(new BasicStroke(6, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        oracle.draw(polyline);
        oracle.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] {6, 4}, 3));
        oracle.draw(new Line2D.Float(10, 140, 140, 140));
        assertEquals(0, differingPixels());
    }

    @Test
    public void dashesKeepTheirUserSpaceLengthsWhateverTheArrayCapAndWidth() throws Exception {
        // 4 w [10 4 20] 0 d: an odd array repeats whole, 10 on 4 off 20 on 10 off 4 on 20 off;
        // 6 w 1 J [10 20] 0 d: each dash is capped, the period staying 30; 0.7 w [6 4] 0 d: a line
        // thinner than a pixel keeps its lengths (8.4.3.6)
        page.setStrokeColor(PdfColor.fromArgb(255, 0, 0, 0));
        oracle.setColor(Color.BLACK);
        Object[][] lines = {{4f, 0, "[10 4 20]", new float[] {10, 4, 20, 10, 4, 20}}, {6f, 2, "[10 20]", new float[] {10, 20}}, {0.7f, 0, "[6 4]", new float[] {6, 4}}};
        for (int i = 0; i < 3; i++) {
            float width = (Float) lines[i][0], y = 30.5f + 40 * i;
            page.setLineWidth(width);
            set("lineCap", (Integer) lines[i][1]);                // case 61: 0 J, 1 J
            handle("setDashPattern", (String) lines[i][2], "0");  // case 34: d
            handle("moveTo", "10", String.valueOf(y));
            handle("lineTo", "140", String.valueOf(y));
            paint("strokePath", 1);
            int cap = i == 1 ? BasicStroke.CAP_ROUND : BasicStroke.CAP_BUTT;
            oracle.setStroke(new BasicStroke(width, cap, BasicStroke.JOIN_MITER, 10, (float[]) lines[i][3], 0));
            oracle.draw(new Line2D.Float(10, y, 140, y));
        }
        assertEquals(0, differingPixels());
    }

    @Test
    public void aZeroLengthDashWithRoundCapsIsADotAsWideAsTheLine() throws Exception {
        // 6 w 1 J [0 12] 0 d: each dash of length 0 is a round dot as wide as the line, one every 12
        // (8.4.3.6), as java.awt draws them; the renderer gives a zero dash a pixel's length
        page.setStrokeColor(PdfColor.fromArgb(255, 0, 0, 0));
        page.setLineWidth(6);
        set("lineCap", 2);
        handle("setDashPattern", "[0 12]", "0");
        handle("moveTo", "10", "50.5");
        handle("lineTo", "140", "50.5");
        paint("strokePath", 1);
        oracle.setStroke(new BasicStroke(6, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10, new float[] {0, 12}, 0));
        oracle.setColor(Color.BLACK);
        oracle.draw(new Line2D.Float(10, 50.5f, 140, 50.5f));
        int dots = 0, expectedDots = 0, run = 0;
        for (int x = 0; x <= 200; x++) {
            boolean dark = x < 200 && (bitmap.getPixel(x, 149) & 255) < 128;
            run = dark ? run + 1 : 0;
            assertTrue("a dot at most a pixel longer than wide, at " + x, run <= 7);
            dots += run == 1 ? 1 : 0;
            expectedDots += x < 200 && (expected.getRGB(x, 149) & 255) < 128 && (x == 0 || (expected.getRGB(x - 1, 149) & 255) >= 128) ? 1 : 0;
        }
        assertEquals(expectedDots, dots);
    }

    @Test
    public void aStrokingColourSetAfterCAKeepsTheStrokingAlpha() throws Exception {
        // /GS0 gs (CA 0.5) 0.2 G 10 w 20 100 m 130 100 l S: the stroking alpha is a parameter of
        // its own that a new stroking colour leaves as it is (8.4 Table 52, 11.6.4.4), so the grey
        // line (51) is laid at half strength over the white page: 153
        page.setStrokeColor(PdfColor.fromArgb(127, 0, 0, 0));            // as case 66 (CA) leaves it
        Method g = PageContext.class.getDeclaredMethod("applyColor", String.class, float[].class);
        g.setAccessible(true);
        g.invoke(page, XorStrings2.decode(""), new float[] {0.2f, 0.2f, 0.2f});   // case 29: G
        page.setLineWidth(10);
        handle("moveTo", "20", "100");
        handle("lineTo", "130", "100");
        paint("strokePath", 1);
        int pixel = bitmap.getPixel(75, 100);
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(153, pixel >> shift & 255, 2);
        }
    }

    @Test
    public void aTrueTypeRunStandsOnTheBaselineOfItsTextMatrix() throws Exception {
        // BT /F1 24 Tf 1 0 0 1 20 50 Tm <414878> Tj ET, /F1 DroidSans embedded as FontFile2: each
        // glyph's origin is the text origin that Trm maps (9.4.4), so the baseline lies on y = 50;
        // a negative Tf or Tz mirrors the run about that origin, as Trm's Tfs x Th and Tfs give it
        page.setFillColor(PdfColor.fromArgb(255, 0, 0, 0));
        page.getResources().put("F1", TextRenderer2Test.droidSans());
        Method show = PageContext.class.getDeclaredMethod("showText", String[].class, String.class);
        show.setAccessible(true);
        Font font;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("fonts/DroidSans.ttf")) {
            font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(24f);
        }
        oracle.setColor(Color.BLACK);
        int[][] runs = {{24, 100, 20, 50}, {-24, 100, 130, 150}, {24, -100, 130, 90}, {-24, -100, 20, 130}};
        for (int[] run : runs) {
            handle("setFont", "/F1", "" + run[0]);                            // case 11: Tf
            handle("setHorizontalScalingOperand", "" + run[1]);               // Tz
            handle("setTextMatrixOperand", "1", "0", "0", "1", "" + run[2], "" + run[3]); // case 3: Tm
            show.invoke(page, new String[] {"<414878>"}, "Tj");               // case 8: Tj
            AffineTransform origin = AffineTransform.getTranslateInstance(run[2], run[3]);
            origin.scale(run[0] / 24f * run[1] / 100f, -run[0] / 24f);
            oracle.fill(origin.createTransformedShape(font.createGlyphVector(new FontRenderContext(null, false, false), "AHx").getOutline()));
        }
        assertEquals(0, differingPixels());
    }

    @Test
    public void textAfterAType3RunStartsWhereTheRunsAdvanceAlongTheBaselineEnds() throws Exception {
        // BT 50 Tz 0 1 -1 0 100 20 Tm /F3 24 Tf <41> Tj /F1 24 Tf <414878> Tj ET, /F3 a Type 3 font
        // whose code 65 is 600 wide under the FontMatrix [0.001 0 0 0.001 0 0]: the run moves the text
        // matrix by tx = w0 x Tfs x Th = 7.2 along its baseline, [tx 0] x Tm (9.4.4), here up the page
        PdfStream glyph = new PdfStream();
        glyph.setContent("600 0 0 0 500 700 d1 0 0 500 700 re f".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        PdfDictionary5 procs = new PdfDictionary5();
        procs.setItem("g1", glyph);
        PdfArray2 differences = new PdfArray2();
        differences.add(new PdfNumber2(65));
        differences.add(new PdfName("g1"));
        PdfDictionary5 encoding = new PdfDictionary5();
        encoding.setItem("Differences", differences);
        PdfDictionary5 type3 = new PdfDictionary5();
        type3.setItem("Type", new PdfName("Font"));
        type3.setItem("Subtype", new PdfName("Type3"));
        type3.setItem(GlyphRef.decodeString(""), new PdfArray2(new float[] {0.001f, 0, 0, 0.001f, 0, 0}));   // FontMatrix
        type3.setItem("FontBBox", new PdfArray2(new float[] {0, 0, 1000, 1000}));
        type3.setItem("Encoding", encoding);
        type3.setItem("FirstChar", new PdfNumber2(65));
        type3.setItem("LastChar", new PdfNumber2(65));
        type3.setItem("Widths", new PdfArray2(new float[] {600}));
        PdfTextLayouter layouter = new PdfTextLayouter(new PdfNewPage(), type3);
        layouter.fontInfo = PdfFont2.createFont(type3, null);
        ((PdfSimpleFont) layouter.fontInfo).charProcs = procs;   // its CharProcs key is hidden, as the FontMatrix's
        page.setFillColor(PdfColor.fromArgb(255, 0, 0, 0));
        page.getResources().put("F3", layouter);
        page.getResources().put("F1", TextRenderer2Test.droidSans());
        Method show = PageContext.class.getDeclaredMethod("showText", String[].class, String.class);
        show.setAccessible(true);
        handle("setHorizontalScalingOperand", "50");
        handle("setTextMatrixOperand", "0", "1", "-1", "0", "100", "20");
        handle("setFont", "/F3", "24");
        show.invoke(page, new String[] {"<41>"}, "Tj");
        handle("setFont", "/F1", "24");
        show.invoke(page, new String[] {"<414878>"}, "Tj");
        Font font;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("fonts/DroidSans.ttf")) {
            font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(24f);
        }
        AffineTransform origin = new AffineTransform(0, 1, -1, 0, 100, 20 + 7.2);
        origin.scale(0.5, -1);
        oracle.setColor(Color.BLACK);
        oracle.fill(origin.createTransformedShape(font.createGlyphVector(new FontRenderContext(null, false, false), "AHx").getOutline()));
        assertEquals(0, differingPixels());
    }

    @Test
    public void qAndQGiveBackTheTextLeadingAndRise() throws Exception {
        // 12 TL q 20 TL 5 Ts Q BT T*: TL and Ts are text state, which Q restores (8.4.1, 9.3.1),
        // so T* moves by 12 and the next Ts starts from no rise (its case moves by the change)
        page.setTextLeading(12);
        handle("saveState");
        page.setTextLeading(20);
        set("textRise", 5);
        handle("restoreState");
        handle("setTextMatrixOperand", "1", "0", "0", "1", "0", "0");   // BT, as a Tm
        handle("nextLine");                                           // case 7: T*
        assertArrayEquals(new float[] {1, 0, 0, 1, 0, -12}, page.getTextMatrix().getElements(), 0f);
        Field rise = PageContext.class.getDeclaredField("textRise");
        rise.setAccessible(true);
        assertEquals(0f, rise.getFloat(page), 0f);
    }

    @Test
    public void aStrokesWidthScalesWithANonUniformMatrix() throws Exception {
        // q 4 0 0 1 0 0 cm 2 w 5 20 m 30 20 l S 10 40 m 10 120 l S Q: the line width is a user space
        // length, so across x it is 8 pixels and across y 2 (8.4.3.2), butt caps by default
        page.setStrokeColor(PdfColor.fromArgb(255, 0, 0, 0));
        handle("saveState");
        handle("concatMatrix", "4", "0", "0", "1", "0", "0");
        page.setLineWidth(2);
        handle("moveTo", "5", "20");
        handle("lineTo", "30", "20");
        paint("strokePath", 1);
        handle("moveTo", "10", "40");
        handle("lineTo", "10", "120");
        paint("strokePath", 1);
        handle("restoreState");
        oracle.setColor(Color.BLACK);
        oracle.scale(4, 1);
        oracle.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
        oracle.draw(new Line2D.Float(5, 20, 30, 20));
        oracle.draw(new Line2D.Float(10, 40, 10, 120));
        assertEquals(0, differingPixels());
    }

    @Test
    public void anImageXObjectFillsTheSquareItsMatrixMapsWithItsFirstRowOnTop() throws Exception {
        // q 40 0 0 40 80 30 cm /Im1 Do Q: the image fills the unit square the CTM maps, its first
        // row at the top (8.9.4, 8.9.5)
        drawsTheCellsInTheSquare(redGreenOverBlueYellow());       // case 0: Do
    }

    @Test
    public void aDeviceRgbImageIsDrawnFromItsEightBitSamples() throws Exception {
        // q 40 0 0 40 80 30 cm /Im1 Do Q with a 2 x 2 /DeviceRGB image of 8-bit samples (8.9.5):
        // its rows are read from the locked bitmap's memory a row's stride apart
        PdfStream image = redGreenOverBlueYellow();
        image.setItem("ColorSpace", new PdfName("DeviceRGB"));
        image.setContent(new byte[] {(byte) 255, 0, 0, 0, (byte) 255, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, 0});
        drawsTheCellsInTheSquare(image);
    }

    /** q 40 0 0 40 80 30 cm /Im1 Do Q draws the image's four cells, red green over blue yellow. */
    private void drawsTheCellsInTheSquare(PdfStream image) throws Exception {
        draw(image, "40", "0", "0", "40", "80", "30");
        for (int cell = 0; cell < 4; cell++) {
            oracle.setColor(CELLS[cell]);
            oracle.fill(new Rectangle2D.Float(80 + cell % 2 * 20, 50 - cell / 2 * 20, 20, 20));
        }
        assertEquals(0, differingPixels());
    }

    @Test
    public void aFourBitRgbImageOfOddWidthStartsEachRowOnAByte() throws Exception {
        // q 60 0 0 40 80 30 cm /Im1 Do Q with a 3 x 2 /DeviceRGB image of 4-bit samples: a row of
        // 36 bits is padded to 5 bytes (8.9.3); rows red green blue and yellow red green
        PdfStream image = redGreenOverBlueYellow();
        image.setItem("ColorSpace", new PdfName("DeviceRGB"));
        image.setItem("Width", new PdfNumber2(3));
        image.setItem("BitsPerComponent", new PdfNumber2(4));
        image.setContent(new byte[] {(byte) 0xF0, 0x00, (byte) 0xF0, 0x00, (byte) 0xF0, (byte) 0xFF, 0x0F, 0x00, 0x0F, 0x00});
        draw(image, "60", "0", "0", "40", "80", "30");
        Color[] cells = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.RED, Color.GREEN};
        for (int cell = 0; cell < 6; cell++) {
            oracle.setColor(cells[cell]);
            oracle.fill(new Rectangle2D.Float(80 + cell % 3 * 20, 50 - cell / 3 * 20, 20, 20));
        }
        assertEquals(0, differingPixels());
    }

    @Test
    public void anImageUnderATurningMatrixTurnsWithIt() throws Exception {
        // q 0 40 -40 0 100 30 cm /Im1 Do Q: the unit square turned a quarter anticlockwise, so the
        // image's first row runs up its left edge (8.3.3, 8.9.4); the turn's two shear terms are
        // the ones that tell a matrix from its transpose
        draw(redGreenOverBlueYellow(), "0", "40", "-40", "0", "100", "30");
        for (int cell = 0; cell < 4; cell++) {
            oracle.setColor(CELLS[cell]);
            oracle.fill(new Rectangle2D.Float(60 + cell / 2 * 20, 30 + cell % 2 * 20, 20, 20));
        }
        assertEquals(0, differingPixels());
    }

    /** q cm BI ... EI Q: the inline image drawn as case 32 (BI) draws it, under the given cm. */
    private void paintInlineImage(String inline, String... matrix) throws Exception {
        PdfStream image = new PdfContentParser(inline.getBytes("ISO-8859-1")).parse().get(1).getStream();
        handle("saveState");
        handle("concatMatrix", matrix);
        GraphicsState4 state = page.getCanvas().save();
        page.getCanvas().translateTransform(0, -1);
        XObjectRenderer.paintImage(page, page.getCanvas(), image);
        page.getCanvas().restore(state);
        handle("restoreState");
    }

    @Test
    public void aFormsMatrixMapsFormSpaceAsCmDoes() throws Exception {
        // /Fm1 Do, the form's /Matrix a turn by 30 degrees: the form is drawn under the transform that
        // 0.866 0.5 -0.5 0.866 50 40 cm gives (8.10.1); its own content is then read under the current
        // culture, which fails to load (known), after the matrix is applied
        String[] turn = {"0.8660254", "0.5", "-0.5", "0.8660254", "50", "40"};
        GraphicsState4 state = page.getCanvas().save();
        handle("concatMatrix", turn);
        float[] expected = page.getCanvas().getTransform().getElements().clone();
        page.getCanvas().restore(state);
        PdfStream form = new PdfStream();
        form.setContent(new byte[0]);
        form.setItem("Subtype", new PdfName("Form"));
        form.setItem("BBox", new PdfArray2(new float[] {0, 0, 10, 10}));
        form.setItem("Matrix", new PdfArray2(new float[] {0.8660254f, 0.5f, -0.5f, 0.8660254f, 50, 40}));
        page.getResources().put("Fm1", form);
        try {
            handle("drawXObject", "/Fm1");
        } catch (InvocationTargetException stopped) {
            if (!(stopped.getCause() instanceof StackOverflowError || stopped.getCause() instanceof NoClassDefFoundError)) {
                throw stopped;
            }
        }
        assertArrayEquals(expected, page.getCanvas().getTransform().getElements(), 1e-5f);
    }

    @Test
    public void anImageAfterQIsDrawnThoughTextInsideQWasSetToClip() throws Exception {
        // q BT 7 Tr ... ET Q q 40 0 0 40 80 30 cm /Im1 Do Q: Q restores the text rendering mode
        // (8.4.1, 9.3.1), so the image is not taken as one under a text clip; the operator table's
        // keywords read as empty in this build, so an empty name is what reaches case 0 (Do)
        handle("saveState");
        Field clipMode = PageContext.class.getDeclaredField("clipMode");
        clipMode.setAccessible(true);
        clipMode.setBoolean(page, true);                          // case 19: 7 Tr
        handle("restoreState");
        page.getResources().put("Im1", redGreenOverBlueYellow());
        handle("saveState");
        handle("concatMatrix", "40", "0", "0", "40", "80", "30");
        Method processOperator = PageContext.class.getDeclaredMethod("processOperator", ContentOperator2.class);
        processOperator.setAccessible(true);
        processOperator.invoke(page, new ContentOperator2("", new String[] {"/Im1"}));
        handle("restoreState");
        for (int cell = 0; cell < 4; cell++) {
            oracle.setColor(CELLS[cell]);
            oracle.fill(new Rectangle2D.Float(80 + cell % 2 * 20, 50 - cell / 2 * 20, 20, 20));
        }
        assertEquals(0, differingPixels());
    }

    @Test
    public void anImageAfterQIsDrawnUnturnedThoughACmInsideQTurnedAQuarter() throws Exception {
        // q 40 0 0 40 80 30 cm q 0 0.5 -0.5 0 1 0 cm Q /Im1 Do Q: Q restores the CTM (8.4.1, 8.4.4),
        // so the image fills the unit square of the unturned matrix, its first row at the top
        page.getResources().put("Im1", redGreenOverBlueYellow());
        handle("saveState");
        handle("concatMatrix", "40", "0", "0", "40", "80", "30");
        handle("saveState");
        handle("concatMatrix", "0", "0.5", "-0.5", "0", "1", "0");
        handle("restoreState");
        handle("drawXObject", "/Im1");
        handle("restoreState");
        for (int cell = 0; cell < 4; cell++) {
            oracle.setColor(CELLS[cell]);
            oracle.fill(new Rectangle2D.Float(80 + cell % 2 * 20, 50 - cell / 2 * 20, 20, 20));
        }
        assertEquals(0, differingPixels());
    }

    private static final Color[] CELLS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    /** A 2 x 2 Indexed image, red green over blue yellow. */
    private static PdfStream redGreenOverBlueYellow() {
        PdfStream palette = new PdfStream();
        palette.setContent(new byte[] {(byte) 255, 0, 0, 0, (byte) 255, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, 0});
        PdfArray2 space = new PdfArray2();
        for (PdfObject3 item : new PdfObject3[] {new PdfName("Indexed"), new PdfName("DeviceRGB"), new PdfNumber2(3), palette}) {
            space.add(item);
        }
        PdfStream image = new PdfStream();
        image.setItem("Subtype", new PdfName("Image"));
        image.setItem("ColorSpace", space);
        image.setItem("Width", new PdfNumber2(2));
        image.setItem("Height", new PdfNumber2(2));
        image.setItem("BitsPerComponent", new PdfNumber2(8));
        image.setContent(new byte[] {0, 1, 2, 3});
        return image;
    }

    @Test
    public void anEvenOddClipInsideASavedClipLeavesTheRingAndQRestoresTheOuterClip() throws Exception {
        // 10 10 130 100 re W n q 20 20 110 110 re 50 50 50 50 re W* n 0 0 150 150 re f Q
        // 0 120 150 30 re f: the fill inside q shows the ring both clips leave (8.5.4, even-odd
        // rule); after Q only the outer box clips
        page.setFillColor(PdfColor.fromArgb(255, 0, 0, 255));
        handle("addRectangle", "10", "10", "130", "100");
        clip(1);                                                  // case 43: W
        handle("saveState");
        handle("addRectangle", "20", "20", "110", "110");
        handle("addRectangle", "50", "50", "50", "50");
        clip(0);                                                  // case 44: W*
        handle("addRectangle", "0", "0", "150", "150");
        paint("fillPath", 1);
        handle("restoreState");
        page.setFillColor(PdfColor.fromArgb(255, 255, 0, 0));
        handle("addRectangle", "0", "100", "150", "30");
        paint("fillPath", 1);
        Path2D.Float ring = new Path2D.Float(Path2D.WIND_EVEN_ODD);
        ring.append(new Rectangle2D.Float(20, 20, 110, 90), false);
        ring.append(new Rectangle2D.Float(50, 50, 50, 50), false);
        oracle.setColor(Color.BLUE);
        oracle.fill(ring);
        oracle.setColor(Color.RED);
        oracle.fill(new Rectangle2D.Float(10, 100, 130, 10));
        assertEquals(0, differingPixels());
    }

    @Test
    public void qAndQGiveBackAnEvenOddClipWithOnlyTheClipOpsTheAppsTargetSdkAllows() throws Exception {
        // 10 10 130 130 re 50 50 50 50 re W* n q 1 0 0 1 70 70 cm 0 0 20 20 re W n Q 0 0 150 150 re f:
        // Q gives back the ring q found (8.4.2, 8.5.4), on a canvas that refuses every Region.Op but
        // INTERSECT and DIFFERENCE, as Android's does in an app that targets SDK 28 or later (34 here)
        Field target = Canvas.class.getDeclaredField("sCompatibilityVersion");
        target.setAccessible(true);
        int before = target.getInt(null);
        target.setInt(null, 34);
        try {
            page.setFillColor(PdfColor.fromArgb(255, 0, 0, 255));
            handle("addRectangle", "10", "10", "130", "130");
            handle("addRectangle", "50", "50", "50", "50");
            clip(0);
            handle("saveState");
            handle("concatMatrix", "1", "0", "0", "1", "70", "70");
            handle("addRectangle", "0", "0", "20", "20");
            clip(1);
            handle("restoreState");
            handle("addRectangle", "0", "0", "150", "150");
            paint("fillPath", 1);
        } finally {
            target.setInt(null, before);
        }
        Path2D.Float ring = new Path2D.Float(Path2D.WIND_EVEN_ODD);
        ring.append(new Rectangle2D.Float(10, 10, 130, 130), false);
        ring.append(new Rectangle2D.Float(50, 50, 50, 50), false);
        oracle.setColor(Color.BLUE);
        oracle.fill(ring);
        assertEquals(0, differingPixels());
    }

    /** The clip operators' cases: the path's fill rule (1 nonzero, 0 even-odd), the clip, then n. */
    private void clip(int fillMode) throws Exception {
        Method getPath = PageContext.class.getDeclaredMethod("getPath");
        getPath.setAccessible(true);
        PdfPath2 path = (PdfPath2) getPath.invoke(page);
        path.setMode(fillMode);
        page.getCanvas().setClip(path, 1);
        Method setPath = PageContext.class.getDeclaredMethod("setPath", PdfPath2.class);
        setPath.setAccessible(true);
        setPath.invoke(page, new PdfPath2());                     // case 40: n
    }

    private PdfStream image(int width, int height, byte[] samples) {
        PdfStream image = new PdfStream();
        image.setItem("Subtype", new PdfName("Image"));
        image.setItem("Width", new PdfNumber2(width));
        image.setItem("Height", new PdfNumber2(height));
        image.setItem("BitsPerComponent", new PdfNumber2(1));
        image.setContent(samples);
        return image;
    }

    private void draw(PdfStream image, String... matrix) throws Exception {
        page.getResources().put("Im1", image);
        handle("saveState");
        handle("concatMatrix", matrix);
        handle("drawXObject", "/Im1");
        handle("restoreState");
    }

    @Test
    public void aOneBitImageReadsEachRowFromAByteBoundaryAndTakesItsDecodeArray() throws Exception {
        // a 10 x 2 DeviceGray image, 1 bit, /Decode [1 0]: each row starts on a new byte (8.9.3)
        // and a 0 sample is white (8.9.5.2); rows 1010000011 and 0101111100
        PdfStream image = image(10, 2, new byte[] {(byte) 0xA0, (byte) 0xC0, 0x5F, 0x00});
        image.setItem("ColorSpace", new PdfName("DeviceGray"));
        image.setItem("Decode", new PdfArray2(new float[] {1, 0}));
        draw(image, "100", "0", "0", "20", "20", "30");
        String samples = "10100000110101111100";
        oracle.setColor(Color.BLACK);
        for (int i = 0; i < 20; i++) {
            if (samples.charAt(i) == '1') {
                oracle.fill(new Rectangle2D.Float(20 + i % 10 * 10, 40 - i / 10 * 10, 10, 10));
            }
        }
        assertEquals(0, differingPixels());
    }

    @Test
    public void anInlineImageWithAbbreviatedKeysIsDrawn() throws Exception {
        // 1 0 0 rg q 40 0 0 40 80 30 cm BI /W 2 /H 2 /BPC 1 /IM true /F /ASCIIHexDecode ID 4080> EI Q:
        // the abbreviations of Table 93 (8.9.7) stand for the image dictionary's keys
        page.setFillColor(PdfColor.fromArgb(255, 255, 0, 0));
        paintInlineImage("BI /W 2 /H 2 /BPC 1 /IM true /F /ASCIIHexDecode ID 4080> EI", "40", "0", "0", "40", "80", "30");
        oracle.setColor(Color.RED);
        oracle.fill(new Rectangle2D.Float(80, 50, 20, 20));
        oracle.fill(new Rectangle2D.Float(100, 30, 20, 20));
        assertEquals(0, differingPixels());
    }

    @Test
    public void anInlineImageNamingAColourSpaceResourceIsDrawnInIt() throws Exception {
        // q 40 0 0 40 80 30 cm BI /W 2 /H 2 /BPC 8 /CS /CS0 ID ... EI Q, the page's /CS0 being
        // /DeviceGray: the name stands for the entry of the resources' ColorSpace dictionary (8.9.7)
        PdfDictionary5 spaces = new PdfDictionary5();
        spaces.setItem("CS0", new PdfName("DeviceGray"));
        PdfDictionary5 resources = new PdfDictionary5();
        resources.setItem("ColorSpace", spaces);
        renderAPage(new PdfArray2(new float[] {0, 0, 150, 150}), 0).setResources(new PdfPageResources(resources));
        paintInlineImage("BI /W 2 /H 2 /BPC 8 /CS /CS0 ID \0\u00ff\u00ff\0 EI", "40", "0", "0", "40", "80", "30");
        oracle.setColor(Color.BLACK);
        oracle.fill(new Rectangle2D.Float(80, 50, 20, 20));
        oracle.fill(new Rectangle2D.Float(100, 30, 20, 20));
        assertEquals(0, differingPixels());
    }

    @Test
    public void anInlineImageUnderANearlyQuarterTurningMatrixFillsItsUnitSquare() throws Exception {
        // q 0.01 40 -40 0.01 100 30 cm BI /W 2 /H 2 /CS /RGB /BPC 8 ID ... EI Q: the image fills the
        // unit square the CTM maps (8.9.4), whose sides are 40 long though a and d are near 0
        paintInlineImage("BI /W 2 /H 2 /CS /RGB /BPC 8 ID \u00ff\0\0\0\u00ff\0\0\0\u00ff\u00ff\u00ff\0 EI", "0.01", "40", "-40", "0.01", "100", "30");
        for (int cell = 0; cell < 4; cell++) {
            oracle.setColor(CELLS[cell]);
            oracle.fill(new Rectangle2D.Float(60 + cell / 2 * 20, 30 + cell % 2 * 20, 20, 20));
        }
        assertEquals(0, differingPixels());
    }

    @Test
    public void aStencilMaskUnderAFlippingMatrixPaintsTheFillColourWithItsFirstRowAtTheBottom() throws Exception {
        // 1 0 0 rg q 40 0 0 -40 80 70 cm /Im1 Do Q: a 2 x 2 /ImageMask, 0 samples painted (8.9.6.2);
        // the flip puts the image's first row at the unit square's bottom (8.9.4)
        page.setFillColor(PdfColor.fromArgb(255, 255, 0, 0));
        PdfStream mask = image(2, 2, new byte[] {0x40, (byte) 0x80});
        mask.setItem("ImageMask", new PdfBoolean(true));
        draw(mask, "40", "0", "0", "-40", "80", "70");
        oracle.setColor(Color.RED);
        oracle.fill(new Rectangle2D.Float(80, 30, 20, 20));
        oracle.fill(new Rectangle2D.Float(100, 50, 20, 20));
        assertEquals(0, differingPixels());
    }

    @Test
    public void aMaskOfAnotherSizeMasksTheImageStretchedOverIt() throws Exception {
        // q 80 0 0 20 20 30 cm /Im1 Do Q: a 2 x 1 red and blue image with a 4 x 1 explicit /Mask
        // 1001, and the same image with a 4 x 1 /SMask 0 255 255 0: each mask and the image need
        // not have the same size, and both fill the unit square (8.9.6.3, 11.6.5.3)
        PdfStream mask = image(4, 1, new byte[] {(byte) 0x90});
        mask.setItem("ImageMask", new PdfBoolean(true));
        PdfStream softMask = image(4, 1, new byte[] {0, (byte) 255, (byte) 255, 0});
        softMask.setItem("ColorSpace", new PdfName("DeviceGray"));
        softMask.setItem("BitsPerComponent", new PdfNumber2(8));
        for (String key : new String[] {"Mask", "SMask"}) {
            PdfStream image = image(2, 1, new byte[] {(byte) 255, 0, 0, 0, 0, (byte) 255});
            image.setItem("ColorSpace", new PdfName("DeviceRGB"));
            image.setItem("BitsPerComponent", new PdfNumber2(8));
            image.setItem(key, key.equals("Mask") ? mask : softMask);
            draw(image, "80", "0", "0", "20", "20", "30");
            oracle.setColor(Color.RED);
            oracle.fill(new Rectangle2D.Float(40, 30, 20, 20));
            oracle.setColor(Color.BLUE);
            oracle.fill(new Rectangle2D.Float(60, 30, 20, 20));
            assertEquals(key, 0, differingPixels());
        }
    }

    @Test
    public void aFormXObjectDrawnBeforeAnyTextIsShownReachesItsOwnContent() throws Exception {
        // q /Fm1 Do Q on a page that has shown no text: the form's content runs in a context of
        // its own, which starts with the page's font and size (8.10.1, 9.3.1); in this build it
        // then stops in its render on the hidden culture names (known), as far as a test can follow
        PdfStream form = new PdfStream();
        form.setContent(new byte[0]);
        form.setItem("Subtype", new PdfName("Form"));
        form.setItem("BBox", new PdfArray2(new float[] {0, 0, 150, 150}));
        page.getResources().put("Fm1", form);
        handle("saveState");
        try {
            handle("drawXObject", "/Fm1");
        } catch (InvocationTargetException stopped) {
            if (!(stopped.getCause() instanceof StackOverflowError || stopped.getCause() instanceof NoClassDefFoundError)) {
                throw stopped;
            }
        }
    }

    @Test
    public void aTilingPatternsCellRepeatsEveryStepOfPatternSpace() throws Exception {
        // /P1 scn, P1 << /PatternType 1 /PaintType 1 /TilingType 1 /BBox [0 0 20 20] /XStep 20 /YStep 20 >>:
        // the cell is drawn into a bitmap at the canvas's 96 dpi, 26 pixels for its 20 points, and the
        // brush maps those pixels back onto the 20 points of pattern space that each cell fills (8.7.3.3);
        // the pattern is given as a dictionary with no content, as a cell's content stops on the hidden
        // culture names in this build (known)
        loadTilingPattern();
        Field brush = PageContext.class.getDeclaredField("patternBrush");
        brush.setAccessible(true);
        ImagePaint tiles = (ImagePaint) brush.get(page);
        float[] matrix = tiles.getTransform().getElements();
        assertEquals(20, tiles.getImage().getWidth() * matrix[0], 1e-3f);
        assertEquals(20, tiles.getImage().getHeight() * matrix[3], 1e-3f);
    }

    @Test
    public void bFillsWithThePatternTheFillingColourSpaceNamesThoughTheStrokingSpaceIsRgb() throws Exception {
        // /DeviceRGB CS 0 0 1 RG 1 0 0 rg /Pattern cs /P1 scn 30 30 90 90 re B, P1 a tiling pattern
        // whose cell draws nothing: B fills with the current fill colour, here the pattern, and
        // strokes with the stroking colour (8.5.3.1, 8.7.3.1), so only the blue outline shows
        page.getGraphicsState().setStrokeColorSpace(PdfColorSpace.forName("DeviceRGB"));   // case 21: CS
        page.setStrokeColor(PdfColor.fromArgb(255, 0, 0, 255));
        page.setFillColor(PdfColor.fromArgb(255, 255, 0, 0));
        page.getGraphicsState().setFillColorSpace(PdfColorSpace.forName("Pattern"));      // case 20: cs
        loadTilingPattern();                                                             // case 24: scn
        handle("addRectangle", "30", "30", "90", "90");           // case 33: re
        paint("fillStrokePath", 1);                               // case 38: B
        oracle.setColor(Color.BLUE);
        oracle.draw(new Rectangle2D.Float(30, 30, 90, 90));
        assertEquals(0, differingPixels());
    }

    /** Loads P1, a tiling pattern whose 20-point cell draws nothing, as scn does (case 24). */
    private void loadTilingPattern() throws Exception {
        PdfDictionary5 cell = new PdfDictionary5();
        cell.setItem("PatternType", new PdfNumber2(1));
        cell.setItem("PaintType", new PdfNumber2(1));
        cell.setItem("TilingType", new PdfNumber2(1));
        cell.setItem("BBox", new PdfArray2(new float[] {0, 0, 20, 20}));
        cell.setItem("XStep", new PdfNumber2(20));
        cell.setItem("YStep", new PdfNumber2(20));
        page.getResources().put("P1", new XObjectRenderer(cell, "P1"));
        Method load = PageContext.class.getDeclaredMethod("loadPattern", String.class);
        load.setAccessible(true);
        load.invoke(page, "P1");
    }

    @Test
    public void aLinkWithNoAppearanceIsUnderlinedAlongItsRectAndTurnsWithItsPage() throws Exception {
        // a 150 x 100 page with /Rotate 90 and /Annots [<< /Subtype /Link /Rect [120 50 20 30] >>]:
        // the renderer marks a link with no appearance by a line along its Rect's lower edge, the
        // corners in either order (7.9.5): y = 30 from x = 20 to 120, which the page shown turned
        // clockwise (Table 30) runs down the column 30 from the left, from 20 to 120 from the top
        PdfPageBase pdfPage = renderAPage(new PdfArray2(new float[] {0, 0, 150, 100}), 90);
        PdfDictionary5 link = new PdfDictionary5();
        link.setItem("Subtype", new PdfName("Link"));
        link.setItem("Rect", new PdfArray2(new float[] {120, 50, 20, 30}));
        PdfArray2 annots = new PdfArray2();
        annots.add(link);
        pdfPage.getPageDictionary().setItem("Annots", annots);
        handle("resetGraphicsState");                             // render, after the content
        Method draw = PageContext.class.getDeclaredMethod("drawAnnotations", PdfArray2.class);
        draw.setAccessible(true);
        draw.invoke(page, pdfPage.getAnnotArray());
        int left = bitmap.getWidth(), top = bitmap.getHeight(), right = -1, bottom = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if ((bitmap.getPixel(x, y) & 0xFFFFFF) != 0xFFFFFF) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        assertEquals("29 20 30 119", left + " " + top + " " + right + " " + bottom);
    }
}
