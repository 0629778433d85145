package com.spire.pdf.packages;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Builds SVG markup one piece at a time: an element is opened, its attributes and style written,
 * its start tag finished, its content appended and the element closed again; {@link #build()}
 * gives the markup written so far. Numbers are written the culture-invariant way.
 */
public class SvgMarkupWriter {
    private final StringBuilder markup = new StringBuilder();
    private final Deque<String> openElements = new ArrayDeque<String>();
    private boolean inBlock;

    /** Writes text as it is. */
    public SvgMarkupWriter write(String text) {
        markup.append(text);
        return this;
    }

    /** Writes text as it is (the name the content of an element is added under). */
    public SvgMarkupWriter append(String text) {
        return write(text);
    }

    public SvgMarkupWriter writeFloat(float value) {
        return write(formatNumber(value));
    }

    /** Writes a colour as #rrggbb. */
    public SvgMarkupWriter writeValue(ColorValue color) {
        return write(String.format("#%02x%02x%02x", color.red(), color.green(), color.blue()));
    }

    public SvgMarkupWriter writeFormat(String format, Object... args) {
        return write(StringUtils2.formatWithProvider(CultureInfo.getCachedInvariant(), format, args));
    }

    /** Whether style declarations are being written (name:value; pairs instead of attributes). */
    public void setInBlock(boolean inBlock) {
        this.inBlock = inBlock;
    }

    public SvgMarkupWriter newLine() {
        return write("\n");
    }

    public SvgMarkupWriter indent(int level) {
        for (int i = 0; i < level; i++) {
            markup.append("    ");
        }
        return this;
    }

    public SvgMarkupWriter openGroup() {
        return openElement("g");
    }

    public SvgMarkupWriter openText() {
        return openElement("text");
    }

    private SvgMarkupWriter openElement(String name) {
        openElements.push(name);
        return write("<").write(name);
    }

    /** Writes the transform attribute of the element being opened. */
    public SvgMarkupWriter appendTransform(AffineMatrix8 transform) {
        float[] m = transform.toArray();
        write(" transform=\"matrix(");
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                write(" ");
            }
            writeFloat(m[i]);
        }
        return write(")\"");
    }

    /** Writes an attribute of the element being opened, or a declaration within a style block. */
    public SvgMarkupWriter appendAttribute(String name, float value) {
        if (inBlock) {
            return write(name).write(":").writeFloat(value).write(";");
        }
        return write(" ").write(name).write("=\"").writeFloat(value).write("\"");
    }

    /** Starts the style block of the element being opened; its writer's finish() hands back this writer. */
    public PdfObjectWriter styleWriter() {
        return new PdfObjectWriter(this).beginBlock();
    }

    /** Ends the start tag of the element being opened. */
    public SvgMarkupWriter finish() {
        inBlock = false;
        return write(">");
    }

    /** Writes text content, with the characters markup gives a meaning to escaped. */
    public SvgMarkupWriter appendText(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    markup.append("&lt;");
                    break;
                case '>':
                    markup.append("&gt;");
                    break;
                case '&':
                    markup.append("&amp;");
                    break;
                case '"':
                    markup.append("&quot;");
                    break;
                default:
                    markup.append(c);
            }
        }
        return this;
    }

    /** Writes the end tag of the element opened last. */
    public SvgMarkupWriter closeElement() {
        return write("</").write(openElements.pop()).write(">");
    }

    /** Starts a path's data at the point. */
    public SvgMarkupWriter moveTo(Point4 point) {
        return write("M").writePoint(point);
    }

    /** Draws a line in a path's data to the point. */
    public SvgMarkupWriter lineTo(Point4 point) {
        return write(" L").writePoint(point);
    }

    /**
     * Writes one segment of a path's data: a line to the first point, a quadratic curve through
     * the first to the second, or a cubic curve through the first and second to the third (the
     * kinds of PathStyle); a delimited segment is set off from the one before by a space.
     */
    public SvgMarkupWriter appendSegment(int kind, Point4 first, Point4 second, Point4 third, boolean delimited) {
        if (delimited) {
            write(" ");
        }
        switch (kind) {
            case PathStyle.QUADRATIC:
                return write("Q").writePoint(first).write(" ").writePoint(second);
            case PathStyle.CUBIC:
                return write("C").writePoint(first).write(" ").writePoint(second).write(" ").writePoint(third);
            default:
                return write("L").writePoint(first);
        }
    }

    private SvgMarkupWriter writePoint(Point4 point) {
        return writeFloat(point.getX()).write(" ").writeFloat(point.getY());
    }

    public String build() {
        return markup.toString();
    }

    private static String formatNumber(float value) {
        return FloatUtils.formatFloatPlain(value, CultureInfo.getCachedInvariant());
    }
}
