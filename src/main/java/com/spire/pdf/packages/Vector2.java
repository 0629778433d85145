/*
 * Holds a mutable 2D point of two floats. Static helpers offset it by the width and height of a
 * SizeF2 or an IntSize2 and return a new instance, leaving the operands unchanged. The Copy
 * variants clone both operands first and then call the plain helper. Cloning rests on CloneTo,
 * which copies x and y into an existing instance, so Clone, clone and every Copy helper go through
 * it.
 */
package com.spire.pdf.packages;

@Marker
public class Vector2 extends CloneableBase<Vector2> {
    /**
     * One instance is created for the class and is returned by every zero() call.
     */
    private final static Vector2 ZERO = new Vector2();

    private float x;
    private float y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Width is added to x and height to y; for example (1, 2) plus size 3 by 4 gives (4, 6).
     */
    public static Vector2 add(Vector2 add1, SizeF2 add2) {
        return new Vector2(add1.getX() + add2.getWidth(), add1.getY() + add2.getHeight());
    }

    public static Vector2 addCopy(Vector2 add1, SizeF2 add2) {
        return add(add1.Clone(), add2.Clone());
    }

    public void setX(float mX) {
        x = mX;
    }

    public float getX() {
        return x;
    }

    public void setY(float mY) {
        y = mY;
    }

    public float getY() {
        return y;
    }

    public static Vector2 subtract(Vector2 minuend, SizeF2 subtrahend){
        return new Vector2(minuend.getX() - subtrahend.getWidth(), minuend.getY() - subtrahend.getHeight());
    }

    public static boolean isEqual(Vector2 a, Vector2 b){
        return a.equals(b);
    }

    public static Vector2 addOffset(Vector2 add1, IntSize2 add2) {
        return new Vector2(add1.getX() + add2.getWidth(), add1.getY() + add2.getHeight());
    }

    public static Vector2 addOffsetCopy(Vector2 add1, IntSize2 add2) {
        return addOffset(add1.Clone(), add2.Clone());
    }

    public static Vector2 subtractOffset(Vector2 minuend,  IntSize2 subtrahend){

        return new Vector2(minuend.getX() - subtrahend.getWidth(), minuend.getY() - subtrahend.getHeight());
    }

    public static Vector2 subtractOffsetCopy(Vector2 value1, IntSize2 value2){
        return subtractOffset(value1.Clone(), value2.Clone());
    }

    public static Vector2 subtractCopy(Vector2 minuend, SizeF2 subtrahend){
        return subtract(minuend.Clone(), subtrahend.Clone());
    }

    public static Vector2 zero() {
        // Callers receive this same instance each time, not a new one.
        return ZERO;
    }

    @Override
    public void CloneTo(Vector2 targetInstance) {
        targetInstance.x = this.x;
        targetInstance.y = this.y;
    }

    @Override
    public Vector2 Clone() {
        Vector2 res = new Vector2();
        this.CloneTo(res);
        return res;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    @Override
    public boolean equals(Object obj) {
        boolean res = false;
        if (obj instanceof Vector2) {
            // Coordinates use exact float comparison, so 0f and -0f match while NaN never does.
            // The ObjectUtils.getType results of both objects must also match.
            Vector2 other = ((Vector2) obj).Clone();
            if (other.getX() == this.getX() && other.getY() == this.getY() &&
                    ObjectUtils.getType(other).equals(ObjectUtils.getType(this))) {
                res = true;
            }
        }
        return res;
    }

    @Override
    public int hashCode() {
        // Both coordinates are truncated to int before packing. For x 3.7 and y -2.2, 3 shifted
        // left by 16 is 196608 and -2 masked to 16 bits is 65534, giving 262142. Equal coordinates
        // always give equal hashes, while points differing only in their fractions share one.
        return (((int) this.x << 16) | (0xFFFF & (int) this.y));
    }

    @Override
    public String toString() {
        return StringUtils2.format(CultureInfo.getSystemUICulture(), "", this.x,
                this.y);
    }

    public static boolean sameCoordinates(Vector2 vector1, Vector2 vector2){
        // Unlike equals, this ignores type and compares only the two coordinates.
        return vector1.getX() == vector2.getX() && vector1.getY() ==  vector2.getY();
    }

    public static boolean differsFrom(Vector2 vector, Vector2 other){
        return !sameCoordinates(vector, other);
    }

    public boolean isZero() {
        return x == 0f && y == 0f;
    }

}
