/*
 * Abstract elliptic curve over a field: it keeps the coefficients a and b, the order, the
 * cofactor, a coordinate mode and an optional endomorphism. Subclasses create field elements and
 * points. decodePoint turns the infinity, compressed, uncompressed and hybrid byte encodings into
 * validated points. normalizeAll scales projective points to affine form as a batch. Per-point
 * precomputation tables are stored in each point's cache under a lock on that point. The point
 * multiplier is created lazily and also depends on the endomorphism.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Hashtable;

abstract public class ECCurve
{
    public static final int COORD_MODE_5 = 5;

    public static final int COORD_MODE_3 = 3;

    public static final int COORD_MODE_0 = 0;

    public static final int COORD_MODE_2 = 2;

    public static final int COORD_MODE_4 = 4;

    public static final int COORD_MODE_1 = 1;

    public static final int COORD_MODE_7 = 7;

    public static final int COORD_MODE_6 = 6;
   
    public FieldType field;

    public FieldElement3 a, b;

    public BigInteger order, cofactor;

    public int coordinateSystem = COORD_MODE_0;

    public Paintable endomorphism = null;

    public Label multiplier = null;

    public ECCurve(FieldType field)
    {
        this.field = field;
    }

    public ECCurve(BigInteger q)
    {
        this(FieldElements.fromBigInteger(q));
    }

    abstract public int getFieldSize();

    abstract public EcPoint3 decompressPoint(int yTilde, BigInteger X1);

    /**
     * True only for COORD_MODE_0.
     */
    public boolean isAffine(int coordinateSystem)
    {
        switch(coordinateSystem)
        {
        	case COORD_MODE_0:
            return true;
        }
        return coordinateSystem == COORD_MODE_0;
    }

    /**
     * Returns a new array of all eight modes on each call, so callers may change it.
     */
    public static int[] coordinateModes()
    {
        return new int[] { COORD_MODE_0,
            COORD_MODE_1,
            COORD_MODE_2,
            COORD_MODE_3,
            COORD_MODE_4,
            COORD_MODE_5,
            COORD_MODE_6,
            COORD_MODE_7 };
    }

    /**
     * getFieldBits and LE both return getFieldSize; Fl, nya, infinity and gza below forward in the
     * same way.
     */
    public int getFieldBits()
    {
        return getFieldSize();
    }

    public int LE()
    {
        return getFieldSize();
    }

    public BigInteger Fl()
    {
        return getOrder();
    }

    public BigInteger nya()
    {
        return getCofactor();
    }

    public EcPoint3 infinity()
    {
        return getInfinity();
    }

    public EcPoint3 gza(byte[] encoded)
    {
        return decodePoint(encoded);
    }

    public FieldType getField()
    {
        return field;
    }

    public BigInteger getOrder()
    {
        return order;
    }

    public BigInteger getCofactor()
    {
        return cofactor;
    }

    public FieldElement3 getA()
    {
        return this.a;
    }

    public FieldElement3 getB()
    {
        return this.b;
    }

    /**
     * Returns the default {@link Label}, creating it on first use.
     */
    public synchronized Label getMultiplier()
    {
        // The method is synchronized, so concurrent first calls create only one multiplier.
        if (this.multiplier == null)
            this.multiplier = createDefaultMultiplier();

        return this.multiplier;
    }

    /**
     * Decode a point on this {@link ECCurve} from its encoding. The
     * different encodings are taken account of, including point compression.
     * @return The decoded point.
     */
    public EcPoint3 decodePoint(byte[] encoded)
    {
        EcPoint3 p = null;
        // Bytes per coordinate, rounding bits up: 256 bits give 32 bytes and 521 bits give 66.
        int expectedLength = (getFieldSize() + 7) / 8;

        byte type = encoded[0];
        switch (type)
        {
        case 0x00: // infinity
        {
            if (encoded.length != 1)
               throw new IllegalArgumentException(ValueHolder5.decodeString(""));
            
            p = getInfinity();
            break;    
        }
        case 0x02: // compressed
        case 0x03: // compressed
        {
            // A compressed encoding is the type byte plus X, for example 33 bytes for a 256-bit
            // field.
            if(encoded.length != (expectedLength + 1))
                throw new IllegalArgumentException(SchemaMessages.decodeString(""));
            
            // The low bit of the type picks the y root: 0x02 gives 0 and 0x03 gives 1.
            int yTilde = type & 1;
            BigInteger X1 = BigIntegers2.bytesRangeToBigInteger(encoded, 1, expectedLength);

            p = decompressPoint(yTilde, X1);
            // A decompressed point must also pass hasOrderN.
            if (!p.hasOrderN())
               throw new IllegalArgumentException(ValueHolder5.decodeString(""));
            
            break;
        }
        case 0x04: // uncompressed
        {
            // The type byte plus X and Y, for example 65 bytes for a 256-bit field.
            if (encoded.length != (2 * expectedLength + 1))
               throw new IllegalArgumentException(SchemaMessages.decodeString(""));
            
            BigInteger X = BigIntegers2.bytesRangeToBigInteger(encoded, 1, expectedLength);
            BigInteger Y = BigIntegers2.bytesRangeToBigInteger(encoded, 1 + expectedLength, expectedLength);

            p = createCheckedPointUnscaled(X, Y);
            break;
        }
        case 0x06: // hybrid
        case 0x07: // hybrid
        {
            if (encoded.length != (2 * expectedLength + 1))
               throw new IllegalArgumentException(ValueHolder5.decodeString(""));
            
            BigInteger X = BigIntegers2.bytesRangeToBigInteger(encoded, 1, expectedLength);
            BigInteger Y = BigIntegers2.bytesRangeToBigInteger(encoded, 1 + expectedLength, expectedLength);

            // The hybrid type must agree with the parity of Y: 0x07 needs odd Y and 0x06 needs
            // even Y.
            if (Y.testBit(0) != (type == 0x07))
               throw new IllegalArgumentException(SchemaMessages.decodeString(""));
            
            p = createCheckedPointUnscaled(X, Y);
            break;
        }
        default:
           // The type is a signed byte, so 0x85 appears in the message as -7b.
           throw new IllegalArgumentException(ValueHolder5.decodeString("") + Integer.toString(type, 16));
        }

        // Only the one-byte 0x00 form may decode to infinity.
        if ((type != 0x00) && p.isInfinity())
           throw new IllegalArgumentException(SchemaMessages.decodeString(""));

        return p;
    }

    public void checkPoint(EcPoint3 point)
    {
        // Comparison is by reference: a point from another curve object fails even when the curves
        // are equal.
        if (null == point || this != point.getCurve())
           throw new IllegalArgumentException(ValueHolder5.decodeString(""));
    }

    public void checkPoints(EcPoint3[] points)
    {
        if (null == points)
           throw new IllegalArgumentException(SchemaMessages.decodeString(""));
        
        // Null elements are allowed; only non-null points must belong to this curve.
        for (int i = 0; i < points.length; i++)
        {
            EcPoint3 point = points[i];
            if (null != point && this != point.getCurve())
               throw new IllegalArgumentException(ValueHolder5.decodeString(""));
        }
    }

    public Label createDefaultMultiplier()
    {
        // An EndoMultiplier endomorphism selects the endomorphism-based multiplier; otherwise the
        // default one is used.
        if (this.endomorphism instanceof EndoMultiplier)
            return new EndomorphismPointMultiplier(this, (EndoMultiplier)endomorphism);

        return new DefaultPointMultiplier();
    }

    /**
     * Normalizes the given points in place, so that any projective coordinate is 1 and the x, y
     * coordinates reflect those of the equivalent point in an affine coordinate system.
     */
    public void normalizeAll(EcPoint3[] points)
    {
        checkPoints(points);

        // Affine points need no scaling.
        if (this.getCoordinateSystem() == ECCurve.COORD_MODE_0)
            return;

        /*
         * Figure out which of the points actually need to be normalized
         */
        FieldElement3[] zs = new FieldElement3[points.length];
        int[] indices = new int[points.length];
        int count = 0;
        // Only non-null points that are not yet normalized are collected, with their Z coordinate
        // and their index in the array.
        for (int i = 0; i < points.length; ++i)
        {
            EcPoint3 p = points[i];
            if (null != p && !p.isNormalized())
            {
                FieldElement3 Zi = p.getCoord(0);
                zs[count] = Zi;
                indices[count] = i;
                ++count;
            }
        }

        if (count == 0)
        {
            return;
        }

        // The first count Z values are processed together in one call, and each resulting entry is
        // then used to scale its point.
        EcPointMath.scanMultiply(zs, 0, count);

        for (int i = 0; i < count; ++i)
        {
            int index = indices[i];
            EcPoint3 p = points[index];
            FieldElement3 Zi = zs[i];
            // The array slot is replaced with a new point; the caller's array is changed in place.
            points[index] = p.withScale(Zi);
        }
    }

    public void setPreCompInfo(EcPoint3 point, String name, PrecomputedInfo preCompInfo)
    {
        checkPoint(point);
        // Locking on the point keeps the lazy table creation and the put atomic with respect to
        // getPreCompInfo.
        synchronized (point)
        {
            Hashtable table = point.cache;
            if (null == table)
            {
                // Hashtable rejects null keys and values, so a null name or preCompInfo throws
                // NullPointerException.
                point.cache = table = new Hashtable(4);
            }
            table.put(name, preCompInfo);
        }
    }

    public PrecomputedInfo getPreCompInfo(EcPoint3 point, String name)
    {
        checkPoint(point);
        synchronized (point)
        {
            Hashtable cache = point.cache;
            return null == cache ? null : (PrecomputedInfo)cache.get(name);
        }
    }

    public EcPoint3 importPoint(EcPoint3 p)
    {
        // A point from this same curve object is returned unchanged; any other point is normalized
        // and rebuilt from affine BigIntegers, with validation.
        if (this == p.getCurve())
            return p;
        if (p.isInfinity())
            return getInfinity();
        p = p.getNormalized();

        // The compression flag of the source point is kept.
        return createCheckedPoint(p.getX().toBigInteger(), p.getY().toBigInteger(), p.compressed);
    }

    public EcPoint3 createCheckedPoint(BigInteger X, BigInteger Y, boolean withCompression)
    {
        EcPoint3 point = createRawPoint(X, Y, withCompression);
        if (!point.isValid())
            throw new IllegalArgumentException(SchemaMessages.decodeString(""));

        return point;
    }

    /**
     * Like createCheckedPoint, but always without compression.
     */
    public EcPoint3 createCheckedPointUnscaled(BigInteger X, BigInteger Y)
    {
        EcPoint3 point = createPointNoCheck(X, Y);
        if (!point.isValid())
            throw new IllegalArgumentException(ValueHolder5.decodeString(""));

        return point;
    }

    public EcPoint3 createRawPoint(BigInteger X, BigInteger Y, boolean withCompression)
    {
        return createPointInternal(fromBigInteger(X), fromBigInteger(Y), withCompression);
    }

    abstract public EcPoint3 createPointInternal(FieldElement3 X, FieldElement3 Y, boolean withZs);    
    abstract public EcPoint3 createRawPointWithZs(FieldElement3 X, FieldElement3 Y, FieldElement3[] zs, boolean withZs);

    public EcPoint3 createRawPoint(FieldElement3 X, FieldElement3 Y, FieldElement3[] zs, boolean withCompression)
    {
        return createRawPointWithZs(X, Y, zs, withCompression);
    }

    public EcPoint3 createPointNoCheck(BigInteger X, BigInteger Y)
    {
        return createRawPoint(X, Y, false);
    }

    abstract public FieldElement3 fromBigInteger(BigInteger x);

    public int getCoordinateSystem()
    {
        return this.coordinateSystem;
    }

    public Paintable getEndomorphism()
    {
        return this.endomorphism;
    }

    public abstract EcPoint3 getInfinity();

    abstract public ECCurve getCoordinateVariant();

    public PageBuilder createConfig()
    {
        return new PageBuilder(this, coordinateSystem, endomorphism, multiplier);
    }

    /* 
     * Two curves are equal, if they have equal fields and coeffs.
     */
    public boolean isEqualCurve(ECCurve that)
    {
        // Only the field and the values of a and b are compared; order and cofactor are not.
        return this == that
            ||(that != null
               && this.getField().equals(that.getField())
               && this.getA().toBigInteger().equals(that.getA().toBigInteger())
               && this.getB().toBigInteger().equals(that.getB().toBigInteger())
              );
    }

    public boolean equals(Object that)
    {
        return (this == that)
            || (that instanceof ECCurve && this.isEqualCurve((ECCurve) that));
    }

    public int hashCode()
    {
        // Uses the same three parts as isEqualCurve, so equal curves hash equally; the rotations
        // keep equal a and b values from cancelling each other out.
        return getField().hashCode()
            ^ GeneralNameTypes.rotateLeft(getA().toBigInteger().hashCode(), 8)
            ^ GeneralNameTypes.rotateLeft(getB().toBigInteger().hashCode(), 16);
    }
}
