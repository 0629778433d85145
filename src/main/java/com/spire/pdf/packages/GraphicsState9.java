package com.spire.pdf.packages;

/**
 * The view state a content description sets: its angle, the code of the operator it names, a
 * coordinate and a triple of values.
 */
public class GraphicsState9 {
    private Angle angle;
    private int operatorCode;
    private CoordinateValue coordinate;
    private ValueHolder3 holder;

    public void setAngle(Angle angle) {
        this.angle = angle;
    }

    public void setOperatorCode(int operatorCode) {
        this.operatorCode = operatorCode;
    }

    public void setCoordinate(CoordinateValue coordinate) {
        this.coordinate = coordinate;
    }

    public void setHolder(ValueHolder3 holder) {
        this.holder = holder;
    }
}
