package com.spire.pdf.packages;

/**
 * The fill source of the platform's own drawing: the shape that the factory made for the bitmap.
 */
public class FillSourceImpl extends FillSource {
    private final Shape2 shape;

    public FillSourceImpl(Shape2 shape) {
        this.shape = shape;
    }
}
