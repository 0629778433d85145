package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * One piece of a text line as the line layout joins it: the text of a styled path,
 * its bounds and font, the spacing it is written with, and the line it belongs to.
 */
public class TextSegment {
    private final StyledPath path;
    private final ElementType3 elementType;
    private String text;
    private float charSpacing;
    private float wordSpacing;
    private int spaceCount;
    private int lineId;

    public TextSegment(StyledPath path, boolean escape, ElementType3 elementType) {
        this.path = path;
        this.elementType = elementType;
        String name = path.getName() == null ? "" : path.getName();
        this.text = escape ? escapeMarkup(name) : name;
        // segments whose boxes share a top edge stand on one line
        this.lineId = Math.round(path.getMatrix().getTop());
    }

    private static String escapeMarkup(String value) {
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&':
                    builder.append("&amp;");
                    break;
                case '<':
                    builder.append("&lt;");
                    break;
                case '>':
                    builder.append("&gt;");
                    break;
                default:
                    builder.append(c);
            }
        }
        return builder.toString();
    }

    /** Orders segments and graphic elements of a line from left to right, then top to bottom. */
    public static Comparator createComparator() {
        return new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                PdfRectangle2 first = boundsOf(a);
                PdfRectangle2 second = boundsOf(b);
                int byLeft = Float.compare(first.getLeft(), second.getLeft());
                return byLeft != 0 ? byLeft : Float.compare(first.getTop(), second.getTop());
            }
        };
    }

    private static PdfRectangle2 boundsOf(Object element) {
        if (element instanceof TextSegment) {
            return ((TextSegment) element).getBounds();
        }
        return ((ImageElement) element).getBounds();
    }

    public PdfRectangle2 getBounds() {
        return this.path.getMatrix();
    }

    /** The bounds of the run's own glyphs, as its transform places them. */
    public PdfRectangle2 getTextBounds() {
        return this.path.getTransform();
    }

    public float getStartX() {
        return getBounds().getLeft();
    }

    public FontSizedMetrics getFontMetrics() {
        return this.path.getStyle();
    }

    public Color3 getColor() {
        return this.path.getColor();
    }

    public float getFontSize() {
        return this.path.getStyle().getFontSize();
    }

    /** The width of one space: the font's space at the segment's size. */
    public float getSpaceWidth() {
        return getFontMetrics().getCharWidth();
    }

    /**
     * The spaces that stand for the gap from {@code fromX} to this segment's start.
     * {@code carry[0]} holds the part of a space that earlier gaps left over; it is
     * added to this gap and what this gap leaves is put back. A gap of more than
     * {@code limit} gives no spaces: the segment starts a column of its own.
     */
    public String computeSpacing(float fromX, float limit, float spaceWidth, float[] carry) {
        float gap = getStartX() - fromX + carry[0];
        if (spaceWidth <= 0 || gap <= 0 || (limit > 0 && gap > limit)) {
            carry[0] = 0;
            return "";
        }
        int count = (int) (gap / spaceWidth);
        if (gap / spaceWidth - count > 0.6F) {
            count++;
        }
        carry[0] = gap - count * spaceWidth;
        StringBuilder spaces = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            spaces.append(' ');
        }
        return spaces.toString();
    }

    public boolean isSameLine(TextSegment other) {
        return other != null && other.lineId == this.lineId;
    }

    public ElementType3 getElementType() {
        return this.elementType;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getCharSpacing() {
        return this.charSpacing;
    }

    public void setCharSpacing(float charSpacing) {
        this.charSpacing = charSpacing;
    }

    public void setWordSpacing(float wordSpacing) {
        this.wordSpacing = wordSpacing;
    }

    public int getSpaceCount() {
        return this.spaceCount;
    }

    public void setSpaceCount(int spaceCount) {
        this.spaceCount = spaceCount;
    }

    public int getLineId() {
        return this.lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }
}
