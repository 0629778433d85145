/*
 * Builds text in a StrBuilder through chainable append and format calls. Numbers are formatted
 * with a CultureInfo fixed when the writer is created, so output does not follow the default
 * locale. Point, matrix, curve, font and color writers each go through writeFormatted with a
 * decoded pattern. saveState and openSaveScope push a state name onto a stack and write it;
 * closeState writes the top name again through peek, leaving it on the stack. beginGroup hands the
 * writer to a ContentStateAutoCloser.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;

public class ContentStreamWriter {
    private Stack<String> stateStack;
    private StrBuilder buffer;
    /**
     * Every writeFormatted call and appendNumber use this culture, so all numbers in the buffer
     * share one format whatever the JVM default locale is.
     */
    private CultureInfo numberFormat = CultureInfo.getCultureByName(StoryFragmentReference.decode(""));

    public ContentStreamWriter() {
        this(new StrBuilder());
    }

    public ContentStreamWriter(String string) {
        this(new StrBuilder(string));
    }

    private void writeStackTop() {
        final String stateName = stateStack.peek();
        this.writeFormatted(SvgOptions.decode(""), stateName);
    }

    /**
     * The given builder becomes the buffer itself, so text written here also shows up in the
     * caller's StrBuilder.
     */
    public ContentStreamWriter(StrBuilder stringBuilder) {
        buffer = stringBuilder;
        this.stateStack = new Stack<>();
    }

    /**
     * An empty buffer counts as not ending in a separator, so separate(true) on a fresh writer
     * still adds a space.
     */
    private boolean isLastCharSeparator() {
        if (buffer.length() == 0) {
            return false;
        }
        char ch = buffer.charAt(buffer.length() - 1);
        return CharClassifier.isSeparator(ch);
    }

    private void pushState(final String stateName) {
        stateStack.push(stateName);
        writeFormatted(StoryFragmentReference.decode(""), stateName);
    }

    public ContentStreamWriter writePoint(Point4 point) {
        return writeFormatted(SvgOptions.decode(""), point.getX(), point.getY());
    }

    /** Draws a line to the point: the same as {@link #writePoint}. */
    public ContentStreamWriter lineTo(Point4 point) {
        return writePoint(point);
    }

    public ContentStreamWriter appendEmpty() {
        return append("");
    }

    public ContentStreamWriter append(String string) {
        buffer.append2(string);
        return this;
    }

    public String getText() {
        return buffer.toString();
    }

    /**
     * Components go out in the order m00, m01, m10, m11, tx, ty, after at most one added space
     * from separate(true).
     */
    public ContentStreamWriter writeMatrix(AffineMatrix8 matrix) {
        separate(true);
        writeFormatted(StoryFragmentReference.decode(""),
                matrix.getM00(), matrix.getM01(),
                matrix.getM10(), matrix.getM11(),
                matrix.getTx(), matrix.getTy());

        return this;
    }

    public ContentStateAutoCloser beginGroup() {
        return new ContentStateAutoCloser(this).begin();
    }

    public ContentStreamWriter newLine() {
        return append("\n");
    }

    public ContentStreamWriter appendSpace() {
        return append(" ");
    }

    public ContentStreamWriter closeState() {
        writeStackTop();

        return this;
    }

    /**
     * firstPoint is used only for the move-to, and only when skipMoveTo is false; the remaining
     * three points are formatted in order as one curve segment.
     */
    public ContentStreamWriter writeCurveTo(Point4 firstPoint,
                                            Point4 secondPoint,
                                            Point4 thirdPoint,
                                            Point4 fourthPoint,
                                            boolean skipMoveTo) {
        if (skipMoveTo == false) {
            writeMoveTo(firstPoint);
        }
        return writeFormatted(StoryFragmentReference.decode(""),
                secondPoint.getX(), secondPoint.getY(),
                thirdPoint.getX(), thirdPoint.getY(),
                fourthPoint.getX(), fourthPoint.getY());
    }

    public ContentStreamWriter saveState() {
        final String stateName = "";
        pushState(stateName);

        return this;
    }

    /**
     * Every occurrence of the first decoded string is replaced by the second before the text is
     * appended.
     */
    public ContentStreamWriter writeEscaped(final String value) {
        final String escaped = value.replace(SvgOptions.decode(""), StoryFragmentReference.decode(""));

        return append(escaped);
    }

    public ContentStreamWriter writeFormatted(final String pattern, final Object... args) {
        buffer.appendFormatLocale(numberFormat, pattern, args);

        return this;
    }

    @Override
    public String toString() {
        return getText();
    }

    public ContentStreamWriter writeMoveTo(Point4 point) {
        return writeFormatted(StoryFragmentReference.decode(""), point.getX(), point.getY());
    }

    /**
     * Unlike writeFormatted, no pattern and no separator are added: the float is formatted plainly
     * with the writer's culture and appended as is.
     */
    public ContentStreamWriter appendNumber(final float value) {
        final String num = FloatUtils.formatFloatPlain(value, numberFormat);

        buffer.append2(num);

        return this;
    }

    /**
     * With needTwo true a space is added only when the last character is not a separator, which
     * keeps separators from doubling. With needTwo false a space is always added.
     */
    public ContentStreamWriter separate(final boolean needTwo) {
        if (needTwo) {
            if (!isLastCharSeparator()) {
                appendSpace();
            }
        } else {
            appendSpace();
        }

        return this;
    }

    public ContentStreamWriter openSaveScope() {
        final String stateName = "";
         pushState(stateName);

        return this;
    }

    /**
     * Adds a space first when needed, so the font entry never runs into the previous token.
     */
    public ContentStreamWriter writeFont(final String fontKey, final float fontSize) {
        separate(true);
        return writeFormatted(SvgOptions.decode(""), fontKey, fontSize);
    }

    /**
     * Appends one tab per unit of inc; zero or a negative inc appends nothing.
     */
    public ContentStreamWriter indent(final int inc) {
         for (int i = 0; i < inc; i++) {
             append("\t");
         }

        return this;
    }

    /**
     * Each color channel is converted by HexFormat.formatComponent before the three results fill
     * the pattern in red, green, blue order.
     */
    public ContentStreamWriter writeRgbColor(Color3 color) {
        final String format = SvgOptions.decode("");

        final Object red = HexFormat.formatComponent(color.red());
        final Object green = HexFormat.formatComponent(color.green());
        final Object blue = HexFormat.formatComponent(color.blue());

        return writeFormatted(format, red, green, blue);
    }
}
