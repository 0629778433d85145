/*
 * Holds a two-dimensional affine transform as six doubles and applies it to points, coordinate
 * arrays and shapes. The setTo methods and static factories overwrite all six coefficients.
 * concatenate, preConcatenate and the scale, preShear, preRotate and preTranslate helpers combine
 * transforms through multiply and copy the product back with copyFrom. The state field caches a
 * type code, and changes it cannot classify set it to STATE_UNKNOWN so that getType recomputes the
 * type from the coefficients. Inverse operations divide by the determinant and throw
 * NonInvertibleException when its magnitude is below 1.0E-10.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AffineMatrix3 implements Cloneable, Serializable {
    /**
     * Both scale bits together, UNIFORM_SCALE (2) and GENERAL_SCALE (4), so a test against this
     * mask sees either kind of scaling.
     */
    public static final int TYPE_MASK_SCALE = 6;
    public static final int TYPE_QUADRANT_ROTATION = 8;
    public static final int TYPE_FLIP = 64;
    public static final int TYPE_IDENTITY = 0;
    public static final int TYPE_TRANSLATION = 1;
    public static final int TYPE_UNIFORM_SCALE = 2;
    public static final int TYPE_GENERAL_TRANSFORM = 32;
    public static final int TYPE_GENERAL_SCALE = 4;
    private static final long serialVersionUID = 1330973210523860834l;
    /**
     * Same value as the literal used by the determinant checks and by the sine and cosine snapping
     * in setToRotation.
     */
    public static final double EPSILON = 1.0E-10d;
    /**
     * QUADRANT_ROTATION (8) and GENERAL_ROTATION (16) combined.
     */
    public static final int TYPE_MASK_ROTATION = 24;
    public static final int STATE_UNKNOWN = -1;
    public static final int TYPE_GENERAL_ROTATION = 16;
    /**
     * Cached result of getType, or STATE_UNKNOWN (-1) to make getType recompute; it is transient,
     * so readObject has to reset it.
     */
    public transient int state;
    /**
     * A point (x, y) maps to (scaleX*x + shearX*y + translateX, shearY*x + scaleY*y + translateY);
     * the constructors and setTransform take these in the order scaleX, shearY, shearX, scaleY,
     * translateX, translateY.
     */
    public double scaleY;
    public double scaleX;
    public double translateY;
    public double translateX;
    public double shearX;
    public double shearY;

    public AffineMatrix3() {
        state = 0;
        scaleY = 1d;
        scaleX = 1d;
        translateY = 0d;
        translateX = 0d;
        shearX = 0d;
        shearY = 0d;
    }

    public AffineMatrix3(final double m00, final double m10, final double m01, final double m11, final double m02,
            final double m12) {
        state = -1;
        scaleX = m00;
        shearY = m10;
        shearX = m01;
        scaleY = m11;
        translateX = m02;
        translateY = m12;
    }

    /**
     * Float arguments are widened to double, so the stored coefficients carry only float
     * precision.
     */
    public AffineMatrix3(final float m00, final float m10, final float m01, final float m11, final float m02,
            final float m12) {
        state = -1;
        scaleX = m00;
        shearY = m10;
        shearX = m01;
        scaleY = m11;
        translateX = m02;
        translateY = m12;
    }

    /** The factor the transform scales areas by, as a length: the square root of its determinant's size. */
    public double getScale() {
        return Math.sqrt(Math.abs(scaleX * scaleY - shearX * shearY));
    }

    public AffineMatrix3(final AffineMatrix3 source) {
        // Copies the cached state as well, so the copy reports the same type without recomputing.
        state = source.state;
        scaleX = source.scaleX;
        shearY = source.shearY;
        shearX = source.shearX;
        scaleY = source.scaleY;
        translateX = source.translateX;
        translateY = source.translateY;
    }

    /**
     * Reads entries in the order getMatrix writes them. At least four entries are needed, and an
     * array longer than four must have six or indexing throws; with exactly four, translation
     * keeps its default zero.
     */
    public AffineMatrix3(final double mx[]) {
        state = -1;
        scaleX = mx[0];
        shearY = mx[1];
        shearX = mx[2];
        scaleY = mx[3];
        if (mx.length > 4) {
            translateX = mx[4];
            translateY = mx[5];
        }
    }

    public AffineMatrix3(final float mx[]) {
        state = -1;
        scaleX = mx[0];
        shearY = mx[1];
        shearX = mx[2];
        scaleY = mx[3];
        if (mx.length > 4) {
            translateX = mx[4];
            translateY = mx[5];
        }
    }

    private void readObject(final ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        inputStream.defaultReadObject();
        // Without this reset the transient field would read back as 0, which getType would return
        // as TYPE_IDENTITY for any transform.
        state = -1;
    }

    private void writeObject(final ObjectOutputStream outputStream) throws IOException {
        outputStream.defaultWriteObject();
    }

    public static AffineMatrix3 getShearInstance(final double shx, final double shy) {
        final AffineMatrix3 transform = new AffineMatrix3();
        transform.setToShear(shx, shy);
        return transform;
    }

    public static AffineMatrix3 getScaleInstance(final double sx, final double sy) {
        final AffineMatrix3 transform = new AffineMatrix3();
        transform.setScale(sx, sy);
        return transform;
    }

    public static AffineMatrix3 getTranslateInstance(final double tx, final double ty) {
        final AffineMatrix3 transform = new AffineMatrix3();
        transform.setToTranslation(tx, ty);
        return transform;
    }

    public static AffineMatrix3 getRotateInstance(final double theta, final double x, final double y) {
        final AffineMatrix3 transform = new AffineMatrix3();
        transform.setToRotationAbout(theta, x, y);
        return transform;
    }

    /**
     * Walks from the last character toward the first, XOR-ing characters alternately with 'Y' and
     * '$'. The cast makes a non-String argument throw ClassCastException, and an empty string
     * yields an empty result.
     */
    public static String decodeScrambled(Object scrambled) {
        String text = (String) scrambled;
        int len;
        char[] chars = new char[(len = text.length())];
        int index = len - 1;
        while (index >= 0) {
            char chr = text.charAt(index);
            int pos = index;
            --index;
            chars[pos] = (char) (chr ^ 'Y');
            if (index < 0) {
                break;
            }
            pos = index;
            --index;
            chars[pos] = (char) (text.charAt(pos) ^ '$');
        }
        return new String(chars);
    }

    public static AffineMatrix3 getRotateInstance(final double theta) {
        final AffineMatrix3 transform = new AffineMatrix3();
        transform.setToRotation(theta);
        return transform;
    }

    public double getScaleY() {
        return scaleY;
    }

    public double getScaleX() {
        return scaleX;
    }

    public void setToRotationAbout(final double theta, final double x, final double y) {
        setToRotation(theta);
        // Rotation about c = (x, y) is R(p - c) + c, so the translation is c - Rc. Example: theta
        // = pi/2 about (1, 0) gives cos 0, sin 1 and translation (1, -1), which sends (1, 0) to
        // itself.
        translateX = (1d - scaleX) * x + shearY * y;
        translateY = (1d - scaleX) * y - shearY * x;
        state = STATE_UNKNOWN;
    }

    /**
     * Builds a new transform that applies t1 first and then t2, so transforming p with the result
     * equals applying t2 to t1's image of p. It reads no fields of this instance, and the result
     * starts with STATE_UNKNOWN.
     */
    public AffineMatrix3 multiply(final AffineMatrix3 t1, final AffineMatrix3 t2) {
        return new AffineMatrix3(t1.scaleX * t2.scaleX + t1.shearY * t2.shearX,
                t1.scaleX * t2.shearY + t1.shearY * t2.scaleY, t1.shearX * t2.scaleX + t1.scaleY * t2.shearX,
                t1.shearX * t2.shearY + t1.scaleY * t2.scaleY, t1.translateX * t2.scaleX + t1.translateY * t2.shearX
                        + t2.translateX,
                t1.translateX * t2.shearY + t1.translateY * t2.scaleY + t2.translateY);
    }

    public void setScale(final double sx, final double sy) {
        scaleX = sx;
        scaleY = sy;
        translateY = 0d;
        translateX = 0d;
        shearX = 0d;
        shearY = 0d;
        // Only the exact scale (1, 1) is marked identity; every other scale leaves the type for
        // getType to work out.
        if (sx == 1d && sy == 1d) {
            state = TYPE_IDENTITY;
            return;
        }
        state = STATE_UNKNOWN;
    }

    public boolean isIdentity() {
        return getType() == TYPE_IDENTITY;
    }

    public void scale(final double sx, final double sy) {
        // preConcatenate applies the argument first, so this scaling acts on points before the
        // existing transform.
        preConcatenate(getScaleInstance(sx, sy));
    }

    public double getTranslateY() {
        return translateY;
    }

    public void preConcatenate(final AffineMatrix3 tx) {
        // multiply(tx, this) applies tx first and then the current transform, and copyFrom writes
        // the product into this instance.
        copyFrom(multiply(tx, this));
    }

    public double getShearX() {
        return shearX;
    }

    /**
     * Applies only the linear part, ignoring translation, as for a direction or offset. When dest
     * is null a PointD is made for a PointD source and a PointF2 for any other; src and dest may
     * be the same object because both coordinates are read before setLocation.
     */
    public Point deltaTransform(final Point src, Point dest) {
        if (dest == null) {
            if (src instanceof PointD) {
                dest = new PointD();
            } else {
                dest = new PointF2();
            }
        }
        final double x = src.getX();
        final double y = src.getY();
        dest.setLocation(scaleX * x + shearX * y, x * shearY + y * scaleY);
        return dest;
    }

    public void deltaTransform(final double[] srcp, int offset, final double[] destPoint, int off, int points) {
        // Each pass consumes one x, y pair, so both arrays need 2 * points entries from their
        // offsets; zero or negative points does nothing.
        while (--points >= 0) {
            final double x = srcp[offset++];
            final double y = srcp[offset++];
            destPoint[off++] = scaleX * x + shearX * y;
            destPoint[off++] = x * shearY + scaleY * y;
        }
    }

    public void inverseTransform(final double[] src, int srcOff, final double[] dst, int dstOff, int numPts)
            throws NonInvertibleException {
        double x, y, tx, ty;
        final double d = determinant();
        // The check precedes the loop, so a singular transform leaves dst untouched.
        if (Math.abs(d) < 1.0E-10d) {
            throw new NonInvertibleException(Messages8.translate(BlockCipherWrapper.decryptString("")));
        }
        while (--numPts >= 0) {
            // Removes the translation, then applies the inverse of the linear part by Cramer's
            // rule. Example: scale 2 on both axes gives d = 4, and x = 6 becomes (2 * 6) / 4 = 3.
            tx = src[srcOff++] - translateX;
            ty = src[srcOff++] - translateY;
            x = (scaleY * tx - shearX * ty) / d;
            y = (ty * scaleX - tx * shearY) / d;
            dst[dstOff++] = x;
            dst[dstOff++] = y;
        }
    }

    public void transform(final double[] srcPoint, int start, final float[] dstPoint, int j, int count) {
        while (--count >= 0) {
            final double x = srcPoint[start++];
            final double y = srcPoint[start++];
            // Each result is computed in double and then narrowed to float; the source and
            // destination have different array types, so they cannot overlap and no ordering is
            // needed.
            dstPoint[j++] = (float) (scaleX * x + shearX * y + translateX);
            dstPoint[j++] = (float) (x * shearY + scaleY * y + translateY);
        }
    }

    public void transformFloats(final float[] srcPoint, int start, final float[] destPoint, int j, int count) {
        transform(srcPoint, start, destPoint, j, count);
    }

    public void transformDoubles(final double[] srcPoint, int start, final double[] destPoint, int j, int count) {
        transform(srcPoint, start, destPoint, j, count);
    }

    /**
     * Returns its argument unchanged, as decodeString below also does.
     */
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public void setToShear(final double shx, final double shy) {
        scaleY = 1d;
        scaleX = 1d;
        translateY = 0d;
        translateX = 0d;
        shearX = shx;
        shearY = shy;
        // Zero shear on both axes is the identity; anything else leaves the type unknown.
        if (shx == 0d && shy == 0d) {
            state = TYPE_IDENTITY;
            return;
        }
        state = STATE_UNKNOWN;
    }

    public void transform(final float[] srcPoint, int start, final float[] destPoint, int j, int count) {
        int step = 2;
        // When source and destination are the same array and the destination starts inside the
        // source range after its start, a forward pass would overwrite pairs before reading them,
        // so the loop runs backward from the last pair. Example: start 0, j 2, count 3 begins at
        // start 4, j 6 and moves pairs 4 to 6, then 2 to 4, then 0 to 2.
        if (srcPoint == destPoint && start < j && j < start + count * 2) {
            start = start + count * 2 - 2;
            j = j + count * 2 - 2;
            step = -2;
        }
        while (--count >= 0) {
            final float x = srcPoint[start + 0];
            final float y = srcPoint[start + 1];
            destPoint[j + 0] = (float) (x * scaleX + y * shearX + translateX);
            destPoint[j + 1] = (float) (x * shearY + y * scaleY + translateY);
            start += step;
            j += step;
        }
    }

    public void preShear(final double shx, final double shy) {
        preConcatenate(getShearInstance(shx, shy));
    }

    /**
     * Writes entries in the order the array constructors read them; an array of length four
     * receives only the linear part, and a longer one must hold six.
     */
    public void getMatrix(final double[] flatmatrix) {
        flatmatrix[0] = scaleX;
        flatmatrix[1] = shearY;
        flatmatrix[2] = shearX;
        flatmatrix[3] = scaleY;
        if (flatmatrix.length > 4) {
            flatmatrix[4] = translateX;
            flatmatrix[5] = translateY;
        }
    }

    public void transform(final double[] srcPoint, int start, final double[] destPoint, int j, int count) {
        int step = 2;
        // Same backward pass as the float overload, for a destination that overlaps ahead of the
        // source within one array.
        if (srcPoint == destPoint && start < j && j < start + count * 2) {
            start = start + count * 2 - 2;
            j = j + count * 2 - 2;
            step = -2;
        }
        while (--count >= 0) {
            final double x = srcPoint[start + 0];
            final double y = srcPoint[start + 1];
            destPoint[j + 0] = scaleX * x + shearX * y + translateX;
            destPoint[j + 1] = x * shearY + y * scaleY + translateY;
            start += step;
            j += step;
        }
    }

    public void concatenate(final AffineMatrix3 tx) {
        // multiply(this, tx) applies the current transform first and then tx.
        copyFrom(multiply(this, tx));
    }

    public void setToRotation(final double theta) {
        double sin = Math.sin(theta);
        double cos = Math.cos(theta);
        // Snaps values within 1.0E-10 of zero so that multiples of pi/2 give exact 0, 1 and -1
        // entries; for theta = pi/2, Math.cos returns about 6e-17, which becomes 0 with sin set to
        // 1.
        if (Math.abs(cos) < 1.0E-10d) {
            cos = 0d;
            sin = sin > 0d ? 1d : -1d;
        } else if (Math.abs(sin) < 1.0E-10d) {
            sin = 0d;
            cos = cos > 0d ? 1d : -1d;
        }
        scaleY = cos;
        scaleX = cos;
        // The point (1, 0) maps to (cos, sin), so a positive theta turns the x axis toward the y
        // axis.
        shearX = -sin;
        shearY = sin;
        translateY = 0d;
        translateX = 0d;
        state = STATE_UNKNOWN;
    }

    public void setToTranslation(final double tx, final double ty) {
        scaleY = 1d;
        scaleX = 1d;
        shearY = 0d;
        shearX = 0d;
        translateX = tx;
        translateY = ty;
        // Of the setters, this is the only one that records a non-identity type directly.
        if (tx == 0d && ty == 0d) {
            state = TYPE_IDENTITY;
            return;
        }
        state = TYPE_TRANSLATION;
    }

    public double getTranslateX() {
        return translateX;
    }

    @Override
    public Object clone() {
        try {
            // All fields are primitives, so the shallow copy from Object.clone is independent of
            // this instance; the catch cannot trigger because the class implements Cloneable.
            return super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AffineMatrix3)) {
            return false;
        }
        final AffineMatrix3 m1 = (AffineMatrix3) obj;
        // Compares the six coefficients with == and ignores the cached state, so 0.0 equals -0.0
        // and a NaN coefficient never matches.
        return scaleX == m1.scaleX && shearX == m1.shearX && translateX == m1.translateX && shearY == m1.shearY
                && scaleY == m1.scaleY && translateY == m1.translateY;
    }

    /**
     * Same destination handling as deltaTransform, with the translation added.
     */
    public Point transform(final Point src, Point dest) {
        if (dest == null) {
            if (src instanceof PointD) {
                dest = new PointD();
            } else {
                dest = new PointF2();
            }
        }
        final double x = src.getX();
        final double y = src.getY();
        dest.setLocation(scaleX * x + shearX * y + translateX, x * shearY + y * scaleY + translateY);
        return dest;
    }

    public double getShearY() {
        return shearY;
    }

    public GraphicsCanvas createTransformedShape(final GraphicsCanvas pSrc) {
        // A null shape gives null. A GeneralPath is handed to its copyWith with this transform;
        // any other shape is read through the NumericSink it returns for this transform and
        // appended to a new GeneralPath built from that sink's flush result.
        if (pSrc == null) {
            return null;
        }
        if (pSrc instanceof GeneralPath) {
            return ((GeneralPath) pSrc).copyWith(this);
        }
        final NumericSink pi = pSrc.getPaint(this);
        final GeneralPath p2d = new GeneralPath(pi.flush());
        p2d.appendPath(pi, false);
        return p2d;
    }

    @Override
    public int hashCode() {
        // Feeds in the same six coefficients that equals compares, leaving out state.
        final HashBuilder b1 = new HashBuilder();
        b1.addDouble(scaleX);
        b1.addDouble(shearX);
        b1.addDouble(translateX);
        b1.addDouble(shearY);
        b1.addDouble(scaleY);
        b1.addDouble(translateY);
        return b1.hashCode();
    }

    public void setToIdentity() {
        state = TYPE_IDENTITY;
        scaleY = 1d;
        scaleX = 1d;
        translateY = 0d;
        translateX = 0d;
        shearX = 0d;
        shearY = 0d;
    }

    public Point inverseTransform(final Point src, Point dest) throws NonInvertibleException {
        final double d = determinant();
        // Tested before dest is allocated, so a singular transform creates no point.
        if (Math.abs(d) < 1.0E-10d) {
            throw new NonInvertibleException(Messages8.translate(EncodedResource.unscramble("")));
        }
        if (dest == null) {
            if (src instanceof PointD) {
                dest = new PointD();
            } else {
                dest = new PointF2();
            }
        }
        // src and dest may be the same object, since both coordinates are read before setLocation.
        final double tx = src.getX() - translateX;
        final double ty = src.getY() - translateY;
        final double x = (scaleY * tx - shearX * ty) / d;
        final double y = (ty * scaleX - tx * shearY) / d;
        dest.setLocation(x, y);
        return dest;
    }

    public void setTransform(final double m00, final double m10, final double m01, final double m11, final double m02,
            final double m12) {
        state = STATE_UNKNOWN;
        scaleX = m00;
        shearY = m10;
        shearX = m01;
        scaleY = m11;
        translateX = m02;
        translateY = m12;
    }

    public AffineMatrix3 createInverse() throws NonInvertibleException {
        final double d = determinant();
        if (Math.abs(d) < 1.0E-10d) {
            throw new NonInvertibleException(Messages8.translate(BlockCipherWrapper.decryptString("")));
        }
        // The inverse linear part is the adjugate divided by d, and the new translation is minus
        // that inverse applied to the old translation. Example: a pure translation by (3, 4) has d
        // = 1 and inverts to a translation by (-3, -4).
        return new AffineMatrix3(scaleY / d, -shearY / d, -shearX / d, scaleX / d,
                (shearX * translateY - scaleY * translateX) / d, (shearY * translateX - scaleX * translateY) / d);
    }

    public void transform(final Point[] src, int srcOff, final Point[] dst, int dstOff, int numPts) {
        while (--numPts >= 0) {
            final Point srcPoint = src[srcOff++];
            final double x = srcPoint.getX();
            final double y = srcPoint.getY();
            // Existing destination points are reused; a null slot gets a new point of the source's
            // kind, which is stored back into dst.
            Point dstPoint = dst[dstOff];
            if (dstPoint == null) {
                if (srcPoint instanceof PointD) {
                    dstPoint = new PointD();
                } else {
                    dstPoint = new PointF2();
                }
            }
            dstPoint.setLocation(scaleX * x + shearX * y + translateX, x * shearY + y * scaleY + translateY);
            dst[dstOff++] = dstPoint;
        }
    }

    public void preRotate(final double theta, final double x, final double y) {
        preConcatenate(getRotateInstance(theta, x, y));
    }

    public void copyFrom(final AffineMatrix3 tx) {
        // setTransform then overwrites the copied state with STATE_UNKNOWN, so the type is
        // recomputed after every copy.
        state = tx.state;
        setTransform(tx.scaleX, tx.shearY, tx.shearX, tx.scaleY, tx.translateX, tx.translateY);
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getName()).append(EncodedResource.unscramble("")).append(scaleX).append(BlockCipherWrapper.decryptString("")).append(shearX).append(EncodedResource.unscramble(""))
                .append(translateX).append(BlockCipherWrapper.decryptString("")).append(shearY)
                .append(EncodedResource.unscramble("")).append(scaleY).append(BlockCipherWrapper.decryptString(""))
                .append(translateY).append(EncodedResource.unscramble("")).toString();
    }

    public void preRotate(final double theta) {
        preConcatenate(getRotateInstance(theta));
    }

    public void transform(final float[] srcPoint, int start, final double[] destPoint, int j, int count) {
        // No overlap handling is needed, because a float source and a double destination cannot be
        // the same array.
        while (--count >= 0) {
            final float x = srcPoint[start++];
            final float y = srcPoint[start++];
            destPoint[j++] = x * scaleX + y * shearX + translateX;
            destPoint[j++] = x * shearY + y * scaleY + translateY;
        }
    }

    public void preTranslate(final double tx, final double ty) {
        // The translation acts on points before the existing transform, following preConcatenate's
        // order.
        preConcatenate(getTranslateInstance(tx, ty));
    }

    public double determinant() {
        return scaleX * scaleY - shearX * shearY;
    }

    public int getType() {
        // The computed type is returned without being stored in state, so an unknown transform is
        // reclassified on every call.
        if (state != STATE_UNKNOWN) {
            return state;
        }
        // This is the dot product of the two columns; when it is non-zero the axes do not stay
        // perpendicular and no finer type applies.
        if (scaleX * shearX + shearY * scaleY != 0d) {
            return TYPE_GENERAL_TRANSFORM;
        }
        int type = TYPE_IDENTITY;
        // A translation still gets its other bits added below; only a transform with no
        // translation, unit diagonal and no shear returns identity at once.
        if (translateX != 0d || translateY != 0d) {
            type = TYPE_TRANSLATION;
        } else if (scaleX == 1d && scaleY == 1d && shearX == 0d && shearY == 0d) {
            return TYPE_IDENTITY;
        }
        // A negative determinant means orientation is reversed.
        if (scaleX * scaleY - shearX * shearY < 0d) {
            type |= TYPE_FLIP;
        }
        // Squared lengths of the images of the x and y unit vectors. Example: setScale(2, 3) gives
        // 4 and 9, which differ, so getType returns GENERAL_SCALE (4).
        double dx = scaleX * scaleX + shearY * shearY;
        double dy = shearX * shearX + scaleY * scaleY;
        if (dx != dy) {
            type |= TYPE_GENERAL_SCALE;
        } else if (dx != 1d) {
            type |= TYPE_UNIFORM_SCALE;
        }
        // A zero diagonal (a quarter or three-quarter turn), or a negative diagonal entry with no
        // shear, counts as a quadrant rotation. Example: setScale(-1, 1) has determinant -1 and
        // equal unit lengths, giving FLIP | QUADRANT_ROTATION = 72.
        if ((scaleX == 0d && scaleY == 0d) || (shearY == 0d && shearX == 0d && (scaleX < 0d || scaleY < 0d))) {
            type |= TYPE_QUADRANT_ROTATION;
        } else if (shearX != 0d || shearY != 0d) {
            type |= TYPE_GENERAL_ROTATION;
        }
        return type;
    }
}
