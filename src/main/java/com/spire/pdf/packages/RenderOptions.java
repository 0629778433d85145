package com.spire.pdf.packages;

/**
 * The options an image read takes: the image to read into, when the caller
 * gives one; a reader that is given none makes a new image of its own.
 */
public class RenderOptions {
    private Image destination;

    public Image getDestination() {
        return destination;
    }
}
