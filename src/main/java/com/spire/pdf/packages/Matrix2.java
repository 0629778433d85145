package com.spire.pdf.packages;

public class Matrix2 implements GraphicsState2 {
    private AffineMatrix8 matrix;
    
    /**
     * Creates an identity matrix.
     */
    public Matrix2() {
        this.matrix = new AffineMatrix8();
    }
    /**
     * Creates a new matrix with specified values.
     * 
     */
    public Matrix2(float a, float b, float c, float d, float e, float f) {
        this.matrix = new AffineMatrix8(a, b, c, d, e, f);
    }

    /**
     * Initializes a new Matrix with the given AffineMatrix8.
     *
     * @param matrix3
     */
    private Matrix2(AffineMatrix8 matrix3) {
      matrix = matrix3;
    }
    
    public static AffineMatrix8 fromArray(Matrix5 matrix7) {
        float[] elements = matrix7.toArray();
        return new AffineMatrix8(elements[0],elements[1],elements[2],elements[3],elements[4],elements[5]);
    }
    /** 
     * Gets the Matrix[A] element of the Matrix
     */
    @Override
    public float getA() {
        return matrix.getM00();
    }
    /** 
     * Gets the Matrix[B] element of the Matrix
     */
    @Override
    public float getB() {
        return matrix.getM10();
    }
    /** 
     * Gets the Matrix[C] element of the Matrix
     */
    @Override
    public float getC() {
        return matrix.getM01();
    }
    /** 
     * Gets the Matrix[D] element of the Matrix
     */
    @Override
    public float getD() {
        return matrix.getM11();
    }
    /** 
     * Gets the e Matrix[E] element of the Matrix
     */
    @Override
    public float getE() {
        return matrix.getTx();
    }
    /** 
     * Gets the f Matrix[F] element of the Matrix
     */
    @Override
    public float getF() {
        return matrix.getTy();
    }
    /**
     * Set the Identity Matrix
     */
    @Override
    public void setIdentity() {
        matrix.reset();
    }
    /**
     * Gets An array of floating-point values that represent the
     * elements of this Matrix.
     */
    @Override
    public float[] toArray() {
        return new float[]{getA(),getB(),getC(),getD(),getE(),getF()};
    }

    /**
     * Prepend  other matrix
     */
    @Override
    public void preConcatenate(GraphicsState2 matrix) {
        this.matrix.multiplyInPlace((AffineMatrix8) matrix.getMatrix());
    }
    /**
     * Concatenates the other matrix in the given order
     */
    @Override
    public void concatenateAt(GraphicsState2 matrix, int offset) {
        this.matrix.concatenate((AffineMatrix8) matrix.getMatrix(), offset);
    }
    /**
     * Creates a copy of this Matrix
     */
    @Override
    public GraphicsState2 copy() {
        Matrix2 matrix = new Matrix2();
        matrix.matrix =  this.matrix.copy();
        return matrix;
    }

    /**
     * Get the  matrix info
     */
    @Override
    public Object getMatrix() {
        return matrix;
    }

    public void reset() {
    }

    /**
     * Set the new matrix 
     */
    public void setMatrix(Object matrix) {
        this.matrix    = (AffineMatrix8) matrix;
    }


    /**
     * Replaces the matrix with one of the given elements
     */
    @Override
    public void setTransform(float a, float b, float c, float d, float e, float f) {
        matrix = new AffineMatrix8(a, b, c, d, e, f);
    }

    /**
     * Translates the matrix
     */
    @Override
    public void translate(float offsetX, float offsetY) {
        matrix.translate(offsetX, offsetY);
    }
    /**
     * Maps a point through the inverse of the matrix transformation
     */
    @Override
    public void inverseTransform(float x, float y, float[] tx, float[] ty) {
        float matrixD= (getA() * getD() - getC() * getB());
        tx[0]=(getD() * x - getC() * y) / matrixD;
        ty[0]=(getA() * y - getB() * x) / matrixD;
    }

    /*
     * Specified to solve the point mapping for the matrix transformation
     */
    @Override
    public void transformPoint(float x, float y, float[] tx, float[] ty) {
        tx[0]=getA() * x + getC() * y + getE();
        ty[0]=getB() * x + getD() * y + getF();
    }

    /**
     * Maps a vector through the matrix transformation, without translation
     */
    @Override
    public void transformVector(float x, float y, float[] tx, float[] ty) {
        tx[0]=getA() * x + getC() * y;
        ty[0]=getB() * x + getD() * y;
    }

    /**
     * Formats the matrix elements as a string
     */
    @Override
    public String toString() {
        return StringUtils2.format(ListMarkerKind.decode(""),getA(), getB(), getC(), getD(), getE(), getF());
    }

    /**
     * Set the matrix from matrix2 
     */
    @Override
    public void setFrom(GraphicsState2 matrix2) {
        this.setTransform(matrix2.getA(), matrix2.getB(), matrix2.getC(), matrix2.getD(), matrix2.getE(), matrix2.getF()  );
    }


}
