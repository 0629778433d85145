package com.spire.pdf.packages;

// A 2D affine matrix with the elements m11, m12, m21, m22, dx, dy, kept as an AffineMatrix3.
// An order of 0 applies a new operation before this matrix (prepend), any other after it (append).
public class Matrix5 {

    public static final Matrix5 IDENTITY = new Matrix5();

    private final AffineMatrix3 matrix;

    public Matrix5() {
        this.matrix = new AffineMatrix3();
    }

    public Matrix5(double m11, double m12, double m21, double m22, double dx, double dy) {
        this.matrix = new AffineMatrix3(m11, m12, m21, m22, dx, dy);
    }

    // maps the rectangle onto the parallelogram whose upper-left, upper-right and lower-left
    // corners the three points give
    public Matrix5(PdfRectangle2 rect, Point4[] points) {
        Point4 p0 = points[0];
        Point4 p1 = points[1];
        Point4 p2 = points[2];
        double m11 = (p1.getX() - p0.getX()) / rect.getWidth();
        double m12 = (p1.getY() - p0.getY()) / rect.getWidth();
        double m21 = (p2.getX() - p0.getX()) / rect.getHeight();
        double m22 = (p2.getY() - p0.getY()) / rect.getHeight();
        double dx = p0.getX() - (rect.getLeft() * m11 + rect.getTop() * m21);
        double dy = p0.getY() - (rect.getLeft() * m12 + rect.getTop() * m22);
        this.matrix = new AffineMatrix3(m11, m12, m21, m22, dx, dy);
    }

    private Matrix5(AffineMatrix3 matrix) {
        this.matrix = matrix;
    }

    public static Matrix5 fromAffine(AffineMatrix3 matrix) {
        return new Matrix5(new AffineMatrix3(matrix));
    }

    public static Matrix5 fromMatrix(AffineMatrix3 matrix) {
        return fromAffine(matrix);
    }

    public AffineMatrix3 getNative() {
        return matrix;
    }

    public AffineMatrix3 getNativeMatrix() {
        return matrix;
    }

    public AffineMatrix3 getAffine() {
        return new AffineMatrix3(matrix);
    }

    public AffineMatrix3 toAffine() {
        return getAffine();
    }

    public AffineMatrix3 toMatrix() {
        return getAffine();
    }

    /** A copy of the transform, as the canvas and pen callers take it. */
    public AffineMatrix3 getTransform() {
        return getAffine();
    }

    public AffineMatrix3 getBase() {
        return getAffine();
    }

    public float[] getElements() {
        return new float[] {(float) matrix.getScaleX(), (float) matrix.getShearY(), (float) matrix.getShearX(),
                (float) matrix.getScaleY(), (float) matrix.getTranslateX(), (float) matrix.getTranslateY()};
    }

    public float[] getValues() {
        return getElements();
    }

    public float[] toArray() {
        return getElements();
    }

    public float[] getItems() {
        return getElements();
    }

    public float getOffsetX() {
        return (float) matrix.getTranslateX();
    }

    public float getOffsetY() {
        return (float) matrix.getTranslateY();
    }

    public float getTranslateX() {
        return getOffsetX();
    }

    public float getTranslateY() {
        return getOffsetY();
    }

    public float getScaleX() {
        return (float) matrix.getScaleX();
    }

    public float getScaleY() {
        return (float) matrix.getScaleY();
    }

    public Matrix5 copy() {
        return fromAffine(matrix);
    }

    // the matrix holds no resource of its own; its callers dispose of it as of a native matrix
    public void dispose() {
    }

    private void apply(AffineMatrix3 operation, int order) {
        // AffineMatrix3 multiplies as rows: concatenate applies the operation after this matrix
        if (order == 0) {
            matrix.preConcatenate(operation);
        } else {
            matrix.concatenate(operation);
        }
    }

    public void multiply(Matrix5 other) {
        apply(other.matrix, 0);
    }

    public void concatenate(Matrix5 other, int order) {
        apply(other.matrix, order);
    }

    public void concatenateWith(Matrix5 other, int order) {
        apply(other.matrix, order);
    }

    public void translate(float x, float y) {
        apply(AffineMatrix3.getTranslateInstance(x, y), 0);
    }

    public void setTranslation(float x, float y) {
        setTranslation(x, y, 0);
    }

    public void setTranslation(float x, float y, int order) {
        apply(AffineMatrix3.getTranslateInstance(x, y), order);
    }

    public void scale(float x, float y) {
        scale(x, y, 0);
    }

    public void scale(float x, float y, int order) {
        apply(AffineMatrix3.getScaleInstance(x, y), order);
    }

    public void scaleWithMode(float x, float y, int order) {
        scale(x, y, order);
    }

    // the angle is in degrees
    public void rotate(float angle) {
        rotateWithMode(angle, 0);
    }

    public void rotateWithMode(float angle, int order) {
        apply(AffineMatrix3.getRotateInstance(Math.toRadians(angle)), order);
    }

    public void shear(float x, float y) {
        apply(AffineMatrix3.getShearInstance(x, y), 0);
    }

    public void transformPoints(Point4[] points) {
        float[] xy = new float[2];
        for (Point4 p : points) {
            xy[0] = p.getX();
            xy[1] = p.getY();
            matrix.transform(xy, 0, xy, 0, 1);
            p.setX(xy[0]);
            p.setY(xy[1]);
        }
    }
}
