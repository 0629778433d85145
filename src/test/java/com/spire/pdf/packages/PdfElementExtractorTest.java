package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The workbook extraction takes a page's rectangles (re, then f or S) as table cells: a filled
 * one as a box, a stroked one as its four edges, each in the page's top-down pixels (96 dpi);
 * what a clip (re W n) bounds is cut to the clip; an image takes the page box its matrix places
 * the unit square at; in the workbook a line down a ruled table splits its columns, a box gives
 * its edges and a text run is its cell's text, in its font's style. The oracle is the rectangle
 * itself, flipped on the page and scaled by java.awt.geom.
 */
public class PdfElementExtractorTest {

    private static final int PAGE_HEIGHT = 100;

    private static GraphicsWrapper newWrapper(PdfPage2 page) {
        page.setPageInfo(new PageInfo(200, PAGE_HEIGHT));
        GraphicsWrapper wrapper = new GraphicsWrapper(null, page, false);
        wrapper.setGraphics(PlatformFactory.createFontFileWithMatrix(page, PlatformFactory.createMatrix(OperatorKind.PS)));
        return wrapper;
    }

    private static List<PdfElement2> extract(boolean fill, float x, float y, float w, float h) {
        PdfPage2 page = new PdfPage2();
        GraphicsWrapper wrapper = newWrapper(page);
        wrapper.addShadingFill(PdfColor.fromArgb(255, 200, 10, 20));
        wrapper.setRect(x, y, w, h);
        if (fill) {
            wrapper.fillPath();
        } else {
            wrapper.strokePath();
        }
        return extract(page);
    }

    private static List<PdfElement2> extract(PdfPage2 page) {
        PdfElementExtractor extractor = new PdfElementExtractor();
        extractor.setInvertY(true);
        extractor.addClip((ClipHandler) page.getClipList().get(0));
        List<PdfElement2> found = new ArrayList<PdfElement2>();
        for (Object element : extractor.getElementsByPage().get_Item(1)) {
            found.add((PdfElement2) element);
        }
        return found;
    }

    private static Rectangle2D expected(float x, float y, float w, float h) {
        AffineTransform toPixels = AffineTransform.getScaleInstance(96 / 72.0, 96 / 72.0);
        toPixels.concatenate(new AffineTransform(1, 0, 0, -1, 0, PAGE_HEIGHT));
        return toPixels.createTransformedShape(new Rectangle2D.Float(x, y, w, h)).getBounds2D();
    }

    private static void assertSpans(Rectangle2D expected, double x, double y, double w, double h) {
        assertEquals(expected.getX(), x, 1);
        assertEquals(expected.getY(), y, 1);
        assertEquals(expected.getWidth(), w, 1);
        assertEquals(expected.getHeight(), h, 1);
    }

    @Test
    public void filledRectangleIsOneBoxOverTheWholeRectangle() {
        List<PdfElement2> found = extract(true, 20, 10, 60, 30);
        assertEquals(1, found.size());
        assertEquals(HorizontalRule.class, found.get(0).getClass());
        PdfElement2 box = found.get(0);
        assertSpans(expected(20, 10, 60, 30), box.getX(), box.getY(), box.getWidth(), box.getHeight());
    }

    @Test
    public void strokedRectangleIsItsFourEdges() {
        List<PdfElement2> found = extract(false, 100, 20, 40, 50);
        assertEquals(4, found.size());
        Rectangle2D union = null;
        int horizontal = 0;
        for (PdfElement2 edge : found) {
            Rectangle2D r = new Rectangle2D.Float(edge.getX(), edge.getY(), edge.getWidth(), edge.getHeight());
            union = union == null ? r : union.createUnion(r);
            horizontal += edge.getWidth() > edge.getHeight() ? 1 : 0;
        }
        assertEquals(2, horizontal);
        Rectangle2D outline = expected(100, 20, 40, 50);
        // the edges are a line wide: they reach one unit past the rectangle's right and bottom
        assertSpans(outline, union.getX(), union.getY(), union.getWidth() - 2, union.getHeight() - 2);
    }

    @Test
    public void strokedBarOrLineUnderAPixelHighIsOneRuleAlongIt() {
        // a bar half a point high (re S) and a line rising a fifth of a point along its length: each
        // rounds up to a pixel high and is one rule, as a filled box up to a pixel thick is
        PdfPage2 page = new PdfPage2();
        GraphicsWrapper wrapper = newWrapper(page);
        wrapper.moveTo(new float[] {20, 40});
        wrapper.getGraphics().getCurrentContent().lineTo(170, 40.2f);
        wrapper.strokePath();
        Rectangle2D along = expected(20, 40, 150, 0.5f);
        for (List<PdfElement2> found : Arrays.asList(extract(false, 20, 40, 150, 0.5f), extract(page))) {
            assertEquals(1, found.size());
            PdfElement2 rule = found.get(0);
            assertEquals(along.getX(), rule.getX(), 1);
            assertEquals(along.getWidth(), rule.getWidth(), 1);
            assertEquals(along.getY(), rule.getY(), 1);
        }
    }

    @Test
    public void lineUnderAClipIsCutAtTheClipsEdge() {
        // a line from inside the clip past its right edge, one across it past both sides and one down
        // it past both: each is cut to the intersection of its box and the clip's
        PdfPage2 page = new PdfPage2();
        GraphicsWrapper wrapper = newWrapper(page);
        wrapper.saveState();
        wrapper.setRect(30, 10, 60, 50);
        wrapper.clipPath();
        wrapper.resetState();
        wrapper.moveTo(new float[] {40, 40});
        wrapper.getGraphics().getCurrentContent().lineTo(160, 40);
        wrapper.strokePath();
        wrapper.moveTo(new float[] {10, 20});
        wrapper.getGraphics().getCurrentContent().lineTo(190, 20);
        wrapper.strokePath();
        wrapper.moveTo(new float[] {60, 0});
        wrapper.getGraphics().getCurrentContent().lineTo(60, 100);
        wrapper.strokePath();
        wrapper.restoreState();

        List<PdfElement2> found = extract(page);
        assertEquals(3, found.size());
        Rectangle2D clip = expected(30, 10, 60, 50);
        Rectangle2D cut = expected(40, 40, 120, 0).createIntersection(clip);
        PdfElement2 line = found.get(0);
        assertEquals(cut.getX(), line.getX(), 1);
        assertEquals(cut.getMaxX(), line.getX() + line.getWidth(), 1);
        assertEquals(cut.getY(), line.getY(), 1);
        PdfElement2 across = found.get(1);
        PdfElement2 down = found.get(2);
        assertEquals(clip.getX(), across.getX(), 1);
        assertEquals(clip.getMaxX(), across.getX() + across.getWidth(), 1);
        assertEquals(clip.getY(), down.getY(), 1);
        // the clip's top and height each round up to a pixel
        assertEquals(clip.getMaxY(), down.getY() + down.getHeight(), 1.5);
    }

