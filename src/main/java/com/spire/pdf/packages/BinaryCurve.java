/*
 * Models an elliptic curve whose points satisfy y² = x³ + ax + b over the modulus fieldPoly,
 * building every field element as a PrimeFieldElement2 from fieldPoly and the reduction constant
 * basisK. Constructors either take ready field elements for a and b together with a known basisK,
 * or take raw BigIntegers, in which case basisK is derived first and a and b are then converted.
 * Points are made through createPointInternal and createRawPointWithZs, one infinity point is
 * built per curve, and decompressPoint recovers y from x by taking a square root.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BinaryCurve extends ECCurve {
   /**
    * Holds the same coordinate system number that every constructor assigns.
    */
   private static final int COORD_LD = 4;
   /**
    * Modulus handed to every field element; its bit length is reported as the field size.
    */
   public BigInteger fieldPoly;
   /**
    * Passed with fieldPoly into each PrimeFieldElement2; the six-argument constructor takes the
    * caller's value as given, while the BigInteger constructors derive it from fieldPoly.
    */
   public BigInteger basisK;
   public BinaryCurvePoint infinityPoint;

   public BinaryCurve(BigInteger fieldPoly, BigInteger basisK, FieldElement3 a, FieldElement3 b) {
      this(fieldPoly, basisK, a, b, null, null);
   }

   public BinaryCurve(BigInteger fieldPoly, BigInteger basisK, FieldElement3 a, FieldElement3 b, BigInteger order, BigInteger cofactor) {
      super(fieldPoly);
      this.fieldPoly = fieldPoly;
      this.basisK = basisK;
      // Infinity is a point with null coordinates, created once here so getInfinity returns the
      // same instance on every call.
      this.infinityPoint = new BinaryCurvePoint(this, null, null);
      this.a = a;
      this.b = b;
      this.order = order;
      this.cofactor = cofactor;
      this.coordinateSystem = 4;
   }

   public BinaryCurve(BigInteger fieldPoly, BigInteger a, BigInteger b) {
      this(fieldPoly, a, b, null, null);
   }

   public BinaryCurve(BigInteger fieldPoly, BigInteger a, BigInteger b, BigInteger order, BigInteger cofactor) {
      super(fieldPoly);
      this.fieldPoly = fieldPoly;
      // basisK must be set before fromBigInteger runs below, because each element is built from
      // both fieldPoly and basisK.
      this.basisK = PrimeFieldElement2.computeReductionConstant(fieldPoly);
      this.infinityPoint = new BinaryCurvePoint(this, null, null);
      this.a = this.fromBigInteger(a);
      this.b = this.fromBigInteger(b);
      this.order = order;
      this.cofactor = cofactor;
      this.coordinateSystem = 4;
   }

   @Override
   public boolean isAffine(int coordinateSystem) {
      boolean supported;
      // Reports true for coordinate systems 0, 1, 2 and 4, and false for 3 or any other value.
      switch(coordinateSystem) {
      case 0:
      case 1:
      case 2:
      case 4:
         supported = true;
         break;
      case 3:
      default:
         supported = false;
      }

      return supported;
   }

   public BigInteger getFieldPoly() {
      return this.fieldPoly;
   }

   @Override
   public int getFieldSize() {
      return this.fieldPoly.bitLength();
   }

   @Override
   public EcPoint3 importPoint(EcPoint3 point) {
      // A finite point from another curve is rebuilt here only when this curve reports system 2
      // and the source uses 2, 3 or 4; x, y and the first z coordinate pass through BigInteger so
      // they become elements of this field. Every other case goes to the superclass.
      if (this != point.getCurve() && this.getCoordinateSystem() == 2 && !point.isInfinity()) {
         switch(point.getCurve().getCoordinateSystem()) {
         case 2:
         case 3:
         case 4:
            return new BinaryCurvePoint(this, this.fromBigInteger(point.rawX.toBigInteger()), this.fromBigInteger(point.rawY.toBigInteger()), new FieldElement3[]{this.fromBigInteger(point.coords[0].toBigInteger())}, point.compressed);
         }
      }

      return super.importPoint(point);
   }

   /** The point of the x-coordinate whose y-coordinate has the parity {@code yTilde}. */
   @Override
   public EcPoint3 decompressPoint(int yTilde, BigInteger x1) {
      FieldElement3 x = this.fromBigInteger(x1);
      // Evaluates (x² + a)·x + b, the right-hand side of the curve equation; a null square root
      // means no point with this x exists.
      FieldElement3 rhs = x.square().add(this.a).multiply(x).add(this.b);
      FieldElement3 y = rhs.sqrt();
      if (y == null) {
         throw new IllegalArgumentException("Invalid point compression");
      }
      // When the low bit of the root disagrees with yTilde, the negated root is used instead.
      if (y.testBitZero() != (yTilde == 1)) {
         y = y.negate();
      }
      return this.createPointInternal(x, y, true);
   }

   @Override
   public EcPoint3 getInfinity() {
      return this.infinityPoint;
   }

   @Override
   public FieldElement3 fromBigInteger(BigInteger value) {
      return new PrimeFieldElement2(this.fieldPoly, this.basisK, value);
   }

   @Override
   public EcPoint3 createPointInternal(FieldElement3 x, FieldElement3 y, boolean compressed) {
      return new BinaryCurvePoint(this, x, y, compressed);
   }

   @Override
   public EcPoint3 createRawPointWithZs(FieldElement3 x, FieldElement3 y, FieldElement3[] zs, boolean compressed) {
      return new BinaryCurvePoint(this, x, y, zs, compressed);
   }

   @Override
   public ECCurve getCoordinateVariant() {
      // Builds a fresh curve with the same parameters, reusing basisK rather than recomputing it;
      // the copy gets its own infinity point and coordinate system 4.
      return new BinaryCurve(this.fieldPoly, this.basisK, this.a, this.b, this.order, this.cofactor);
   }
}
