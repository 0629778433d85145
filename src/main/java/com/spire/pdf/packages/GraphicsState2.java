package com.spire.pdf.packages;

/**
 * A 2D affine matrix [a b c d e f] that maps points as x' = a*x + c*y + e and
 * y' = b*x + d*y + f, as each drawing back end keeps it.
 */
public interface GraphicsState2 {

    float getA();

    float getB();

    float getC();

    float getD();

    float getE();

    float getF();

    // The same elements under the names other libraries give them; M11 and M12
    // stand for different elements in those libraries, so neither is given here.

    /** The x scale, a. */
    default float getM00() {
        return getA();
    }

    /** The y shear, b. */
    default float getM10() {
        return getB();
    }

    /** The x shear, c. */
    default float getM01() {
        return getC();
    }

    /** The x translation, e. */
    default float getM02() {
        return getE();
    }

    /** The x shear, c. */
    default float getM21() {
        return getC();
    }

    /** The y scale, d. */
    default float getM22() {
        return getD();
    }

    /** The x translation, e. */
    default float getDx() {
        return getE();
    }

    /** The y translation, f. */
    default float getDy() {
        return getF();
    }

    /** How far the matrix stretches a unit step along x. */
    default double getScale() {
        return Math.sqrt(getA() * getA() + getB() * getB());
    }
    void setIdentity();

    float[] toArray();

    void preConcatenate(GraphicsState2 matrix);

    void concatenateAt(GraphicsState2 matrix, int offset);

    GraphicsState2 copy();

    /** The back end's own matrix object. */
    Object getMatrix();

    void setTransform(float a, float b, float c, float d, float e, float f);

    void translate(float offsetX, float offsetY);

    void inverseTransform(float x, float y, float[] tx, float[] ty);

    void transformPoint(float x, float y, float[] tx, float[] ty);

    void transformVector(float x, float y, float[] tx, float[] ty);

    void setFrom(GraphicsState2 matrix);

    /** Makes this the matrix that applies the given one first and then this one. */
    default void concat(GraphicsState2 m) {
        float a = getA(), b = getB(), c = getC(), d = getD(), e = getE(), f = getF();
        setTransform(a * m.getA() + c * m.getB(), b * m.getA() + d * m.getB(),
                a * m.getC() + c * m.getD(), b * m.getC() + d * m.getD(),
                a * m.getE() + c * m.getF() + e, b * m.getE() + d * m.getF() + f);
    }
}
