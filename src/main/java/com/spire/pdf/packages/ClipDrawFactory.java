package com.spire.pdf.packages;

/**
 * Draws the area of a clip: the figures of its path, closed, or the rectangle that bounds it
 * where it was made from a shape without a path or is inverted.
 */
public final class ClipDrawFactory {
    private ClipDrawFactory() {
    }

    public static DrawItem fromClipShape(ClipShape clip) {
        PdfPath2 path = clip.isInverted() ? null : clip.getPath();
        if (path != null) {
            return DrawItem.fromPath(path, true);
        }
        return DrawItem.fromRect(ClipShape.getClipBounds(clip));
    }
}
