package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A text box of an exported document: the area a clip gave, and the paragraphs written in it,
 * in order.
 */
public class ClipRegion implements Visitable {
    private final RectF2 bounds;
    private final List<Object> paragraphs = new ArrayList<Object>();

    public ClipRegion(RectF2 bounds) {
        this.bounds = bounds;
    }

    public RectF2 getBounds() {
        return bounds;
    }

    /** The area, whose width the runs written in it are fitted to; the same as {@link #getBounds}. */
    public RectF2 getWidth() {
        return bounds;
    }

    public List<Object> getParagraphs() {
        return paragraphs;
    }

    /** The list the paragraphs are added to; the same as {@link #getParagraphs}. */
    public List<Object> getCount() {
        return paragraphs;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitClipRegion(this);
    }
}
