/*
 * Represents a curve point whose coordinates are Fp384Element values in Jacobian form, with rawX,
 * rawY and coords[0] used as X, Y and Z. It provides negation, doubling and addition, and two
 * operations built from them. twice and twiceAdd do the field arithmetic directly on 12-limb int
 * arrays through Secp384Field and BigIntMath, and square and doubleAndAdd compose those two.
 * Points at infinity and a zero y are handled before any arithmetic, and a Z equal to one lets
 * steps skip multiplications. Points built from arithmetic are new EcPoint objects that carry this
 * point's curve and compression flag.
 */
package com.spire.pdf.packages;

public class EcPoint extends AbstractCurvePoint{
         public EcPoint(ECCurve curve, FieldElement3 x, FieldElement3 y){
               this(curve, x, y, false);
         }

	 /**
	  * Exactly one null coordinate is rejected; both null or both set is accepted.
	  */
	 public EcPoint(ECCurve curve, FieldElement3 x, FieldElement3 y, boolean withCompression){
		 super(curve, x, y);

		  if ((x == null) != (y == null)){
			 throw new IllegalArgumentException(IntSequence.decodeString(""));
		  }

		  compressed = withCompression;

     }

	 /**
	  * The arithmetic below uses this constructor to pass the Z array and keep the caller's
	  * compression flag.
	  */
	 public  EcPoint(ECCurve curve, FieldElement3 x, FieldElement3 y, FieldElement3[] zs, boolean compressed){
		   super(curve, x, y, zs);
		   this.compressed = compressed;
	 }

	 @Override
	 public EcPoint3 square() {
		 // Infinity, or a point with zero y, is returned unchanged.
		 if (isInfinity() || rawY.isZero()){
			return  this;
		 }
		// Doubles and then adds this point, so P yields 2P + P = 3P.
		return  twice().twiceAdd(this);
     }

	 @Override
	 public EcPoint3 negate(){
           if (isInfinity()){
			 return  this;
		   }
		   // Only Y changes sign; X, the Z array and the compression flag are passed on as they
		   // are.
		   return new EcPoint(curve, rawX, rawY.negate(), coords, compressed);
     }

	 @Override
	 public EcPoint3 twice(){
		 if (isInfinity()){
			return this;
		 }

		  ECCurve curve = getCurve();
		  Fp384Element y1 = (Fp384Element)rawY;
		  // A zero y makes the tangent vertical, so the double is the point at infinity.
		  if (y1.isZero()){
			return curve.getInfinity();
		  }

		  Fp384Element x1 = (Fp384Element)rawX;
		  Fp384Element z1 = (Fp384Element)coords[0];

		  // Scratch 12-limb buffers; t3 is set to Y² and t4 to Y⁴ just below.
		  int[] t1 = BigIntMath.newLimbs(12);
		  int[] t2 = BigIntMath.newLimbs(12);

		  int[] t3 = BigIntMath.newLimbs(12);
		  Secp384Field.squareMod(y1.limbs, t3);

		  int[] t4 = BigIntMath.newLimbs(12);
		  Secp384Field.squareMod(t3, t4);

		  // When Z is one, Z² is also one, so z1's own limbs stand in for Z² and a squaring is
		  // saved. The same flag later skips the Z1 multiply for Z3.
		  boolean zIsOne = z1.isOne();
		  int[] m;
		  if (zIsOne){
			m = z1.limbs;
		  }
		  else{

			Secp384Field.squareMod(z1.limbs, t2);
			m = t2;
		  }

		  // t1 = X − Z² and t2 = X + Z². Their product is combined with itself by multiplyCarry,
		  // and addSmall folds the overflow word back, leaving the slope term in t2.
		  Secp384Field.subtractMod(x1.limbs, m, t1);
		  Secp384Field.addMods(x1.limbs, m, t2);
		  Secp384Field.multiplyMod(t2, t1, t2);
		  int c = BigIntMath.multiplyCarry(12, t2, t2, t2);
		  Secp384Field.addSmall(c, t2);

		  // t3 becomes X·Y² scaled by the word-multiply helper, and t1 takes t4 (Y⁴) through
		  // mulWordAddCarry; addSmall folds each carry word back into the field.
		  Secp384Field.multiplyMod(t3, x1.limbs, t3);
		  Secp384Field.addSmall(BigIntMath.mulWordCarry(12, t3, 2, 0), t3);
		  Secp384Field.addSmall(BigIntMath.mulWordAddCarry(12, t4, 3, 0, t1), t1);

		   Fp384Element x3 = new Fp384Element(t4);
		   // X3 = slope² − 2·t3, done as two subtractions rather than forming 2·t3.
		   Secp384Field.squareMod(t2, x3.limbs);
		   Secp384Field.subtractMod(x3.limbs, t3, x3.limbs);
		   Secp384Field.subtractMod(x3.limbs, t3, x3.limbs);

		   Fp384Element y3 = new Fp384Element(t3);
		   // Y3 = (t3 − X3)·slope − t1.
		   Secp384Field.subtractMod(t3, x3.limbs, y3.limbs);
		   Secp384Field.multiplyMod(y3.limbs, t2, y3.limbs);
		   Secp384Field.subtractMod(y3.limbs, t1, y3.limbs);

		   final Fp384Element z3 = new Fp384Element(t2);
		   Secp384Field.addModRaw(y1.limbs, z3.limbs);
		   // The multiply by Z1 is skipped when Z1 is one, because the product would not change.
		   if (!zIsOne){
			Secp384Field.multiplyMod(z3.limbs, z1.limbs, z3.limbs);
		   }

		   return new EcPoint(curve, x3, y3, new FieldElement3[]{ z3 }, compressed);
	 }

