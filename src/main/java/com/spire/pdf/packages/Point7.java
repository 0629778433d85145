/*
 * An integer point with public x and y fields, read as doubles through Point's getters. The
 * constructors, moveTo, assignFrom and setLocation all go through setPosition. setLocation clamps
 * double coordinates to the int range before rounding them. equals matches only Point7 instances
 * with the same coordinates.
 */
package com.spire.pdf.packages;

import java.io.Serializable;

public class Point7 extends Point implements Serializable {
    private static final long SERIAL_VERSION = -5276940640259749850L;

    public int x;

    public int y;

    public Point7() {
        this.setPosition(0, 0);
    }

    public Point7(int x, int y) {
        this.setPosition(x, y);
    }

    public Point7(Point7 p) {
        this.setPosition(p.x, p.y);
    }

    public double getX() {
        return (double) this.x;
    }

    public void setLocation(double x, double y) {
        // Clamping first keeps the int cast in range: 3e9 becomes 2147483647. Math.round then
        // rounds 2.5 to 3 and -2.5 to -2, and a NaN passes both checks and becomes 0.
        if (x < -2147483648)
            x = -2147483648;
        else if (x > 2147483647) x = 2147483647;

        if (y < -2147483648)
            y = -2147483648;
        else if (y > 2147483647) y = 2147483647;

        this.setPosition((int) Math.round(x), (int) Math.round(y));
    }

    public double getY() {
        return (double) this.y;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void translate(int dx, int dy) {
        // Uses plain int addition, so sums past the int range wrap around.
        this.x += dx;
        this.y += dy;
    }

    public boolean equals(Object obj) {
        boolean result;
        if (obj != this) {
            // A subclass instance also passes this test and is compared by x and y alone.
            if (obj instanceof Point7) {
                Point7 pt = (Point7) obj;
                result = (this.x == pt.x && this.y == pt.y);
            } else
                result = false;
        } else
            result = true;

        return result;
    }

    /**
     * Despite its parameter names, it sets the absolute position rather than offsetting it.
     */
    public void moveTo(int dx, int dy) {
        this.setPosition(dx, dy);
    }

    public Point7 duplicate() {
        return new Point7(this.x, this.y);
    }

    public String toString() {
        // Output is the runtime class name, then decoded separator text around x and y, then a
        // closing bracket.
        return ((new StringBuilder()).insert(0, this.getClass().getName())
                .append(OutputStreamAdapter3.decodeString("")).append(this.x)
                .append(TextDecoder.decodeString("")).append(this.y).append("]"))
                .toString();
    }

    public void assignFrom(Point7 point) {
        this.setPosition(point.x, point.y);
    }
}
