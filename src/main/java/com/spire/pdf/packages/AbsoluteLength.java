package com.spire.pdf.packages;

/**
 * A style length given as an amount (a coordinate, of which 100000 is the whole), as a style
 * sheet's length element gives it.
 */
public class AbsoluteLength extends SpacingLength {
    private CoordinateValue coordinate = new CoordinateValue();

    public void setCoordinate(CoordinateValue coordinate) {
        this.coordinate = coordinate;
    }
}
