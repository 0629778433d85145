package com.spire.pdf.packages;

/**
 * A 3 by 3 affine matrix in its six elements: a point (x, y) goes to
 * (scaleX * x + shearX * y + translateX, shearY * x + scaleY * y + translateY). Scaling, rotating
 * and translating apply the new step first, before the matrix, as AWT's transforms do.
 */
public class AffineMatrix {
    private float shearY;
    private float translateY;
    private float shearX;
    private float translateX;
    private float scaleX;
    private float scaleY;

    public AffineMatrix() {
        setScaleX(1);
        setShearY(0);
        setShearX(0);
        setScaleY(1);
        setTranslateX(0);
        setTranslateY(0);
    }

    public AffineMatrix(float m11, float m12, float m21, float m22, float dx, float dy) {
        set(m11, m12, m21, m22, dx, dy);
    }

    public AffineMatrix(AffineMatrix source) {
        set(source.scaleX, source.shearY, source.shearX, source.scaleY, source.translateX, source.translateY);
    }

    private void set(float m11, float m12, float m21, float m22, float dx, float dy) {
        scaleX = m11;
        shearY = m12;
        shearX = m21;
        scaleY = m22;
        translateX = dx;
        translateY = dy;
    }

    public static AffineMatrix getScaleInstance(double sx, double sy) {
        return new AffineMatrix((float) sx, 0, 0, (float) sy, 0, 0);
    }

    public static AffineMatrix getTranslateInstance(double tx, double ty) {
        return new AffineMatrix(1, 0, 0, 1, (float) tx, (float) ty);
    }

    /**
     * The six elements: m11, m12, m21, m22, dx, dy.
     */
    public float[] getElements() {
        return new float[] {scaleX, shearY, shearX, scaleY, translateX, translateY};
    }

    public AffineMatrix copy() {
        return new AffineMatrix(this);
    }

    /**
     * The same transform as an AffineMatrix3.
     */
    public AffineMatrix3 getBuilder() {
        return new AffineMatrix3(scaleX, shearY, shearX, scaleY, translateX, translateY);
    }

    public void scale(double sx, double sy) {
        scaleX *= sx;
        shearY *= sx;
        shearX *= sy;
        scaleY *= sy;
    }

    public void translate(double tx, double ty) {
        translateX += scaleX * tx + shearX * ty;
        translateY += shearY * tx + scaleY * ty;
    }

    public void rotate(double theta) {
        float cos = (float) Math.cos(theta);
        float sin = (float) Math.sin(theta);
        concatenate(new AffineMatrix(cos, sin, -sin, cos, 0, 0));
    }

    /**
     * The point goes first through the given matrix, then through this one.
     */
    public void concatenate(AffineMatrix m) {
        set(scaleX * m.scaleX + shearX * m.shearY, shearY * m.scaleX + scaleY * m.shearY,
                scaleX * m.shearX + shearX * m.scaleY, shearY * m.shearX + scaleY * m.scaleY,
                scaleX * m.translateX + shearX * m.translateY + translateX,
                shearY * m.translateX + scaleY * m.translateY + translateY);
    }

    /**
     * The point goes first through this matrix, then through the given one.
     */
    public void preConcatenate(AffineMatrix m) {
        AffineMatrix result = m.copy();
        result.concatenate(this);
        set(result.scaleX, result.shearY, result.shearX, result.scaleY, result.translateX, result.translateY);
    }

    public void invert() {
        float det = scaleX * scaleY - shearX * shearY;
        if (Math.abs(det) <= Float.MIN_VALUE) {
            throw new IllegalStateException("The matrix is not invertible.");
        }
        set(scaleY / det, -shearY / det, -shearX / det, scaleX / det,
                (shearX * translateY - scaleY * translateX) / det, (shearY * translateX - scaleX * translateY) / det);
    }

    /** The inverse matrix; a matrix that flattens the plane has none. */
    public AffineMatrix createInverse() {
        if (Math.abs(scaleX * scaleY - shearX * shearY) <= Float.MIN_VALUE) {
            throw new NonInvertibleMatrixException("The matrix is not invertible.");
        }
        AffineMatrix inverse = new AffineMatrix(this);
        inverse.invert();
        return inverse;
    }

    /** A copy of the path with its points mapped through the matrix. */
    public GeneralPath createTransformedShape(GeneralPath path) {
        GeneralPath copy = (GeneralPath) path.clone();
        copy.transform(getBuilder());
        return copy;
    }

