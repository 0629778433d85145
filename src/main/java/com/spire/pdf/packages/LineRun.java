package com.spire.pdf.packages;

/**
 * A segment of a laid-out text line: a run of characters (or one graphic standing for them)
 * placed at a baseline origin, with the metrics, the bounds and the hit-testing that the line
 * layout asks of every segment. The bounds are computed once and kept.
 */
public abstract class LineRun implements Cloneable {
    /** The origin of the segment on the line. */
    public float baseX;
    public float baseY;
    /** The ascent, descent and line metrics of the segment. */
    public GlyphBox glyphBox;
    /** The decoration (underline, strike-through and the like) drawn with the segment, if any. */
    public Object decoration;
    /** The logical bounds, once computed. */
    public ClipBounds cachedBounds;
    /** The visual bounds, once computed. */
    public ClipBounds cachedOuter;

    public abstract void draw(FontMetrics graphics, float xOffset, float yOffset);

    public abstract ClipBounds getVisualBounds();

    public abstract ClipBounds getLogicalBounds();

    public abstract GraphicsCanvas getOutline();

    /** The bounds of the characters from start to limit (text indices). */
    public abstract GraphicsCanvas getCharRangeBounds(int start, int limit);

    public abstract float getAdvance();

    /** The advance of the characters from start to end (text indices). */
    public abstract float getAdvanceDelta(int start, int end);

    /** The position on the line of the character at the given text index. */
    public abstract float getCharPosition(int index);

    public abstract float getCharAdvance(int index);

    /** The position of the character at the given text index; the same as {@link #getCharPosition}. */
    public float getStartX(int index) {
        return getCharPosition(index);
    }

    /** The advance of the character at the given text index; the same as {@link #getCharAdvance}. */
    public float getCharWidth(int index) {
        return getCharAdvance(index);
    }

    public abstract boolean hasZeroAdvance(int index);

    /** The text index reached after the given advance from the start index. */
    public abstract int getCharIndexFromAdvance(float advance, int start);

    public abstract CaretPosition hitTest(float x, float y);

    public abstract int getStart();

    public abstract int getEnd();

    public abstract int getLength();

    /** Adds what the segment can give to the justification of its line. */
    public abstract void collectJustificationInfo(ImageEncodeState state);

    /** Justifies the segment; the change of its advance. */
    public abstract float applyJustification(ImageEncodeState[] states);

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
}