    @Test
    public void lineDownARuledTableSplitsTheWorkbooksColumns() throws Exception {
        // a stroked rectangle with a line down its middle
        PdfPage2 page = new PdfPage2();
        GraphicsWrapper wrapper = newWrapper(page);
        wrapper.setRect(30, 10, 150, 60);
        wrapper.strokePath();
        wrapper.moveTo(new float[] {105, 10});
        wrapper.getGraphics().getCurrentContent().lineTo(105, 70);
        wrapper.strokePath();

        double[] widths = columnWidths(page);
        Rectangle2D outline = expected(30, 10, 150, 60);
        double middle = expected(105, 10, 0, 60).getX();
        // the last two columns are the table's halves
        int n = widths.length;
        assertEquals(middle - outline.getX(), widths[n - 2], 1);
        assertEquals(outline.getMaxX() - middle, widths[n - 1], 1);
    }

    @Test
    public void filledBoxGivesTheWorkbookItsColumnEdges() throws Exception {
        double[] widths = columnWidths(boxPage(20, 10, 60, 30));
        Rectangle2D box = expected(20, 10, 60, 30);
        int n = widths.length;
        assertEquals(box.getX(), widths[n - 2], 1);
        assertEquals(box.getWidth(), widths[n - 1], 1);
    }

    @Test
    public void textRunIsWrittenAsItsCellsTextInItsFontsStyle() throws Exception {
        ClipHandler page = textPage("Total", 2);
        String sheet = new String(part(page, "xl/worksheets/sheet1.xml"), "UTF-8");
        assertTrue(sheet, sheet.contains(">Total</t>"));
        // style bit 2 is italic (FontInfo.isItalic), <i/> in the workbook's font
        String styles = new String(part(page, "xl/styles.xml"), "UTF-8");
        assertTrue(styles, styles.contains("<i/>"));
        // a number in an upright font stays upright, and without style bit 1 it isn't bold
        styles = new String(part(textPage("42", 0), "xl/styles.xml"), "UTF-8");
        assertFalse(styles, styles.contains("<i/>"));
        assertFalse(styles, styles.contains("<b/>"));
    }

