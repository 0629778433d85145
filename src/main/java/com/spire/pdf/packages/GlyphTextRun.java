/*
 * Lays out one run of a line: the constructor measures each character alone with the font, sums
 * those widths into the run's advance, and builds the run's box from the font's largest character
 * size and line height. The position, range, index and hit queries all walk the per-character
 * advances from baseX, turning a text index into an array slot by subtracting startIndex.
 * Justification takes two calls in order: collectJustificationInfo counts the stretchable white
 * space, then applyJustification widens it, grows the advance and drops both cached boxes so the
 * next bounds call rebuilds them.
 */
package com.spire.pdf.packages;

/**
 * A run of characters of one font and one embedding level on a laid-out line: each character
 * has the advance the font measures it at; it is drawn and outlined through the font's glyphs.
 * Justification widens its white space.
 */
public class GlyphTextRun extends LineRun {
    private final FontFace2 font;
    private final TextContext context;
    private final char[] chars;
    private final int startIndex;
    /**
     * Width of each character, slot 0 being the character at startIndex; applyJustification
     * changes these in place, so every sum over them includes the justification growth.
     */
    private final float[] advances;
    private float advance;

    /** A run of the given characters, the first standing at the given text index. */
    public GlyphTextRun(FontFace2 font, char[] chars, int startIndex, int level, TextContext context) {
        this.font = font;
        this.context = context;
        this.chars = chars;
        this.startIndex = startIndex;
        this.advances = new float[chars.length];
        for (int i = 0; i < chars.length; i++) {
            this.advances[i] = (float) font.measureChars(chars, i, 1, context).getWidth();
            this.advance += this.advances[i];
        }
        RectF2 box = font.getMaxCharSize(context);
        // The box's top lies above the baseline, so its negated y is the ascent; leading is
        // whatever the font's height exceeds the box by, never below zero: y -8, box height 10 and
        // font height 12 give ascent 8, descent 2 and leading 2.
        float ascent = -box.getY();
        float descent = box.getHeight() - ascent;
        float leading = Math.max(0.0F, font.getHeight() - box.getHeight());
        this.glyphBox = new GlyphBox(ascent, descent, leading, this.advance, level);
    }

    private int local(int index) {
        // Clamps a text index into 0..length so range sums ignore the parts outside the run: with
        // startIndex 10 and three characters, 8 gives 0 and 15 gives 3.
        int i = index - this.startIndex;
        return i < 0 ? 0 : (i > this.chars.length ? this.chars.length : i);
    }

    private GraphicsCanvas glyphOutline(float x, float y) {
        return font.getGlyphs(this.context, this.chars).getPathAt(x, y);
    }

    @Override
    public void draw(FontMetrics graphics, float xOffset, float yOffset) {
        graphics.fillShape(glyphOutline(xOffset + this.baseX, yOffset + this.baseY));
    }

    @Override
    public ClipBounds getLogicalBounds() {
        // Built on first use and handed out as a clone so callers can't change the cache;
        // applyJustification clears it when the advance grows.
        if (this.cachedBounds == null) {
            this.cachedBounds = new FloatRectangle(this.baseX, this.baseY - this.glyphBox.x, this.advance,
                    this.glyphBox.x + this.glyphBox.y + this.glyphBox.width);
        }
        return (ClipBounds) this.cachedBounds.clone();
    }

    @Override
    public ClipBounds getVisualBounds() {
        if (this.cachedOuter == null) {
            // The same box as the logical bounds, but its height leaves out the box's width term.
            this.cachedOuter = new FloatRectangle(this.baseX, this.baseY - this.glyphBox.x, this.advance,
                    this.glyphBox.x + this.glyphBox.y);
        }
        return (ClipBounds) this.cachedOuter.clone();
    }

    @Override
    public GraphicsCanvas getOutline() {
        return glyphOutline(this.baseX, this.baseY);
    }

    @Override
    public GraphicsCanvas getCharRangeBounds(int start, int limit) {
        float x = getCharPosition(start);
        return new FloatRectangle(x, this.baseY - this.glyphBox.x, getAdvanceDelta(start, limit),
                this.glyphBox.x + this.glyphBox.y + this.glyphBox.width);
    }

