/*
 * Breaks a string into lines for drawing, handing back one PrimaryDecoder per nextLine call until
 * that returns null. nextLine cuts the text into paragraphs ending at lineSeparator and builds a
 * TextLayoutState from an attributed copy of each; tryLayoutLine then measures a break point,
 * steps it back to a permitted break, takes the sub-layout for that range and moves lineStart past
 * skippable characters. paragraphOffset, lineStart, lineLength and lineWidth form a cursor shared
 * by these methods, so one instance must be driven by sequential nextLine calls. Several width
 * helpers apply fixed scale factors only when the StrokeStyle is not locked.
 */
package com.spire.pdf.packages;

import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.HashMap;
import java.util.Map;

public final class TextLineBreaker2
{
    public static final int MODE_NONE = 0;
    public static final int MODE_SPLIT = 1;
    /**
     * Quarter-turn rotation that getLeadingOffset returns when bit 1 of the layout options is set.
     */
    public static AffineMatrix3 HALF_PI = AffineMatrix3.getRotateInstance(Math.PI / 2D);
    /**
     * Break widths at or above this skip per-character measuring: tryLayoutLine then uses the
     * layout's hitTest or a plain newline search.
     */
    private static int MAX_LENGTH_LIMIT = 999999;
    public static String lineSeparator = null;
    private TextLayoutState layout;
    public String currentText;
    private TextLayoutState trailingLayout;
    public boolean justify = false;
    /**
     * Start of the current paragraph within text; lineStart and lineLength are relative to it.
     */
    private int paragraphOffset = 0;
    private int lineStart = 0;
    private int lineLength = 0;
    /**
     * Running total of the scaled leading-plus-ascent of lines produced so far; nextLine does not
     * reset it between paragraphs, and tryLayoutLine compares it with getAvailableWidth.
     */
    private float lineWidth = 0.0F;
    private int layoutFlags = 0;
    /**
     * Built by the first non-empty buildAttributedText call and reused for every later paragraph.
     */
    public Map<TextAttribute, Object> attributes = null;
    public StrokeStyle layoutOptions;
    public FontCache font;
    public String text;
    public TextContext fontContext;
    public float scaledSize;
    public float maxWidth;
    public float wrapWidth;
    public PdfCanvas2 measurer;
    public int startIndex;

    static
    {
        String separator = SystemEnvironment.lineSeparator;
        // A system separator ending in '\n' is reduced to "\n", so "\r\n" becomes "\n"; a null or
        // empty one also falls back to "\n", and any other value is kept.
        lineSeparator = separator != null && separator.length() != 0 ? (separator.charAt(separator.length() - 1) == '\n' ? "\n" : separator) : "\n";
    }

    public TextLineBreaker2(PdfCanvas2 measurer, String text, FontCache font, int startIndex, TextContext fontContext, StrokeStyle layoutOptions, float maxWidth, float wrapWidth)
    { this(measurer, text, font, startIndex, fontContext, layoutOptions, maxWidth, wrapWidth, false, 0); }

    public TextLineBreaker2(PdfCanvas2 measurer, String text, FontCache font, int startIndex, TextContext fontContext, StrokeStyle layoutOptions, float maxWidth, float wrapWidth, boolean justify)
    { this(measurer, text, font, startIndex, fontContext, layoutOptions, maxWidth, wrapWidth, justify, 0); }

    public TextLineBreaker2(PdfCanvas2 measurer, String text, FontCache font, int startIndex, TextContext fontContext, StrokeStyle layoutOptions, float maxWidth, float wrapWidth, boolean justify, int layoutFlags)
    {
        // A null font is rejected before any field is set, since the ascent scaling below reads
        // it.
        if (font == null)
        {
            throw new NullValueException(StringCipherA2.decrypt(""));
        }
        this.layoutOptions = layoutOptions == null ? new StrokeStyle() : layoutOptions;
        this.justify = justify;
        this.font = font;
        // Null text is treated as empty, so the first nextLine call returns null.
        this.text = text != null ? text.replaceAll(SelectionNotifier.decrypt(""), StringCipherA2.decrypt("")) : "";
        this.fontContext = fontContext;
        FontFamily family = font.getFontFamily();
        // Scales the point size by the family's ascent-to-em ratio; size 12 with ascent 1638 and
        // em height 2048 gives about 9.6.
        this.scaledSize = font.getSize() * family.getAscent(font.getStyle()) / family.getEmHeight(font.getStyle());
        this.maxWidth = maxWidth;
        this.wrapWidth = wrapWidth;
        this.measurer = measurer;
        this.startIndex = startIndex;
        this.layoutFlags = layoutFlags;
    }