    @Test
    public void runsFillColourBoldFaceAndSizeAreItsCellsFont() throws Exception {
        // a run as the content renderer makes it (TextElement): a bold 12-point font, the graphics
        // state's stroke and fill paints; the text shows in its fill
        FontInfo bold = new FontInfo(12, 1, run("", 0, 0, 0).getFont().getFontData());
        ColorValue stroke = ColorUtil.toColorValue(new ColorStopList((byte) 0, (byte) 0, (byte) 255), 1);
        ColorValue fill = ColorUtil.toColorValue(new ColorStopList((byte) 200, (byte) 10, (byte) 20), 1);
        PdfTextRun red = new PdfTextRun(bold, stroke, fill, new Point4(), "Red", bold.measureStringBounds("Red"), 0, 0);
        red.setTranslation(new Point4(20, 50));
        ClipHandler page = new ClipHandler(200, PAGE_HEIGHT);
        page.addItem(red);

        Map<String, byte[]> workbook = parts(page);
        Element styles = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(workbook.get("xl/styles.xml"))).getDocumentElement();
        Element xf = (Element) ((Element) styles.getElementsByTagName("cellXfs").item(0)).getElementsByTagName("xf")
                .item(format(new String(workbook.get("xl/worksheets/sheet1.xml"), "UTF-8"), "Red"));
        Element font = (Element) styles.getElementsByTagName("font").item(Integer.parseInt(xf.getAttribute("fontId")));
        assertEquals(1, font.getElementsByTagName("b").getLength());
        assertEquals(12, Double.parseDouble(((Element) font.getElementsByTagName("sz").item(0)).getAttribute("val")), 0);
        // SpreadsheetML's rgb is ARGB in hexadecimal
        assertEquals(String.format("%08X", new java.awt.Color(200, 10, 20).getRGB()),
                ((Element) font.getElementsByTagName("color").item(0)).getAttribute("rgb"));
    }

    @Test
    public void runsThatAbutOnALineAreOneCellAsWideAsBoth() throws Exception {
        // "Hello" and "World" abut at 70 points (each glyph 6 points); "Y" below starts past them
        ClipHandler page = new ClipHandler(200, PAGE_HEIGHT);
        page.addItem(run("Hello", 40, 60, 0));
        page.addItem(run("World", 70, 60, 0));
        page.addItem(run("X", 40, 30, 0));
        page.addItem(run("Y", 110, 30, 0));
        Rectangle2D line = expected(40, 60, 30, 12).createUnion(expected(70, 60, 30, 12));
        assertTrue(line.getMaxX() < expected(110, 30, 6, 12).getX());

        String sheet = new String(part(page, "xl/worksheets/sheet1.xml"), "UTF-8");
        assertTrue(sheet, sheet.contains(">HelloWorld</t>"));
        // the line's cell ends where its text does, before the column of "Y": nothing is merged
        assertFalse(sheet, sheet.contains("<mergeCell "));
    }

    @Test
    public void cellsUnderAFilledBoxTakeItsStyle() throws Exception {
        // a box over the first of two lines of text
        ClipHandler content = (ClipHandler) boxPage(20, 50, 150, 30).getClipList().get(0);
        content.addItem(run("Head", 30, 60, 0));
        content.addItem(run("Body", 30, 20, 0));
        assertTrue(expected(20, 50, 150, 30).contains(expected(30, 60, 24, 12)));
        assertFalse(expected(20, 50, 150, 30).intersects(expected(30, 20, 24, 12)));

        Map<String, byte[]> workbook = parts(content);
        String sheet = new String(workbook.get("xl/worksheets/sheet1.xml"), "UTF-8");
        String styles = new String(workbook.get("xl/styles.xml"), "UTF-8");
        // the box's style is the one entry it adds after the workbook's two plain borders
        assertTrue(styles, styles.contains("<borders count=\"3\">"));
        List<String> borders = new ArrayList<String>();
        Matcher xf = Pattern.compile("<xf [^>]*borderId=\"(\\d+)\" xfId").matcher(styles);
        while (xf.find()) {
            borders.add(xf.group(1));
        }
        assertEquals("2", borders.get(format(sheet, "Head")));
        assertEquals("0", borders.get(format(sheet, "Body")));
    }

    @Test
    public void cellsOfARuledGridAfterAPageOfABoxTakeNoneOfItsStyle() throws Exception {
        // a box over a word, then a page of a ruled grid with a word in each cell and no box
        ClipHandler box = (ClipHandler) boxPage(20, 50, 150, 30).getClipList().get(0);
        box.addItem(run("Head", 30, 60, 0));
        PdfPage2 page = new PdfPage2();
        drawRuledGrid(newWrapper(page));
        ClipHandler grid = (ClipHandler) page.getClipList().get(0);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                grid.addItem(run("r" + row + "c" + col, 25 + 50 * col, 68 - 25 * row, 0));
            }
        }

        Map<String, byte[]> workbook = parts(box, grid);
        List<String> borders = new ArrayList<String>();
        Matcher xf = Pattern.compile("<xf [^>]*borderId=\"(\\d+)\" xfId").matcher(new String(workbook.get("xl/styles.xml"), "UTF-8"));
        while (xf.find()) {
            borders.add(xf.group(1));
        }
        // the box's border entry is the first sheet's alone
        String sheet = new String(workbook.get("xl/worksheets/sheet2.xml"), "UTF-8");
        Matcher cell = Pattern.compile("<c r=\"([A-Z]+\\d+)\" s?=\"(\\d+)\"").matcher(sheet);
        int cells = 0;
        for (; cell.find(); cells++) {
            assertEquals(cell.group(1), "0", borders.get(Integer.parseInt(cell.group(2))));
        }
        assertTrue(sheet, cells >= 9);
    }

    @Test
    public void wordsInARuledGridTakeTheRowAndColumnItsLinesBound() throws Exception {
        // a word in each cell
        PdfPage2 page = new PdfPage2();
        GraphicsWrapper wrapper = newWrapper(page);
        drawRuledGrid(wrapper);
        ClipHandler content = (ClipHandler) page.getClipList().get(0);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                content.addItem(run("r" + row + "c" + col, 25 + 50 * col, 68 - 25 * row, 0));
            }
        }

        String sheet = new String(part(content, "xl/worksheets/sheet1.xml"), "UTF-8");
        // the sheet's cells keep the grid's rows top to bottom and its columns left to right
        String[][] refs = new String[3][3];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                Matcher cell = Pattern.compile("<c r=\"([A-Z]+)(\\d+)\"[^>]*><is><t xml:space=\"preserve\">r" + row + "c" + col + "<")
                        .matcher(sheet);
                assertTrue(sheet, cell.find());
                refs[row][col] = cell.group(1) + " " + cell.group(2);
            }
        }
        for (int i = 0; i < 3; i++) {
            for (int j = 1; j < 3; j++) {
                // along a row: one row number, the next column letter
                assertEquals(refs[i][0].split(" ")[1], refs[i][j].split(" ")[1]);
                assertEquals(refs[i][j - 1].charAt(0) + 1, refs[i][j].charAt(0));
                // down a column: one column letter, a later row
                assertEquals(refs[0][i].split(" ")[0], refs[j][i].split(" ")[0]);
                assertTrue(Integer.parseInt(refs[j - 1][i].split(" ")[1]) < Integer.parseInt(refs[j][i].split(" ")[1]));
            }
        }
    }

    @Test
    public void gridStrokedCellByCellOrRuledWithThinFillsGivesOneRowAndColumnACell() throws Exception {
        // drawRuledGrid's table as files also draw it: each cell stroked (re S: an inner rule drawn
        // twice, its copies a pixel apart once rounded), or each rule a box half a point thick (re f)
        for (boolean cellByCell : new boolean[] {true, false}) {
            PdfPage2 page = new PdfPage2();
            GraphicsWrapper wrapper = newWrapper(page);
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 3 && cellByCell && i < 3; j++) {
                    wrapper.setRect(20 + 50 * j, 10 + 25 * i, 50, 25);
                    wrapper.strokePath();
                }
                if (!cellByCell) {
                    wrapper.addShadingFill(PdfColor.fromArgb(255, 0, 0, 0));
                    wrapper.setRect(20, 10 + 25 * i - 0.25f, 150, 0.5f);
                    wrapper.fillPath();
                    wrapper.setRect(20 + 50 * i - 0.25f, 10, 0.5f, 75);
                    wrapper.fillPath();
                }
            }
            ClipHandler content = (ClipHandler) page.getClipList().get(0);
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 3; col++) {
                    content.addItem(run("r" + row + "c" + col, 25 + 50 * col, 68 - 25 * row, 0));
                }
            }

            String sheet = new String(part(content, "xl/worksheets/sheet1.xml"), "UTF-8");
            Matcher first = Pattern.compile("<c r=\"([A-Z])(\\d+)\"[^>]*><is><t xml:space=\"preserve\">r0c0<").matcher(sheet);
            assertTrue(sheet, first.find());
            char column = first.group(1).charAt(0);
            int row = Integer.parseInt(first.group(2));
            for (int i = 0; i < 3; i++) {
                // the word of row i and column j stands i rows down and j columns right: no empty row
                // or column from a rule drawn twice
                for (int j = 0; j < 3; j++) {
                    String cell = "<c r=\"" + (char) (column + j) + (row + i) + "\"[^>]*><is><t xml:space=\"preserve\">r" + i + "c" + j + "<";
                    assertTrue(cellByCell + sheet, Pattern.compile(cell).matcher(sheet).find());
                }
                // and each row and column is as high or wide as the grid's, 25 and 50 points, to a pixel
                Matcher height = Pattern.compile("<row r=\"" + (row + i) + "\" ht=\"([0-9.]+)\"").matcher(sheet);
                assertTrue(sheet, height.find());
                assertEquals(25, Double.parseDouble(height.group(1)), 0.75);
                Matcher width = Pattern.compile("<col min=\"" + (column - 'A' + 1 + i) + "\" [^>]*width=\"([0-9.]+)\"").matcher(sheet);
                assertTrue(sheet, width.find());
                assertEquals(50, Double.parseDouble(width.group(1)) * 7 * 72 / 96, 0.75);
            }
        }
    }

    @Test
    public void headingWiderThanItsCellIsMergedOverTheColumnsItCovers() throws Exception {
        // in the grid's top row a heading from 25 to 115 points crosses the rule at 70, not the one at 120
        assertTrue(expected(25, 68, 90, 12).getMaxX() < expected(120, 10, 0, 75).getX());
        String[] cell = sheetAndCell("A wider heading", run("A wider heading", 25, 68, 0), run("Last", 125, 68, 0));
        String sheet = cell[0];
        char column = cell[1].charAt(0);
        String row = cell[2];
        // one range, from the heading's cell to the next column's, and the third column's word beside it
        assertTrue(sheet, sheet.contains("<mergeCells count=\"1\"><mergeCell ref=\"" + column + row + ":" + (char) (column + 1) + row + "\"/>"));
        assertTrue(sheet, Pattern.compile("<c r=\"" + (char) (column + 2) + row + "\"[^>]*><is><t xml:space=\"preserve\">Last<").matcher(sheet).find());
    }

    @Test
    public void headingSetAWordARunIsMergedOverTheColumnsItsLastWordCovers() throws Exception {
        // "Wide" from 25 to 49 points and, a space on, "heading" from 55 to 97 across the rule at 70:
        // one cell of both words, as wide as both, merged as the one-run heading above is
        assertTrue(expected(55, 68, 42, 12).getMaxX() < expected(120, 10, 0, 75).getX());
        String[] cell = sheetAndCell("Wide heading", run("Wide", 25, 68, 0), run("heading", 55, 68, 0));
        char column = cell[1].charAt(0);
        assertTrue(cell[0], cell[0].contains("<mergeCell ref=\"" + column + cell[2] + ":" + (char) (column + 1) + cell[2] + "\"/>"));
    }

    // The sheet of the ruled grid's page with the runs added, and the column and row of the cell holding the text
    private static String[] sheetAndCell(String text, PdfTextRun... runs) throws Exception {
        PdfPage2 page = new PdfPage2();
        drawRuledGrid(newWrapper(page));
        ClipHandler content = (ClipHandler) page.getClipList().get(0);
        for (PdfTextRun run : runs) {
            content.addItem(run);
        }
        String sheet = new String(part(content, "xl/worksheets/sheet1.xml"), "UTF-8");
        Matcher cell = Pattern.compile("<c r=\"([A-Z])(\\d+)\"[^>]*><is><t xml:space=\"preserve\">" + text + "<").matcher(sheet);
        assertTrue(sheet, cell.find());
        return new String[] {sheet, cell.group(1), cell.group(2)};
    }

    @Test
    public void headingSetRightWordFirstIsJoinedAndMergedAsInReadingOrder() throws Exception {
        // the heading above with "heading" set before "Wide" (the cell is its first run, right of the
        // other): the words joined a space apart and the cell merged over both columns all the same
        String[] cell = sheetAndCell("Wide heading", run("heading", 55, 68, 0), run("Wide", 25, 68, 0));
        char column = cell[1].charAt(0);
        assertTrue(cell[0], cell[0].contains("<mergeCell ref=\"" + column + cell[2] + ":" + (char) (column + 1) + cell[2] + "\"/>"));
    }

    @Test
    public void headingRunningPastABoldWordInTheNextCellIsMergedToItsOwnEnd() throws Exception {
        // a heading from 25 to 151 points runs over the second column into the third; a bold "x" in
        // the second column, a little lower in the same row, is joined to it and ends well before it
        String[] cell = sheetAndCell("A longer heading textx", run("A longer heading text", 25, 68, 0), run("x", 75, 64, 1));
        char column = cell[1].charAt(0);
        assertTrue(cell[0], cell[0].contains("<mergeCell ref=\"" + column + cell[2] + ":" + (char) (column + 2) + cell[2] + "\"/>"));
    }

    @Test
    public void wordCentredInItsRuledCellIsWrittenWithoutLeadingSpaces() throws Exception {
        // "Mid" (18 points) centred in the grid's first column, from 20 to 70: the line is centred,
        // so it isn't padded with spaces up to where it stands
        PdfPage2 page = new PdfPage2();
        drawRuledGrid(newWrapper(page));
        ClipHandler content = (ClipHandler) page.getClipList().get(0);
        content.addItem(run("Mid", 45 - 9, 68, 0));

        String sheet = new String(part(content, "xl/worksheets/sheet1.xml"), "UTF-8");
        assertTrue(sheet, sheet.contains("<t xml:space=\"preserve\">Mid</t>"));
    }

    @Test
    public void wordNearItsCellsRightRuleIsWrittenWithoutLeadingSpaces() throws Exception {
        // "Mid" (18 points) ends 12 points before the right rule of a cell from 20 to 120, within
        // the 1.4-em margin as a line near the left rule is: it isn't padded up to where it stands
        PdfPage2 page = new PdfPage2();
        GraphicsWrapper wrapper = newWrapper(page);
        for (int i = 0; i < 4; i++) {
            wrapper.moveTo(new float[] {20, 10 + 25 * i});
            wrapper.getGraphics().getCurrentContent().lineTo(170, 10 + 25 * i);
            wrapper.strokePath();
        }
        for (float x : new float[] {20, 120, 170}) {
            wrapper.moveTo(new float[] {x, 10});
            wrapper.getGraphics().getCurrentContent().lineTo(x, 85);
            wrapper.strokePath();
        }
        ClipHandler content = (ClipHandler) page.getClipList().get(0);
        content.addItem(run("Mid", 120 - 12 - 18, 68, 0));

        String sheet = new String(part(content, "xl/worksheets/sheet1.xml"), "UTF-8");
        assertTrue(sheet, sheet.contains("<t xml:space=\"preserve\">Mid</t>"));
    }

    @Test
    public void aRuleJustAboveThePageAndABoxUpToItsTopShareOneRowEdge() throws Exception {
        // a rule a fifth of a point above the page rounds up to its top pixel edge as -0.0, the
        // box's top is 0.0: one edge (-0.0 == 0.0), so the rows are those of a rule at the top
        assertEquals(rowHeights(ruledBox(100f)), rowHeights(ruledBox(100.2f)));
    }

    @Test
    public void wordEndingAPixelPastARuleLeavesTheRulesRightOfItTheirColumnEdges() throws Exception {
        // drawRuledGrid's table, a label left of it and a word ending a pixel past the rule at 120,
        // where an edge then stands for that rule: the rule at 170 still ends the sheet's last column
        PdfPage2 page = new PdfPage2();
        drawRuledGrid(newWrapper(page));
        ClipHandler content = (ClipHandler) page.getClipList().get(0);
        content.addItem(run("L", 2, 68, 0));
        content.addItem(run("r2", 108.75f, 18, 0));

        String sheet = new String(part(content, "xl/worksheets/sheet1.xml"), "UTF-8");
        double edge = 0;
        for (Matcher width = Pattern.compile("<col [^>]*width=\"([0-9.]+)\"").matcher(sheet); width.find();) {
            edge += Double.parseDouble(width.group(1)) * 7 * 72 / 96;
        }
        assertEquals(sheet, 170, edge, 0.75);
    }

    @Test
    public void wordsSetOnTheirCellsLeftRulesLeaveTheLastColumnWhole() throws Exception {
        // drawRuledGrid's table with no padding: each word starts on its cell's left rule, the first
        // on the table's first rule, so no word stands left of the table and no edge at the words' end
        PdfPage2 page = new PdfPage2();
        drawRuledGrid(newWrapper(page));
        ClipHandler content = (ClipHandler) page.getClipList().get(0);
        for (int col = 0; col < 3; col++) {
            content.addItem(run("c" + col, 20 + 50 * col, 68, 0));
        }

        String sheet = new String(part(content, "xl/worksheets/sheet1.xml"), "UTF-8");
        double last = 0;
        for (Matcher width = Pattern.compile("<col [^>]*width=\"([0-9.]+)\"").matcher(sheet); width.find();) {
            last = Double.parseDouble(width.group(1)) * 7 * 72 / 96;
        }
        assertEquals(sheet, 50, last, 0.75);
    }

    // A table of two by two cells ruled from 20 up to the given top, its top left cell filled up to the page's top.
    private static ClipHandler ruledBox(float top) {
        PdfPage2 page = new PdfPage2();
        GraphicsWrapper wrapper = newWrapper(page);
        for (float y : new float[] {top, 60, 20}) {
            wrapper.moveTo(new float[] {20, y});
            wrapper.getGraphics().getCurrentContent().lineTo(170, y);
            wrapper.strokePath();
        }
        for (float x : new float[] {20, 95, 170}) {
            wrapper.moveTo(new float[] {x, 20});
            wrapper.getGraphics().getCurrentContent().lineTo(x, top);
            wrapper.strokePath();
        }
        wrapper.addShadingFill(PdfColor.fromArgb(255, 200, 10, 20));
        wrapper.setRect(20, 60, 75, 40);
        wrapper.fillPath();
        return (ClipHandler) page.getClipList().get(0);
    }

    private static List<String> rowHeights(ClipHandler page) throws Exception {
        List<String> heights = new ArrayList<String>();
        Matcher row = Pattern.compile("<row r=\"\\d+\" ht=\"([0-9.]+)\"").matcher(new String(part(page, "xl/worksheets/sheet1.xml"), "UTF-8"));
        while (row.find()) {
            heights.add(row.group(1));
        }
        return heights;
    }

    @Test
    public void pageImageIsWrittenAsAPngOfItsPixels() throws Exception {
        // a page image 3 by 2 pixels as the page keeps it, in a bitmap file
        int[] pixels = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF123456, 0xFFFFFFFF, 0xFF000000};
        BufferedImage source = new BufferedImage(3, 2, BufferedImage.TYPE_3BYTE_BGR);
        source.setRGB(0, 0, 3, 2, pixels, 0, 3);
        ByteArrayOutputStream bmp = new ByteArrayOutputStream();
        ImageIO.write(source, "bmp", bmp);
        PdfContentNode group = new PdfContentNode();
        group.setExtraData(new AffineMatrix8(60, 0, 0, 40, 10, 20));
        group.addChild(new PdfImage2(new Point4(0, 0), new SizeVector(3, 2), bmp.toByteArray()));
        ClipHandler page = new ClipHandler(200, PAGE_HEIGHT);
        page.addItem(group);

        byte[] png = part(page, "xl/media/image1.png");
        BufferedImage written = ImageIO.read(new ByteArrayInputStream(png));
        assertEquals(3, written.getWidth());
        assertEquals(2, written.getHeight());
        assertArrayEquals(pixels, written.getRGB(0, 0, 3, 2, null, 0, 3));
        // PNG 1.2, 3.2: each chunk ends in the CRC-32 of its type and data, which ImageIO does not check
        java.nio.ByteBuffer chunks = java.nio.ByteBuffer.wrap(png, 8, png.length - 8);
        List<String> types = new ArrayList<String>();
        while (chunks.hasRemaining()) {
            int length = chunks.getInt();
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(png, chunks.position(), 4 + length);
            types.add(new String(png, chunks.position(), 4, "US-ASCII"));
            chunks.position(chunks.position() + 4 + length);
            assertEquals(types.toString(), crc.getValue(), chunks.getInt() & 0xFFFFFFFFL);
        }
        assertEquals("IHDR", types.get(0));
        assertEquals("IEND", types.get(types.size() - 1));
    }

    @Test
    public void imageDrawnUpsideDownIsWrittenWithItsFirstRowAtTheBottom() throws Exception {
        // "q 60 0 0 -40 10 60 cm /Im Do Q": the image's first row, at the unit square's top (ISO 32000-1
        // 8.9.4), lands at y = 20, the box's bottom; a red row over a blue one shows blue on top, and the
        // first row's green end stays at the right (a flip, not a half turn)
        BufferedImage source = new BufferedImage(3, 2, BufferedImage.TYPE_3BYTE_BGR);
        source.setRGB(0, 0, 3, 2, new int[] {0xFFFF0000, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF0000FF, 0xFF0000FF}, 0, 3);
        ByteArrayOutputStream bmp = new ByteArrayOutputStream();
        ImageIO.write(source, "bmp", bmp);
        PdfContentNode group = new PdfContentNode();
        group.setExtraData(new AffineMatrix8(60, 0, 0, -40, 10, 60));
        group.addChild(new PdfImage2(new Point4(0, 0), new SizeVector(3, 2), bmp.toByteArray()));
        ClipHandler page = new ClipHandler(200, PAGE_HEIGHT);
        page.addItem(group);

        BufferedImage written = ImageIO.read(new ByteArrayInputStream(part(page, "xl/media/image1.png")));
        assertEquals(3, written.getWidth());
        assertEquals(2, written.getHeight());
        assertEquals(0xFF0000FF, written.getRGB(1, 0));
        assertEquals(0xFFFF0000, written.getRGB(1, 1));
        assertEquals(0xFF00FF00, written.getRGB(2, 1));
    }

    @Test
    public void turnedImageIsAnchoredAtTheBoxItsMatrixPlacesTheUnitSquareAt() throws Exception {
        // "q -80 0 0 -30 90 50 cm /Im Do Q": the image turned half around, 80 by 30 points
        ClipHandler page = new ClipHandler(200, PAGE_HEIGHT);
        page.addItem(picture(new AffineMatrix8(-80, 0, 0, -30, 90, 50)));

        AffineTransform placed = new AffineTransform(1, 0, 0, -1, 0, PAGE_HEIGHT);
        placed.concatenate(new AffineTransform(-80, 0, 0, -30, 90, 50));
        Rectangle2D box = placed.createTransformedShape(new Rectangle2D.Float(0, 0, 1, 1)).getBounds2D();
        String drawing = new String(part(page, "xl/drawings/drawing1.xml"), "UTF-8");
        // DrawingML: 12700 EMU a point, extents never negative
        String expected = "<xdr:pos x=\"" + Math.round(box.getX() * 12700) + "\" y=\"" + Math.round(box.getY() * 12700)
                + "\"/><xdr:ext cx=\"" + Math.round(box.getWidth() * 12700) + "\" cy=\"" + Math.round(box.getHeight() * 12700) + "\"/>";
        assertTrue(drawing, drawing.contains(expected));
    }

    @Test
    public void turnedImageInARuledGridSpansFromItsTopLeftCellToItsBottomRightCell() throws Exception {
        PdfPage2 page = new PdfPage2();
        GraphicsWrapper wrapper = newWrapper(page);
        drawRuledGrid(wrapper);
        ClipHandler content = (ClipHandler) page.getClipList().get(0);
        // "q -40 0 0 -15 70 30 cm /Im Do Q": turned half around, inside the grid's lowest row
        content.addItem(picture(new AffineMatrix8(-40, 0, 0, -15, 70, 30)));

        AffineTransform placed = new AffineTransform(1, 0, 0, -1, 0, PAGE_HEIGHT);
        placed.concatenate(new AffineTransform(-40, 0, 0, -15, 70, 30));
        Rectangle2D box = placed.createTransformedShape(new Rectangle2D.Float(0, 0, 1, 1)).getBounds2D();
        Map<String, byte[]> parts = parts(content);
        String sheet = new String(parts.get("xl/worksheets/sheet1.xml"), "UTF-8");
        // the left of each column and the top of each row, in points, from the sheet's column
        // widths (7-pixel digits) and row heights
        List<Double> columnLefts = starts(sheet, "<col [^>]*width=\"([0-9.]+)\"", 7 * 72 / 96.0);
        List<Double> rowTops = starts(sheet, "<row r=\"\\d+\" ht=\"([0-9.]+)\"", 1);
        String drawing = new String(parts.get("xl/drawings/drawing1.xml"), "UTF-8");
        Rectangle2D anchored = null;
        for (String corner : new String[] {"from", "to"}) {
            Matcher marker = Pattern.compile("<xdr:" + corner + "><xdr:col>(\\d+)</xdr:col><xdr:colOff>(\\d+)</xdr:colOff>"
                    + "<xdr:row>(\\d+)</xdr:row><xdr:rowOff>(\\d+)<").matcher(drawing);
            assertTrue(drawing, marker.find());
            double x = columnLefts.get(Integer.parseInt(marker.group(1))) + Long.parseLong(marker.group(2)) / 12700.0;
            double y = rowTops.get(Integer.parseInt(marker.group(3))) + Long.parseLong(marker.group(4)) / 12700.0;
            if (anchored == null) {
                anchored = new Rectangle2D.Double(x, y, 0, 0);
            } else {
                // the to marker lies right of and below the from marker
                assertTrue(drawing, x >= anchored.getX() && y >= anchored.getY());
                anchored.add(x, y);
            }
        }
        assertSpans(box, anchored.getX(), anchored.getY(), anchored.getWidth(), anchored.getHeight());
    }

    // Where each of the sheet's columns or rows starts, in points: the sum of the sizes before it.
    private static List<Double> starts(String sheet, String size, double pointsPerUnit) {
        List<Double> starts = new ArrayList<Double>();
        double start = 0;
        for (Matcher m = Pattern.compile(size).matcher(sheet); m.find(); start += Double.parseDouble(m.group(1)) * pointsPerUnit) {
            starts.add(start);
        }
        return starts;
    }

    @Test
    public void runsAndAPictureWithNoRulesLandWhereThePageHasThem() throws Exception {
        // "Top" and "Right" on one line, "Below" under them between the two; a picture 48 by 24
        // points between the lines ("q 48 0 0 24 36 54 cm /Im Do Q")
        ClipHandler page = new ClipHandler(200, PAGE_HEIGHT);
        page.addItem(run("Top", 21, 81, 0));
        page.addItem(run("Right", 111, 81, 0));
        page.addItem(run("Below", 60, 42, 0));
        page.addItem(picture(new AffineMatrix8(48, 0, 0, 24, 36, 54)));
        Map<String, byte[]> parts = parts(page);
        String sheet = new String(parts.get("xl/worksheets/sheet1.xml"), "UTF-8");
        List<Double> columnLefts = starts(sheet, "<col [^>]*width=\"([0-9.]+)\"", 7 * 72 / 96.0);
        List<Double> rowTops = starts(sheet, "<row r=\"\\d+\" ht=\"([0-9.]+)\"", 1);
        columnLefts.add(Double.MAX_VALUE);
        rowTops.add(Double.MAX_VALUE);
        int[][] cells = new int[3][];
        float[][] places = {{21, 81}, {111, 81}, {60, 42}};
        String[] texts = {"Top", "Right", "Below"};
        for (int i = 0; i < 3; i++) {
            Matcher cell = Pattern.compile("<c r=\"([A-Z])(\\d+)\"[^>]*><is><t xml:space=\"preserve\">" + texts[i] + "<").matcher(sheet);
            assertTrue(sheet, cell.find());
            cells[i] = new int[] {cell.group(1).charAt(0) - 'A', Integer.parseInt(cell.group(2)) - 1};
            // the run's cell holds its left edge and its top, the baseline less the 12-point size, in points
            Rectangle2D box = expected(places[i][0], places[i][1], 0, 12);
            double left = box.getX() * 72 / 96, top = box.getY() * 72 / 96;
            assertTrue(sheet, columnLefts.get(cells[i][0]) <= left + 0.75 && left < columnLefts.get(cells[i][0] + 1));
            assertTrue(sheet, rowTops.get(cells[i][1]) <= top + 0.75 && top < rowTops.get(cells[i][1] + 1));
        }
        // one line is one row, left to right; the line below is a later row
        assertEquals(cells[0][1], cells[1][1]);
        assertTrue(cells[0][0] < cells[2][0] && cells[2][0] < cells[1][0]);
        assertTrue(cells[0][1] < cells[2][1]);

        // the picture's corners, from its markers' cells and offsets, are its box on the page, in points
        AffineTransform placed = new AffineTransform(1, 0, 0, -1, 0, PAGE_HEIGHT);
        placed.concatenate(new AffineTransform(48, 0, 0, 24, 36, 54));
        Rectangle2D box = placed.createTransformedShape(new Rectangle2D.Float(0, 0, 1, 1)).getBounds2D();
        String drawing = new String(parts.get("xl/drawings/drawing1.xml"), "UTF-8");
        Matcher marker = Pattern.compile("<xdr:col>(\\d+)</xdr:col><xdr:colOff>(\\d+)</xdr:colOff><xdr:row>(\\d+)</xdr:row><xdr:rowOff>(\\d+)<")
                .matcher(drawing);
        for (double[] corner : new double[][] {{box.getX(), box.getY()}, {box.getMaxX(), box.getMaxY()}}) {
            assertTrue(drawing, marker.find());
            assertEquals(corner[0], columnLefts.get(Integer.parseInt(marker.group(1))) + Long.parseLong(marker.group(2)) / 12700.0, 0.75);
            assertEquals(corner[1], rowTops.get(Integer.parseInt(marker.group(3))) + Long.parseLong(marker.group(4)) / 12700.0, 0.75);
        }
    }

    @Test
    public void controlCharacterInTextIsWrittenInTheWorkbooksEscapedForm() throws Exception {
        // XML 1.0 can't hold U+0003 or U+FFFF, not even as &#3;, and reads a return as a line feed:
        // SpreadsheetML writes them _x0003_ (ECMA-376 Part 1, ST_Xstring)
        String sheet = new String(part(textPage("a\u0003b\tc\uFFFF\rd", 0), "xl/worksheets/sheet1.xml"), "UTF-8");
        Matcher text = Pattern.compile("<t xml:space=\"preserve\">.*?</t>", Pattern.DOTALL).matcher(sheet);
        assertTrue(sheet, text.find());
        Element t = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(text.group().getBytes("UTF-8"))).getDocumentElement();
        assertEquals("a_x0003_b\tc_xFFFF__x000D_d", t.getTextContent());
    }

    @Test
    public void textThatReadsLikeAnEscapeIsWrittenSoItReadsBackAsDrawn() throws Exception {
        // ST_Xstring (ECMA-376 Part 1) reads _xHHHH_ as the character; a drawn "_x0041_" keeps its underscore as _x005F_
        String drawn = "a_x0041_b";
        String sheet = new String(part(textPage(drawn, 0), "xl/worksheets/sheet1.xml"), "UTF-8");
        Matcher text = Pattern.compile("<t xml:space=\"preserve\">(.*?)</t>").matcher(sheet);
        assertTrue(sheet, text.find());
        Matcher escape = Pattern.compile("_x(\\p{XDigit}{4})_").matcher(text.group(1));
        StringBuffer read = new StringBuffer();
        while (escape.find()) {
            escape.appendReplacement(read, Character.toString((char) Integer.parseInt(escape.group(1), 16)));
        }
        escape.appendTail(read);
        assertEquals(drawn, read.toString());
    }

    @Test
    public void textReachingIntoTheNextCellsWithTextIsMergedOnlyUpToThem() throws Exception {
        // on one line "Long heading text" from 10 to 112 points runs past "Overlap" at 40 and past
        // the column "Z" starts at 70 below
        ClipHandler page = new ClipHandler(200, PAGE_HEIGHT);
        page.addItem(run("Z", 70, 30, 0));
        page.addItem(run("Overlap", 40, 61, 0));
        page.addItem(run("Long heading text", 10, 60, 0));
        String sheet = new String(part(page, "xl/worksheets/sheet1.xml"), "UTF-8");

        // ECMA-376 Part 1, 18.3.1.55: merged ranges don't overlap, and a range keeps the value of its first cell only
        List<int[]> ranges = new ArrayList<int[]>();
        Matcher merge = Pattern.compile("<mergeCell ref=\"([A-Z])(\\d+):([A-Z])(\\d+)\"").matcher(sheet);
        while (merge.find()) {
            int[] range = {merge.group(1).charAt(0), Integer.parseInt(merge.group(2)), merge.group(3).charAt(0), Integer.parseInt(merge.group(4))};
            for (int[] other : ranges) {
                assertFalse(sheet, range[0] <= other[2] && other[0] <= range[2] && range[1] <= other[3] && other[1] <= range[3]);
            }
            ranges.add(range);
        }
        List<String> texts = new ArrayList<String>();
        Matcher cell = Pattern.compile("<c r=\"([A-Z])(\\d+)\"[^>]*><is><t xml:space=\"preserve\">([^<]*)<").matcher(sheet);
        while (cell.find()) {
            texts.add(cell.group(3));
            int column = cell.group(1).charAt(0);
            int row = Integer.parseInt(cell.group(2));
            for (int[] range : ranges) {
                boolean inside = column >= range[0] && column <= range[2] && row >= range[1] && row <= range[3];
                assertFalse(sheet, inside && (column != range[0] || row != range[1]));
            }
        }
        assertTrue(sheet, texts.containsAll(Arrays.asList("Long heading text", "Overlap", "Z")));
    }

    @Test
    public void everyPartHasAContentTypeAndEveryRelationshipLeadsToAPart() throws Exception {
        // three pages: text, nothing, a picture: the third sheet's drawing is the workbook's first
        ClipHandler picture = new ClipHandler(200, PAGE_HEIGHT);
        picture.addItem(picture(new AffineMatrix8(40, 0, 0, 20, 100, 20)));
        Map<String, byte[]> parts = parts(textPage("One", 0), new ClipHandler(200, PAGE_HEIGHT), picture);
        assertTrue(parts.containsKey("xl/drawings/drawing1.xml"));

        // OPC (ECMA-376 Part 2): a part's type is its Override, else the Default of its extension
        NodeList declared = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(parts.get("[Content_Types].xml"))).getDocumentElement().getChildNodes();
        List<String> typed = new ArrayList<String>();
        for (int i = 0; i < declared.getLength(); i++) {
            Element type = (Element) declared.item(i);
            typed.add(type.hasAttribute("PartName") ? type.getAttribute("PartName") : "." + type.getAttribute("Extension"));
        }
        List<String> names = new ArrayList<String>(parts.keySet());
        names.add(""); // the package itself
        for (String name : names) {
            byte[] part = name.isEmpty() ? new byte[0] : parts.get(name);
            assertTrue(name, name.isEmpty() || name.startsWith("[") || typed.contains("/" + name) || typed.contains(name.substring(name.lastIndexOf('.'))));
            // a part's relationships stand in _rels/<its name>.rels in its folder, each target named from
            // that folder, and each id the part refers to is one of them
            Matcher reference = Pattern.compile("r:(?:id|embed)=\"([^\"]+)\"").matcher(new String(part, "UTF-8"));
            String rels = name.replaceFirst("([^/]*)$", "_rels/$1.rels");
            List<String> ids = new ArrayList<String>();
            if (parts.containsKey(rels)) {
                NodeList relationships = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(parts.get(rels))).getElementsByTagName("Relationship");
                for (int i = 0; i < relationships.getLength(); i++) {
                    Element relationship = (Element) relationships.item(i);
                    String target = URI.create("/" + name).resolve(relationship.getAttribute("Target")).getPath().substring(1);
                    assertTrue(rels + " " + target, parts.containsKey(target));
                    ids.add(relationship.getAttribute("Id"));
                }
            }
            while (reference.find()) {
                assertTrue(name + " " + reference.group(1), ids.contains(reference.group(1)));
            }
            // an Id is unique within its relationships part
            assertEquals(rels, new java.util.HashSet<String>(ids).size(), ids.size());
        }
        // the package's own relationship leads a reader to the workbook
        assertEquals("xl/workbook.xml", target(parts, "", "rId1"));
    }

    @Test
    public void eachPagesPictureIsOnItsOwnSheetPlacedFromItsOwnPagesTop() throws Exception {
        // portrait A4, an empty Letter page, landscape A4: "q 40 0 0 20 100 20 cm /Im Do Q" on the first and last
        float[][] sizes = {{595, 842}, {612, 792}, {842, 595}};
        ClipHandler[] pages = new ClipHandler[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            pages[i] = new ClipHandler(sizes[i][0], sizes[i][1]);
            if (i != 1) {
                pages[i].addItem(picture(new AffineMatrix8(40, 0, 0, 20, 100, 20)));
            }
        }
        Map<String, byte[]> parts = parts(pages);
        // the workbook's sheets in page order, each of its page's size; the picture's top is 40 points
        // above its page's bottom (DrawingML: 12700 EMU a point), and each picture is its own media part
        NodeList sheets = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(parts.get("xl/workbook.xml"))).getElementsByTagName("sheet");
        assertEquals(sizes.length, sheets.getLength());
        List<String> media = new ArrayList<String>();
        for (int i = 0; i < sizes.length; i++) {
            String sheet = target(parts, "xl/workbook.xml", ((Element) sheets.item(i)).getAttribute("r:id"));
            String drawing = target(parts, sheet, "rId1");
            assertEquals(i == 1, drawing == null);
            if (drawing != null) {
                String anchor = new String(parts.get(drawing), "UTF-8");
                assertTrue(anchor, anchor.contains("<xdr:pos x=\"" + 100 * 12700 + "\" y=\"" + Math.round((sizes[i][1] - 40) * 12700) + "\"/>"));
                // the anchor holds the picture that shows the media (ECMA-376 Part 1, absoluteAnchor: an anchor holds its object)
                assertTrue(anchor, anchor.contains("<a:blip r:embed=\"rId1\"/>"));
                media.add(target(parts, drawing, "rId1"));
            }
        }
        assertEquals(2, new java.util.HashSet<String>(media).size());
    }

    @Test
    public void aPageOfOnlyAPictureAfterAPageOfWordsTakesNoneOfItsColumnsOrRows() throws Exception {
        // words in three rows and columns, then a page that holds only a picture (a scanned page):
        // its sheet is the one the picture's page gives alone, no column or row of the page before
        ClipHandler words = new ClipHandler(595, 842);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                words.addItem(run("r" + row + "c" + col, 40 + 100 * col, 800 - 25 * row, 0));
            }
        }
        ClipHandler[] scans = new ClipHandler[2];
        for (int i = 0; i < 2; i++) {
            scans[i] = new ClipHandler(595, 842);
            scans[i].addItem(picture(new AffineMatrix8(40, 0, 0, 20, 100, 20)));
        }
        String alone = new String(part(scans[0], "xl/worksheets/sheet1.xml"), "UTF-8");
        String after = new String(parts(words, scans[1]).get("xl/worksheets/sheet2.xml"), "UTF-8");
        assertFalse(alone, alone.contains("<col ") || alone.contains("<row "));
        assertEquals(alone, after);
    }

    // The part the given part's relationship of the given id leads to, or null.
    private static String target(Map<String, byte[]> parts, String name, String id) throws Exception {
        byte[] rels = parts.get(name.replaceFirst("([^/]*)$", "_rels/$1.rels"));
        NodeList relationships = rels == null ? null : DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(rels)).getElementsByTagName("Relationship");
        for (int i = 0; relationships != null && i < relationships.getLength(); i++) {
            Element relationship = (Element) relationships.item(i);
            if (relationship.getAttribute("Id").equals(id)) {
                return URI.create("/" + name).resolve(relationship.getAttribute("Target")).getPath().substring(1);
            }
        }
        return null;
    }

    @Test
    public void sheetAndStylesKeepTheOrderOfTheirSchemas() throws Exception {
        // a ruled grid with a heading over its columns (merged) and a picture in its lowest row
        PdfPage2 page = new PdfPage2();
        drawRuledGrid(newWrapper(page));
        ClipHandler content = (ClipHandler) page.getClipList().get(0);
        content.addItem(run("A very long heading", 25, 68, 1));
        content.addItem(picture(new AffineMatrix8(40, 0, 0, 15, 30, 15)));
        Map<String, byte[]> parts = parts(content);
        // ECMA-376 Part 1: CT_Worksheet is ..., cols, sheetData, ..., mergeCells, ..., drawing, ...
        String sheet = new String(parts.get("xl/worksheets/sheet1.xml"), "UTF-8");
        int at = 0;
        for (String tag : new String[] {"<cols>", "<sheetData>", "</sheetData>", "<mergeCells ", "<drawing ", "</worksheet>"}) {
            assertTrue(sheet + " " + tag, sheet.indexOf(tag, at) >= at);
            at = sheet.indexOf(tag, at);
        }
        // CT_Stylesheet's sequence; its first fills are none and gray125
        List<String> sequence = Arrays.asList("numFmts", "fonts", "fills", "borders", "cellStyleXfs", "cellXfs", "cellStyles",
                "dxfs", "tableStyles", "colors", "extLst");
        Element styles = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(parts.get("xl/styles.xml"))).getDocumentElement();
        at = -1;
        for (Node child = styles.getFirstChild(); child != null; child = child.getNextSibling()) {
            assertTrue(child.getNodeName(), sequence.indexOf(child.getNodeName()) > at);
            at = sequence.indexOf(child.getNodeName());
        }
        NodeList fills = styles.getElementsByTagName("patternFill");
        assertEquals("none", ((Element) fills.item(0)).getAttribute("patternType"));
        assertEquals("gray125", ((Element) fills.item(1)).getAttribute("patternType"));
    }

    // A 4 by 3 pixel image drawn with the given matrix.
    private static PdfContentNode picture(AffineMatrix8 matrix) throws Exception {
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "gif", gif);
        PdfContentNode group = new PdfContentNode();
        group.setExtraData(matrix);
        group.addChild(new PdfImage2(new Point4(0, 0), new SizeVector(4, 3), gif.toByteArray()));
        return group;
    }

    // A page with one filled rectangle.
    private static PdfPage2 boxPage(float x, float y, float w, float h) {
        PdfPage2 page = new PdfPage2();
        GraphicsWrapper wrapper = newWrapper(page);
        wrapper.addShadingFill(PdfColor.fromArgb(255, 200, 10, 20));
        wrapper.setRect(x, y, w, h);
        wrapper.fillPath();
        return page;
    }

    // The number of the cell format of the cell that holds the text.
    private static int format(String sheet, String text) {
        Matcher cell = Pattern.compile("=\"(\\d+)\" t=\"inlineStr\"><is><t xml:space=\"preserve\">" + text + "<")
                .matcher(sheet);
        assertTrue(sheet, cell.find());
        return Integer.parseInt(cell.group(1));
    }

    // A page with one run in a font of the given style bits.
    private static ClipHandler textPage(String text, int style) {
        ClipHandler page = new ClipHandler(200, PAGE_HEIGHT);
        page.addItem(run(text, 20, 50, style));
        return page;
    }

    // A run at (x, y) in a 12-point font whose every glyph is 500 units of a 1000-unit em.
    private static PdfTextRun run(String text, float x, float y, int style) {
        FontRegistry glyphs = new FontRegistry(false);
        glyphs.setDefaultFont(new GlyphEntry(32, 1, 500, 0));
        TextLayoutContext metrics = new TextLayoutContext();
        metrics.setGlyphTable(glyphs);
        metrics.setFontSize(1000);
        return new PdfTextRun(new FontSizedMetrics(12, style, metrics), (DefaultRule) null, new Point4(x, y), text, 0);
    }

    // The page's elements written as a workbook: the widths of its first sheet's columns, in
    // pixels (the sheet counts them in 7-pixel digits).
    private static double[] columnWidths(PdfPage2 page) throws Exception {
        byte[] sheet = part((ClipHandler) page.getClipList().get(0), "xl/worksheets/sheet1.xml");
        NodeList cols = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(sheet)).getElementsByTagName("col");
        double[] widths = new double[cols.getLength()];
        for (int i = 0; i < widths.length; i++) {
            widths[i] = 7 * Double.parseDouble(((Element) cols.item(i)).getAttribute("width"));
        }
        return widths;
    }

    // A part of the workbook written from the page's elements.
    private static byte[] part(ClipHandler page, String name) throws Exception {
        byte[] part = parts(page).get(name);
        if (part == null) {
            throw new AssertionError(name);
        }
        return part;
    }

    // The parts of the workbook written from the pages' elements, by name.
    private static Map<String, byte[]> parts(ClipHandler... pages) throws Exception {
        PdfElementExtractor extractor = new PdfElementExtractor();
        extractor.setInvertY(true);
        for (ClipHandler page : pages) {
            extractor.addClip(page);
        }
        MemoryStream workbook = new MemoryStream();
        new TableExtractor(workbook).extract(null, extractor.getElementsByPage());
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(workbook.toByteArray()));
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            parts.put(entry.getName(), zip.readAllBytes());
        }
        return parts;
    }

    // Four lines across and four down: three by three cells of 50 by 25.
    private static void drawRuledGrid(GraphicsWrapper wrapper) {
        for (int i = 0; i < 4; i++) {
            wrapper.moveTo(new float[] {20, 10 + 25 * i});
            wrapper.getGraphics().getCurrentContent().lineTo(170, 10 + 25 * i);
            wrapper.strokePath();
            wrapper.moveTo(new float[] {20 + 50 * i, 10});
            wrapper.getGraphics().getCurrentContent().lineTo(20 + 50 * i, 85);
            wrapper.strokePath();
        }
    }
}
