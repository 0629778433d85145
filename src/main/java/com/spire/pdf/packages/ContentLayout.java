package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout of a rich-text body (a cell's or a shape's text): its paragraphs (the blocks of the
 * loaded node), each a sequence of runs, fields and line breaks, set word by word in lines that
 * fit the width they are given, one line under the other, each run in the font of its text run
 * properties (or the named text style they were read with). The body may have a colour behind it.
 */
public class ContentLayout {
    /** The size, in hundredths of a point, of text whose properties set none. */
    private static final int DEFAULT_FONT_SIZE = 1000;

    private Body body = new Body(new PdfNode());

    /** Takes the body to lay out: the node whose blocks are its paragraphs. */
    public void load(PdfNode content) {
        this.body = new Body(content == null ? new PdfNode() : content);
    }

    public Body getBody() {
        return body;
    }

    /**
     * Lays the body out in the bounds (its width, where wrap is set, is where lines break) and
     * gives the text runs as one group, placed at the context's position.
     */
    public ContainerOp layout(FontSource fonts, PdfRectangle2 bounds, LayoutContext context, boolean wrap) {
        ColorCache cache = new ColorCache(fonts.getResources().getColorSpace());
        GraphicsContext4 graphics = context == null ? null : context.getGraphics();
        float left = bounds.getX() + (context == null ? 0f : (float) context.getX());
        float top = bounds.getY() + (context == null ? 0f : (float) context.getY());
        float width = bounds.getWidth();
        PdfContentNode group = new PdfContentNode();
        List<ContainerOp> runs = new ArrayList<ContainerOp>();
        float y = top;
        float widest = 0f;
        for (Object block : body.getChildren()) {
            PdfChild paragraph = (PdfChild) block;
            List<Line> lines = breakLines(paragraph, cache, graphics, width, wrap);
            for (Line line : lines) {
                float x = left;
                for (Piece piece : line.pieces) {
                    runs.add(new PdfTextRun(piece.font, piece.fill, new Point4(x, y + line.ascent - piece.font.getAscentValue()), piece.text, 0));
                    x += piece.width;
                }
                widest = Math.max(widest, x - left);
                y += line.height;
            }
        }
        PdfColor background = body.getStyle().getBackground();
        if (background != null && !runs.isEmpty()) {
            DrawItem fill = DrawItem.fromRect(new PdfRectangle2(left, top, wrap ? width : widest, y - top));
            fill.setRule(new ColoredAnnotation(ColorValue.fromEpc(background)));
            group.add(fill);
        }
        for (ContainerOp run : runs) {
            group.add(run);
        }
        return group;
    }

    /** The lines of a paragraph: its runs' words set one after the other, a line break where a line is full. */
    private List<Line> breakLines(PdfChild paragraph, ColorCache cache, GraphicsContext4 graphics, float width, boolean wrap) {
        List<Line> lines = new ArrayList<Line>();
        Line line = new Line();
        FontSizedMetrics lastFont = null;
        for (Object item : paragraph.getItems()) {
            if (item instanceof EmptyBlock) {
                line.close(lastFont);
                lines.add(line);
                line = new Line();
                continue;
            }
            String text;
            RuleSet properties;
            if (item instanceof TextNode) {
                text = ((TextNode) item).getText();
                properties = paragraph.getResources().getExtras();
            } else if (item instanceof ComponentList) {
                text = ((ComponentList) item).getText();
                properties = ((ComponentList) item).getRuleSet();
            } else if (item instanceof FontFace) {
                text = ((FontFace) item).getText();
                properties = ((FontFace) item).getRuleSet();
            } else {
                continue;
            }
            FontSizedMetrics font = cache.lookup(toFormat(properties));
            DefaultRule fill = fillOf(properties, graphics);
            lastFont = font;
            int start = 0;
            while (text != null && start < text.length()) {
                int end = start;
                while (end < text.length() && text.charAt(end) == ' ') {
                    end++;
                }
                while (end < text.length() && text.charAt(end) != ' ') {
                    end++;
                }
                String word = text.substring(start, end);
                float wordWidth = font.getStringWidth(word);
                if (wrap && !line.pieces.isEmpty() && line.width + wordWidth > width) {
                    line.close(lastFont);
                    lines.add(line);
                    line = new Line();
                    word = word.trim().length() == 0 ? word : word.replaceFirst("^ +", "");
                    wordWidth = font.getStringWidth(word);
                }
                line.add(word, wordWidth, font, fill);
                start = end;
            }
            if (lastFont == null) {
                lastFont = font;
            }
        }
        if (lastFont == null) {
            lastFont = cache.lookup(toFormat(paragraph.getResources().getExtras()));
        }
        line.close(lastFont);
        lines.add(line);
        return lines;
    }

