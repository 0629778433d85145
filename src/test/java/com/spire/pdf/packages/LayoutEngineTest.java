package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * A page's text runs laid out for a Word document (LayoutEngine.layoutContent, the step the
 * engine takes for each page): in the structured layout that keeps each page and in the flat one
 * that flows. The page holds "Hello" and "world" side by side on one line and "Second" below.
 */
public class LayoutEngineTest {

    private static PdfTextRun run(String text, float x, float y, float width) {
        return new PdfTextRun(new FontSizedMetrics(12, 0, face()), 12f, 0f, new Point4(x, y), text,
                new SizeVector(width, 12), 1f);
    }

    private static ClipHandler page() {
        ClipHandler page = new ClipHandler(300, 200);
        page.addItem(run("Hello", 20, 50, 30));
        page.addItem(run("world", 60, 50, 30));
        page.addItem(run("Second", 20, 70, 36));
        return page;
    }

    // A face whose every glyph is half its em wide, as a font's glyph table gives the widths
    private static TextLayoutContext face() {
        FontRegistry glyphs = new FontRegistry(false);
        glyphs.setDefaultFont(new GlyphEntry(32, 1, 500, 0));
        TextLayoutContext face = new TextLayoutContext();
        face.setGlyphTable(glyphs);
        face.setFontSize(1000);
        return face;
    }

    // A font of the size with measures (em 2048, ascent 1901, descent 483)
    private static FontSizedMetrics measuredFont(float size) {
        TextLayoutContext face = face();
        face.setFontSize(2048);
        face.setCharSpacing(1901);
        face.setBaseline(483);
        return new FontSizedMetrics(size, 0, face);
    }

    // The texts of the runs the layout holds, in its order.
    private static void collect(BaseIterator element, List<String> texts) {
        if (element instanceof StyledPath) {
            texts.add(element.getText());
        } else if (element instanceof CompositeElement) {
            for (Object child : (CompositeElement) element) {
                collect(((ChildNode2) child).getValue(), texts);
            }
        }
    }

    // The texts of the runs the flat layout of a 600 x 400 page of the runs holds.
    private static String flatTexts(PdfTextRun... runs) {
        ClipHandler page = new ClipHandler(600, 400);
        for (PdfTextRun run : runs) {
            page.addItem(run);
        }
        List<String> texts = new ArrayList<>();
        collect(LayoutEngine.layoutContent(page, LayoutMode.FLAT, false), texts);
        return texts.toString();
    }

    @Test
    public void structuredLayoutHoldsEveryRunOfThePage() {
        List<String> texts = new ArrayList<>();
        collect(LayoutEngine.layoutContent(page(), LayoutMode.STRUCTURED, false), texts);
        texts.sort(null);
        assertEquals("[Hello, Second, world]", texts.toString());
    }

    // The flat layout joins runs that share a line into one LineBlock, read by the flat layouter.
    @Test
    public void flatLayoutJoinsTheRunsOfALine() {
        LineBlock line = null;
        for (Object child : LayoutEngine.layoutContent(page(), LayoutMode.FLAT, false)) {
            if (((ChildNode2) child).getValue() instanceof LineBlock) {
                line = (LineBlock) ((ChildNode2) child).getValue();
            }
        }
        List<String> texts = new ArrayList<>();
        collect(line, texts);
        assertEquals("[Hello, world]", texts.toString());
        Rectangle2D union = new Rectangle2D.Float(20, 50, 30, 12).createUnion(new Rectangle2D.Float(60, 50, 30, 12));
        PdfRectangle2 bounds = line.getBounds();
        assertEquals(union, new Rectangle2D.Float(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()));
    }

    // A page whose only text is one line of two runs: the line is first laid out (its origin worked
    // out) once it stands in the page's group, when the page's drawings are added beside it.
    @Test
    public void flatLayoutKeepsAPageOfOneLine() {
        assertEquals("[Hello, world]", flatTexts(run("Hello", 20, 50, 30), run("world", 55, 50, 30)));
    }

