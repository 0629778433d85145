package com.spire.pdf.graphics;

import android.graphics.RectF;
import android.util.SizeF;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.ContextAccessor;
import com.spire.pdf.packages.Messages6;
import com.spire.pdf.packages.PdfMath;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.StrBuilder;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TextLineBreaker;

import java.util.EnumSet;

public class PdfStringLayouter {

    /**
     * Layout text.
     * @param text The text to layout.
     * @param font The font.
     * @param format The format.
     * @param layoutSize The size to layout.
     * @return Results of layout.
     */
    private PdfStringLayoutResult layoutText(String text, PdfFontBase font,
            PdfStringFormat format, SizeVector layoutSize) {
        this.prepare(text, font, format, layoutSize);
        PdfStringLayoutResult result = this.layoutLines();
        this.reset();

        return result;
    }

    /**
     * Measure the width of the text with the current font and format.
     * @param text The text to measure.
     * @return The width of the text.
     */
    private float measureWidth(String text) {
        return this.font.getLineWidth(text, this.format);
    }

    /**
     * Layout a single line, wrapping it to the layout width.
     * @param line The line.
     * @param firstLineLimit The first line limit.
     * @return Layout result.
     */
    private PdfStringLayoutResult layoutLine(String line, float firstLineLimit) {
        if (line == null) {
            throw new NullPointerException("line");
        }

        line = line.replace("\t", "    ");

        PdfStringLayoutResult result = new PdfStringLayoutResult();
        result.lineHeight = this.getLineStep();

        List<LineInfo> tempLines = new List<LineInfo>();

        float layoutWidth = this.layoutSize.getWidth();
        float estimatedWidth = this.measureWidth(line) + firstLineLimit;
        LineType lineType = LineType.First_Paragraph_Line;
        if ((layoutWidth <= 0) || (layoutWidth == Float.MAX_VALUE)
                || PdfMath.roundToScale(estimatedWidth, 2) <= PdfMath.roundToScale(layoutWidth, 2)) {
            this.addLine(result, tempLines, line, estimatedWidth,
                    LineType.fromValue(LineType.New_Line_Break.getValue() | lineType.getValue()));
        } else {
            StringBuilder curLine = new StringBuilder();
            StringBuilder curText = new StringBuilder();
            TextLineBreaker breaker = new TextLineBreaker(line);
            String word = breaker.peekWord();
            if (word.length() != breaker.getLength() && " ".equals(word)) {
                breaker.setPosition(breaker.getPosition() + 1);
                word = breaker.peekWord();
            }
            boolean justPost = true;
            float curWidth = firstLineLimit;
            while (word != null) {
                StrBuilder.appendIfNotNull(curText, word);
                float textWidth = this.measureWidth(curText.toString()) + firstLineLimit;
                if (textWidth > layoutWidth) {
                    if (curText.length() != word.length()) {
                        if ((this.getWordWrapType() != PdfWordWrapType.Character)
                                || !justPost) {
                            this.addLine(result, tempLines, curLine.toString(),
                                    curWidth, LineType.fromValue(LineType.Layout_Break.getValue()
                                            | lineType.getValue()));
                            curText.setLength(0);
                            curLine.setLength(0);
                            curWidth = 0;
                            firstLineLimit = 0;
                            lineType = LineType.None;
                            if (justPost == false) {
                                word = breaker.peekWord();
                            }
                            justPost = true;
                            continue;
                        } else {
                            justPost = false;
                            curText.setLength(0);
                            StrBuilder.appendIfNotNull(curText, curLine.toString());
                            word = Character.toString(breaker.peekChar());
                            continue;
                        }
                    } else if (curText.length() != 1) {
                        justPost = false;
                        curText.setLength(0);
                        word = Character.toString(breaker.peekChar());
                        continue;
                    } else {
                        result.remainder = line.substring(breaker.getPosition());
                        break;
                    }
                } else {
                    StrBuilder.appendIfNotNull(curLine, word);
                    curWidth = textWidth;
                    if (justPost) {
                        breaker.readWord();
                        word = breaker.peekWord();
                        justPost = true;
                    } else {
                        breaker.readChar();
                        word = Character.toString(breaker.peekChar());
                    }
                }
            }
            if (curLine.length() > 0) {
                this.addLine(result, tempLines, curLine.toString(), curWidth,
                        LineType.fromValue(LineType.New_Line_Break.getValue() | LineType.Last_Paragraph_Line
                                .getValue()));
            }
            breaker.close();
        }
        result.lines = tempLines.toArray(new LineInfo[0]);

        tempLines.clear();

        return result;
    }

