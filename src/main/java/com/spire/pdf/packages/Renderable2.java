package com.spire.pdf.packages;

/**
 * An effect a render applies to what it draws: it changes the colour an item is filled with, and
 * applies itself to the canvas the items were drawn on. A {@link DelegatingHandler} hands it the
 * item when drawing starts and the canvas, with the bounds of the drawn image, when it finishes.
 */
public interface Renderable2 {
    /** The colour value as the effect leaves it. */
    ColoredAnnotation transform(ColoredAnnotation color, BrushSource brush);

    /** Applies the effect to the canvas. */
    void applyCenter(RenderCanvas canvas, Rect3 bounds, BrushSource brush);

    /** Applies the effect to an item: a fill colour becomes the colour the effect makes of it. */
    default void render(DrawItem item, BrushSource brush) {
        if (item.getFill() instanceof ColoredAnnotation) {
            item.setFill(transform((ColoredAnnotation) item.getFill(), brush));
        }
    }

    /** Applies the effect to the canvas the items were drawn on. */
    default void renderFinished(RenderCanvas canvas, Rect3 bounds, BrushSource brush) {
        applyCenter(canvas, bounds, brush);
    }
}
