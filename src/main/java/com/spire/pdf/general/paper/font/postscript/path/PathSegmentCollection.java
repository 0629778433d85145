package com.spire.pdf.general.paper.font.postscript.path;

import com.spire.pdf.packages.FontRenderer;

import java.util.ArrayList;

/**
 * The segments of a glyph outline (moves, lines, curves and closes), in the order they are drawn.
 */
public class PathSegmentCollection extends ArrayList<FontRenderer> {

    /** Appends a segment at the end of the outline. */
    public void addSegment(FontRenderer segment) {
        add(segment);
    }

    /** The segments themselves, in drawing order. */
    public PathSegmentCollection getSegments() {
        return this;
    }

    /** The segments themselves, in drawing order. */
    public PathSegmentCollection getElements() {
        return this;
    }
}
