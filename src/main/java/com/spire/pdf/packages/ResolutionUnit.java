package com.spire.pdf.packages;

/**
 * A unit that sizes and resolutions are counted in, by how many of it make an inch: the screen
 * pixel at 96 per inch, the PDF point (the reference unit, 72 per inch) and the metre.
 */
public enum ResolutionUnit {
    DEFAULT(96.0),
    REFERENCE(72.0),
    METER(0.0254);

    private final double value;

    ResolutionUnit(double value) {
        this.value = value;
    }

    /** How many of this unit make an inch. */
    public double getValue() {
        return value;
    }
}
