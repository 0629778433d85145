package com.spire.pdf.packages;

/**
 * The CSS text-decoration values: none, underline, overline, line-through and
 * blink. A text segment that carries one as its decoration has its line drawn
 * with it: underline and overline below the glyphs, line-through over them.
 */
public enum TextDecoration {
    None, Underline, Overline, LineThrough, Blink;

    /** The rectangle of the decoration's line for the segment, at the segment's origin; null for none. */
    private static FloatRectangle lineOf(LineRun run, Object decoration) {
        if (!(decoration instanceof TextDecoration)) {
            return null;
        }
        float ascent = run.glyphBox.x;
        float descent = run.glyphBox.y;
        float thickness = Math.max(1.0F, (ascent + descent) / 20.0F);
        float y;
        switch ((TextDecoration) decoration) {
            case Underline:
                y = run.baseY + descent / 2.0F;
                break;
            case Overline:
                y = run.baseY - ascent;
                break;
            case LineThrough:
                y = run.baseY - ascent / 3.0F;
                break;
            default:
                return null;
        }
        return new FloatRectangle(run.baseX, y, run.getAdvance(), thickness);
    }

    /** The visual bounds of the segment grown to hold its decoration's line. */
    public static ClipBounds extendVisualBounds(LineRun run, ClipBounds bounds, Object decoration) {
        FloatRectangle line = lineOf(run, decoration);
        return line == null ? bounds : bounds.unionWith(line);
    }

    /** The outline of the segment with its decoration. */
    public static GraphicsCanvas extendOutline(LineRun run, ClipBounds bounds, Object decoration) {
        return extendVisualBounds(run, bounds, decoration);
    }

    /** Draws, before the glyphs, the decorations that lie beneath them: underline and overline. */
    public static void prepareGraphics(LineRun run, FontMetrics graphics, float xOffset, float yOffset) {
        if (run.decoration != LineThrough) {
            fillLine(run, graphics, xOffset, yOffset);
        }
    }

    /** Draws, after the glyphs, the decorations that lie over them: line-through. */
    public static void drawDecorations(LineRun run, FontMetrics graphics, float xOffset, float yOffset) {
        if (run.decoration == LineThrough) {
            fillLine(run, graphics, xOffset, yOffset);
        }
    }

    /** The decorations fill with the graphics' own colour and change none of its state: nothing is left to restore. */
    public static void restoreGraphics(Object decoration, FontMetrics graphics) {
    }

    private static void fillLine(LineRun run, FontMetrics graphics, float xOffset, float yOffset) {
        FloatRectangle line = lineOf(run, run.decoration);
        if (line != null) {
            line.setRect(line.getX() + xOffset, line.getY() + yOffset, line.getWidth(), line.getHeight());
            graphics.fill(line);
        }
    }
}
