package com.spire.pdf.packages;

/**
 * The metrics of a whole laid-out line, gathered from its runs: the leading (x), ascent (y) and
 * descent (width) are the largest of any run, the advance (height) is the sum of the runs'
 * advances, and kind is the line's base embedding level.
 */
public class LineBuilder {

    public float x;
    public float y;
    public float width;
    public float height;
    public int kind;

    private final TextLayout layout;

    public LineBuilder(TextLayout layout) {
        this.layout = layout;
        layout.prepareLayout();
        for (LineRun run : layout.runs) {
            GlyphBox box = run.glyphBox;
            this.y = Math.max(this.y, box.x);
            this.width = Math.max(this.width, box.y);
            this.x = Math.max(this.x, box.width);
            this.height += run.getAdvance();
        }
        this.kind = layout.getBaseLevel();
    }

    /** The metrics of the line as its layout now stands (laid out again, for a part of it, since). */
    public GlyphBox buildMetrics() {
        return new GlyphBox(new LineBuilder(this.layout));
    }

    /** Writes this line's metrics into the given ones (after the line was laid out again). */
    public void applyMetrics(GlyphBox metrics) {
        metrics.x = this.x;
        metrics.y = this.y;
        metrics.width = this.width;
        metrics.height = this.height;
        metrics.kind = this.kind;
    }

    /** The advance of each character of the line, in logical order. */
    public float[] getAdvances() {
        float[] advances = new float[layout.getCount()];
        for (int i = 0; i < advances.length; i++) {
            advances[i] = layout.runs.get(layout.runIds[i]).getCharAdvance(i);
        }
        return advances;
    }
}
