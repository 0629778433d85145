/*
 * Point with double coordinates held in public fields, so the getters and setLocation read and
 * write x and y directly.
 */
package com.spire.pdf.packages;

public class PointD extends Point {
    public double x;
    public double y;

    public PointD() {
    }

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public double getX() {
        return this.x;
    }

    @Override
    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public double getY() {
        return this.y;
    }

    @Override
    public String toString() {
        // The text is the class name, a decoded opening separator, x, a decoded separator, y and a
        // closing bracket.
        return (new StringBuilder()).insert(0, this.getClass().getName()).append(XorStringDecoder3.decode("")).append(this.x).append(KeyErrorMessages.decode("")).append(this.y).append("]").toString();
    }
}