    /**
     * Prepare the layout parameters.
     * @param text The string to layout.
     * @param font The font.
     * @param format The format.
     * @param layoutSize The size to layout.
     */
    private void prepare(String text, PdfFontBase font, PdfStringFormat format,
            SizeVector layoutSize) {
        this.setup(text, font, format, new PdfRectangle2(Point4.origin(), layoutSize), 0);
    }

    /**
     * Layout lines.
     * @return Layout result.
     */
    private PdfStringLayoutResult layoutLines() {
        PdfStringLayoutResult result = new PdfStringLayoutResult();
        PdfStringLayoutResult lineResult = new PdfStringLayoutResult();
        List<LineInfo> tempLines = new List<LineInfo>();

        String line = this.breaker.peekLine();
        float firstLineLimit = this.getFirstLineLimit(true);

        while (line != null) {
            lineResult = this.layoutLine(line, firstLineLimit);

            if (!lineResult.isEmpty()) {
                int[] count = { 0 };
                if (!this.fitLines(result, lineResult, tempLines, count)
                        || (lineResult.getRemainder() != null && lineResult.getRemainder().length() > 0)) {
                    // Move past the part of the line that was laid out.
                    this.breaker.advance(count[0]);
                    break;
                }
            }

            if ((lineResult.getRemainder() != null)
                    && (lineResult.getRemainder().length() > 0)) {
                break;
            }

            this.breaker.readLine();

            line = this.breaker.peekLine();
            firstLineLimit = this.getFirstLineLimit(false);
        }

        this.finishResult(result, tempLines);

        return result;
    }

    /**
     * Create and add a LineInfo.
     * @param result The results.
     * @param lines The lines buffer.
     * @param line The line.
     * @param lineWidth The width of line.
     * @param lineType The type of line.
     */
    private void addLine(PdfStringLayoutResult result, List<LineInfo> lines,
            String line, float lineWidth, EnumSet<LineType> lineType) {
        if (result == null) {
            throw new NullPointerException(ContextAccessor
                    .decodeString(""));
        }
        if (lines == null) {
            throw new NullPointerException(Messages6.decodeString(""));
        }
        if (line == null) {
            throw new NullPointerException("line");
        }
        LineInfo lineInfo = new LineInfo();
        lineInfo.setText(line);
        lineInfo.setWidth(lineWidth);
        lineInfo.setLineType(lineType);
        lines.add(lineInfo);
        // Update the measured size.
        SizeVector measuredSize = SizeVector.fromSizeF(result.getActualSize())
                .Clone();
        measuredSize.setHeight(measuredSize.getHeight() + this.getLineStep());
        measuredSize.setWidth(Math.max(measuredSize.getWidth(), lineWidth));
        result.measuredSize = measuredSize;
    }

    /**
     * layout with the given area, otherwise with infinity.
     * @param text The string to layout.
     * @param font The font.
     * @param format The string format.
     * @param layoutArea The area to layout.
     * @param pageRemain The remain page height, 0 is mean infinity,
     * otherwise should minus the box.Y value of layout area.
     * @return Result of layout.
     */
    private PdfStringLayoutResult layoutWithArea(String text,
            PdfFontBase font, PdfStringFormat format,
            PdfRectangle2 layoutArea, float pageRemain) {
        this.setup(text, font, format, layoutArea, pageRemain);
        PdfStringLayoutResult result = this.layoutLines();
        this.reset();

        return result;
    }

    /**
     * Setup layout parameters.
     * @param text The string to layout.
     * @param font The font.
     * @param format The string format.
     * @param layoutArea The area to layout.
     * @param pageRemain The remain page height, 0 is mean infinity,
     * otherwise should minus the box.Y value of layout area.
     */
    private void setup(String text, PdfFontBase font, PdfStringFormat format,
            PdfRectangle2 layoutArea, float pageRemain) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        if (font == null) {
            throw new NullPointerException("font");
        }