	 @Override
	 public EcPoint3 normalizeCoords(){
		  // Builds a point from getCheckedX and getCheckedY with no curve and no Z array. It uses
		  // the three-argument constructor, so the compression flag is false.
		  return new EcPoint(null, getCheckedX(), getCheckedY());
	 }

	 @Override
	 public EcPoint3 twiceAdd(EcPoint3 p2) {
	    // Infinity on either side returns the other operand.
	    if (isInfinity())
	    {
	       return p2;
	    }
		if (p2.isInfinity())
	    {
	         return this;
	    }
		// The same object is doubled instead, because the steps below give H2 = 0 for it and could
		// not produce a sum.
		if (this == p2)
	    {
	         return twice();
	    }

	    ECCurve curve = getCurve();
	   Fp384Element x1 = (Fp384Element) rawX;
	   Fp384Element y1 = (Fp384Element) rawY;
	   // p2 must also hold Fp384Element coordinates, with its Z at getCoord(0); otherwise these
	   // casts throw ClassCastException.
	   Fp384Element x2 = (Fp384Element) p2.getX();
	   Fp384Element y2 = (Fp384Element) p2.getY();
	   Fp384Element z = (Fp384Element) coords[0];
	   Fp384Element z2 = (Fp384Element) p2.getCoord(0);

	   int[] A = BigIntMath.newLimbs(24);
	   int[] H = BigIntMath.newLimbs(24);

	   int[] B = BigIntMath.newLimbs(12);
	   int[] C = BigIntMath.newLimbs(12);

	   boolean z1 = z.isOne();
	   int[] U2, S2;
	   // With Z1 = 1 the cross terms are simply X2 and Y2. Otherwise U2 = X2·Z1² and S2 = Y2·Z1³
	   // are computed into H and B.
	   if (z1) {
	      U2 = x2.limbs;
	      S2 = y2.limbs;
	   }
	   else
	   {
	      Secp384Field.squareMod(z.limbs, B);
	      Secp384Field.multiplyMod(B, x2.limbs, H);
	      Secp384Field.multiplyMod(B, z.limbs, B);
	      Secp384Field.multiplyMod(B, y2.limbs, B);

	      U2 = H;
	      S2 = B;
	   }

	   boolean z2IsOne = z2.isOne();
	   int[] U1, S1;
	   // In the same way U1 = X1·Z2² and S1 = Y1·Z2³ go into A and C, which brings both points to
	   // a common denominator.
	   if (z2IsOne) {
	      U1 = x1.limbs;
	      S1 = y1.limbs;
	   }
	   else
	   {
	      Secp384Field.squareMod(z2.limbs, C);
	      Secp384Field.multiplyMod(C, x1.limbs, A);
	      Secp384Field.multiplyMod(C, z2.limbs, C);
	      Secp384Field.multiplyMod(C, y1.limbs, C);

	      U1 = A;
	      S1 = C;
	   }

	   int[] H2 = BigIntMath.newLimbs(12);
	   // H2 = U1 − U2 and R = S1 − S2. H2 is zero exactly when both points have the same affine x.
	   Secp384Field.subtractMod(U1, U2, H2);

	   int[] R = BigIntMath.newLimbs(12);
	   Secp384Field.subtractMod(S1, S2, R);

	   // Same x: either the same point or its negation
	   if (BigIntMath.isZero(12, H2)) {
	      if (BigIntMath.isZero(12, R)) {
	         // this = p2
	         return twice();
	      }

	      // this = -p2 so return the point at infinity
	       return curve.getInfinity();
	   }

	   // B = H2², then G = H2³, then B = U1·H2².
	   Secp384Field.squareMod(H2, B);
	   int[] G = BigIntMath.newLimbs(12);
	   Secp384Field.multiplyMod(B, H2, G);
	   Secp384Field.multiplyMod(B, U1, B);

	   // G is negated so that A can hold the wide, unreduced product S1·(−H2³) for the Y3 step.
	   // multiplyCarry then combines G with two copies of B, and addSmall folds the overflow back.
	   Secp384Field.negate(G, G);
	   FieldOps.multiply(S1, G, A);
	   int c = BigIntMath.multiplyCarry(12, B, B, G);
	   Secp384Field.addSmall(c, G);

	   final Fp384Element x3 = new Fp384Element(C);
	   // X3 = R² − G.
	   Secp384Field.squareMod(R, x3.limbs);
	   Secp384Field.subtractMod(x3.limbs, G, x3.limbs);

	   Fp384Element y3 = new Fp384Element(G);
	   // Y3 = (B − X3)·R plus the wide term in A. reduceWide combines the two and reduceP384
	   // reduces the result once, instead of reducing each product separately.
	   Secp384Field.subtractMod(B, x3.limbs, y3.limbs);
	   FieldOps.multiply(y3.limbs, R, H);
	   Secp384Field.reduceWide(A, H, A);
	   Secp384Field.reduceP384(A, y3.limbs);

	   // Z3 = H2·Z1·Z2; any factor equal to one is skipped.
	   final Fp384Element z3 = new Fp384Element(H2);
	   if (!z1){
	       Secp384Field.multiplyMod(z3.limbs, z.limbs, z3.limbs);
	   }
	   if (!z2IsOne){
		 Secp384Field.multiplyMod(z3.limbs, z2.limbs, z3.limbs);
	   }

	   FieldElement3[] zs = new FieldElement3[]{z3};
	   return new EcPoint(curve, x3, y3, zs, compressed);
	}

	@Override
	public EcPoint3 doubleAndAdd(EcPoint3 b){
		   // If b is this same object the result is square(), which is 3·this. If this is
		   // infinity, b is returned as is.
		   if (this == b){
			 b = square();
		   }
		   else if (!isInfinity()){
			 // If b is infinity the result is twice(). If y is zero, 2·this is infinity, so b
			 // itself is already the answer. Otherwise the result is 2·this + b.
			 if (b.isInfinity()){
				 b = twice();
			 }
			 else if (!rawY.isZero()){

				  b = twice().twiceAdd(b);
			 }
		   }
		return b;
	}
}
