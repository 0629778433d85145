/*
 * Models one run of page text together with its font data, graphics state and horizontal and
 * vertical offsets. It converts lengths between text space and page space by sending vectors
 * through the text matrix and then the graphics matrix, or through their product on pages rotated
 * 90 or 270 degrees. Subclasses supply measureWidth, layout and createLayoutInfo, which the shared
 * helpers use for start offsets and bounding boxes across several elements. fillRunSegments stores
 * per-character advances in glyphCache, keyed by character position. Line height and scale are
 * computed on first use and then cached.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.graphics.LineInfo;

import java.math.BigDecimal;

public abstract class TextElementBase {
    public ContentPosition fontPrimary;
    public ContentPosition fontSecondary;
    public TextDecoder decoder;
    public PageContentProcessor processor;
    public PdfDictionary5 glyphSet;
    public double startOffset;
    public double baseOffset;
    public GraphicsState8 textState;
    public ContentPosition fontData;
    public String text = null;
    public String consumedText = null;
    public String remainingText = null;
    public double horizontalOffset = 0.0;
    /**
     * Shared map from absolute character position to advance and spacing. fillRunSegments fills
     * it, and getGlyphCache returns this same map whatever flag is passed.
     */
    public GlyphPositionMap glyphCache = new GlyphPositionMap();
    public FontEntry fontRef;
    /**
     * Its alt name holds the element's visible text; its length minus one is the default last
     * index in the bounds helpers. setTextPrefix sets it.
     */
    private NameHolder2 textBuffer = new NameHolder2();
    private ResolutionSettings resolution = new ResolutionSettings();
    private HorizontalSpan layoutContext;
    private double savedOffset;
    private LineInfo lineInfo;
    private List segments = null;
    private List lineBreaks = null;
    private List spans = null;
    private List children = new List();
    private List glyphList = null;
    private FontEntry fontSource = null;
    private FontEntry fontAlt = null;
    private FontEntry fontFallback = null;
    private ElementGroup style = null;
    /**
     * Zero selects the upright branches in the bounds helpers; 1 selects the font-height-adjusted
     * branch of computeOffset.
     */
    private int rotationMode = 0;

    /**
     * -Double.MAX_VALUE marks "not yet computed" for the lazy getters below; a real result equal
     * to it would be recomputed on every call.
     */
    private double cachedScale = -1.7976931348623157E308;
    private double cachedLineHeight = -1.7976931348623157E308;

    private boolean flagged;

    private static double MARGIN_RATIO = 0.1;

    /**
     * fontInfo2 is stored as fontSecondary and fontInfo3 as fontPrimary, the reverse of their
     * argument order. The resolution argument replaces the default ResolutionSettings.
     */
    public TextElementBase(final String text, final ContentPosition fontInfo2, final ContentPosition fontInfo3, final PageContentProcessor pageProcessor, final PdfDictionary5 glyphSet, final ElementGroup style, final double startOffset, final double baseOffset, final GraphicsState8 textState, final ResolutionSettings resolution) {
        this.fontPrimary = fontInfo3;
        this.fontSecondary = fontInfo2;
        this.processor = pageProcessor;
        this.glyphSet = glyphSet;
        this.style = style;
        this.startOffset = startOffset;
        this.baseOffset = baseOffset;
        this.textState = textState;
        this.text = text;
        this.resolution = resolution;
    }

    public static ScaledTextElement createSimple(final String text, final ContentPosition fontInfo2, final ContentPosition fontInfo3, final PageContentProcessor pageProcessor, final PdfDictionary5 fontDict, final ElementGroup textStyle, final double runStartX, final double baseline, final GraphicsState8 textState, final ResolutionSettings fontState) {
        return new ScaledTextElement(text, fontInfo2, fontInfo3, pageProcessor, fontDict, textStyle, runStartX, baseline, textState, fontState);
    }

    /**
     * A non-empty operator name on fontInfo2 selects NamedFontTextElement; otherwise
     * DefaultTextElement is used. fontInfo2 and its operator must be non-null.
     */
    public static TextElementBase createElement(final String text, final ContentPosition fontInfo2, final ContentPosition fontInfo3, final PageContentProcessor pageProcessor, final PdfDictionary5 fontDict, final ElementGroup textStyle, final double runStartX, final double baseline, final GraphicsState8 textState, final ResolutionSettings fontState) {
        if (!"".equals(fontInfo2.operator.getName())) {
            return new NamedFontTextElement(text, fontInfo2, fontInfo3, pageProcessor, fontDict, textStyle, runStartX, baseline, textState, fontState);
        }
        return new DefaultTextElement(text, fontInfo2, fontInfo3, pageProcessor, fontDict, textStyle, runStartX, baseline, textState, fontState);
    }

    public static NewlineElement createSpacer(final double startOffset, final double spacing, final GraphicsState8 textState, final ResolutionSettings fontState) {
        // Round half up to one decimal place
        final double doubleValue = new BigDecimal(spacing).setScale(1, 4).doubleValue();
        // The rounded spacing becomes the element's base offset; it has no text, fonts or
        // processor.
        return new NewlineElement("", null, null, null, null, null, startOffset, doubleValue, textState, fontState);
    }

    /**
     * Returns {minX, minY, maxX, maxY} over all elements, or all zeros for an empty array. The
     * first element is measured from startIndex and the last up to endIndex; the others cover
     * their whole text. When includeTrailing is false, only the last element leaves out its
     * trailing spacing.
     */
    public static double[] computeBounds(final TextElementBase[] elements, final int startIndex, final int endIndex, final boolean includeTrailing) {
        final double[] bounds = {0.0, 0.0, 0.0, 0.0};
        if (elements.length > 0) {
            double minX = Double.MAX_VALUE;
            double minY = Double.MAX_VALUE;
            double maxX = -1.7976931348623157E308;
            double maxY = -1.7976931348623157E308;
            for (int i = elements.length - 1; i >= 0; --i) {
                int first = 0;
                int last = -1 + elements[i].textBuffer.getAltName().length();
                if (i == 0) {
                    first = startIndex;
                }
                if (i == elements.length - 1) {
                    last = endIndex;
                }
                double width;
                if (includeTrailing) {
                    width = elements[i].measureWidth(first, last, true);
                } else {
                    width = elements[i].measureWidth(first, last, i != elements.length - 1);
                }
                final double transformHeight = elements[i].transformHeight(elements[i].textState.getFontSize());
                double shift = 0.0;
                // With font height h, upright text lifts the box by 0.9h and rotated text lowers
                // it by h/10; h is 0 when the font has no metrics.
                if (elements[i].rotationMode != 0) {
                    shift = -elements[i].transformHeight(getFontHeight(elements[i].textState)) / 10.0;
                } else {
                    shift = elements[i].transformHeight(getFontHeight(elements[i].textState));
                    shift -= shift / 10.0;
                }
                double left = elements[i].getStartOffset(first);
                double bottom = elements[i].getOffsetAt(first) + shift;
                double right = left + width;
                double top = bottom + transformHeight;
                // Each pair keeps the running minimum or maximum; a NaN coordinate fails the
                // comparison and is replaced by the running value, so it never enters the box.
                if (!(left < minX)) {
                    left = minX;
                }
                if (!(bottom < minY)) {
                    bottom = minY;
                }
                if (!(right > maxX)) {
                    right = maxX;
                }
                if (!(top > maxY)) {
                    top = maxY;
                }
                minX = left;
                minY = bottom;
                maxX = right;
                maxY = top;
            }
            bounds[0] = minX;
            // The y pair is reordered because transformHeight keeps the sign of a negative font
            // size, which can put top below bottom.
            bounds[1] = Math.min(minY, maxY);
            bounds[2] = maxX;
            bounds[3] = Math.max(minY, maxY);
        }
        return bounds;
    }

    /**
     * Tries indices 0, 1, 2 and upward with the format pattern and returns the first name the
     * dictionary lacks. If every name up to Integer.MAX_VALUE is taken, the last one tried is
     * returned.
     */
    private String nextUnusedName(final PdfDictionary5 dictionary) {
        String name = "";
        final String pattern = StringAccumulator.decodeText("");
        int i = 0;
        int index = 0;
        while (i < Integer.MAX_VALUE) {
            name = StringUtils2.format(pattern, index);
            if (!dictionary.containsKey(name)) {
                break;
            }
            index = (++i);
        }
        return name;
    }

    /**
     * Same walk as computeBounds, but the box height is 1.1 times the font size (MARGIN_RATIO).
     * Upright text is lifted by the full font height, and rotated text is not lifted at all.
     */
    public static double[] computeBoundsWithMargin(final TextElementBase[] elements, final int startIndex, final int endIndex, final boolean includeTrailing) {
        final double[] bounds = {0.0, 0.0, 0.0, 0.0};
        if (elements.length > 0) {
            double minX = Double.MAX_VALUE;
            double minY = Double.MAX_VALUE;
            double maxX = -1.7976931348623157E308;
            double maxY = -1.7976931348623157E308;
            for (int i = elements.length - 1; i >= 0; --i) {
                int first = 0;
                int last = -1 + elements[i].textBuffer.getAltName().length();
                if (i == 0) {
                    first = startIndex;
                }
                if (i == elements.length - 1) {
                    last = endIndex;
                }
                double width;
                if (includeTrailing) {
                    width = elements[i].measureWidth(first, last, true);
                } else {
                    width = elements[i].measureWidth(first, last, i != elements.length - 1);
                }
                if (i == elements.length - 1 && (elements[i].horizontalOffset != 0.0 || (elements[i].getTextState().getLayouter() != null && (elements[i].getTextState().getLayouter().fontInfo.getFlags() & 0x2) != 0x0))) {
                    width += 0.0 * elements[i].measureWidth(endIndex, endIndex, includeTrailing || i != elements.length - 1);
                }
                final double transformHeight = elements[i].transformHeight(elements[i].textState.getFontSize() + elements[i].textState.getFontSize() * MARGIN_RATIO);
                double transformHeight2 = 0.0;
                if (elements[i].rotationMode == 0) {
                    transformHeight2 = elements[i].transformHeight(getFontHeight(elements[i].textState));
                }
                double left = elements[i].getStartOffset(first);
                double bottom = transformHeight2 + elements[i].getOffsetAt(first);
                double right = left + width;
                double top = bottom + transformHeight;
                if (!(left < minX)) {
                    left = minX;
                }
                if (!(bottom < minY)) {
                    bottom = minY;
                }
                if (!(right > maxX)) {
                    right = maxX;
                }
                if (!(top > maxY)) {
                    top = maxY;
                }
                minX = left;
                minY = bottom;
                maxX = right;
                maxY = top;
            }
            bounds[0] = minX;
            bounds[1] = Math.min(minY, maxY);
            bounds[2] = maxX;
            bounds[3] = Math.max(minY, maxY);
        }
        return bounds;
    }

    // Builds one width entry per character of referenceText; characters that expand to several
    // output characters share the measured width evenly.
    private void fillGlyphRuns(final PdfTextLayouter fontInfo, final String rawText, final String referenceText, final double scale, final Rect2[][] runs) {
        String glyphText;
        // When the encoding carries a font program, the raw codes are mapped through its CMap;
        // otherwise the raw text counts as glyph text.
        if (fontInfo.fontInfo.getEncoding() != null && fontInfo.fontInfo.getEncoding().getFontProgram() != null) {
            glyphText = fontInfo.fontInfo.getEncoding().mapTextThroughCMap(fontInfo.fontInfo, rawText);
        } else {
            glyphText = rawText;
        }
        // runs[0] is the output, one slot per reference character, prefilled so that unmeasured
        // slots are never null.
        runs[0] = new Rect2[referenceText.length()];
        int i = 0;
        int index = 0;
        while (i < referenceText.length()) {
            runs[0][index] = new Rect2();
            i = (++index);
        }
        int charIndex = 0;
        FontFace2 nativeFont = null;
        int extraChars = 0;
        for (int position = 0; position < glyphText.length(); ++position) {
            final char ch = glyphText.charAt(charIndex);
            // When the glyph text is half as long as the raw text, each glyph comes from two raw
            // characters: for 6 raw characters and 3 glyphs the slices are [0,2), [2,4) and [4,6).
            final String processText = fontInfo.processText((glyphText.length() * 2 == rawText.length()) ? rawText.substring(charIndex * 2, charIndex * 2 + 2) : Character.toString(ch), "", false, false);
            // Counts the extra characters that expansions produce, so later glyphs read the
            // shifted reference character.
            if (processText.length() > 1) {
                extraChars += processText.length() - 1;
            }
            if (charIndex >= referenceText.length()) {
                break;
            }
            float width = fontInfo.fontInfo.getGlyphWidth(ch, Character.toString(referenceText.charAt(charIndex + extraChars))) * (float) scale;
            // A zero width from a non-legacy font is measured again with a default font sized
            // |scale|, which is looked up once and reused.
            if (width == 0.0f && !fontInfo.fontInfo.isLegacyFont()) {
                if (nativeFont == null) {
                    nativeFont = FontCache.getNativeFontOf(fontInfo.getDefaultFont(Math.abs((float) scale)));
                }
                width = fontInfo.measureTextWidth(FontCache.fromNativeFont(nativeFont), Character.toString(referenceText.charAt(charIndex + extraChars)));
            }
            if (processText.length() > 1) {
                // An expanding glyph spreads its width evenly: a width of 12 over three output
                // characters gives three slots of 4.
                int k = 0;
                int part = 0;
                while (k < processText.length()) {
                    runs[0][charIndex + part] = new Rect2(width / processText.length(), scale);
                    k = (++part);
                }
            } else {
                runs[0][charIndex + extraChars] = new Rect2(width, scale);
            }
            ++charIndex;
        }
    }

    /**
     * The font descriptor's metric height, or 0 when there are no metrics; the layouter and
     * descriptor must exist.
     */
    public static double getFontHeight(final GraphicsState8 state) {
        return (state.getLayouter().fontInfo.getFontDescriptor().getMetrics() != null) ? state.getLayouter().fontInfo.getFontDescriptor().getMetrics().getHeight() : 0.0;
    }

    /**
     * Turns every backspace into a space, so that the stored text has the same length as the
     * source.
     */
    private String replaceBackspaces(String replace) {
        final char[] chars = {'\b'};
        int i = 0;
        final int length = chars.length;
        int index = 0;
        while (i < length) {
            replace = replace.replace(chars[index], ' ');
            i = (++index);
        }
        return replace;
    }

    /**
     * Start plus the width of characters 0..index-1, including their spacing: index 3 gives
     * measureWidth(0, 2, true) + startOffset.
     */
    public double getStartOffset(final int index) {
        if (index == 0) {
            return this.startOffset;
        }
        return this.measureWidth(0, index - 1, true) + this.startOffset;
    }

    /**
     * Maps the vertical vector (0, fontSize) to page space. It returns |y|, or |x| when y is under
     * 1e-4, so text turned 90 degrees still reports its size.
     */
    public double measureExtent() {
        final double[] x = {0.0};
        final double[] y = {0.0};
        this.textState.getTextMatrix().transformVector(0.0, this.textState.getFontSize(), x, y);
        x[0] = x[0];
        y[0] = y[0];
        this.textState.getGraphicsMatrix().transformVector(x[0], y[0], x, y);
        final double tx = x[0];
        final double ty = y[0];
        if (Math.abs(ty) < 1.0E-4) {
            return Math.abs(tx);
        }
        return Math.abs(ty);
    }

    /**
     * Maps the horizontal vector (value, 0). On 90/270 pages it reads x from the combined matrix;
     * otherwise it reads y after both matrices. The other component is used when the chosen one is
     * 0, or under 0.005 and more than 200 times smaller: mapping to (10, 0.001) returns 10. The
     * sign follows value.
     */
    public double getRotatedCoordinate(final double value) {
        double secondary;
        double primary;
        if (this.processor.getPage().getRotation() == PdfPageRotateAngle.Rotate_Angle_90 || this.processor.getPage().getRotation() == PdfPageRotateAngle.Rotate_Angle_270) {
            final AffineMatrix7 multiply = this.textState.getTextMatrix().multiply(this.textState.getGraphicsMatrix());
            final double[] x = {0.0};
            final double[] y = {0.0};
            multiply.transformVector(value, 0.0, x, y);
            primary = x[0];
            secondary = y[0];
        }
        else {
            final double[] x = {0.0};
            final double[] y = {0.0};
            this.textState.getTextMatrix().transformVector(value, 0.0, x, y);
            final double tx = x[0];
            final double ty = y[0];
            x[0] = tx;
            y[0] = ty;
            this.textState.getGraphicsMatrix().transformVector(tx, ty, x, y);
            secondary = x[0];
            primary = y[0];
        }
        // Fall back to the other axis when the primary component is zero or negligible
        if (primary == 0.0 || (primary != 0.0 && Math.abs(primary) < 0.005 && Math.abs(secondary / primary) > 200.0)) {
            if (value < 0.0) {
                return -Math.abs(secondary);
            }
            return Math.abs(secondary);
        }
        else {
            if (value < 0.0) {
                return -Math.abs(primary);
            }
            return Math.abs(primary);
        }
    }

    public abstract ContentOperator2 createLayoutInfo();

    /**
     * Gives null by default, so createRunFromText also yields null unless a subclass overrides
     * this method.
     */
    public PdfString createRun(final TextChunk chunk) {
        return null;
    }

    public ElementGroup getStyle() {
        return this.style;
    }

    /**
     * Runs the horizontal vector (value, 0) back through the inverse graphics matrix, then the
     * inverse text matrix. It returns y, or x when |y| is under 1e-6.
     */
    public double inverseTransformY(final double value) {
        final double[] x = {0.0};
        final double[] y = {0.0};
        this.textState.getGraphicsMatrix().inverseTransformVector(value, 0.0, x, y);
        x[0] = x[0];
        y[0] = y[0];
        this.textState.getTextMatrix().inverseTransformVector(x[0], y[0], x, y);
        final double tx = x[0];
        final double ty = y[0];
        if (ty < 1.0E-6 && ty > -1.0E-6) {
            return tx;
        }
        return ty;
    }

    public void reset() {
    }

    /**
     * For source "Hello world" and prefix "Hello", the buffer gets "Hello" and remainingText
     * becomes " world". When the source is not longer than the prefix, remainingText keeps its
     * earlier value.
     */
    public void setTextPrefix(final String source, final String prefix) {
        if (source.length() >= prefix.length()) {
            this.getTextBuffer().setAltName(this.replaceBackspaces(source.substring(0, 0 + prefix.length())));
        }
        else {
            this.getTextBuffer().setAltName(prefix);
        }
        this.consumedText = prefix;
        if (source.length() > this.consumedText.length()) {
            this.remainingText = source.substring(this.consumedText.length());
        }
    }

    /**
     * Single-element box, using the margin variant.
     */
    public double[] measureBounds(final int startIndex, final int endIndex, final boolean includeTrailing) {
        return computeBoundsWithMargin(new TextElementBase[] { this }, startIndex, endIndex, includeTrailing);
    }

    public abstract double measureWidth(final int startIndex, final int endIndex, final boolean includeTrailing);

    /**
     * The full int range stands for "all characters"; clipping such as computeSubRange's turns it
     * into each run's own first and last index.
     */
    public double measureFullWidth(final boolean includeTrailing) {
        return this.measureWidth(Integer.MIN_VALUE, Integer.MAX_VALUE, includeTrailing);
    }

    public boolean isBreakAt(final int index) {
        return false;
    }

    /**
     * offset[0] is a running character position across consecutive runs and always moves past this
     * run's decoded text. The global [start, end] is clipped to local indices, and false means the
     * range misses the run. For runs of length 5 and 4, the second starts at 5; start 3 and end 7
     * give local 0..2.
     */
    public boolean computeSubRange(final PdfString run, final int[] offset, final int start, final int end, final int[] localStart, final int[] localEnd) {
        localStart[0] = 0;
        localEnd[0] = 0;
        final int runStart = offset[0];
        offset[0] += run.getDecodedText().length();
        if (start <= runStart) {
            localStart[0] = 0;
        }
        else {
            if (start > offset[0] - 1) {
                return false;
            }
            localStart[0] = start - runStart;
        }
        if (end >= offset[0]) {
            localEnd[0] = offset[0] - runStart - 1;
        }
        else {
            if (end < runStart) {
                return false;
            }
            localEnd[0] = end - runStart;
        }
        return true;
    }

    public abstract void layout();

    public double getFullWidth() {
        return this.measureFullWidth(true);
    }

    public GlyphPositionMap getGlyphCache(final boolean includeTrailing) {
        return this.glyphCache;
    }

    public NameHolder2 getTextBuffer() {
        return this.textBuffer;
    }

    public void setLayoutContext(final HorizontalSpan layoutContext) {
        this.layoutContext = layoutContext;
    }

    public String getRemainingText() {
        return this.remainingText;
    }

    public String getRunText(final PdfString run) {
        if (this.textState.getLayouter() != null) {}
        return run.getDecodedText();
    }

    /**
     * Keeps a copy of baseOffset; later changes to baseOffset do not affect the copy.
     */
    public void saveBaseOffset() {
        this.savedOffset = this.baseOffset;
    }

    public GraphicsState8 getTextState() {
        return this.textState;
    }

    /**
     * The base width always covers the whole run text scaled by both matrices. The spacing terms
     * count only [start, end]. With char spacing 0.5, unit matrices and 0..3, includeTrailing adds
     * 4 × 0.5 = 2, otherwise 3 × 0.5 = 1.5. end must be below the decoded length for the space
     * count.
     */
    public double measureRunWidth(final PdfString run, final int start, final int end, final boolean includeTrailing) {
        final double scaledWidth = this.textState.getLayouter().measureStringWidth(run.getText(), this.textState.getFontSize(), 1.0f) * this.textState.getGraphicsMatrix().getElement(0);
        double width = scaledWidth * this.textState.getTextMatrix().getElement(0);
        if (this.textState.getCharSpacing() != 0.0f && run.getDecodedText().length() > 0) {
            final double charSpacing = this.textState.getCharSpacing() * this.textState.getGraphicsMatrix().getElement(0) * this.textState.getTextMatrix().getElement(0);
            int count;
            if (includeTrailing) {
                count = end - start + 1;
            }
            else {
                count = end - start;
            }
            width += charSpacing * count;
        }
        if (this.textState.getWordSpacing() != 0.0f) {
            int i = start;
            int spaces = 0;
            while (i <= end) {
                if (run.getDecodedText().charAt(i) == ' ') {
                    ++spaces;
                }
                ++i;
            }
            width += spaces * this.textState.getWordSpacing() * this.textState.getGraphicsMatrix().getElement(0) * this.textState.getTextMatrix().getElement(0);
        }
        if (this.textState.getHorizontalScaling() != 100.0f) {
            // Horizontal scaling is a percentage: 80 multiplies the width by 0.8.
            width *= this.textState.getHorizontalScaling() * 0.01;
        }
        return width;
    }

    /**
     * Writes one cache entry per selected character instead of returning a width; the return value
     * is always 0.0. offset[0] moves by the number of processed characters, and clipping works as
     * in computeSubRange.
     */
    public double fillRunSegments(final PdfString run, final int[] offset, final int start, final int end, final boolean includeTrailing) {
        final int runStart = offset[0];
        final String processed = this.textState.getLayouter().processText(run.getText(), "", false, false);
        final Rect2[][] runsHolder = { null };
        this.fillGlyphRuns(this.textState.getLayouter(), run.getText(), processed, this.textState.getFontSize(), runsHolder);
        final Rect2[] runs = runsHolder[0];
        offset[0] += runs.length;
        int localStart;
        if (start <= runStart) {
            localStart = 0;
        }
        else {
            if (start > offset[0] - 1) {
                return 0.0;
            }
            localStart = start - runStart;
        }
        int localEnd;
        if (end >= offset[0]) {
            localEnd = offset[0] - runStart - 1;
        }
        else {
            if (end < runStart) {
                return 0.0;
            }
            localEnd = end - runStart;
        }
        int k = 0;
        int index = 0;
        while (k <= localEnd - localStart) {
            final int charIndex = localStart + index;
            double advance = this.transformLength(runs[index].originX);
            final TransformState transformState = new TransformState();
            double spacing = 0.0;
            // Char spacing applies only when the raw text holds at least one full code of
            // getGlyphStride characters.
            if (this.textState.getCharSpacing() != 0.0f && run.getText().length() / this.getGlyphStride(run.getText()) > 0) {
                spacing += this.transformLength(this.textState.getCharSpacing());
            }
            if (this.textState.getWordSpacing() != 0.0f && charIndex < run.getText().length() && run.getText().charAt(charIndex) == ' ') {
                spacing += this.transformLength(this.textState.getWordSpacing());
            }
            if (this.textState.getHorizontalScaling() != 100.0f) {
                spacing *= this.textState.getHorizontalScaling() * 0.01;
                advance *= this.textState.getHorizontalScaling() * 0.01;
            }
            transformState.scale = spacing;
            transformState.offsetX = Math.abs(advance);
            transformState.enabled = true;
            // Entries are keyed by absolute position, so runs sharing one offset counter never
            // overwrite each other.
            this.getGlyphCache(includeTrailing).put(runStart + charIndex, transformState);
            k = (++index);
        }
        return 0.0;
    }

    /**
     * The result depends only on rotationMode and baseOffset, so every index in the element gets
     * the same offset.
     */
    public double getOffsetAt(final int index) {
        return this.computeOffset(index, this.rotationMode);
    }

    /**
     * Starts from dpi × fontSize / 1000 (96 and 12 give 1.152) and maps it horizontally through
     * both matrices. It is cached on first call, so later state changes are not reflected.
     */
    public double getCachedLineHeight() {
        if (this.cachedLineHeight == -1.7976931348623157E308) {
            this.cachedLineHeight = this.getFontState().dpi * this.getTextState().getFontSize() / 1000.0;
            final double[] x = {this.cachedLineHeight};
            final double[] y = {0.0};
            this.getTextState().getTextMatrix().transformVector(this.cachedLineHeight, y[0], x, y);
            this.cachedLineHeight = x[0];
            final double ty = y[0];
            x[0] = this.cachedLineHeight;
            y[0] = ty;
            this.getTextState().getGraphicsMatrix().transformVector(this.cachedLineHeight, ty, x, y);
            this.cachedLineHeight = x[0];
        }
        return this.cachedLineHeight;
    }

    public double getCachedScale() {
        if (this.cachedScale == -1.7976931348623157E308) {
            // Equals fontSize / 10 before mapping: 12 gives 1.2.
            this.cachedScale = 100.0 * this.getTextState().getFontSize() / 1000.0;
            final double[] x = {this.cachedScale};
            final double[] y = {0.0};
            this.getTextState().getTextMatrix().transformVector(this.cachedScale, 0.0, x, y);
            this.cachedScale = x[0];
            final double ty = y[0];
            x[0] = this.cachedScale;
            y[0] = ty;
            this.getTextState().getGraphicsMatrix().transformVector(this.cachedScale, ty, x, y);
            this.cachedScale = x[0];
        }
        return this.cachedScale;
    }

    /**
     * Like getStartOffset, but leaves out the trailing spacing of the last measured character.
     */
    public double getPrefixWidth(final int index) {
        if (index == 0) {
            return this.startOffset;
        }
        return this.measureWidth(0, index - 1, false) + this.startOffset;
    }

    public ResolutionSettings getFontState() {
        return this.resolution;
    }

    /**
     * Length of (value, 0) in page space: x after both matrices, or y of the combined matrix on
     * 90/270 pages. The sign is copied from value.
     */
    public double transformLength(final double value) {
        double result;
        double other;
        if (this.processor.getPage().getRotation() == PdfPageRotateAngle.Rotate_Angle_90 || this.processor.getPage().getRotation() == PdfPageRotateAngle.Rotate_Angle_270) {
            final AffineMatrix7 multiply = this.textState.getTextMatrix().multiply(this.textState.getGraphicsMatrix());
            final double[] x = {0.0};
            final double[] y = {0.0};
            multiply.transformVector(value, 0.0, x, y);
            other = x[0];
            result = y[0];
        }
        else {
            final double[] x = {0.0};
            final double[] y = {0.0};
            this.textState.getTextMatrix().transformVector(value, 0.0, x, y);
            final double tx = x[0];
            final double ty = y[0];
            x[0] = tx;
            y[0] = ty;
            this.textState.getGraphicsMatrix().transformVector(tx, ty, x, y);
            result = x[0];
            other = y[0];
        }
        if (value < 0.0) {
            return -Math.abs(result);
        }
        return Math.abs(result);
    }

    /**
     * In mode 1 it adds the page-space y of (0, fontSize) times font height / 1000: a y of 12 with
     * height 700 adds 8.4.
     */
    public double computeOffset(final int index, final int mode) {
        final double baseOffset = this.baseOffset;
        if (mode == 1) {
            final double[] x = { 0.0 };
            final double[] y = { 0.0 };
            this.textState.getTextMatrix().transformVector(0.0, this.textState.getFontSize(), x, y);
            final double tx = x[0];
            final double ty = y[0];
            x[0] = tx;
            y[0] = ty;
            this.textState.getGraphicsMatrix().transformVector(tx, ty, x, y);
            return y[0] * (getFontHeight(this.textState) / 1000.0) + baseOffset;
        }
        return baseOffset;
    }

    /**
     * Euclidean length of the mapped vertical font-size vector: (3, 4) gives 5, and (-12, 0) after
     * a quarter turn gives 12.
     */
    public ScalarValue getMagnitude() {
        final ScalarValue magnitude = new ScalarValue();
        final double[] x = { 0.0 };
        final double[] y = { 0.0 };
        this.textState.getTextMatrix().transformVector(0.0, this.textState.getFontSize(), x, y);
        final double tx = x[0];
        final double ty = y[0];
        x[0] = tx;
        y[0] = ty;
        this.textState.getGraphicsMatrix().transformVector(tx, ty, x, y);
        final double rx = x[0];
        final double ry = y[0];
        magnitude.setValue((float)Math.sqrt(rx * rx + ry * ry));
        return magnitude;
    }

    public HorizontalSpan getLayoutContext() {
        return this.layoutContext;
    }

    public PdfString createRunFromText(final String text) {
        return this.createRun(new TextChunk(text));
    }

    /**
     * Uses the font program's code byte length when it evenly divides the string length: two-byte
     * codes give 2 for "abcd" and 1 for "abc".
     */
    public int getGlyphStride(final String value) {
        int stride = 1;
        if (this.getTextState().getLayouter().fontInfo != null && this.getTextState().getLayouter().fontInfo.getEncoding() != null && this.getTextState().getLayouter().fontInfo.getEncoding().getFontProgram() != null) {
            final int codeLength = this.getTextState().getLayouter().fontInfo.getEncoding().getFontProgram().computeByteLength();
            if (value.length() % codeLength == 0) {
                stride = codeLength;
            }
        }
        return stride;
    }

    /**
     * Vertical counterpart of transformLength: it maps (0, value) and reads y, or x of the
     * combined matrix on 90/270 pages.
     */
    public double transformHeight(final double value) {
        double result;
        double other;
        if (this.processor.getPage().getRotation() == PdfPageRotateAngle.Rotate_Angle_90 || this.processor.getPage().getRotation() == PdfPageRotateAngle.Rotate_Angle_270) {
            final AffineMatrix7 multiply = this.textState.getTextMatrix().multiply(this.textState.getGraphicsMatrix());
            final double[] x = {0.0};
            final double[] y = {0.0};
            multiply.transformVector(0.0, value, x, y);
            result = x[0];
            other = y[0];
        }
        else {
            final double[] x = {0.0};
            final double[] y = {0.0};
            this.textState.getTextMatrix().transformVector(0.0, value, x, y);
            final double tx = x[0];
            final double ty = y[0];
            x[0] = tx;
            y[0] = ty;
            this.textState.getGraphicsMatrix().transformVector(tx, ty, x, y);
            other = x[0];
            result = y[0];
        }
        if (value < 0.0) {
            return -Math.abs(result);
        }
        return Math.abs(result);
    }
}