    // A tiny run between two words joins their line as a part beside it: the words stay the line's
    // own runs and the line stands where they are drawn.
    @Test
    public void aTinyRunBetweenTwoWordsIsAPartOfTheirLine() {
        ClipHandler page = page();
        page.addItem(new PdfTextRun(new FontSizedMetrics(0.2f, 0, face()), 0.2f, 0f,
                new Point4(51, 62), "z", new SizeVector(8, 0.2f), 1f));
        LineBlock line = null;
        for (Object child : LayoutEngine.layoutContent(page, LayoutMode.FLAT, false)) {
            if (((ChildNode2) child).getValue() instanceof LineBlock) {
                line = (LineBlock) ((ChildNode2) child).getValue();
            }
        }
        List<String> texts = new ArrayList<>();
        collect(line, texts);
        assertEquals("[Hello, world]", texts.toString());
        PdfRectangle2 bounds = line.getBounds();
        assertEquals(new Rectangle2D.Float(20, 50, 70, 12),
                new Rectangle2D.Float(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()));
    }

    // A tiny run drawn under a word is a part beside its line; the structured layout writes the
    // line, made anew from its group's row, with the part's text
    @Test
    public void structuredLayoutWritesThePartBesideALine() {
        ClipHandler page = page();
        page.addItem(new PdfTextRun(new FontSizedMetrics(0.2f, 0, face()), 0.2f, 0f,
                new Point4(30, 62), "z", new SizeVector(8, 0.2f), 1f));
        assertEquals("[Helloz world, Second]", structuredParagraphs(page).toString());
    }

    // A run drawn twice in one place (a heavier stroke) is text of the page once.
    @Test
    public void aRunDrawnTwiceInOnePlaceIsLaidOutOnce() {
        assertEquals("[Hello]", flatTexts(run("Hello", 20, 50, 30), run("Hello", 20, 50, 30)));
    }

    // Two runs of one word in one font, drawn apart by less than the font's ascent, join into the
    // word in the structured layout
    @Test
    public void structuredLayoutJoinsTheRunsOfAWord() {
        FontSizedMetrics font = measuredFont(12);
        ClipHandler page = new ClipHandler(300, 200);
        page.addItem(new PdfTextRun(font, 12f, 0f, new Point4(20, 50), "Hel", new SizeVector(19, 14), 1f));
        page.addItem(new PdfTextRun(font, 12f, 0f, new Point4(39.5f, 50), "lo", new SizeVector(12, 14), 1f));
        page.addItem(new PdfTextRun(font, 12f, 0f, new Point4(20, 70), "next", new SizeVector(24, 14), 1f));
        List<String> texts = new ArrayList<>();
        collect(LayoutEngine.layoutContent(page, LayoutMode.STRUCTURED, false), texts);
        texts.sort(null);
        assertEquals("[Hello, next]", texts.toString());
    }

    // Runs read from a page each carry a colour value of their own: two runs of a word in one colour
    // join as the runs of a word do, their colours compared by value
    @Test
    public void structuredLayoutJoinsTheRunsOfAWordEachWithItsOwnColour() {
        FontSizedMetrics font = measuredFont(12);
        ClipHandler page = new ClipHandler(300, 200);
        page.addItem(new PdfTextRun(font, null, new ColorValue(255, 0, 0, 0), new Point4(20, 50), "Hel", new SizeVector(19, 14), 0f, 0f));
        page.addItem(new PdfTextRun(font, null, new ColorValue(255, 0, 0, 0), new Point4(39.5f, 50), "lo", new SizeVector(12, 14), 0f, 0f));
        List<String> texts = new ArrayList<>();
        collect(LayoutEngine.layoutContent(page, LayoutMode.STRUCTURED, false), texts);
        assertEquals("[Hello]", texts.toString());
    }

    // The paragraphs of the Word model the structured layout of a page writes, their runs' texts
    // joined with a gap's spaces as one: a line of a list item or a table row is one paragraph
    @Test
    public void structuredLayoutWritesTheRunsOfALineAsOneParagraph() {
        ClipHandler page = new ClipHandler(300, 200);
        page.addItem(run("\u2022", 20, 50, 4));
        page.addItem(run("First item", 40, 50, 50));
        page.addItem(run("Name", 20, 90, 24));
        page.addItem(run("Size", 120, 90, 20));
        List<String> paragraphs = structuredParagraphs(page);
        paragraphs.sort(null);
        assertEquals("[Name Size, \u2022 First item]", paragraphs.toString());
    }

