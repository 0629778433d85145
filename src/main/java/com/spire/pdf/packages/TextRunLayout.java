/*
 * Lays out and draws one run of text on a PdfCanvas2, leaving per-glyph placement to subclasses
 * through prepareLayout and placeRunAbstract. layoutRun, reached from layoutAt, layoutAll or the
 * static layoutText, first calls initialize to fill the per-run fields: a kerning font face, glyph
 * vector, metrics, scale and colour. It then either draws the whole glyph vector in one call or
 * walks it, updating the per-glyph fields that placeRun and placeRunDirect read before drawing
 * each character. Italic fonts with no built-in slant get a sheared transform, and matrix helpers
 * add 90-degree rotation and a y-axis flip.
 */
package com.spire.pdf.packages;

import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class TextRunLayout {

    /**
     * Characters of the current run, indexed in step with glyphCodes in layoutRun.
     */
    private char[] text;

    /**
     * Metrics of the glyph being drawn; layoutRun sets them per glyph and placeRun reads them, so
     * placement needs a run under way.
     */
    private ElementLayout currentMetrics;

    private PdfColor textState;

    /**
     * Glyph vector laid out from the whole run text; its length bounds the per-glyph loop.
     */
    private StringLookupA glyphCodes;

    private int lineCount;

    private PdfCanvas2 fontContext;

    private double offsetX;

    private FontMetrics fontMetrics;

    /**
     * Supplies the alignment code (0, 1, 2), the corner code (0, 1, 2) and the two flag bits read
     * by the mode predicates.
     */
    private StrokeStyle layoutMode;

    private int charIndex;

    /**
     * Set to '\0' for every glyph in layoutRun, so the pair placeRun measures starts with that
     * character.
     */
    private char nextChar;

    /**
     * dpiX / 72, set in initialize; 96 dpi gives about 1.333.
     */
    private double scale;

    private char currentChar;

    /**
     * Set from the font's pixel size in initialize.
     */
    private float ascent;

    /**
     * Single-glyph vector for currentChar, which moveTo draws.
     */
    private StringLookupA charGlyphs;

    /**
     * Native font derived with kerning on; used for per-character glyphs and pair widths.
     */
    private FontFace2 fontFace;

    private FontCache fontSettings;

    /**
     * Changes and returns the given matrix; with rotated false it comes back untouched, otherwise
     * a 90-degree rotation is concatenated onto it.
     */
    public static Matrix5 applyRotation(boolean rotated, Matrix5 matrix) {
        Matrix5 rotationMatrix = new Matrix5();
        if (rotated) {
            rotationMatrix.rotate(90.0F);
            matrix.concatenate(rotationMatrix, 1);
        }
        return matrix;
    }

    private static float measureText(PdfCanvas2 fontContext, FontCache font) {
        FontMetrics metrics = PdfCanvas2.unwrap(fontContext).getMetrics(FontCache.getNativeFontOf(font));
        char[] trunks = {};
        float width = metrics.indexOf(trunks[0]);
        for (char trunk : trunks)   width = measureChar(fontContext, font, trunk);
        return width;
    }

    /**
     * Returns 0 in every path; gs is created before any drawing and restored at the end,
     * bracketing what initialize sets on the canvas.
     */
    private float layoutRun(boolean doLayout, PdfCanvas2 fontContext, String text, FontCache fontSettings,
                            float x, float y, PdfColor textState, StrokeStyle mode) {
        GraphicsState4 gs = new GraphicsState4(fontContext, new Matrix5(), false);
        // initialize must run before anything reads the per-run fields, and prepareLayout runs
        // after it so a subclass sees them filled.
        initialize(fontContext, text, fontSettings, textState, mode);
        prepareLayout();
        ValueHolder5<Float> penX = new ValueHolder5<Float>(x);
        ValueHolder5<Float> penY = new ValueHolder5<Float>(y);
        resolveUniformValue(fontContext, fontSettings);
        // If the sampled values differ (-1), the glyph vector is drawn in one call; otherwise each
        // character is drawn and advanced on its own.
        if (!isMeasurable(fontContext, fontSettings)) {
            applyConditionalSkew(getFontSettings(), getGlyphCodes());
            float spaceBetweenBox = TextLineBreaker2.computeLineSpacing(new StrokeStyle(), getGlyphCodes().getStyle().getSize(), getGlyphCodes().getBounds().getWidth());
            float charX = penX.value + spaceBetweenBox;
            // The pen's y plus the ascent gives the baseline.
            float charY = penY.value + getFontMetrics().getAscentValue();
            getDrawContext().drawGlyphs(getGlyphCodes(), charX, charY);
        } else {
            applyConditionalSkew(getFontSettings(), getGlyphCodes());
            float spaceBetweenBox = TextLineBreaker2.computeLineSpacing(new StrokeStyle(), getGlyphCodes().getStyle().getSize(), getGlyphCodes().getBounds().getWidth());
            float charX = penX.value + spaceBetweenBox;
            float charY = penY.value + getFontMetrics().getAscentValue();
            Set<String> uniqueChars = new HashSet<String>();
            // Fixed gap added after every character: the font's measure for this canvas divided by
            // 72, so 36 gives 0.5.
            double spacing = getFontSettings().measureFor(getFontContext()) / 72.0;
            // draws the run one glyph at a time
            for (int j = 0; j < getGlyphCodes().length(); j++) {
                charIndex = getGlyphCodes().getGlyphCode(j);
                currentChar = getText()[j];
                nextChar = '\0';
                charGlyphs = getGlyphsFor(getCurrentChar());
                moveTo(charX, charY);
                currentMetrics = getGlyphCodes().getGlyphMetrics(j);
                uniqueChars.add(new String(new char[]{getCurrentChar()}));
                charX += measureText(fontContext, getFontSettings()) + spacing;
            }
        }
        gs.restore(fontContext);
        return 0;
    }

    private final StringLookupA lookupGlyph(FontFace2 font, char text) {
        return font.getGlyphs(getDrawContext().getFontRenderContext(), new char[]{text});
    }

    /**
     * Order matters: fontContext must be set before getDrawContext is used, and fontFace before
     * fontMetrics is taken from it.
     */
    private final void initialize(PdfCanvas2 fontContext, String text, FontCache fontSettings, PdfColor textState, StrokeStyle mode) {
        this.fontContext = fontContext;
        this.textState = textState;
        this.layoutMode = mode;
        if (fontSettings.isItalic()) {
        }
        this.fontSettings = fontSettings;
        Map<TextAttribute, Object> attributes = new HashMap<TextAttribute, Object>();
        attributes.put(TextAttribute.KERNING, TextAttribute.KERNING_ON);
        if (fontSettings.getFamilyName().equalsIgnoreCase(ImageCopier.decodeString(""))) {
            isMeasurable(fontContext, fontSettings);
        }
        System.currentTimeMillis();
        this.fontFace = FontCache.getNativeFontOf(fontSettings).deriveFont(attributes);
        this.ascent = getFontSettings().getPixelSize();
        // Glyph codes come from the settings' own font, not from the kerning-derived fontFace.
        this.glyphCodes = fontSettings.getFont().layoutGlyphs(getDrawContext().getFontRenderContext(), text);
        this.text = text.toCharArray();
        this.scale = (fontContext.getDpiX()) / 72f;
        getDrawContext().setColor(getTextState().toKey());
        this.fontMetrics = getDrawContext().getMetrics(getFontFace());
    }

    /**
     * The static layoutText runs on this helper, so the run fills the helper's per-run fields and
     * not this object's.
     */
    private TextRunLayout createHelper() {
        return new LayoutHelper(this, this);
    }

    /**
     * True unless resolveUniformValue returns -1; a result of 0 still counts as measurable.
     */
    private static boolean isMeasurable(PdfCanvas2 fontContext, FontCache fontSettings) {
        return resolveUniformValue(fontContext, fontSettings) != -1;
    }

    /**
     * Runs on a fresh helper and passes a clone of layout's text state rather than the object
     * itself.
     */
    public static float layoutText(TextRunLayout layout, PdfCanvas2 fontContext, String text, FontCache fontSettings,
                                   StrokeStyle mode) {
        return layout.createHelper().layoutRun(true, fontContext, text, fontSettings, 0, 0,
                layout.getTextState().Clone(), mode);
    }

    /**
     * Advance of one character: its start offset, plus the width of its glyph canvas transform,
     * plus the space remaining after it.
     */
    private static float measureChar(PdfCanvas2 fontContext, FontCache fontSettings, char trunk) {
        FontFace2 font = FontCache.getNativeFontOf(fontSettings);
        StringLookupA glyphs = findGlyph(fontContext, font, trunk);
        ElementLayout metrics = glyphs.getGlyphMetrics(0);
        double advance = metrics.getStartOffset() + (glyphs.getGlyphCanvas(0).getTransform()).getWidth() + metrics.getRemainingSpace();
        return (float) advance;
    }

    /**
     * Sets every glyph's transform to a shear of (-0.17, 0), replacing any earlier per-glyph
     * transform, and returns the same vector.
     */
    private static StringLookupA applySkew(StringLookupA glyphs) {
        for (int j = 0; j < glyphs.length(); j++) {
            glyphs.setTransformAt(j, AffineMatrix3.getShearInstance(-0.17, 0.0));
        }
        return glyphs;
    }

    private static final StringLookupA findGlyph(PdfCanvas2 fontContext, FontFace2 font, char trunk) {
        return font.getGlyphs(PdfCanvas2.unwrap(fontContext).getFontRenderContext(), new char[]{trunk});
    }

    /**
     * Starts from each glyph's own transform (identity when null), adds the 90-degree rotation and
     * stores the result back.
     */
    private static StringLookupA applyRotationToGlyphs(StringLookupA glyphs, boolean rotated) {
        if (rotated) {
            for (int j = 0; j < glyphs.length(); j++) {
                Matrix5 matrix = new Matrix5();
                AffineMatrix3 glyphTransform = glyphs.getTransformAt(j);
                if (glyphTransform != null)     matrix = Matrix5.fromAffine(glyphTransform);
                Matrix5 rotatedMatrix = applyRotation(rotated, matrix);
                glyphs.setTransformAt(j, rotatedMatrix.toAffine());
            }
        }
        return glyphs;
    }

    /**
     * Slants only when italic is asked for and the native font reports zero skew, so a font with
     * its own slant is not sheared again.
     */
    private static StringLookupA applyConditionalSkew(FontCache fontSettings, StringLookupA glyphs) {
        return fontSettings.isItalic() && FontCache.getNativeFontOf(fontSettings).getSkew() == 0f ?
                applySkew(glyphs) : glyphs;
    }

    // returns -1 when the sampled values are not all the same
    private static float resolveUniformValue(PdfCanvas2 fontContext, FontCache fontSettings) {
        FontMetrics metrics = PdfCanvas2.unwrap(fontContext).getMetrics(FontCache.getNativeFontOf(fontSettings));
        int[] encodingTable = metrics.getEncodingTable();
        int primaryValue = 0;
        // Only five entries are sampled, and only when the table has more than 8; shorter tables
        // go straight to the fallback below.
        int[] testIndices = (encodingTable.length > 8) ? new int[]{0, 1, 2, 5, 8} : new int[0];
        char trunks[] = {};
        for (int idx : testIndices) {
            // The first nonzero sample becomes the reference, and any later sample that differs,
            // zero included, gives -1: samples 0, 500, 500, 500, 500 yield 500, while 500, 500, 0
            // yield -1.
            if (primaryValue == 0 && encodingTable[idx] != 0)  primaryValue = encodingTable[idx];
            if (primaryValue != 0 && encodingTable[idx] != primaryValue) return -1;
        }
        if (primaryValue == 0)  primaryValue = metrics.indexOf(trunks[0]);
        for (int j = 0; j < trunks.length; j++) {
            int current = metrics.indexOf(trunks[j]);
            if (primaryValue != 0 && current != primaryValue)   return -1;
            if (primaryValue == 0 && current != 0)  primaryValue = current;
        }
        return primaryValue;
    }

    /**
     * Concatenates a matrix with entries (1, 0, 0, -1, translateX, translateY), mirroring the y
     * axis and shifting, onto the given matrix, which is changed and returned.
     */
    public Matrix5 flipAndTranslate(Matrix5 matrix, float translateX, float translateY) {
        Matrix5 flipAndTranslateMatrix = new Matrix5(1.0f, 0.0f, 0.0f, -1.0f, translateX, translateY);
        matrix.concatenate(flipAndTranslateMatrix, 1);
        return matrix;
    }

    public abstract void prepareLayout();

    public StringLookupA getGlyphCodes() {
        return glyphCodes;
    }

    public PdfColor getTextState() {
        return textState;
    }

    /**
     * Tests alignment code 1; isModeZero and isModeTwo test 0 and 2 on the same field.
     */
    public boolean isModeOne() {
        return layoutMode.getAlignment() == 1;
    }

    /**
     * Primary size of that glyph's metrics, used as its advance when spacing the following glyph.
     */
    public double getGlyphAdvance(int runIndex) {
        return getGlyphCodes().getGlyphMetrics(runIndex).getPrimarySize();
    }

    public boolean isModeZero() {
        return layoutMode.getAlignment() == 0;
    }

    public void layoutAt(PdfCanvas2 fontContext, String text, FontCache fontSettings, float x, float y, PdfColor textState, StrokeStyle mode) {
        layoutRun(false, fontContext, text, fontSettings, x, y, textState, mode);
    }

    public float layoutAll() {
        return layoutRun(true, getFontContext(), (new String(getText())), getFontSettings(), 0f, (float) 0, getTextState(), layoutMode);
    }

    public boolean isModeTwo() {
        return layoutMode.getAlignment() == 2;
    }

    public FontMetrics getFontMetrics() {
        return fontMetrics;
    }

    public char[] getText() {
        return text;
    }

    public FontCache getFontSettings() {
        return fontSettings;
    }

    /**
     * Tests corner code 0; isVertical and isSpecialMode test 1 and 2.
     */
    public boolean isHorizontal() {
        return layoutMode.getCorner() == 0;
    }

    public ElementLayout getCurrentMetrics() {
        return currentMetrics;
    }

    public final StringLookupA getGlyphsFor(char text) {
        return lookupGlyph(getFontFace(), text);
    }

    /**
     * Every draw and metrics call goes through fontContext's canvas, so it needs initialize to
     * have run.
     */
    public FontMetrics getDrawContext() {
        return getFontContext().getCanvas();
    }

    public boolean isVertical() {
        return layoutMode.getCorner() == 1;
    }

    /**
     * Moves the pen for the current glyph and returns its box. With a previous glyph at
     * startColumn, spacing is that glyph's advance plus offsetX minus the laid-out width of the
     * pair (nextChar, currentChar); -1 means no spacing and no correction.
     */
    public SizeVector placeRun(int runIndex, int startColumn, ValueHolder5<Float> x, ValueHolder5<Float> y, StrokeStyle strokeStyle) {
        double advance = getAscent();
        char[] testText = {getNextChar(), getCurrentChar()};
        double spaceLeft = getCurrentMetrics().getStartOffset();
        double spaceRight = getCurrentMetrics().getRemainingSpace();
        double spacing = 0;
        if (startColumn != -1) {
            spaceRight = getGlyphCodes().getGlyphMetrics(startColumn).getRemainingSpace();
            double stringSpace = getFontFace().layoutGlyphs(getDrawContext().getFontRenderContext(), (String.valueOf(testText))).getBounds().getWidth();
            spacing = getGlyphAdvance(startColumn) + getOffsetX() - stringSpace;
        }
        float deltaX = 0f + (float) spacing;
        // Reversed runs advance along y, others along x.
        if (isReversed()) {
            y.value += deltaX;
        } else {
            x.value += deltaX;
        }
        float correction;
        if (startColumn >= 0) {
            // A small size-dependent nudge: 2e-05 times each side space plus 0.007 * e^(size /
            // 20); at size 20 that last term is 0.007 * e, about 0.019.
            correction = (float) (2e-05 * spaceRight + 2e-05 * spaceLeft + 0 * getCurrentMetrics().getCanvas().getWidth() + .007 * Math.pow(Math.E, getFontFace().getSize() * 0.05));
        } else {
            correction = 0;
        }
        // Width is offsetX + correction + deltaX, and height is the font height.
        SizeVector size = new SizeVector((float) (0.0F + (getOffsetX() + correction) + deltaX), getFontSettings().getHeight());
        float spaceBetweenBox = TextLineBreaker2.computeLineSpacing(strokeStyle,
                getGlyphCodes().getStyle().getSize(), getGlyphCodes().getBounds().getWidth());
        // Mirrored runs put the box on the other side: the spacing is negated and the box width
        // subtracted.
        if (isMirrored())   spaceBetweenBox = -1 * spaceBetweenBox - size.getWidth();
        if (isReversed()) {
            // Reversed runs shift x across the column by height - ascent + descent - leading and
            // move y by correction and spacing; otherwise x takes those and y moves by height -
            // descent.
            x.value = x.value + getFontSettings().getHeight() - getFontMetrics().getAscentValue() + getFontMetrics().getDescentValue() - getFontMetrics().getLeading();
            if (isMirrored())   x.value = x.value - (getFontSettings().getHeight() + getFontMetrics().getDescentValue());
            y.value = y.value + correction + spaceBetweenBox;
        } else {
            x.value = x.value + spaceBetweenBox + correction;
            y.value = y.value + getFontSettings().getHeight() - getFontMetrics().getDescentValue();
        }
        return size;
    }

    public FontFace2 getFontFace() {
        return fontFace;
    }

    /**
     * Applies the same y-mirroring translate matrix as flipAndTranslate, but to the path itself.
     */
    public void transformCanvas(PdfPath2 becomePath, float dx, float dy) {
        becomePath.transform(new Matrix5(1.0f, 0.0f, 0.0f, -1.0f, dx, dy));
    }

    public boolean isSpecialMode() {
        return layoutMode.getCorner() == 2;
    }

    /**
     * Draws charGlyphs at the point rather than only moving there; layoutRun calls it once per
     * character after setting charGlyphs.
     */
    public void moveTo(float posX, float posY) {
        getDrawContext().drawGlyphs(getCharGlyphs(), posX, posY);
    }

    public float getAscent() {
        return ascent;
    }

    /**
     * Subclass hook for placing one glyph, given the current and previous glyph indexes and the
     * pen held in place.
     */
    public abstract SizeVector placeRunAbstract(int currentGlyph, int previousGlyph,
                                                ValueHolder5<Float> startX, ValueHolder5<Float> startY,
                                                StrokeStyle strokeStyle);

    /**
     * Flag bit 1; in placeRun it sends the advance along y.
     */
    public boolean isReversed() {
        return layoutMode.isBit1();
    }

    public double getScale() {
        return scale;
    }

    public char getCurrentChar() {
        return currentChar;
    }

    public PdfCanvas2 getFontContext() {
        return fontContext;
    }

    /**
     * Computes exactly what placeRun computes, with previousGlyph in the role of startColumn; keep
     * the two in step when changing either.
     */
    public SizeVector placeRunDirect(int currentGlyph, int previousGlyph, ValueHolder5<Float> startX,
                                     ValueHolder5<Float> startY, StrokeStyle strokeStyle) {
        double advance = getAscent();
        char[] testText = {getNextChar(), getCurrentChar()};
        double spaceLeft = getCurrentMetrics().getStartOffset();
        double spaceRight = getCurrentMetrics().getRemainingSpace();
        double spacing = 0;
        if (previousGlyph != -1) {
            spaceRight = getGlyphCodes().getGlyphMetrics(previousGlyph).getRemainingSpace();
            double stringSpace = getFontFace().layoutGlyphs(getDrawContext().getFontRenderContext(), (String.valueOf(testText))).getBounds().getWidth();
            spacing = getGlyphAdvance(previousGlyph) + getOffsetX() - stringSpace;
        }
        float deltaX = 0f + (float) spacing;
        if (isReversed()) {
            startY.value += deltaX;
        } else {
            startX.value += deltaX;
        }
        float correction;
        if (previousGlyph >= 0) {
            correction = (float) (2e-05 * spaceRight + 2e-05 * spaceLeft + 0 * getCurrentMetrics().getCanvas().getWidth() + .007 * Math.pow(Math.E, getFontFace().getSize() * 0.05));
        } else {
            correction = 0;
        }
        SizeVector size = new SizeVector((float) (0.0F + (getOffsetX() + correction) + deltaX), getFontSettings().getHeight());
        float spaceBetweenBox = TextLineBreaker2.computeLineSpacing(strokeStyle,
                getGlyphCodes().getStyle().getSize(), getGlyphCodes().getBounds().getWidth());
        if (isMirrored())   spaceBetweenBox = -1 * spaceBetweenBox - size.getWidth();
        if (isReversed()) {
            startX.value = startX.value + getFontSettings().getHeight() - getFontMetrics().getAscentValue() + getFontMetrics().getDescentValue() - getFontMetrics().getLeading();
            if (isMirrored()) startX.value = startX.value - (getFontSettings().getHeight() + getFontMetrics().getDescentValue());
            startY.value = startY.value + correction + spaceBetweenBox;
        } else {
            startX.value = startX.value + spaceBetweenBox + correction;
            startY.value = startY.value + getFontSettings().getHeight() - getFontMetrics().getDescentValue();
        }
        return size;
    }

    public char getNextChar() {
        return nextChar;
    }

    public int getCharIndex() {
        return charIndex;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public int getLineCount() {
        return lineCount;
    }

    public StringLookupA getCharGlyphs() {
        return charGlyphs;
    }

    /**
     * Flag bit 0; in placeRun it flips the box offset and, for reversed runs, pulls x back by
     * height plus descent.
     */
    public boolean isMirrored() {
        return layoutMode.isBit0();
    }
}
