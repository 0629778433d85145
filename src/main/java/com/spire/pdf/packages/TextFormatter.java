/*
 * Turns positioned text spans into plain text in two ways. renderText and buildWriter run
 * layoutLines, which creates one LineCursor iterator per span and then, line by line, visits every
 * span and decides whether to emit that cursor's text, write a separating space or move on; the
 * resulting LayoutWriter is round-tripped through UTF-16LE bytes. formatLayout with a nonzero mode
 * instead places each span's elements at columns derived from an estimated character width,
 * optionally clipped to bounds. It then reorders right-to-left runs with fixBidi.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class TextFormatter {

    public static final double PAGE_WIDTH        = 100.0;
    public static final double MAX_LINE_WIDTH    = 150.0;
    private static final double MIN_ROW_GAP      = 2.0;
    private static final double PAGE_HEIGHT_LIMIT = 300.0;
    private static final int MAX_ITERATIONS       = 5000;
    private static final int SIZE_MARGIN          = 2;

    /**
     * Holds iterators that layoutLines appends in span order; the inner layout loop fetches them
     * by span index, so their order must match pages.
     */
    private List iterators = new List();
    /**
     * Spans to lay out; a span's index here becomes the block index that its text is written under
     * in the LayoutWriter.
     */
    private HorizontalSpan[] pages;
    /**
     * Clipping rectangle; when it is empty, the left/right containment tests in emitEntry and
     * formatLayout are skipped.
     */
    private PdfRectangle2 bounds;

    public TextFormatter(HorizontalSpan[] array) {
        // Defaults to the empty rectangle, which turns the bounds checks off.
        this(array, PdfRectangle2.empty());
    }

    public TextFormatter(HorizontalSpan[] array, PdfRectangle2 pdfRectangle) {
        this.pages = array;
        this.bounds = pdfRectangle;
    }

    /**
     * 核心文本布局算法。
     * 将 pages 中的跨度元素按坐标排列，输出到 LayoutWriter。
     */
    private void layoutLines(LayoutWriter layoutWriter) {
        // Replaces the writer's font size with the dominant size from estimateFontSize, which is
        // already reduced by 2 and floored at 2.
        layoutWriter.setFontSize(estimateFontSize((int)layoutWriter.getFontSize()));
        // 行间距 = leadingFactor * fontSize / 1000.0
        double rowHeight = layoutWriter.getLeadingFactor() * layoutWriter.getFontSize() / 1000.0;

        // 裁剪区域非 empty 时，从首个有子元素且位于右边界内的跨度开始分块
        if (!PdfRectangle2.sameRect(this.bounds, PdfRectangle2.empty())) {
            // beginBlock is called at most once, for the first span that has children and ends
            // within the right edge; if none qualifies, no block is begun.
            for (int i = 0; i < pages.length; i++) {
                if (pages[i].getChildren().size() > 0) {
                    if (pages[i].getRight() <= this.bounds.getRight()) {
                        layoutWriter.beginBlock(i);
                        break;
                    }
                }
            }
        }

        // 为每个跨度创建 LineCursor 和迭代器放入 iterators
        for (int i = 0; i < pages.length; i++) {
            HorizontalSpan horizontalSpan = pages[i];
            // The cursor records its span index as blockIndex, so emitted text lands in the
            // matching writer block.
            LineCursor lineCursor = new LineCursor(horizontalSpan);
            lineCursor.blockIndex = i;
            LineIterable lineIterable = new LineIterable(horizontalSpan, lineCursor);
            this.iterators.add(lineIterable.iterator());
        }

        int count = pages.length;
        int line = 0;
        double offsetY = 0.0;
        // Each pass produces one output line; MAX_ITERATIONS caps the pass count at 5000 even if
        // some iterator never reports finished.
        while (line < MAX_ITERATIONS) {
            int col = 0;
            int currentCol = 0;
            // Cleared as soon as any span's iterator is not finished; the outer loop stops after
            // the first line on which every iterator is finished.
            boolean isAllDone = true;

            // === 内层循环：遍历每个跨度 ===
            while (col < count) {
                // The cast requires LineIterable to hand out SegmentIterator instances, since the
                // isFinished check below casts the same object.
                Iterator it = (Iterator) iterators.get_Item(currentCol);
                LineCursor curr = (LineCursor) it.next();
                // A null or already emitted cursor is replaced by advancing once more; nextEntry
                // returns null when the iterator has nothing left.
                if (curr == null || curr.exhausted) {
                    curr = nextEntry(it);
                }
                isAllDone = isAllDone && ((SegmentIterator) it).isFinished();
                if (curr != null) {
                    boolean shouldCheck = true;
                    boolean doEmit;
                    // This spacing test runs once per cursor while pendingCheck is set, because
                    // pendingCheck is cleared at the end of the block.
                    if (curr.current != null && curr.active && curr.pendingCheck) {
                        TextElementBase first = curr.current.getMetrics().getFirst();
                        TextElementBase last = curr.current.getMetrics().getLast();
                        TextElementBase previousLast = curr.previous.getMetrics().getLast();
                        // For a single-metric element, offsets are measured from the element's X;
                        // otherwise they are measured from 0.
                        double startOff = first.getStartOffset(curr.current.getMetrics().size() == 1 ? curr.current.getX() : 0);
                        int xArg;
                        if (curr.current.getMetrics().size() == 1) {
                            xArg = curr.current.getX();
                        } else {
                            xArg = 0;
                        }
                        double endX = startOff + first.measureWidth(xArg, curr.current.getY(), true);
                        // rightEdge minus endX is the gap tested below; a negative gap is always
                        // below the thresholds, which are absolute values or minima of them.
                        double rightEdge = curr.previous.getScaledValue();
                        if (!(curr.current instanceof RuleElement)) {
                            double yVal = previousLast.getCachedLineHeight();
                            // Example: rightEdge 100, endX 96 and line heights 12 and 10 give a
                            // gap of 4 < 10, so the cursor is emitted directly; a gap of 15 writes
                            // a space instead and the cursor is not emitted.
                            if (rightEdge - endX < Math.min(Math.abs(last.getCachedLineHeight()), Math.abs(yVal))) {
                                shouldCheck = false;
                                doEmit = true;
                            } else {
                                layoutWriter.appendChar(curr.blockIndex, line, ' ');
                                shouldCheck = false;
                                doEmit = false;
                            }
                        } else {
                            double mScale = previousLast.getCachedScale();
                            double fScale = first.getCachedScale();
                            if (first.isBreakAt(curr.current.getY())) {
                                // gap is the distance from endX to the start offset one row above
                                // the current Y.
                                double gap = Math.abs(endX - first.getStartOffset(curr.current.getY() - 1));
                                double[] tx = {0.0};
                                double[] ty = {0.0};
                                // Maps the point (0, fontSize) through the text matrix and then
                                // the CTM; the absolute transformed y, times leadingFactor/1000
                                // and 2, is the threshold for gap.
                                first.getTextState().getTextMatrix().transformPoint(0.0, first.getTextState().getFontSize(), tx, ty);
                                double x = tx[0];
                                double y = ty[0];
                                first.getTextState().getCtm().transformPoint(x, y, tx, ty);
                                // Example: a transformed y of 10 and a leading factor of 1200 give
                                // a threshold of 24, so any gap under 24 emits.
                                if (gap < Math.abs(ty[0]) * layoutWriter.getLeadingFactor() / 1000.0 * 2.0) {
                                    shouldCheck = false;
                                    doEmit = true;
                                } else {
                                    doEmit = false;
                                    shouldCheck = true;
                                }
                            } else if (rightEdge - endX < Math.min(fScale, mScale) && rightEdge < offsetY) {
                                shouldCheck = false;
                                doEmit = true;
                            } else {
                                doEmit = false;
                                shouldCheck = true;
                            }
                        }
                        curr.pendingCheck = false;
                    } else {
                        doEmit = false;
                    }
                    // Fallback test: the cursor emits when its character index passes the previous
                    // element's X or its start offset lies below offsetY; currentX also caches
                    // that offset in lastX.
                    if (shouldCheck && (curr.charIndex > curr.previous.getX() || currentX(curr) < offsetY)) {
                        // If the previous element's last metric breaks at its Y, the cursor is
                        // replaced by the next one; doEmit is false on this path, so a null
                        // replacement is not emitted.
                        if (curr.previous.getMetrics().getLast().isBreakAt(curr.previous.getY())) {
                            curr = nextEntry(it);
                        }
                        doEmit = curr != null ? true : doEmit;
                    }
                    if (doEmit) {
                        emitEntry(layoutWriter, line, offsetY, rowHeight, curr);
                    }
                }
                currentCol = col + 1;
                col = currentCol;
            }
            // offsetY grows by one rowHeight per line, so later lines pass the "below offsetY"
            // comparisons more readily.
            offsetY += rowHeight;
            if (isAllDone) break;
            line++;
        }
    }

    /**
     * Advances the iterator once, returning null instead of calling next when no entries remain.
     */
    private static LineCursor nextEntry(Iterator iterator) {
        if (iterator.hasNext()) {
            return (LineCursor) iterator.next();
        }
        return null;
    }

    /**
     * Writes the cursor's text into the writer at its block and line, and on every path marks the
     * cursor exhausted so the layout loop advances past it; under bounds, a cursor whose previous
     * element or current character falls outside left/right is marked without writing anything.
     */
    private void emitEntry(LayoutWriter layoutWriter, int line, double offsetY, double rowHeight, LineCursor lineCursor) {
        // An unclipped cursor at character 0 writes the element's whole text.
        if (bounds.isEmpty() && lineCursor.charIndex == 0) {
            layoutWriter.appendText(lineCursor.blockIndex, line, lineCursor.element.getTextBuffer().getText());
        } else {
            if (!bounds.isEmpty()) {
                double offsetAt = lineCursor.previous.getMetrics().getLast().getOffsetAt(0);
                if (!(offsetAt >= bounds.getLeft() && offsetAt + lineCursor.previous.getMetrics().getLast().measureExtent() <= bounds.getRight())) {
                    lineCursor.exhausted = true;
                    lineCursor.lastX = -Double.MAX_VALUE;
                    return;
                }
                double currentX = currentX(lineCursor);
                if (!(currentX >= bounds.getLeft() && currentX + lineCursor.element.measureWidth(lineCursor.charIndex, lineCursor.charIndex, false) <= bounds.getRight())) {
                    lineCursor.exhausted = true;
                    lineCursor.lastX = -Double.MAX_VALUE;
                    return;
                }
            }
            // The whole text is written when the cursor starts at character 0 and the full prefix
            // width ends within the right edge; otherwise the single character at charIndex is
            // written, except when a nonzero charIndex element lies within both edges, which
            // writes nothing.
            if (lineCursor.charIndex == 0 && lineCursor.element.getPrefixWidth(lineCursor.element.getTextBuffer().getText().length()) <= bounds.getRight()) {
                layoutWriter.appendText(lineCursor.blockIndex, line, lineCursor.element.getTextBuffer().getText());
            } else if (!(lineCursor.charIndex != 0 && lineCursor.element.getPrefixWidth(lineCursor.element.getTextBuffer().getText().length()) <= bounds.getRight() && lineCursor.element.getStartOffset(0) >= bounds.getLeft())) {
                layoutWriter.appendChar(lineCursor.blockIndex, line, lineCursor.element.getTextBuffer().getText().charAt(lineCursor.charIndex));
            }
        }
        lineCursor.exhausted = true;
        lineCursor.lastX = -Double.MAX_VALUE;
    }

    /**
     * Returns the smallest start offset among the first entries of all spans, so every span must
     * have at least one entry; Integer.MIN_VALUE marks the value as unset and is returned when
     * there are no spans. Example: first offsets of 40, 12 and 25 give 12.
     */
    private double findMinX() {
        double minX = Integer.MIN_VALUE;
        for (final HorizontalSpan horizontalSpan : pages) {
            final TextElementBase first = horizontalSpan.getEntries().getValueAt(0);
            // -2.147483648E9 is Integer.MIN_VALUE as a double, meaning no span has been seen yet.
            if (minX != -2.147483648E9) {
                if (first.getStartOffset(0) < minX) {
                    minX = first.getStartOffset(0);
                }
            } else {
                minX = first.getStartOffset(0);
            }
        }
        return minX;
    }

    /**
     * Reorders only the stretch from the first to the last right-to-left character through
     * StringHelper2.reorderBidi and keeps the text before and after it in place; null, empty or
     * isRtlText-failing input is returned unchanged. Example: in 7 characters with RTL characters
     * at indices 2 and 4, the left part is 0–1, the reordered part is 2–4 and the right part is
     * 5–6.
     */
    public static String fixBidi(final String s) {
        String string = s;
        if (s != null && !"".equals(s) && isRtlText(s)) {
            int start = -1;
            int end = -1;
            for (int i = 0; i < s.length(); ++i) {
                if (isRtlChar(s.charAt(i))) {
                    start = i;
                    end = i;
                    break;
                }
            }
            // Scans backwards but stops before start, so end becomes one past the last RTL
            // character found after start.
            for (int j = s.length() - 1; j > start; --j) {
                if (isRtlChar(s.charAt(j))) {
                    end = j + 1;
                    break;
                }
            }
            String left = (start > 0) ? s.substring(0, 0 + start) : "";
            // end - start + start equals end, so this takes the range [start, end).
            String rtlPart = s.substring(start, end - start + start);
            String right = (end < s.length()) ? s.substring(end) : "";
            string = new StringBuilder().insert(0, left).append(StringHelper2.reorderBidi(rtlPart)).append(right).toString();
        }
        return string;
    }

    /**
     * Returns count spaces; the zero or negative counts that the rounding in formatLayout can
     * produce return an empty string.
     */
    private String spaces(int count) {
        String result = "";
        while (count > 0) {
            --count;
            result = StringUtils2.concat2(result, " ");
        }
        return result;
    }

    /**
     * Counts characters that formatLayout treats as taking an extra column: Cyrillic
     * U+0401–U+0451, CJK ideographs U+4E00–U+9FA5, Hangul syllables, U+3040–U+31FF, fullwidth
     * ASCII forms and the ideographic space. Example: two ideographs followed by "ab" give 2.
     */
    public static int countWideChars(String string) {
        int count = 0;
        for (int i = 0; i < string.length(); ++i) {
            if ((string.charAt(i) >= '\u0401' && string.charAt(i) <= '\u0451') || (string.charAt(i) >= '\u4e00' && string.charAt(i) <= '\u9fa5') || (string.charAt(i) >= '\uac00' && string.charAt(i) <= '\ud7af') || (string.charAt(i) >= '\u3040' && string.charAt(i) <= '\u31ff') || (string.charAt(i) >= '\uff01' && string.charAt(i) <= '\uff5e') || string.charAt(i) == '\u3000') {
                ++count;
            }
        }
        return count;
    }

    /**
     * Picks the most common integer extent, weighted by text length, then subtracts 2 with a floor
     * of 2.
     */
    private double estimateFontSize(double defaultSize) {
        // 按字号（0..72）统计字符数
        final int[] counts = new int[73];
        for (final HorizontalSpan horizontalSpan : pages) {
            for (final TextElementBase textElementBase : (List<TextElementBase>)horizontalSpan.getAllItems()) {
                // Newline and scaled elements are left out of the histogram.
                if (textElementBase instanceof NewlineElement || textElementBase instanceof ScaledTextElement) {
                    continue;
                }
                // Extents above 72 fall into the last bucket; the fraction is truncated, so 11.8
                // counts as 11.
                final int size = (int)Math.min(textElementBase.measureExtent(), 72);
                counts[size] += textElementBase.getTextBuffer().getText().length();
            }
        }
        int maxCount = 0;
        int bestSize = (int)Math.ceil(defaultSize);
        // Only sizes 1 to 71 are candidates, so buckets 0 and 72 are never chosen; the strict >
        // keeps the smaller size on ties, and if nothing was counted the ceiling of defaultSize
        // stands.
        for (int i = 1; i < 72; ++i) {
            if (counts[i] > maxCount) {
                maxCount = counts[i];
                bestSize = i;
            }
        }
        // Example: 30 characters at size 12 and 10 at size 9 choose 12 and return 10.0; a winning
        // size of 3 returns 2.0.
        return Math.max(bestSize - 2.0, 2.0);
    }

    private double currentX(LineCursor lineCursor) {
        // Stores the start offset of the cursor's current character in lastX as well as returning
        // it.
        lineCursor.lastX = lineCursor.element.getStartOffset(lineCursor.charIndex);
        return lineCursor.lastX;
    }

    /**
     * Applies the same reset as emitEntry: exhausted makes the layout loop skip this cursor the
     * next time it is visited.
     */
    private void markDone(LineCursor lineCursor) {
        lineCursor.exhausted = true;
        lineCursor.lastX = -Double.MAX_VALUE;
    }

    /**
     * Covers Hebrew letters, Arabic, Arabic Supplement and Arabic Presentation Forms A and B.
     */
    private static boolean isRtlChar(char c) {
        return (c >= '\u05d0' && c <= '\u05ea') || (c >= '\u0600' && c <= '\u06ff') || (c >= '\u0750' && c <= '\u077f') || (c >= '\ufb50' && c <= '\ufdff') || (c >= '\ufe70' && c <= '\ufeff');
    }

    private static boolean isRtlText(String s) {
        // Gate for fixBidi: true only when s contains the string returned by StringDecoder.decode.
        return StringUtils4.contains(s, StringDecoder.decode(""));
    }

    /**
     * Mode 0 delegates to renderText; any other mode builds the text span by span here, with mode
     * 2 using gap thresholds and midpoint clipping and all other modes using rounded space counts
     * and edge clipping.
     */
    public String formatLayout(int mode) {
        String result;
        if (mode == 0) {
            result = this.renderText();
        } else {
            // Example: an estimate of 10 gives (10 + 2) * 0.43 = 5.16 units per column; small
            // fonts are floored at 3.0.
            double charWidth = (this.estimateFontSize(6.0) + 2.0) * 0.43;
            if (charWidth < 3.0) {
                charWidth = 3.0;
            }
            // Column 0 corresponds to the clip's left edge when clipped, otherwise to x = 0.
            double startX = !this.bounds.isEmpty() ? this.bounds.getLeft() : 0.0;
            boolean afterBreak = false;
            HorizontalSpan previousSpan = null;
            result = "";
            for (final HorizontalSpan span : pages) {
                final SortedSampleList entries = span.getEntries();
                // A run of consecutive spans starting with a NewlineElement emits a single CRLF,
                // because afterBreak suppresses repeats.
                if (entries.size() > 0 && entries.getValueAt(0) instanceof NewlineElement) {
                    if (!afterBreak) {
                        result = new StringBuilder().insert(0, result).append("\r\n").toString();
                    }
                    afterBreak = true;
                } else if (this.bounds.isEmpty() || !this.bounds.isEmpty() && span.getCenter() >= this.bounds.getLeft() && span.getCenter() <= this.bounds.getRight()) {
                    double gap;
                    // gap is the smaller of the previous and current span widths, or the current
                    // width for the first laid-out span.
                    if (previousSpan != null && !(previousSpan.getWidth() > span.getWidth())) {
                        gap = previousSpan.getWidth();
                    } else {
                        gap = span.getWidth();
                    }
                    // A separator is added only when the previous span's left exceeds this span's
                    // right by more than gap and this span is visible with nonzero width; beyond
                    // three gaps a decoded separator is used, otherwise a CRLF, and right after a
                    // newline span only the far case adds anything.
                    if (previousSpan != null && span.getWidth() != 0.0 && previousSpan.getLeft() > span.getRight() + gap && span.visible) {
                        if (afterBreak) {
                            if (previousSpan.getLeft() > gap * 3.0 + span.getRight()) {
                                result = StringUtils2.concat2(result, TextDecoder.decode(""));
                            }
                        } else {
                            result = previousSpan.getLeft() > gap * 3.0 + span.getRight() ? StringUtils2.concat2(result, StringDecoder.decode(""))
                                    : StringUtils2.concat2(result, "\r\n");
                        }
                    }
                    int index = 0;
                    Iterator iterator = span.getEntries().iterator();
                    int wideCount = 0;
                    double cursorX = startX;
                    String line = "";
                    while (iterator.hasNext()) {
                        KeyValuePair keyValuePair = (KeyValuePair) iterator.next();
                        // Scaled elements receive the current column width before their text is
                        // read.
                        if (keyValuePair.getValue() instanceof ScaledTextElement) {
                            ((ScaledTextElement) keyValuePair.getValue()).scale = charWidth;
                        }
                        index++;
                        TextElementBase element = (TextElementBase) keyValuePair.getValue();
                        // Trailing spaces are trimmed; the trimmed length drives the clip and
                        // width calls below.
                        String text = StringUtils2.trimEnd(element.getTextBuffer().getText(), ' ');
                        // 跳过不在裁剪区域内的元素
                        if (!this.bounds.isEmpty() && (this.bounds.isEmpty() || !(element.getStartOffset(0) < this.bounds.getRight())
                                || !(element.getStartOffset(text.length()) > this.bounds.getLeft()))) {
                            continue;
                        }
                        // Whitespace-only text other than a tab is skipped if it ends before
                        // cursorX; otherwise it becomes one space, plus column padding when the
                        // first character's end lies more than two columns past cursorX.
                        if (text.length() > 0 && !"\t".equals(text) && StringUtils2.equalsNullSafe(StringUtils2.trimWhitespace(text), "")) {
                            if (element.getPrefixWidth(text.length()) < cursorX) {
                                continue;
                            }
                            line = StringUtils2.concat2(line, " ");
                            if (element.getPrefixWidth(1) - cursorX > 2.0 * charWidth) {
                                line = StringUtils2.concat2(line,
                                        this.spaces((int) PdfMath.roundHalfEven(element.getPrefixWidth(1) / charWidth - line.length() - wideCount)));
                            }
                            // cursorX moves only to the end of the first character.
                            cursorX = element.getPrefixWidth(1);
                            continue;
                        }
                        if (mode == 2) {
                            // The entry key is used as the element's x position for column
                            // padding.
                            double key = (Double) keyValuePair.getKey();
                            // Example: charWidth 5, cursorX 20 and key 60 give a gap of 40, which
                            // exceeds 20, so the line is padded to column 60 / 5 = 12; a
                            // 4-character line without wide characters gets 8 spaces.
                            if (key - cursorX > 4.0 * charWidth) {
                                // When the target column is at most one past the current line
                                // length, a decoded separator is added instead of padding.
                                if (key / charWidth - line.length() <= 1.0) {
                                    line = StringUtils2.concat2(line, TextDecoder.decode(""));
                                } else {
                                    line = StringUtils2.concat2(line,
                                            this.spaces((int) PdfMath.roundHalfEven(key / charWidth - line.length() - wideCount)));
                                }
                            } else if (key - cursorX > 2.0 * charWidth) {
                                // With wide characters on the line, padding is computed from the
                                // target column minus wideCount rather than as fixed spaces.
                                if (wideCount > 0) {
                                    line = StringUtils2.concat2(line,
                                            this.spaces((int) PdfMath.roundHalfEven(key / charWidth - line.length() - wideCount)));
                                } else {
                                    line = StringUtils2.concat2(line, "  ");
                                }
                            } else if (key - cursorX > 0.6 * charWidth) {
                                if (wideCount > 0) {
                                    line = StringUtils2.concat2(line,
                                            this.spaces((int) PdfMath.roundHalfEven(key / charWidth - line.length() - wideCount)));
                                } else {
                                    line = StringUtils2.concat2(line, " ");
                                }
                            }
                            if (!this.bounds.isEmpty()) {
                                double prevX = element.getStartOffset(0);
                                // This element crosses both edges; a character is kept when the
                                // midpoint between its start (the previous prefix width) and its
                                // end lies inside the clip.
                                if (element.getStartOffset(0) < this.bounds.getLeft()
                                        && element.getPrefixWidth(text.length()) > this.bounds.getRight()) {
                                    for (int j = 1; j <= text.length(); j++) {
                                        double middle = (prevX + element.getPrefixWidth(j)) / 2.0;
                                        if (middle > this.bounds.getRight()) {
                                            break;
                                        }
                                        line = middle > this.bounds.getLeft() ? StringUtils2.concatChar(line, text.charAt(j - 1)) : line;
                                        prevX = element.getPrefixWidth(j);
                                    }
                                } else if (element.getStartOffset(0) < this.bounds.getLeft()
                                        && element.getStartOffset(text.length()) > this.bounds.getLeft()) {
                                    // Crosses the left edge: the rest of the text is appended,
                                    // starting at the first character whose midpoint passes the
                                    // left edge.
                                    for (int j = 1; j <= text.length(); j++) {
                                        if ((prevX + element.getPrefixWidth(j)) / 2.0 > this.bounds.getLeft()) {
                                            line = StringUtils2.concat2(line, text.substring(j - 1));
                                            break;
                                        }
                                        prevX = element.getPrefixWidth(j);
                                    }
                                } else if (element.getStartOffset(0) < this.bounds.getRight()
                                        && element.getPrefixWidth(text.length()) > this.bounds.getRight()) {
                                    // Crosses the right edge: pads from cursorX, then appends the
                                    // prefix through the first character whose midpoint passes the
                                    // right edge; if none does, no text is added.
                                    line = StringUtils2.concat2(line,
                                            this.spaces((int) PdfMath.roundHalfEven((element.getStartOffset(0) - cursorX) / charWidth)));
                                    for (int j = 1; j <= text.length(); j++) {
                                        if ((prevX + element.getPrefixWidth(j)) / 2.0 > this.bounds.getRight()) {
                                            line = StringUtils2.concat2(line, text.substring(0, j + 0));
                                            break;
                                        }
                                        prevX = element.getPrefixWidth(j);
                                    }
                                } else {
                                    // Fully inside the clip: pads by the element's distance from
                                    // cursorX in columns, then appends the whole text.
                                    line = StringUtils2.concat2(StringUtils2.concat2(line,
                                            this.spaces((int) PdfMath.roundHalfEven((element.getStartOffset(0) - cursorX) / charWidth))), text);
                                }
                            } else {
                                line = StringUtils2.concat2(line, text);
                            }
                            // wideCount is recounted over the whole line and feeds the next
                            // padding computation.
                            wideCount = countWideChars(line);
                        } else {
                            // Other modes add the rounded column distance as spaces; a negative
                            // distance adds none because the loop does not run. Example: key 47,
                            // cursorX 20 and charWidth 5 give 5.4, which rounds to 5 spaces.
                            int spaceCount = DataConverter.doubleToIntRounded(PdfMath.round(((Double) keyValuePair.getKey() - cursorX) / charWidth, 0));
                            for (int k = 0; k < spaceCount; k++) {
                                line = StringUtils2.concat2(line, " ");
                            }
                            if (!this.bounds.isEmpty()) {
                                // These are the same four clip cases as in mode 2, but they test
                                // character edges instead of midpoints.
                                if (element.getStartOffset(0) < this.bounds.getLeft()
                                        && element.getStartOffset(text.length()) > this.bounds.getRight()) {
                                    for (int j = 1; j <= text.length()
                                            && !(element.getStartOffset(j) > this.bounds.getRight()); j++) {
                                        if (element.getPrefixWidth(j) > this.bounds.getLeft()) {
                                            line = StringUtils2.concatChar(line, text.charAt(j - 1));
                                        }
                                    }
                                } else if (element.getStartOffset(0) < this.bounds.getLeft()
                                        && element.getStartOffset(text.length()) > this.bounds.getLeft()) {
                                    for (int j = 1; j <= text.length(); j++) {
                                        if (element.getPrefixWidth(j) > this.bounds.getLeft()) {
                                            line = StringUtils2.concat2(line, text.substring(j - 1));
                                            break;
                                        }
                                    }
                                } else if (element.getStartOffset(0) < this.bounds.getRight()
                                        && element.getStartOffset(text.length()) > this.bounds.getRight()) {
                                    line = StringUtils2.concat2(line,
                                            this.spaces((int) PdfMath.roundHalfEven((element.getStartOffset(0) - cursorX) / charWidth)));
                                    for (int j = 1; j <= text.length(); j++) {
                                        if (element.getPrefixWidth(j) > this.bounds.getRight()) {
                                            line = StringUtils2.concat2(line, text.substring(0, j));
                                            break;
                                        }
                                    }
                                } else {
                                    line = StringUtils2.concat2(StringUtils2.concat2(line,
                                            this.spaces((int) PdfMath.roundHalfEven((element.getStartOffset(0) - cursorX) / charWidth))), text);
                                }
                            } else {
                                line = StringUtils2.concat2(line, text);
                            }
                        }
                        // Before the next element, cursorX moves to this element's end; the last
                        // entry ends the loop.
                        if (index != span.getEntries().size()) {
                            // Without a layouter, the end is estimated by counting each wide
                            // character twice. Example: one ideograph and "a" at offset 50 with
                            // charWidth 5 give (2 + 1) * 5 + 50 = 65.
                            if (element.getTextState().getLayouter() == null) {
                                int wide = countWideChars(text);
                                double startOffset = element.getStartOffset(0);
                                cursorX = (text.length() + wide) * charWidth + startOffset;
                                continue;
                            }
                            cursorX = element.getPrefixWidth(text.length());
                            continue;
                        }
                        break;
                    }
                    // Right-to-left runs are reordered once per finished line, before the platform
                    // line separator is appended.
                    final String fixedLine = fixBidi(line);
                    result = StringUtils2.concat2(result, new StringBuilder().insert(0, fixedLine).append(SystemEnvironment.lineSeparator).toString());
                    // previousSpan is updated only for spans that produced a line, so the
                    // separator test always compares against the last emitted span.
                    previousSpan = span;
                    afterBreak = false;
                }
            }
        }
        return result;
    }

    public String renderText() {
        // Runs layoutLines into a fresh writer, serializes it as UTF-16LE into memory and decodes
        // the same bytes back with identical encoding settings.
        LayoutWriter layoutWriter = buildWriter();
        ByteArrayStream stream = new ByteArrayStream();
        String decode;
        try { layoutWriter.writeTo(stream, new EncodingUtf16LeInfo(true, false));
            stream.close();
            decode = new EncodingUtf16LeInfo(true, false).decode(stream.toByteArray());
        } finally { if(stream != null) stream.close(); }
        return decode;
    }

    public LayoutWriter buildWriter() {
        // Each call creates a new writer and runs the full line layout into it.
        LayoutWriter layoutWriter = new LayoutWriter();
        this.layoutLines(layoutWriter);
        return layoutWriter;
    }
}