    // A gap in a line is written as the spaces of the run's font that fill it: "Size" stands a
    // hair under ten spaces (a quarter em each, narrower than the letters) after "Name"
    @Test
    public void aGapInALineIsWrittenAsTheSpacesOfItsFontThatFillIt() {
        TextLayoutContext face = face();
        face.getGlyphTable().registerWithKey(' ', new GlyphEntry(' ', 2, 250, 0));
        FontSizedMetrics font = new FontSizedMetrics(12, 0, face);
        ClipHandler page = new ClipHandler(300, 200);
        page.addItem(new PdfTextRun(font, 12f, 0f, new Point4(20, 50), "Name", new SizeVector(24, 12), 1f));
        page.addItem(new PdfTextRun(font, 12f, 0f, new Point4(20 + 24 + 29.9f, 50), "Size", new SizeVector(24, 12), 1f));
        ViewerSettings settings = new ViewerSettings();
        settings.setAlignment(LayoutMode.STRUCTURED);
        LayoutEngine engine = new LayoutEngine(settings);
        engine.applyCharacterStyle(page);
        assertEquals("Name          Size", text(engine.getSettings()).trim());
    }

    // The text of the Word model under the node, its spaces as they stand.
    private static String text(ElementList3 node) {
        StringBuilder text = new StringBuilder(node instanceof Segment4 ? ((Segment4) node).getText() : "");
        for (java.util.Iterator<ElementList3> it = node.iterator(); it.hasNext();) {
            text.append(text(it.next()));
        }
        return text.toString();
    }

    // Two short lines and a large word beside them: the page's text, each word once, in the Word model
    // (the region that holds the lines goes into the layout once, not once for each of its lines)
    @Test
    public void structuredLayoutWritesEachWordOfLinesBesideALargeWordOnce() {
        List<String> paragraphs = structuredParagraphs(linesBesideALargeWord(new ClipHandler(300, 200)));
        paragraphs.removeIf(String::isEmpty);
        paragraphs.sort(null);
        assertEquals("[One, Three, Two]", paragraphs.toString());
    }

    // Under a title, two short lines stacked beside a large word: the lines' region, nested in the
    // page's, is read top to bottom, as the page shows it
    @Test
    public void structuredLayoutReadsStackedLinesBesideALargeWordTopToBottom() {
        ClipHandler page = new ClipHandler(300, 200);
        page.addItem(new PdfTextRun(new FontSizedMetrics(18, 0, face()), 18f, 0f,
                new Point4(20, 20), "Title", new SizeVector(45, 18), 1f));
        List<String> paragraphs = structuredParagraphs(linesBesideALargeWord(page));
        paragraphs.removeIf(String::isEmpty);
        assertEquals("[Title, One, Two, Three]", paragraphs.toString());
    }

    private static ClipHandler linesBesideALargeWord(ClipHandler page) {
        page.addItem(run("One", 40, 50, 18));
        page.addItem(run("Two", 10, 80, 42));
        page.addItem(new PdfTextRun(new FontSizedMetrics(36, 0, face()), 36f, 0f,
                new Point4(150, 60), "Three", new SizeVector(100, 36), 1f));
        return page;
    }

    // A heading and two lines of a paragraph, in no element group: the structured layout walks the
    // page's layout tree, so each stands in the Word model, in reading order
    @Test
    public void structuredLayoutWritesLinesOutsideElementGroups() {
        ClipHandler page = new ClipHandler(300, 200);
        page.addItem(new PdfTextRun(new FontSizedMetrics(18, 0, face()), 18f, 0f,
                new Point4(20, 30), "Title", new SizeVector(45, 18), 1f));
        page.addItem(run("First line", 20, 70, 60));
        page.addItem(run("Second line", 20, 84, 66));
        List<String> paragraphs = structuredParagraphs(page);
        paragraphs.removeIf(String::isEmpty);
        assertEquals("[Title, First line, Second line]", paragraphs.toString());
    }