    public TextLineBreaker2(PdfCanvas2 measurer, String text, FontCache font, TextContext fontContext, StrokeStyle layoutOptions, float maxWidth, float wrapWidth)
    { this(measurer, text, font, font != null ? font.getEncoding() : 0, fontContext, layoutOptions, maxWidth, wrapWidth, false, 0); }

    public TextLineBreaker2(PdfCanvas2 measurer, String text, FontCache font, TextContext fontContext, StrokeStyle layoutOptions, float maxWidth, float wrapWidth, int layoutFlags)
    { this(measurer, text, font, font != null ? font.getEncoding() : 0, fontContext, layoutOptions, maxWidth, wrapWidth, false, layoutFlags); }

    public TextLineBreaker2(PdfCanvas2 measurer, String text, FontCache font, TextContext fontContext, StrokeStyle layoutOptions, float maxWidth, float wrapWidth, boolean justify)
    { this(measurer, text, font, font != null ? font.getEncoding() : 0, fontContext, layoutOptions, maxWidth, wrapWidth, false, 0); }

    /**
     * Returns zero for locked options; otherwise fontSize × (0.19 − c), where c is the fourth root
     * of ln(fontSize) divided by 100 when that log exceeds 1. For size 12, ln 12 ≈ 2.485 gives c ≈
     * 0.0126 and spacing ≈ 2.13.
     */
    public static float computeLineSpacing(StrokeStyle options, double fontSize, double width)
    {
        float spacing;
        if (options.isLocked())
        {
            spacing = 0.0F;
        } else {
            double log = Math.log(fontSize);
            double correction = log > 1.0D ? Math.pow(log, 0.25D) / 100.0D : 0.0D;
            spacing = (float)(fontSize * (0.19D - correction));
        }
        return spacing;
    }

    private AttributedString buildAttributedText(String value)
    {
        AttributedString attributed = new AttributedString(value);
        // Empty text gets no attributes, because AttributedString.addAttributes rejects an empty
        // range with IllegalArgumentException.
        if (value.length() == 0) {
            return attributed;
        }
        if (this.attributes != null) {
            attributed.addAttributes(this.attributes, 0, value.length());
        }
        else
        {
            this.attributes = new HashMap<>();
            this.attributes.put(TextAttribute.FONT, this.font.getFont());

            // Style bits map as 1 bold, 2 oblique, 4 underline and 8 strikethrough; style 5, for
            // example, yields bold underlined text with regular posture.
            if ((this.font.getStyle() & 4) != 0) {
                this.attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
            }

            if ((this.font.getStyle() & 8) != 0) {
                this.attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
            }

            if ((this.font.getStyle() & 2) != 0) {
                this.attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
            }
            else {
                this.attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
            }
            if ((this.font.getStyle() & 1) != 0) {
                this.attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
            }

            this.attributes.put(TextAttribute.CHAR_REPLACEMENT, null);
            this.attributes.put(TextAttribute.FAMILY, FontCache.getNativeFontOf(this.font).getFamilyName());
            this.attributes.put(TextAttribute.JUSTIFICATION, TextAttribute.JUSTIFICATION_FULL);
            this.attributes.put(TextAttribute.SIZE, FontCache.getNativeFontOf(this.font).getSize());
            this.attributes.put(TextAttribute.WIDTH, TextAttribute.WIDTH_REGULAR);
            this.attributes.put(TextAttribute.RUN_DIRECTION, TextAttribute.RUN_DIRECTION_LTR);
            attributed.addAttributes(this.attributes, 0, value.length());
        }
        return attributed;
    }