    /** A path of the shape's outline with its points mapped through the matrix. */
    public GeneralPath createTransformedShape(GraphicsCanvas shape) {
        return createTransformedShape(new GeneralPath(shape));
    }

    /** Maps the point back through the matrix into dst. */
    public void inverseTransform(Point src, Point dst) {
        AffineMatrix inverse = createInverse();
        double x = src.getX();
        double y = src.getY();
        dst.setLocation(inverse.scaleX * x + inverse.shearX * y + inverse.translateX,
                inverse.shearY * x + inverse.scaleY * y + inverse.translateY);
    }

    /** Maps the point through the matrix into dst. */
    public void transformPoint(FloatPoint src, FloatPoint dst) {
        float x = src.x;
        float y = src.y;
        dst.x = scaleX * x + shearX * y + translateX;
        dst.y = shearY * x + scaleY * y + translateY;
    }

    /** Maps count points from src, starting at srcOffset, into dst from dstOffset. */
    public void transformPoints(Vertex[] src, int srcOffset, FloatPoint[] dst, int dstOffset, int count) {
        for (int i = 0; i < count; i++) {
            Vertex v = src[srcOffset + i];
            dst[dstOffset + i] = new FloatPoint(scaleX * v.x + shearX * v.y + translateX, shearY * v.x + scaleY * v.y + translateY);
        }
    }

    public void transformPoints(Vertex[] src, int srcOffset, Point[] dst, int dstOffset, int count) {
        for (int i = 0; i < count; i++) {
            Vertex v = src[srcOffset + i];
            dst[dstOffset + i] = new PointD(scaleX * v.x + shearX * v.y + translateX, shearY * v.x + scaleY * v.y + translateY);
        }
    }

    /** Maps the count values of src, taken as x, y pairs, into dst. */
    public void transformCoords(float[] src, int srcOffset, float[] dst, int dstOffset, int count) {
        float[] mapped = new float[count];
        for (int i = 0; i < count / 2; i++) {
            float x = src[srcOffset + 2 * i];
            float y = src[srcOffset + 2 * i + 1];
            mapped[2 * i] = scaleX * x + shearX * y + translateX;
            mapped[2 * i + 1] = shearY * x + scaleY * y + translateY;
        }
        System.arraycopy(mapped, 0, dst, dstOffset, mapped.length);
    }

    public void transformPoints(Point4[] points) {
        for (int i = 0; i < points.length; i++) {
            float x = points[i].getX();
            float y = points[i].getY();
            points[i] = new Point4(scaleX * x + shearX * y + translateX, shearY * x + scaleY * y + translateY);
        }
    }

    /**
     * The kind of transform, as AWT flags: 0 the identity, 1 a translation, 2 a uniform scale,
     * 4 a general scale, 8 a quarter-turn rotation, 16 another rotation, 64 a flip.
     */
    public int getType() {
        int type = 0;
        if (translateX != 0 || translateY != 0) {
            type |= 1;
        }
        if (shearX == 0 && shearY == 0) {
            if (scaleX < 0 != scaleY < 0) {
                type |= 64;
            }
            if (Math.abs(scaleX) != 1 || Math.abs(scaleY) != 1) {
                type |= Math.abs(scaleX) == Math.abs(scaleY) ? 2 : 4;
            }
        } else if (scaleX == 0 && scaleY == 0) {
            type |= 8;
            if (shearX < 0 == shearY < 0) {
                type |= 64;
            }
            if (Math.abs(shearX) != 1 || Math.abs(shearY) != 1) {
                type |= Math.abs(shearX) == Math.abs(shearY) ? 2 : 4;
            }
        } else {
            type |= 16;
            if (scaleX * scaleY - shearX * shearY < 0) {
                type |= 64;
            }
        }
        return type;
    }

    /**
     * Releases the matrix; it holds only its six values, so nothing is left to release.
     */
    public void dispose() {
    }

    public float getTranslateY() {
        return translateY;
    }

    public void setShearY(float value) {
        shearY = value;
    }

    public float getShearY() {
        return shearY;
    }

    public void setScaleY(float value) {
        scaleY = value;
    }

    public float getTranslateX() {
        return translateX;
    }

    public void setScaleX(float value) {
        scaleX = value;
    }

    public void setTranslateY(float value) {
        translateY = value;
    }

    public void setTranslateX(float value) {
        translateX = value;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getShearX() {
        return shearX;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setShearX(float value) {
        shearX = value;
    }
}