    // A line and a picture: the structured layout keeps the page's pictures apart from its region
    // (RegionGroup.setSortedSegments) and places each as a shape of the page's section; walked into the
    // Word model builder, the picture is handed on at its place and size, after the line
    @Test
    public void structuredLayoutPlacesThePictureOfAPage() {
        ClipHandler page = new ClipHandler(300, 200);
        page.addItem(run("Caption", 20, 50, 42));
        page.addItem(new PdfImage2(new Point4(20, 80), new SizeVector(100, 60), new byte[] {1, 2, 3}));
        assertEquals("[Caption 12.0 0, | 0.0 0, picture 20.0,80.0 100.0x60.0]", builderRuns(page).toString());
    }

    // A table ruled as pages draw rules (paths in the page's y-up space): a thin filled box over the
    // header, a stroked line under it and a stroked box round a cell. The rules are painting, not
    // text: each row stays one paragraph, and the page's painting holds each path once
    @Test
    public void rulesOfATableLeaveItsRowsAsParagraphs() {
        ClipHandler page = new ClipHandler(300, 200);
        page.addItem(run("Name", 22, 42, 24));
        page.addItem(run("Size", 122, 42, 20));
        page.addItem(run("Alpha", 22, 62, 30));
        page.addItem(run("10", 122, 62, 12));
        DrawItem top = DrawItem.fromRect(new PdfRectangle2(20, 159.5f, 200, 0.5f));
        top.setFill(new ColoredAnnotation(new Color3(0, 0, 0)));
        DrawItem line = DrawItem.fromPoints(new Point4[] {new Point4(20, 142), new Point4(220, 142)}, false);
        DrawItem box = DrawItem.fromRect(new PdfRectangle2(120, 122, 100, 38));
        for (DrawItem rule : new DrawItem[] {top, line, box}) {
            rule.setPen(new CellVisitor(new Color3(0, 0, 0), 1f));
            page.addItem(rule);
        }
        assertEquals("[Name Size, Alpha 10]", structuredParagraphs((ClipHandler) page.deepCopy()).toString());
        int painted = 0;
        for (Object child : LayoutEngine.layoutContent(page, LayoutMode.STRUCTURED, false)) {
            if (((ChildNode2) child).getValue() instanceof DirectiveElement) {
                painted += ((DirectiveElement) ((ChildNode2) child).getValue()).getDrawingOrder().size();
            }
        }
        assertEquals(3, painted);
    }

    // A word drawn as two runs that touch, above a line: no gap cuts the word's band, and the
    // structured layout writes it whole, as the page shows it; and a page whose only text is one
    // line, that word and another apart: the line is one paragraph, as a line among others is
    @Test
    public void structuredLayoutWritesAWordOfTouchingRuns() {
        assertEquals("[Hello, next]", structuredTexts(run("Hel", 20, 50, 18), run("lo", 38, 50, 12), run("next", 20, 70, 24)));
        assertEquals("[Hello world]", structuredTexts(run("Hel", 20, 50, 18), run("lo", 38, 50, 12), run("world", 80, 50, 30)));
    }

    private static String structuredTexts(PdfTextRun... runs) {
        ClipHandler page = new ClipHandler(300, 200);
        for (PdfTextRun run : runs) {
            page.addItem(run);
        }
        List<String> paragraphs = structuredParagraphs(page);
        paragraphs.removeIf(String::isEmpty);
        return paragraphs.toString();
    }

    // A number in a table row and a word drawn over its last 0.8 pt, then a word just after: the
    // word and the number take each other as neighbours, and only they lie within their joint box
    @Test
    public void structuredLayoutWritesAWordDrawnOverTheEndOfANumber() {
        FontSizedMetrics font = measuredFont(9);
        ClipHandler page = new ClipHandler(595, 842);
        float[][] boxes = {{65.174f, 62.092f, 27.664f}, {440.096f, 62.092f, 27.664f}, {92.078f, 62.31f, 13.039f},
            {105.399f, 62.196f, 10.208f}};
        String[] texts = {"440.70", "673.41", "out", "do"};
        for (int i = 0; i < texts.length; i++) {
            page.addItem(new PdfTextRun(font, 9f, 0f, new Point4(boxes[i][0], boxes[i][1]), texts[i],
                    new SizeVector(boxes[i][2], 10.48f), 1f));
        }
        List<String> paragraphs = structuredParagraphs(page);
        paragraphs.removeIf(String::isEmpty);
        assertEquals("[440.70outdo 673.41]", paragraphs.toString());
    }