    /**
     * Blends the single-character advance, the size-dependent factor used by computeLineSpacing
     * and the given size: with char width 6, font size 12 (factor ≈ 0.1774) and size 12, the
     * result is 0.0536 × (1.5 + 7.31 + 1.8) ≈ 0.569.
     */
    public static float measureCharWidth(StrokeStyle options, char character, TextContext context, FontCache font, double size)
    {
        double maxCharWidth = FontCache.getNativeFontOf(font).getMaxCharSize(context).getWidth();
        double charWidth = FontCache.getNativeFontOf(font).measureChars(new char[] {character}, 0, 1, context).getWidth();
        double log = Math.log(font.getSize());
        double sizeFactor = 0.19D - (log > 1.0D ? Math.pow(log, 0.25D) / 100.0D : 0.0D);
        double charLog = Math.log(maxCharWidth);
        return (float)((0.15D - (charLog > 1.0D ? Math.pow(charLog, 0.25D) / 100.0D : 0.0D)) * (0.0D * 0.0536D)
                + charWidth * (0.25D * 0.0536D) + sizeFactor * (41.2D * 0.0536D) + 0.0536D * 0.15D * size);
    }

    /**
     *
     * 行排列
     *
     * @return
     *      排列出的行，无法排列时为 null
     */
    private PrimaryDecoder tryLayoutLine()
    {
        PrimaryDecoder result = null;
        // When lineWidth has already reached a positive available width, paragraphOffset moves
        // forward by lineStart and null is returned without measuring.
        if (this.lineWidth >= this.getAvailableWidth() && this.getAvailableWidth() > 0.0F)
        {
            this.paragraphOffset += this.lineStart;
        }
        else
        {
            float width = this.getMaxWidth();
            // A finite maximum is reduced by computeLineSpacing unless bit 1 is set; a 200 maximum
            // with an unlocked size-12 font gives about 197.9.
            if (width != Float.POSITIVE_INFINITY && (this.layoutOptions == null || !this.layoutOptions.isBit1())) {
                width -= computeLineSpacing(this.layoutOptions == null ? new StrokeStyle() : this.layoutOptions, this.font.getSize(), this.getEffectiveWidth());
            }

            int candidate;
            float breakWidth;
            if (this.layoutOptions != null && this.layoutOptions.isBit1())
            {
                // With bit 1 set the wrap width limits the line; a zero available width or an
                // infinite maximum means no limit, expressed as a width far above
                // MAX_LENGTH_LIMIT.
                breakWidth = this.getAvailableWidth() != 0.0F && width != Float.POSITIVE_INFINITY ? this.getWrapWidth() : 2.14748365E9F;

                try
                {
                    if (breakWidth >= MAX_LENGTH_LIMIT)
                    {
                        candidate = this.layout.hitTest(this.lineStart, breakWidth);
                    } else {
                        candidate = this.findBreakIndex(this.lineStart, breakWidth);
                    }
                }
                catch (ArrayIndexOutOfBoundsException e)
                {
                    // If measuring indexes past the layout, the break is found again from the
                    // summed glyph advances.
                    candidate = this.findBreakByWidth(breakWidth);
                }
            } else {
                breakWidth = this.getEffectiveWidth() != 0.0F && width != Float.POSITIVE_INFINITY ? width : 2.14748365E9F;
                try
                {
                    if (breakWidth >= MAX_LENGTH_LIMIT)
                    {
                        // Without a width limit the line runs to the first newline in the
                        // paragraph text, or to its end when there is none.
                        candidate = this.currentText.indexOf("\n");
                        if (candidate < 0)
                        {
                            candidate = this.lineLength;
                        }
                    } else {
                        candidate = this.findBreakIndexInText(this.currentText, this.lineStart, breakWidth);
                    }
                }
                catch (ArrayIndexOutOfBoundsException e)
                {
                    candidate = this.findBreakByWidth(breakWidth);
                }
            }
            int breakIndex = candidate;

            // Only a break inside the paragraph is adjusted: the candidate walks back while the
            // character there may not take a break, indexing text at paragraphOffset + candidate.
            if (candidate < this.lineLength) {
                // 回退到允许换行的位置
                while (candidate >= this.lineStart &&
                        (CharClassifier.isNoBreakChar(this.text, this.paragraphOffset + candidate) ||
                                CharClassifier.isNoBreakPair(this.text, this.paragraphOffset + candidate) ||
                                CharClassifier.isWordContinuation(this.text, this.paragraphOffset + candidate)))
                {
                    --candidate;
                }

                // When the walk stops after lineStart, the line ends at that character, or just
                // past it if it is a space; lineStart 0 and a space at 7 give breakIndex 8.
                // Otherwise the measured break is kept, so an unbreakable run is cut rather than
                // yielding an empty line.
                if (candidate > this.lineStart) {
                    breakIndex = candidate + (this.text.charAt(this.paragraphOffset + candidate) == ' ' ? 1 : 0);
                }
            }

            TextLayout2 lineLayout;
            TextLayout2 trimmedLayout;
            try {
                if (this.lineStart >= breakIndex)
                {
                    return result;
                }
                // getSubLayout takes paragraph-relative offsets; a null layout or an invalid range
                // ends the attempt with null instead of propagating the exception.
                lineLayout = this.layout.getSubLayout(this.lineStart, breakIndex);
                if (this.needsTrailingSpaceSplit())
                {
                    // The trailing layout omits the paragraph's last character, so an end equal to
                    // text.length() is pulled back by one.
                    trimmedLayout = this.trailingLayout.getSubLayout(this.lineStart, breakIndex == this.text.length() ? breakIndex - 1 : breakIndex);
                } else {
                    trimmedLayout = null;
                }
            } catch (NullPointerException | IllegalArgumentException e) {
                return result;
            }

            PrimaryDecoder line = new PrimaryDecoder(lineLayout, trimmedLayout, this, this.lineWidth);
            float lineExtent;
            // When the trailing-space split applies, the line height comes from the trimmed layout
            // instead of the full one.
            if (this.needsTrailingSpaceSplit())
            {
                float leading = trimmedLayout.getLeading();
                lineExtent = leading + trimmedLayout.getAscent();
            } else {
                lineExtent = line.getLeading() + line.getAscent();
            }

            float scaledExtent = this.scaleWidth(lineExtent);
            // With bits 13 and 14 set, a line whose scaled extent would push lineWidth past a
            // positive available width is dropped: 95 used of 100 plus 10.9 gives 105.9, so null
            // is returned.
            if (this.getLayoutOptions().isBit13() && this.getLayoutOptions().isBit14() && this.lineWidth + scaledExtent > this.getAvailableWidth() && this.getAvailableWidth() > 0.0F) {
                this.paragraphOffset += this.lineStart;
            }
            else {
                this.lineWidth += scaledExtent;
                // The next line starts after any skippable characters that follow the break, so it
                // never begins with them.
                for (this.lineStart = breakIndex; this.lineStart < this.lineLength && CharClassifier.isSkippableAt(this.text, this.paragraphOffset + this.lineStart); ++this.lineStart)
                {
                    ;
                }

                result = line;
            }
        }
        return result;
    }