    @Override
    public float getAdvance() {
        return this.advance;
    }

    @Override
    public float getAdvanceDelta(int start, int end) {
        float sum = 0.0F;
        for (int i = local(start); i < local(end); i++) {
            sum += this.advances[i];
        }
        return sum;
    }

    @Override
    public float getCharPosition(int index) {
        // Sums the advances before the index, so the index just past the run gives baseX plus the
        // whole advance.
        return this.baseX + getAdvanceDelta(this.startIndex, index);
    }

    @Override
    public float getCharAdvance(int index) {
        // Unlike local, an index outside the run is not clamped; it gives zero.
        int i = index - this.startIndex;
        return i >= 0 && i < this.advances.length ? this.advances[i] : 0.0F;
    }

    @Override
    public boolean hasZeroAdvance(int index) {
        return getCharAdvance(index) == 0.0F;
    }

    @Override
    public int getCharIndexFromAdvance(float advance, int start) {
        int i = local(start);
        float sum = 0.0F;
        // Stops at the first character that does not fit whole and returns a text index again:
        // with advances 5, 5, 5 and an advance of 12, the sum reaches 10 and the next 15 is over,
        // so the result is startIndex + 2.
        while (i < this.advances.length && sum + this.advances[i] <= advance) {
            sum += this.advances[i];
            i++;
        }
        return i + this.startIndex;
    }

    @Override
    public CaretPosition hitTest(float x, float y) {
        float position = x - this.baseX;
        // A point in a character's left half gives its leading edge, the right half its trailing
        // edge; the last character also takes any point past the run's end, and a point before
        // baseX gives the first leading edge. With advances 4 and 6 and x 7 past baseX, 3 remains
        // in the second character, not under 3, so trailing.
        for (int i = 0; i < this.advances.length; i++) {
            if (position < this.advances[i] || i == this.advances.length - 1) {
                return position < this.advances[i] / 2.0F ? CaretPosition.leading(this.startIndex + i)
                        : CaretPosition.trailing(this.startIndex + i);
            }
            position -= this.advances[i];
        }
        // Reached only when the run has no characters.
        return CaretPosition.leading(this.startIndex);
    }

    @Override
    public int getStart() {
        return this.startIndex;
    }

    @Override
    public int getEnd() {
        return this.startIndex + this.chars.length;
    }

    @Override
    public int getLength() {
        return this.chars.length;
    }

    /** Counts the run's white space before the line's last visible character into the state's count of stretchable characters. */
    @Override
    public void collectJustificationInfo(ImageEncodeState state) {
        for (int i = 0; i < this.chars.length; i++) {
            // Only white space before the line's last visible character counts, so trailing spaces
            // are never stretched; this test matches the one in applyJustification so the count
            // agrees with what gets widened.
            if (Character.isWhitespace(this.chars[i]) && this.startIndex + i < state.owner.getLastVisibleIndex()) {
                state.pass++;
            }
        }
    }

    /** Widens each white-space character before the line's last visible one by the state's share (its scale); the growth of the run. */
    @Override
    public float applyJustification(ImageEncodeState[] states) {
        float growth = 0.0F;
        for (int i = 0; i < this.chars.length; i++) {
            if (Character.isWhitespace(this.chars[i]) && this.startIndex + i < states[0].owner.getLastVisibleIndex()) {
                // Only the first state is read; its scale is the amount added to each counted
                // white-space character.
                this.advances[i] += states[0].scale;
                growth += states[0].scale;
            }
        }
        this.advance += growth;
        // The box's height follows the grown advance, and both cached boxes are dropped so they
        // are rebuilt at the new width.
        this.glyphBox.height = this.advance;
        this.cachedBounds = null;
        this.cachedOuter = null;
        return growth;
    }

    @Override
    public Object clone() {
        // Measures the characters afresh, so the copy has the font's widths without any
        // justification growth; it shares the character array.
        return new GlyphTextRun(this.font, this.chars, this.startIndex, this.glyphBox.kind, this.context);
    }
}