    // A quarter-turned line's runs as they arrive, one below the other at one x: 't' and 'h' touch
    // the words below them, which hold their letters, and are cleared; the words are written
    @Test
    public void structuredLayoutWritesAQuarterTurnedLineWithClearedRuns() {
        ClipHandler page = new ClipHandler(595, 842);
        float[][] boxes = {{94.456f, 3.271f}, {97.577f, 10.864f}, {108.442f, 5.508f}, {113.898f, 21.733f}};
        String[] texts = {"t", "its", "h", "what"};
        for (int i = 0; i < texts.length; i++) {
            page.addItem(new PdfTextRun(measuredFont(10), 10f, 0f, new Point4(178.413f, boxes[i][0]), texts[i],
                    new SizeVector(11.6f, boxes[i][1]), 1f));
        }
        List<String> paragraphs = structuredParagraphs(page);
        paragraphs.removeIf(String::isEmpty);
        assertEquals("[its, what]", paragraphs.toString());
    }

    // Pages laid out one after another by one engine, as the Word conversion lays out its pages:
    // a page's paragraphs stand in its own section, in order, none carried to the next page; an
    // empty page keeps its section, and a page of another size and orientation starts afresh
    @Test
    public void eachPageWritesItsParagraphsInASectionOfItsOwn() {
        ViewerSettings settings = new ViewerSettings();
        settings.setAlignment(LayoutMode.STRUCTURED);
        LayoutEngine engine = new LayoutEngine(settings);
        ClipHandler first = new ClipHandler(595, 842);
        first.addItem(run("Report", 72, 30, 36));
        first.addItem(run("ends here", 72, 760, 54));
        ClipHandler landscape = new ClipHandler(842, 595);
        landscape.addItem(run("Wide page", 72, 72, 54));
        landscape.addItem(run("last line", 72, 90, 54));
        for (ClipHandler page : new ClipHandler[] {first, new ClipHandler(595, 842), landscape}) {
            engine.applyCharacterStyle(page);
        }
        List<String> sections = new ArrayList<>();
        for (java.util.Iterator<ElementList3> it = engine.getSettings().iterator(); it.hasNext();) {
            List<String> paragraphs = new ArrayList<>();
            collectParagraphs(it.next(), paragraphs);
            paragraphs.removeIf(String::isEmpty);
            sections.add(paragraphs.toString());
        }
        assertEquals("[[Report, ends here], [], [Wide page, last line]]", sections.toString());
    }

    // The layout walked into the Word model builder, as DocxWriter walks it: each run of a line hands
    // its text and its font's size on to the builder, the line break after it too
    @Test
    public void theWordModelBuilderTakesTheTextOfEachRun() {
        assertEquals("[Hello  world 12.0 0, | 0.0 0, Second 12.0 0, | 0.0 0]", builderRuns(page()).toString());
    }

    // Each run hands the builder its colour too, as the page gave it to the run (a line break, which has
    // none, hands the Word model's empty colour)
    @Test
    public void theWordModelBuilderTakesTheColourOfEachRun() {
        ClipHandler page = new ClipHandler(300, 200);
        FontSizedMetrics font = new FontSizedMetrics(12, 0, face());
        page.addItem(new PdfTextRun(font, new Color3(255, 0, 0), 0f, new Point4(20, 50), "Red", new SizeVector(18, 12), 1f));
        page.addItem(new PdfTextRun(font, new Color3(0, 0, 255), 0f, new Point4(20, 70), "Blue", new SizeVector(24, 12), 1f));
        assertEquals("[Red 12.0 ffff0000, | 0.0 0, Blue 12.0 ff0000ff, | 0.0 0]", builderRuns(page).toString());
    }