    /**
     * Returns half of how much width grows under the unlocked scaling, zero when locked; width 100
     * and font size 12 grow to 108.356, giving (108.356 − 100) / 2 ≈ 4.18.
     */
    public static float computeIndent(StrokeStyle options, TextContext context, FontCache font, double width)
    {
        double adjusted;
        if (options.isLocked())
        {
            adjusted = width;
        } else {
            adjusted = 1.027999997138977D * width + 0.463F * font.getSize();
        }
        return (float)(adjusted - width) / 2.0F;
    }

    public static float getFontAscent(FontCache font)
    {
        return font.getFont().getHeight();
    }

    /**
     * Walks text from lineStart adding glyph advances and returns a length relative to lineStart:
     * up to the first newline, up to the first glyph whose own advance exceeds the width, or all
     * remaining text; 0 when the advances sum to zero.
     */
    private int findBreakByWidth(float width)
    {
        StringLookupA glyphs = FontCache.getNativeFontOf(this.font).getGlyphs(this.fontContext, this.text);
        float total = 0.0F;
        int index;

        for (index = this.lineStart; index < this.text.length(); ++index)
        {
            if (this.text.charAt(index) == '\n') {
                return index - this.lineStart;
            }

            float advance = glyphs.getGlyphMetrics(index).getSize();
            total += advance;
            if (advance > width) {
                return index - this.lineStart < 0 ? 0 : index - this.lineStart;
            }
        }
        return total == 0.0F ? 0 : this.text.length() - this.lineStart;
    }

