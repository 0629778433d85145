/*
 * Abstract 2D point whose subclasses supply getX, getY and setLocation; every distance method ends
 * in the static squaredDistance, which sums the squared coordinate differences, and distance
 * variants take its square root. For (0,0) to (3,4) that gives 9 + 16 = 25, and so a distance of
 * 5.
 */
package com.spire.pdf.packages;

public abstract class Point implements Cloneable {

    public static double distance(double d, double d2, double d3, double d4) {
        return Math.sqrt(squaredDistance(d, d2, d3, d4));
    }

    public static double squaredDistance(double d, double d2, double d3, double d4) {
        double d5 = d3 - d;
        double d6 = d4 - d2;
        return (d5 * d5) + (d6 * d6);
    }

    /**
     * Copies the coordinates through setLocation, so the subclass decides how they are stored.
     */
    public void setFrom(Point point) {
        setLocation(point.getX(), point.getY());
    }
    public abstract double getX();
    public double distanceTo(Point point) {
        return Math.sqrt(squaredDistanceToPoint(point));
    }
    public abstract void setLocation(double d, double d2);
    public abstract double getY();

    /**
     * Shallow copy from Object.clone; the class implements Cloneable, so the catch turns an
     * unexpected failure into an InternalError.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new InternalError();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Points of any subclass compare equal when both coordinates match under ==, so a NaN
        // coordinate is never equal and -0.0 matches 0.0.
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Point)) {
            return false;
        }
        Point point = (Point) obj;
        if (getX() != point.getX() || getY() != point.getY()) {
            z = false;
        }
        return z;
    }
    @Override
    public int hashCode() {
        HashBuilder HCode = new HashBuilder();
        HCode.append(getX());
        HCode.append(getY());
        return HCode.hashCode();
    }
    public double squaredDistanceTo(double d, double d2) {
        return squaredDistance(getX(), getY(), d, d2);
    }
    public double squaredDistanceToPoint(Point point) {
        return squaredDistance(getX(), getY(), point.getX(), point.getY());
    }
    public double distanceToXY(double d, double d2) {
        return Math.sqrt(squaredDistanceTo(d, d2));
    }
}
