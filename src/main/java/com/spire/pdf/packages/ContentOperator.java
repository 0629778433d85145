package com.spire.pdf.packages;

/**
 * A drawing object a metafile player keeps in its object table and selects as the current brush:
 * selecting it hands it to the player's drawing state, and when a figure is filled the object is
 * applied to the player (a solid colour is set, an image pattern is registered with the canvas).
 *
 * <p>The objects name the application differently: {@link #applyTo}, {@link #paint} or
 * {@link #emit}. Each name defaults to the next; an object gives whichever one it has. The last,
 * {@link #emit}, does nothing by default: an object that gives none of them (a hollow brush)
 * leaves the player as it is.</p>
 */
public abstract class ContentOperator {

    /** Applies the object to the player. */
    public void applyTo(PdfContentProcessor processor) {
        paint(processor);
    }

    /** Applies the object to the player; the same as {@link #applyTo}. */
    public void paint(PdfContentProcessor processor) {
        emit(processor);
    }

    /** Applies the object to the player; the same as {@link #applyTo}. Does nothing by default. */
    public void emit(PdfContentProcessor processor) {
    }
}
