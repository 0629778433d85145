package com.spire.pdf.packages;

/**
 * The arguments handed with an event to its subscribers. A table hands one at the end of each
 * row's layout: the row, whether rows were skipped, the row's bounds, and a flag that a handler
 * sets to stop the layout there. Glyph placers get one as the target they hand a glyph's outline
 * to (an annotation collection handler looks for an event sink in it).
 */
public class VisitorContext implements RenderTarget {
    private boolean cancelled;

    public VisitorContext() {
    }

    public VisitorContext(int rowIndex, boolean skipRows, RectF2 bounds) {
    }

    public boolean isCancelled() {
        return this.cancelled;
    }
}