        this.text = text;
        this.font = font;
        this.format = format;
        this.layoutSize = layoutArea.getSize();
        this.layoutArea = layoutArea;
        this.maxHeight = pageRemain;
        this.breaker = new TextLineBreaker(text);
    }

    /**
     * Reset the layout parameters.
     */
    private void reset() {
        this.font = null;
        this.format = null;
        this.breaker.close();
        this.breaker = null;
        this.text = null;
    }

    /**
     * Get line step(the font height or line spacing from format.).
     * @return Line step.
     */
    private float getLineStep() {
        float lineStep = this.font.getHeight();
        if (this.format != null) {
            if (this.format.getLineSpacing() != 0) {
                lineStep = this.format.getLineSpacing();
            }
        }
        return lineStep;
    }

    /**
     * Measure the offset of the line in the text, including the whitespaces that follow it.
     * @param lastLine The last line.
     * @param lastLineOffset The total offset of lines before last line.
     * @return The offset, or -1 if there is no line.
     */
    private int measureLeadingWhitespace(LineInfo lastLine, int lastLineOffset) {
        int count = -1;
        if (lastLine == null) {
            return count;
        }

        String str = this.text;
        int offset = this.breaker.getPosition() + lastLineOffset;
        if (str.contains(lastLine.getText())) {
            // with the space that layoutLine skips before a line it wraps
            count = lastLine.getText().length() + (str.indexOf(lastLine.getText(), offset) == offset + 1 ? 1 : 0);
        } else if (str.contains(lastLine.getText().replace("    ",
                Character.toString('\t')))) {
            count = lastLine.getText().replace("    ",Character.toString('\t')).length();
        } else {
            String curLineText = str.substring(this.breaker.getPosition() + lastLineOffset, this.breaker.getPosition() + lastLineOffset + lastLine.getText().length());
            String nlastWord=StringUtils2.split(StringUtils2.trimEnd(lastLine.getText()),' ')[StringUtils2.split(StringUtils2.trimEnd(lastLine.getText()),' ').length - 1];
            int wordIndex=curLineText.lastIndexOf(nlastWord)+ nlastWord.length();
            String sub = curLineText.substring(wordIndex, lastLine.getText().length() - StringUtils2.trimEnd(lastLine.getText()).length() + wordIndex);
            int tempwidth = 0;
            int tabcount = 0;
            for (int i=0;i<sub.length();i++){
            	char ca = sub.charAt(tempwidth);
            	tempwidth += 1;
            	if(sub.charAt(tabcount)==' '||sub.charAt(tabcount)=='\t'){
            		tabcount+=1;
            	}
            	else break;
            }
            count=wordIndex+tabcount;

        }
        return count;
    }

    /**
     * Fit lines.
     * @param result The layout results.
     * @param lineResult One line layout result.
     * @param lines The lines buffer.
     * @param count Returns the offset of the fitted text.
     * @return True if line fit succeed, otherwise false.
     */
    private boolean fitLines(PdfStringLayoutResult result,
            PdfStringLayoutResult lineResult, List<LineInfo> lines, int[] count) {
        if (result == null) {
            throw new NullPointerException("result");
        }
        if (lineResult == null) {
            throw new NullPointerException(Messages6.decodeString(""));
        }
        if (lines == null) {
            throw new NullPointerException(ContextAccessor
                    .decodeString(""));
        }

        boolean canWrite = true;
        boolean lineLimit = this.format == null || this.format.getLineLimit();
        float lineHeight = result.getActualSize().getHeight();
        float pageRemain = this.layoutSize.getHeight();

        if (this.maxHeight > 0
                && layoutArea.getY() + pageRemain > this.maxHeight) {
            float pageH = layoutArea.getY()
                    - this.maxHeight;
            pageRemain = Math.max(pageH, -pageH);
        } else {
            pageRemain = pageRemain > 0 ? pageRemain : this.maxHeight;
        }

        count[0] = 0;
        for (int i = 0, length = lineResult.getLines()==null? 0 : lineResult.getLines().length, j = 0; i < length; i++) {
            float sHeight = lineHeight + lineResult.getLineHeight();
            if (sHeight < pageRemain || Math.abs(sHeight - pageRemain) <= 0.001 || pageRemain <= 0 || !lineLimit) {
                LineInfo curLine = lineResult.getLines()[j];
                count[0] += this.measureLeadingWhitespace(curLine, count[0]);
                LineInfo tempLine = this.trimLine(curLine, lines.size() == 0);

                lines.add(tempLine);
                SizeVector measuredSize = SizeVector.fromSizeF(result.getActualSize()).Clone();
                measuredSize.setWidth(Math.max(measuredSize.getWidth(), tempLine.getWidth()));
                result .measuredSize = measuredSize;

                if (sHeight >= pageRemain && pageRemain > 0 && !lineLimit) {
                    if (this.format == null || !this.format.getNoClip()) {
                        lineHeight += lineResult.getLineHeight() - (sHeight - pageRemain);
                    } else {
                        lineHeight = sHeight;
                    }
                    canWrite = false;
                    break;
                }
                lineHeight = sHeight;
                j++;
            } else {
                canWrite = false;
                break;
            }
        }
        if (lineHeight != result.getActualSize().getHeight()) {
            SizeVector measuredSize = SizeVector.fromSizeF(result.getActualSize());
            measuredSize.setHeight(lineHeight);
            result.measuredSize = measuredSize;
        }
        return canWrite;
    }

    /**
     * Get first line limit.
     * @param firstLine If first line return the first line indent, otherwise
     * return the paragraph indent from format.
     * @return The verified indent limit.
     */
    private float getFirstLineLimit(boolean firstLine) {
        float lineLimit = 0;
        if (this.format != null) {
            lineLimit = firstLine ? this.format.getFirstLineIndent() :
                this.format.getParagraphIndent();
            if (this.layoutSize.getWidth() > 0) {
                lineLimit = Math.min(this.layoutSize.getWidth(), lineLimit);
            }
        }

        return lineLimit;
    }

    /**
     * Finish the layout, do some details work.
     * @param result The result to return.
     * @param lines The lines buffer.
     */
    private void finishResult(PdfStringLayoutResult result,
            List<LineInfo> lines) {
        if (result == null) {
            throw new NullPointerException("result");
        }
        if (lines == null) {
            throw new NullPointerException(Messages6.decodeString(""));
        }

        result.lines = lines.toArray(new LineInfo[0]);        
        result.lineHeight = this.getLineStep();
        if (!this.breaker.isEnd()) {
            result.remainder = this.breaker.readToEnd();
        }

        lines.clear();
    }

    /**
     * Get the word wrap type from format, if none, return default.
     * @return The word wrap type.
     */
    private PdfWordWrapType getWordWrapType() {
        return this.format == null ?
                PdfWordWrapType.Word : this.format.getWordWrap();
    }

    /**
     * Trim line from spaces.
     * @param baseLine The line to trim.
     * @param isFirstLine Is first line of layout result?
     * @return The trimed line.
     */
    private LineInfo trimLine(LineInfo baseLine, boolean isFirstLine) {
        String lineText = baseLine.getText();
        float lineWidth = baseLine.getWidth();

        boolean stripStart = (LineType.getLineTypeValue(baseLine.getLineType()) & LineType.First_Paragraph_Line
                .getValue()) == 0;
        boolean stripEnd = true;
        if (this.format != null) {
            stripEnd = !this.format.getRightToLeft();
        }
        char[] whites = TextLineBreaker.whitespaceChars;
        if (stripStart) {
            lineText = stripEnd ? StringUtils2.trimStart(lineText, whites) : StringUtils2.trimEnd(lineText,whites);
        }

        if (this.format == null || !this.format.getMeasureTrailingSpaces()) {
            if ((LineType.getLineTypeValue(baseLine.getLineType()) & LineType.First_Paragraph_Line
                    .getValue()) > 0 && TextLineBreaker.isWhitespace(lineText)) {
                lineText = StringUtils2.repeat(' ', 1);
            } else {
                lineText = stripEnd ? StringUtils2.trimEnd(lineText,whites)
                        : StringUtils2.trimStart(lineText, whites);
            }
        }

        if (lineText.length() != baseLine.getText().length()) {
            lineWidth = this.measureWidth(lineText);
            if ((LineType.getLineTypeValue(baseLine.getLineType()) & LineType.First_Paragraph_Line
                            .getValue()) > 0) {
                lineWidth += this.getFirstLineLimit(isFirstLine);
            }
        }

        baseLine.setText(lineText);
        baseLine.setWidth(lineWidth);
        return baseLine;
    }

    /**
     * layout PDFString with the given area, otherwise with infinity.
     * @param text The string to layout.
     * @param font The font.
     * @param format The string format.
     * @param rect The area to layout.
     * @param pageRemain The remain page height, 0 is mean infinity,
     * otherwise should minus the box.Y value of layout area.
     * @return Result of layout.
     */
    public PdfStringLayoutResult layoutInRect(String text, PdfFontBase font,
            PdfStringFormat format, RectF rect, float pageRemain) {
        return layoutWithArea(text, font, format,
                PdfRectangle2.fromRectF(rect), pageRemain);
    }

    @Override
    public void finalize() {
        this.font = null;
    }

    /**
     * Layout PDFString with the given size,
     * get the wrapped text that can be draw in the size.
     * @param text The string to layout.
     * @param font The font.
     * @param stringformat The string format.
     * @param layoutSize The size to layout.
     * @return Result of layout.
     */
    public PdfStringLayoutResult layout(String text, PdfFontBase font
            ,PdfStringFormat stringformat,SizeF layoutSize) {
        return layoutText(text, font, stringformat, SizeVector.fromSizeF(layoutSize));
    }

    /// <summary>
    /// The string to layout.
    /// </summary>
    private String text;

    /// <summary>
    /// The string format.
    /// </summary>
    private PdfStringFormat format;

    /// <summary>
    /// The size to layout.
    /// </summary>
    private SizeVector layoutSize;

    /// <summary>
    /// The font.
    /// </summary>
    private PdfFontBase font;

    /// <summary>
    /// Breaks the text to lines.
    /// </summary>
    private TextLineBreaker breaker;

    /// <summary>
    /// The max left space for this page layouting.
    /// </summary>
    private float maxHeight;

    /// <summary>
    /// The area to layout.
    /// </summary>
    private PdfRectangle2 layoutArea;
}
