/*
 * Point on a prime-field curve kept in Jacobian coordinates, with the single Z stored in coords.
 * twice and twiceAdd work directly on the int-word arrays of FieldElementImpl through
 * IntArrayField and IntArrays, and square and doubleAndAdd are built from those two. Each returns
 * a new point with the same compression flag, or the curve's infinity point.
 */
package com.spire.pdf.packages;

/**
 * Elliptic curve point.
 */
public class CurvePoint2 extends AbstractCurvePoint {
	/**
	 * Create a point which encodes without point compression.
	 *
	 * @param x workingCurve x point
	 * @param y workingCurve y point
	 */
	public CurvePoint2(ECCurve curve, FieldElement3 x, FieldElement3 y) {
		this(curve, x, y, false);
	}

	/**
	 * Create a point that encodes with or without point compression.
	 *
	 * @param x                   workingCurve x point
	 * @param y                   workingCurve y point
	 * @param withCompression if true encode with point compression
	 */
	public CurvePoint2(ECCurve curve, FieldElement3 x, FieldElement3 y, boolean withCompression) {
		super(curve, x, y);

		// X and Y must be both null or both set; mixing them is rejected.
		if ((x == null) != (y == null)) {
			throw new IllegalArgumentException(ImageParams2.decryptString(""));
		}

		this.compressed = withCompression;
	}

	public CurvePoint2(ECCurve curve, FieldElement3 x, FieldElement3 y, FieldElement3[] zs, boolean withCompression) {
		super(curve, x, y, zs);
		this.compressed = withCompression;
	}

	@Override
	public EcPoint3 square() {
		// Returns this point added to its own double. Infinity and a point with Y zero, whose
		// double is infinity, come back unchanged.
		if (this.isInfinity() || rawY.isZero()) {
			return this;
		}

		return twice().twiceAdd(this);
	}

	@Override
	public EcPoint3 negate() {
		if (this.isInfinity()) {
			return this;
		}

		// Only Y changes sign and Z is kept, which holds in Jacobian form because Y scales with Z
		// cubed.
		return new CurvePoint2(curve, rawX, rawY.negate(), coords, compressed);
	}

	@Override
	public EcPoint3 twice() {
		if (this.isInfinity()) {
			return this;
		}

		ECCurve workingCurve = getCurve();
		FieldElementImpl Y1 = (FieldElementImpl) rawY;
		// A point with Y zero has a vertical tangent, so its double is infinity.
		if (Y1.isZero()) {
			return workingCurve.getInfinity();
		}

		FieldElementImpl X1 = (FieldElementImpl) rawX;
		FieldElementImpl Z1 = (FieldElementImpl) coords[0];

		// Buffers are reused once their values are dead: S overwrites Y1², X3 overwrites T (Y1⁴),
		// Y3 overwrites S and Z3 overwrites M. Reordering these steps would overwrite inputs still
		// needed.
		int[] Y1Squared = IntArrays.create();
		IntArrayField.squareAlt(Y1.words, Y1Squared);

		int[] T = IntArrays.create();
		IntArrayField.squareAlt(Y1Squared, T);

		// M = 3·X1² with no Z1⁴ term, matching Jacobian doubling on curves with a = 0.
		int[] M = IntArrays.create();
		IntArrayField.squareAlt(X1.words, M);
		IntArrayField.fromInt(IntArrays.addWords(M, M, M), M);

		int[] S = Y1Squared;
		IntArrayField.multiply(Y1Squared, X1.words, S);
		IntArrayField.fromInt(BigIntMath.squareTimes(6, S, 2, 0), S);

		int[] t1 = IntArrays.create();
		IntArrayField.fromInt(BigIntMath.squareTimesInto(6, T, 3, 0, t1), t1);

		// X3 = M² − 2S, Y3 = M·(S − X3) − t1 and Z3 = 2·Y1·Z1, skipping the Z1 multiply when Z1 is
		// one.
		FieldElementImpl X3 = new FieldElementImpl(T);
		IntArrayField.squareAlt(M, X3.words);

		IntArrayField.subtract(X3.words, S, X3.words);
		IntArrayField.subtract(X3.words, S, X3.words);

		FieldElementImpl Y3 = new FieldElementImpl(S);
		IntArrayField.subtract(S, X3.words, Y3.words);
		IntArrayField.multiply(Y3.words, M, Y3.words);
		IntArrayField.subtract(Y3.words, t1, Y3.words);

		FieldElementImpl Z3 = new FieldElementImpl(M);
		IntArrayField.twice(Y1.words, Z3.words);
		if (!Z1.isOne()) {
			IntArrayField.multiply(Z3.words, Z1.words, Z3.words);
		}

		return new CurvePoint2(workingCurve, X3, Y3, new FieldElement3[] { Z3 }, compressed);
	}

