package com.spire.pdf.packages;

/**
 * A column stop of a sampled text line: where the column starts, and whether it is still open
 * for the entries of the following lines (it starts open; a line that fills it closes it).
 */
public class SamplePoint {
    public final TextLayoutBuilder owner;
    public final HorizontalSpan span;
    public double startOffset;
    private boolean open = true;
    private boolean wasOpen = true;
    private boolean visited;
    private boolean resolved;

    public SamplePoint(TextLayoutBuilder owner, HorizontalSpan span) {
        this.owner = owner;
        this.span = span;
    }

    public static boolean isOpen(SamplePoint point) {
        return point.open;
    }

    public static void setOpen(SamplePoint point, boolean open) {
        point.open = open;
    }

    public static boolean wasOpen(SamplePoint point) {
        return point.wasOpen;
    }

    public static void setWasOpen(SamplePoint point, boolean wasOpen) {
        point.wasOpen = wasOpen;
    }

    public static void setVisited(SamplePoint point, boolean visited) {
        point.visited = visited;
    }

    public static void setResolved(SamplePoint point, boolean resolved) {
        point.resolved = resolved;
    }
}