    public static float computeMaxWidth(StrokeStyle options, FontCache font, float width, float height)
    {
        if (options == null) {
            options = new StrokeStyle();
        }
        float value = options.isBit1() ? height : width;
        // Picks height when bit 1 is set, else width, and when unlocked removes the adjustForFont
        // growth: width 200 with font height 12 gives (200 − 5.556) / 1.028 ≈ 189.15, which
        // adjustForFont maps back to 200.
        return !options.isLocked() ? ((!options.isBit1() ? width : height) - 0.463F * getFontAscent(font)) / 1.028F : value;
    }

    public float getCharWidth(int start, int end)
    { return this.layout.measureWidth(start, end); }

    public float getWrapWidth()
    { return this.wrapWidth; }

    public boolean isJustified()
    { return this.justify; }

    public AffineMatrix3 getLeadingOffset()
    { return this.getLayoutOptions().isBit1() ? HALF_PI : Matrix5.IDENTITY.toMatrix(); }

    public float getFontHeight() {
        return this.font.getFont().getHeight();
    }

    public float getAdjustedWidth(float width) {
        return this.adjustForFont(width);
    }

    /**
     * 获取行偏移量
     * @return
     *      偏移矩阵，无需偏移时为 null
     */
    public AffineMatrix3 getLineOffset()
    {
        AffineMatrix3 offset;
        // Corner 0 gives null. An infinite available width counts as 0, and null is also returned
        // when a positive available width leaves no room. Corner 1 halves the leftover, so 100
        // available and 40 used shift by 30; other corners shift by the full leftover unless bits
        // 1 and 0 are both set, which gives null. The shift runs along x with bit 1 and along y
        // without it.
        if (this.getLayoutOptions().getCorner() == 0)
        {
            offset = null;
        } else {
            float available = this.getAvailableWidth();
            if (FloatUtils.isPositiveInfinity(available))
            {
                available = 0.0F;
            }

            float remaining = available - this.getCurrentLineWidth();
            if (available > 0.0F && remaining <= 0.0F)
            {
                offset = null;
            } else {
                if (this.getLayoutOptions().getCorner() == 1)
                {
                    remaining /= 2.0F;
                } else if (this.getLayoutOptions().isBit1() && this.getLayoutOptions().isBit0()) {
                    return null;
                }
                offset = this.getLayoutOptions().isBit1() ? AffineMatrix3.getTranslateInstance((double)remaining, 0.0D) : AffineMatrix3.getTranslateInstance(0.0D, (double)remaining);
            }
        }
        return offset;
    }