	@Override
	public EcPoint3 normalizeCoords() {
		return new CurvePoint2(null, getCheckedX(), getCheckedY());
	}

	@Override
	public EcPoint3 twiceAdd(EcPoint3 b) {
		if (this.isInfinity()) {
			return b;
		}
		if (b.isInfinity()) {
			return this;
		}

		// This is an identity test only; an equal but distinct point is caught below when H and R
		// are both zero.
		if (this == b) {
			return twice();
		}

		ECCurve workingCurve = getCurve();

		FieldElementImpl X1 = (FieldElementImpl) rawX;
		FieldElementImpl Y1 = (FieldElementImpl) rawY;
		FieldElementImpl x2 = (FieldElementImpl) b.getX();
		FieldElementImpl y2 = (FieldElementImpl) b.getY();

		FieldElementImpl Z1 = (FieldElementImpl) coords[0];
		FieldElementImpl Z2 = (FieldElementImpl) b.getCoord(0);

		// U1 = X1·Z2², S1 = Y1·Z2³, U2 = x2·Z1² and S2 = y2·Z1³ bring both points to a common Z. A
		// side whose Z is one uses the raw coordinates and skips those multiplies.
		int[] tempSpace = IntArrays.createWide();
		int[] t2 = IntArrays.create();
		int[] t3 = IntArrays.create();
		int[] t4 = IntArrays.create();

		int[] U2;
		int[] S2;
		boolean Z1IsOne = Z1.isOne();
		if (Z1IsOne) {
			U2 = x2.words;
			S2 = y2.words;
		} else {
			IntArrayField.squareAlt(Z1.words, t3);
			IntArrayField.multiply(t3, x2.words, t2);
			IntArrayField.multiply(t3, Z1.words, t3);
			IntArrayField.multiply(t3, y2.words, t3);
			S2 = t3;
			U2 = t2;
		}

		int[] U1;
		int[] S1;
		boolean Z2IsOne = Z2.isOne();
		if (Z2IsOne) {
			U1 = X1.words;
			S1 = Y1.words;
		} else {
			IntArrayField.squareAlt(Z2.words, t4);
			IntArrayField.multiply(t4, X1.words, tempSpace);
			IntArrayField.multiply(t4, Z2.words, t4);
			IntArrayField.multiply(t4, Y1.words, t4);
			S1 = t4;
			U1 = tempSpace;
		}

		// H = U1 − U2 and R = S1 − S2. H zero means equal x, and R then separates doubling from
		// opposite points.
		int[] H = IntArrays.create();
		IntArrayField.subtract(U1, U2, H);

		int[] R = t2;
		IntArrayField.subtract(S1, S2, R);

		// Check if b == this or b == -this
		if (IntArrays.isZero(H)) {
			if (IntArrays.isZero(R)) {
				// this == b, i.e. this must be doubled
				return this.twice();
			}

			// this == -b, i.e. the result is the point at infinity
			return workingCurve.getInfinity();
		}

		int[] HSquared = t3;
		IntArrayField.squareAlt(H, HSquared);

		int[] G = IntArrays.create();
		IntArrayField.multiply(HSquared, H, G);

		// V = U1 * H^2
		int[] V = t3;
		IntArrayField.multiply(HSquared, U1, V);

		IntArrayField.negate(G, G);
		IntArrays.subtractMod(S1, G, tempSpace);

		IntArrayField.fromInt(IntArrays.addWords(V, V, G), G);

		FieldElementImpl X3 = new FieldElementImpl(t4);
		IntArrayField.squareAlt(R, X3.words);
		IntArrayField.subtract(X3.words, G, X3.words);

		FieldElementImpl Y3 = new FieldElementImpl(G);
		IntArrayField.subtract(V, X3.words, Y3.words);
		IntArrayField.mulAddWide(Y3.words, R, tempSpace);
		IntArrayField.reduce(tempSpace, Y3.words);

		// Z3 = H·Z1·Z2, multiplying in only the Z factors that are not one.
		FieldElementImpl Z3 = new FieldElementImpl(H);
		if (!Z1IsOne) {
			IntArrayField.multiply(Z3.words, Z1.words, Z3.words);
		}
		if (!Z2IsOne) {
			IntArrayField.multiply(Z3.words, Z2.words, Z3.words);
		}

		FieldElement3[] zs = new FieldElement3[] { Z3 };

		return new CurvePoint2(workingCurve, X3, Y3, zs, compressed);
	}

	@Override
	public EcPoint3 doubleAndAdd(EcPoint3 b) {
		// Gives twice this point plus b. When b is this point the call goes to square, and when Y
		// is zero the double is infinity, so b is returned alone.
		if (this == b) {
			return this.square();
		}

		if (this.isInfinity()) {
			return b;
		}
		if (b.isInfinity()) {
			return this.twice();
		}
		if (this.rawY.isZero()) {
			return b;
		}

		return this.twice().twiceAdd(b);
	}
}