    /** The text format of a run: the font, size and weight its properties (or those they inherit) set. */
    private static TextFormat toFormat(RuleSet properties) {
        TextFormat format = new TextFormat();
        String family = null;
        Percent size = null;
        boolean bold = false;
        for (RuleSet rules = properties; rules != null; rules = rules.getParent()) {
            TextStyle6 style = rules.getFont();
            if (family == null) {
                family = rules.getFontFamily() != null ? rules.getFontFamily()
                        : style != null && style.getFont() != null ? style.getFont().fontName : null;
            }
            if (size == null) {
                size = rules.getFontSize() != null ? rules.getFontSize()
                        : style != null && style.getFontSize() > 0 ? new Percent(Math.round(style.getFontSize() * 100)) : null;
            }
            bold |= rules.isBold() || (style != null && style.getFont() != null && style.getFont().boldEnabled);
        }
        format.getFont().setName(family);
        format.setSize(size != null ? size : new Percent(DEFAULT_FONT_SIZE));
        format.setBold(bold);
        return format;
    }

    /** The paint of a run: the fill of its named text style, else the default. */
    private static DefaultRule fillOf(RuleSet properties, GraphicsContext4 graphics) {
        for (RuleSet rules = properties; rules != null; rules = rules.getParent()) {
            TextStyle6 style = rules.getFont();
            if (style != null && style.getFill() != null && graphics != null) {
                return style.getFill().resolveRule(graphics);
            }
        }
        return DefaultRule.createDefault();
    }

    /** The laid-out body: its paragraphs and its style. */
    public static class Body {
        private final PdfNode node;
        private final BodyStyle style = new BodyStyle();

        Body(PdfNode node) {
            this.node = node;
        }

        /** The paragraphs (PdfChild blocks). */
        public List getChildren() {
            return node.getChildren();
        }

        public BodyStyle getStyle() {
            return style;
        }
    }

    /** The style of a body: the colour behind its text, or null for none. */
    public static class BodyStyle {
        private PdfColor background;

        public PdfColor getBackground() {
            return background;
        }

        public void setBackground(PdfColor background) {
            this.background = background;
        }
    }

    /** A piece of a line: text in one font and paint. */
    private static class Piece {
        String text;
        float width;
        FontSizedMetrics font;
        DefaultRule fill;
    }

    /** A line of a paragraph: its pieces, its width, and its height and ascent from its fonts. */
    private static class Line {
        final List<Piece> pieces = new ArrayList<Piece>();
        float width;
        float ascent;
        float height;

        void add(String text, float width, FontSizedMetrics font, DefaultRule fill) {
            Piece last = pieces.isEmpty() ? null : pieces.get(pieces.size() - 1);
            if (last != null && last.font == font && last.fill == fill) {
                last.text += text;
                last.width += width;
            } else {
                Piece piece = new Piece();
                piece.text = text;
                piece.width = width;
                piece.font = font;
                piece.fill = fill;
                pieces.add(piece);
            }
            this.width += width;
            ascent = Math.max(ascent, font.getAscentValue());
            height = Math.max(height, font.getLineHeight());
        }

        /** An empty line takes the height of the font it would have been set in. */
        void close(FontSizedMetrics font) {
            if (pieces.isEmpty() && font != null) {
                ascent = font.getAscentValue();
                height = font.getLineHeight();
            }
        }
    }
}