    // A page larger than a Word page (22 inches) is scaled down to fit; a page after it that fits keeps
    // its own size: its picture stands in the Word model at the size the page gives it
    @Test
    public void thePictureOfAPageAfterAnOversizedPageKeepsItsSize() throws Exception {
        ClipHandler poster = new ClipHandler(2000, 1200);
        poster.addItem(run("Poster", 100, 100, 36));
        ClipHandler page = new ClipHandler(300, 200);
        page.addItem(new PdfImage2(new Point4(20, 80), new SizeVector(100, 60), new byte[] {1, 2, 3}));
        PdfContentRenderer2 builder = new PdfContentRenderer2(new ChangeTracker(), new ByteArrayStream());
        builder.initContentBuffer();
        com.spire.ms.System.Collections.ArrayList pages = new com.spire.ms.System.Collections.ArrayList();
        pages.add(poster);
        pages.add(page);
        ViewerSettings settings = new ViewerSettings();
        settings.setAlignment(LayoutMode.STRUCTURED);
        new RenderPipeline().render(pages, builder, settings);
        java.lang.reflect.Field buffer = PdfContentRenderer2.class.getDeclaredField("contentBuffer");
        buffer.setAccessible(true);
        List<Object> frames = ((ContentBuffer) buffer.get(builder)).getContentCount();
        List<Object> items = ((FrameState) frames.get(frames.size() - 1)).getItems();
        SizeVector size = ((ObjectEntry3) items.get(items.size() - 1)).getReference();
        assertEquals("100.0x60.0", size.getWidth() + "x" + size.getHeight());
    }

    // The runs the builder is handed for the page in the structured layout: text, size and colour of each,
    // and the pictures with their place and size
    private static List<String> builderRuns(ClipHandler page) {
        List<String> runs = new ArrayList<>();
        PdfContentRenderer2 builder = new PdfContentRenderer2(new ChangeTracker(), new ByteArrayStream()) {
            @Override
            public void showTextWithNewlines(String text, String fontName, float fontSize, boolean bold,
                    boolean italic, PdfColor color, ObjectKeyMap attributes) {
                runs.add(text.replace("\r", "|") + " " + fontSize + " "
                        + (color == null ? "none" : Integer.toHexString((int) color.getArgbLong())));
                super.showTextWithNewlines(text, fontName, fontSize, bold, italic, color, attributes);
            }

            @Override
            public void addImage(Point4 position, SizeVector size, byte[] data, boolean isForm, boolean isSmask,
                    boolean delayDraw, ObjectKeyMap attributes) {
                runs.add("picture " + position.getX() + "," + position.getY() + " " + size.getWidth() + "x" + size.getHeight());
                super.addImage(position, size, data, isForm, isSmask, delayDraw, attributes);
            }
        };
        builder.initContentBuffer();
        com.spire.ms.System.Collections.ArrayList pages = new com.spire.ms.System.Collections.ArrayList();
        pages.add(page);
        ViewerSettings settings = new ViewerSettings();
        settings.setAlignment(LayoutMode.STRUCTURED);
        new RenderPipeline().render(pages, builder, settings);
        return runs;
    }

    // The paragraphs of the Word model LayoutEngine.applyCharacterStyle writes for the page in the
    // structured layout.
    private static List<String> structuredParagraphs(ClipHandler page) {
        ViewerSettings settings = new ViewerSettings();
        settings.setAlignment(LayoutMode.STRUCTURED);
        LayoutEngine engine = new LayoutEngine(settings);
        engine.applyCharacterStyle(page);
        List<String> paragraphs = new ArrayList<>();
        collectParagraphs(engine.getSettings(), paragraphs);
        return paragraphs;
    }

    private static void collectParagraphs(ElementList3 node, List<String> paragraphs) {
        if (node instanceof GroupNode2) {
            StringBuilder text = new StringBuilder();
            for (java.util.Iterator<ElementList3> it = node.iterator(); it.hasNext();) {
                text.append(((Segment4) it.next()).getText());
            }
            paragraphs.add(text.toString().trim().replaceAll(" +", " "));
        }
        for (java.util.Iterator<ElementList3> it = node.iterator(); it.hasNext();) {
            collectParagraphs(it.next(), paragraphs);
        }
    }
}