    /**
     * 寻找分割点
     * 
     * @param startIndex 起始索引
     * @param maxWidth 最大可允许宽度
     * 
     * @return
     *      分割点索引
     */
    public int findBreakIndex(int startIndex, float maxWidth)
    {
        // Measures against the whole text rather than the current paragraph.
        return this.findBreakIndexInText(this.text, startIndex, maxWidth);
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public StrokeStyle getLayoutOptions()
    { return this.layoutOptions; }

    public float getCurrentLineWidth()
    { return this.lineWidth; }

    public int getLineStart() {
        return this.lineStart;
    }

    public float getAvailableWidth()
    {
        // Chooses the maximum width with bit 1, otherwise the wrap width, and when unlocked
        // divides by 1.08864, the factor scaleWidth multiplies by; a wrap width of 108.864 thus
        // allows 100.
        float width = this.layoutOptions.isBit1() ? this.getMaxWidth() : this.getWrapWidth();
        return !this.layoutOptions.isLocked() ? (this.layoutOptions.isBit1() ? this.getMaxWidth() : this.getWrapWidth()) / 1.08864F : width;
    }

    public float scaleWidth(float width)
    {
        return !this.getLayoutOptions().isLocked() ? width * 1.08864F : width;
    }

    /**
     * 将文本分割设置为行
     * @return
     *      返回当前分割的行实体信息
     */
    public PrimaryDecoder nextLine()
    {
        PrimaryDecoder line;
        // Continues the current paragraph while unbroken text remains and bit 12 is clear;
        // otherwise paragraphOffset skips the whole paragraph and the next one is loaded, which
        // also happens on the first call because lineLength starts at 0, and with bit 12 each
        // paragraph yields at most one line.
        if (this.lineStart < this.lineLength && !this.getLayoutOptions().isBit12()) {
            line = this.tryLayoutLine();
        } else {
            this.paragraphOffset += this.lineLength;
            if (this.paragraphOffset >= this.text.length()) {
                line = null;
            } else {
                int separatorIndex = this.text.indexOf(lineSeparator, this.paragraphOffset);
                String paragraph;
                if (separatorIndex >= 0)
                {
                    // The paragraph keeps its separator: "ab\ncd" splits into "ab\n" and then
                    // "cd".
                    paragraph = this.text.substring(this.paragraphOffset, this.paragraphOffset + (separatorIndex - this.paragraphOffset + lineSeparator.length()));
                }
                else
                {
                    paragraph = this.text.substring(this.paragraphOffset);
                }
                this.currentText = paragraph;
                this.lineLength = paragraph.length();
                this.lineStart = 0;
                AttributedString attributed = this.buildAttributedText(paragraph);
                // trailingLayout is rebuilt only when the split applies, and tryLayoutLine reads
                // it only under the same condition.
                if (this.needsTrailingSpaceSplit())
                {
                    String trimmed = paragraph.substring(0, paragraph.length() - 1);
                    AttributedString trimmedAttributed = this.buildAttributedText(trimmed);
                    this.trailingLayout = new TextLayoutState(trimmedAttributed.getIterator(), this.fontContext);
                }
                AttributedCharacterIterator iterator = attributed.getIterator();
                this.layout = new TextLayoutState(iterator, this.fontContext);
                line = this.tryLayoutLine();
            }
        }
        return line;
    }

    public int getParagraphOffset() {
        return this.paragraphOffset;
    }

    public boolean needsTrailingSpaceSplit()
    {
        // True only for a font with one fixed name (case-insensitive), options with bit 11 set and
        // locked, a paragraph longer than one character, and paragraph text ending in a space.
        return this.font.getName().equalsIgnoreCase(SelectionNotifier.decrypt("")) && this.layoutOptions != null && this.layoutOptions.isBit11() && this.layoutOptions.isLocked() && this.getLineLength() > 1 && this.currentText.endsWith(" ");
    }

    public float computeIndentFor(float width)
    { return computeIndent(this.getLayoutOptions(), this.fontContext, this.font, width); }

    public int getLineLength() { return this.lineLength; }

    /**
     * Mirrors getAvailableWidth with the pairing swapped: wrap width with bit 1, maximum width
     * otherwise, and the computeMaxWidth reduction when unlocked.
     */
    public float getEffectiveWidth()
    {
        float width = this.layoutOptions.isBit1() ? this.getWrapWidth() : this.getMaxWidth();
        return !this.layoutOptions.isLocked() ? ((this.layoutOptions.isBit1() ? this.getWrapWidth() : this.getMaxWidth()) - 0.463F * this.getFontHeight()) / 1.028F : width;
    }

    /**
     * Non-zero layoutFlags enable the measuring path in findBreakIndexInText.
     */
    public boolean isSingleLine() { return this.layoutFlags == 0; }

    public float computeLeadingFor(float width)
    { return computeLineSpacing(this.getLayoutOptions(), (double)this.getFontHeight(), (double)width); }

    public float adjustForFont(float width)
    {
        return !this.getLayoutOptions().isLocked() ? width * 1.028F + 0.463F * this.getFontHeight() : width;
    }

    public int findBreakIndexInText(String text, int offset, float maxWidth)
    {
        int result;
        // With a measurer, non-zero flags, locked options and no tab, prefixes growing by one
        // character are measured until one exceeds maxWidth; the result is that index but at least
        // offset + 1 so a line always advances, the index after a newline, or text.length().
        // Otherwise the layout's hitTest decides.
        if (this.measurer != null && !this.isSingleLine() &&
                this.layoutOptions != null && this.layoutOptions.isLocked() &&
                !text.contains("\t"))
        {
            result = text.length();

            for (int index = offset; index < text.length(); index++)
            {
                if (text.charAt(index) == '\n')
                {
                    return index + 1;
                }

                String segment = text.substring(offset, index + 1);
                SizeVector size = this.measurer.measureString(segment, this.font, 2147483647, this.layoutOptions).Clone();
                float segmentWidth = size.getWidth();
                if (segmentWidth > maxWidth)
                {
                    if (index == offset)
                    {
                        ++index;
                    }
                    return index;
                }
            }
        } else { result = this.layout.hitTest(offset, maxWidth); }
        return result;
    }
}
