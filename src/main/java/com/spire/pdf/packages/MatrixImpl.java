package com.spire.pdf.packages;

/**
 * The matrix of the ALT drawing back end: the six elements [a b c d e f] kept as they are,
 * mapping x' = a*x + c*y + e and y' = b*x + d*y + f. A new matrix is the identity.
 */
public class MatrixImpl implements GraphicsState2 {

    private float a;
    private float b;
    private float c;
    private float d;
    private float e;
    private float f;

    public MatrixImpl() {
        setIdentity();
    }

    public MatrixImpl(float a, float b, float c, float d, float e, float f) {
        setTransform(a, b, c, d, e, f);
    }

    @Override
    public float getA() {
        return a;
    }

    @Override
    public float getB() {
        return b;
    }

    @Override
    public float getC() {
        return c;
    }

    @Override
    public float getD() {
        return d;
    }

    @Override
    public float getE() {
        return e;
    }

    @Override
    public float getF() {
        return f;
    }

    @Override
    public void setIdentity() {
        setTransform(1f, 0f, 0f, 1f, 0f, 0f);
    }

    @Override
    public float[] toArray() {
        return new float[] {a, b, c, d, e, f};
    }

    /** The given matrix is applied first, then this one. */
    @Override
    public void preConcatenate(GraphicsState2 matrix) {
        concat(matrix);
    }

    /** Order 0 applies the given matrix first, then this one; any other order applies it after. */
    @Override
    public void concatenateAt(GraphicsState2 matrix, int offset) {
        if (offset == 0) {
            concat(matrix);
            return;
        }
        float ma = matrix.getA(), mb = matrix.getB(), mc = matrix.getC(), md = matrix.getD();
        setTransform(ma * a + mc * b, mb * a + md * b,
                ma * c + mc * d, mb * c + md * d,
                ma * e + mc * f + matrix.getE(), mb * e + md * f + matrix.getF());
    }

    @Override
    public GraphicsState2 copy() {
        return new MatrixImpl(a, b, c, d, e, f);
    }

    @Override
    public Object getMatrix() {
        return this;
    }

    @Override
    public void setTransform(float a, float b, float c, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** Moves the origin by the given offset, measured in this matrix's own space. */
    @Override
    public void translate(float offsetX, float offsetY) {
        e += a * offsetX + c * offsetY;
        f += b * offsetX + d * offsetY;
    }

    @Override
    public void inverseTransform(float x, float y, float[] tx, float[] ty) {
        float det = a * d - c * b;
        float px = x - e;
        float py = y - f;
        tx[0] = (d * px - c * py) / det;
        ty[0] = (a * py - b * px) / det;
    }

    @Override
    public void transformPoint(float x, float y, float[] tx, float[] ty) {
        tx[0] = a * x + c * y + e;
        ty[0] = b * x + d * y + f;
    }

    @Override
    public void transformVector(float x, float y, float[] tx, float[] ty) {
        tx[0] = a * x + c * y;
        ty[0] = b * x + d * y;
    }

    @Override
    public void setFrom(GraphicsState2 matrix) {
        setTransform(matrix.getA(), matrix.getB(), matrix.getC(), matrix.getD(), matrix.getE(), matrix.getF());
    }
}
