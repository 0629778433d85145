/*
 * Point arithmetic for curves over a prime field in Jacobian-style coordinates. A point holds x
 * and y, Z in coords[0], and a cached a*Z^4 in coords[1]. getZSquared fills that cache lazily
 * through computeZ. twice and doubleInternal double a point and twiceAdd adds two points; square
 * and doubleAndAdd are built from these. All field work runs on int limb arrays through
 * Curve25519Field and FieldArith, and scratch buffers are reused, so the order of steps matters.
 */
package com.spire.pdf.packages;

/**
 * Prime F field points.
 */
public class ECPoint3
		extends AbstractCurvePoint
{
	public ECPoint3(ECCurve curve, FieldElement3 rawX, FieldElement3 rawY)
	{
		this(curve, rawX, rawY, false);
	}

	public ECPoint3(ECCurve curve, FieldElement3 rawX, FieldElement3 rawY, boolean withCompression)
	{
		super(curve, rawX, rawY);

		// Only a single null coordinate is rejected; passing both as null gets past this check.
		if ((rawX == null) != (rawY == null))
		{
			throw new IllegalArgumentException(SubtractiveRandom.decodeString(""));
		}

		this.compressed = withCompression;
	}

	public ECPoint3(ECCurve curve, FieldElement3 x, FieldElement3 y, FieldElement3[] zs, boolean withCompression)
	{
		super(curve, x, y, zs);

		this.compressed = withCompression;
	}

	@Override
	public EcPoint3 square()
	{
		if (this.isInfinity() || this.rawY.isZero())
		{
			return this;
		}

		// Computes 2P with doubleInternal(false) and then adds P, giving 3P. The intermediate
		// skips its cached coordinate because twiceAdd never reads it. A zero y makes 2P infinity,
		// so 3P equals P and this is returned.
		return doubleInternal(false).twiceAdd(this);
	}

	@Override
	public EcPoint3 negate()
	{
		if (this.isInfinity())
		{
			return this;
		}

		// Negation flips only y; x and the Z/cache array are handed on as they are.
		return new ECPoint3(getCurve(), this.rawX, this.rawY.negate(), this.coords, this.compressed);
	}

	@Override
	public EcPoint3 twice()
	{
		if (this.isInfinity())
		{
			return this;
		}

		ECCurve curve = getCurve();

		// A zero y doubles to infinity. Otherwise doubleInternal(true) gives the result its cached
		// a*Z^4, ready for a further doubling.
		return rawY.isZero()? curve.getInfinity(): doubleInternal(true);
	}

	/**
	 * Computes a * Z^4 for the curve coefficient a.
	 *
	 * @param Z   the Z coordinate
	 * @param ZSq Z squared, or null to compute it here
	 * @return a * Z^4, or a itself when Z is one
	 */
	public PrimeFieldElement computeZ(PrimeFieldElement Z, int[] ZSq)
	{
		PrimeFieldElement a = (PrimeFieldElement)getCurve().getA();
		PrimeFieldElement aZ;

		// When Z is one, Z^4 is one, so the curve's a is returned as is and nothing is allocated.
		if (!Z.isOne())
		{
			PrimeFieldElement ZZ = new PrimeFieldElement();

			// twiceAdd passes Z^2 when it already has it, which saves a squaring. Otherwise Z^2 is
			// built in the result's own limbs, and the next squaring turns it into Z^4 in place.
			if (ZSq == null)
			{
				ZSq = ZZ.limbs;
				Curve25519Field.squareInto(Z.limbs, ZSq);
			}

			Curve25519Field.squareInto(ZSq, ZZ.limbs);
			Curve25519Field.multiplyInto(ZZ.limbs, a.limbs, ZZ.limbs);
			aZ = ZZ;
		}
		else
		{
			aZ = a;
		}
		return aZ;
	}

	@Override
	public EcPoint3 normalizeCoords()
	{
		// The rebuilt point carries a null curve and compression off, taking only the checked x
		// and y.
		return new ECPoint3(null, getCheckedX(), getCheckedY());
	}

	@Override
	public FieldElement3 getCoord(int index)
	{
		// Slot 1 goes through getZSquared, so callers never see the lazily unset null.
		if (index == 1)
		{
			return getZSquared();
		}

		return super.getCoord(index);
	}

	// Doubles this point; the cached second coordinate is only computed when calculateZSquared is set.
	public ECPoint3 doubleInternal(boolean calculateZSquared)
	{
		PrimeFieldElement X1 = (PrimeFieldElement)this.rawX, Y1 = (PrimeFieldElement)this.rawY,
				Z1 = (PrimeFieldElement)this.coords[0];
		PrimeFieldElement Z1sq = getZSquared();

		int[] T1 = FieldArith.create();

		// Together with the next three lines this forms M = 3*X1^2 + a*Z1^4 in T1. addBothTo adds
		// T1 twice more, addTo adds the cached coordinate, and the carries m are folded back by
		// mulSmall.
		Curve25519Field.squareInto(X1.limbs, T1);
		int m = FieldArith.addBothTo(T1, T1, T1);
		m += FieldArith.addTo(Z1sq.limbs, T1);
		Curve25519Field.mulSmall(m, T1);

		int[] Y1Sq = FieldArith.create();
		Curve25519Field.squareFast(Y1.limbs, Y1Sq);

		int[] T2 = FieldArith.create();
		Curve25519Field.multiplyInto(Y1Sq, Y1.limbs, T2);
		int[] T3 = FieldArith.create();
		Curve25519Field.multiplyInto(T2, X1.limbs, T3);

		Curve25519Field.squareFast(T3, T3);

		int[] T4 = FieldArith.create();
		Curve25519Field.squareInto(T2, T4);
		Curve25519Field.squareFast(T4, T4);

		// The local names do not match the slots they fill: Z3 becomes the new x, W3 the new y,
		// and Y3 the new Z, as the constructor call at the end shows.
		PrimeFieldElement Z3 = new PrimeFieldElement(T2);
		Curve25519Field.squareInto(T1, Z3.limbs);
		// New x is M^2 minus T3 twice.
		Curve25519Field.subMod(Z3.limbs, T3, Z3.limbs);
		Curve25519Field.subMod(Z3.limbs, T3, Z3.limbs);

		PrimeFieldElement W3 = new PrimeFieldElement(T3);
		// New y is M*(T3 - new x) - T4.
		Curve25519Field.subMod(T3, Z3.limbs, W3.limbs);
		Curve25519Field.multiplyInto(W3.limbs, T1, W3.limbs);
		Curve25519Field.subMod(W3.limbs, T4, W3.limbs);

		PrimeFieldElement Y3 = new PrimeFieldElement(Y1Sq);
		// When Z1 is one the multiply is skipped, because it would leave the value unchanged.
		if (!FieldArith.isOne(Z1.limbs))
		{
			Curve25519Field.multiplyInto(Y3.limbs, Z1.limbs, Y3.limbs);
		}

		PrimeFieldElement Z3Squared = null;
		// The new cache is T4 times the old a*Z^4, then passed through squareFast. When it is not
		// requested it stays null, and getZSquared computes it on demand.
		if (calculateZSquared)
		{
			Z3Squared = new PrimeFieldElement(T4);
			Curve25519Field.multiplyInto(Z3Squared.limbs, Z1sq.limbs, Z3Squared.limbs);
			Curve25519Field.squareFast(Z3Squared.limbs, Z3Squared.limbs);
		}

		return new ECPoint3(getCurve(), Z3, W3, new FieldElement3[]{Y3, Z3Squared}, this.compressed);
	}

	@Override
	public EcPoint3 twiceAdd(EcPoint3 b)
	{
		if (this.isInfinity())
		{
			return b;
		}

		if (b.isInfinity())
		{
			return this;
		}

		// The same reference is doubled directly; the general path would reach twice anyway
		// through H and R both being zero.
		if (this == b)
		{
			return twice();
		}

		ECCurve curve = getCurve();
		PrimeFieldElement X1 = (PrimeFieldElement)this.rawX, Y1 = (PrimeFieldElement)this.rawY, Z1 = (PrimeFieldElement)this.coords[0];
		PrimeFieldElement X2 = (PrimeFieldElement)b.getX(), Y2 = (PrimeFieldElement)b.getY(), Z2 = (PrimeFieldElement)b.getCoord(0);

		int c;
		int[] wide = FieldArith.createExt();
		int[] work1 = FieldArith.create();
		int[] work2 = FieldArith.create();
		int[] work3 = FieldArith.create();

		boolean Z1IsOne = Z1.isOne();
		int[] U2, S2;
		// If Z1 is one, b's x and y are already on this point's scale. Otherwise U2 = X2*Z1^2 and
		// S2 = Y2*Z1^3.
		if (Z1IsOne)
		{
			U2 = X2.limbs;
			S2 = Y2.limbs;
		}
		else
		{
			S2 = work2;
			Curve25519Field.squareInto(Z1.limbs, S2);

			U2 = work1;
			Curve25519Field.multiplyInto(S2, X2.limbs, U2);

			Curve25519Field.multiplyInto(S2, Z1.limbs, S2);
			Curve25519Field.multiplyInto(S2, Y2.limbs, S2);
		}

		boolean Z2IsOne = Z2.isOne();
		int[] U1, S1;
		if (Z2IsOne)
		{
			U1 = X1.limbs;
			S1 = Y1.limbs;
		}
		else
		{
			S1 = work3;
			Curve25519Field.squareInto(Z2.limbs, S1);

			// U1 borrows the wide buffer. This holds only because V is read from U1 before wide is
			// overwritten with -S1*H^3.
			U1 = wide;
			Curve25519Field.multiplyInto(S1, X1.limbs, U1);

			Curve25519Field.multiplyInto(S1, Z2.limbs, S1);
			Curve25519Field.multiplyInto(S1, Y1.limbs, S1);
		}

		int[] H = FieldArith.create();
		Curve25519Field.subMod(U1, U2, H);

		// R reuses work1, which held U2; U2 is not read again once H is formed.
		int[] R = work1;
		Curve25519Field.subMod(S1, S2, R);

		// A zero H means equal x. If R is also zero the points are equal and are doubled.
		// Otherwise they are opposites, for example P and -P, and the sum is infinity.
		if (FieldArith.isZero(H))
		{
			if (FieldArith.isZero(R))
			{
				return twice();
			}

			return curve.getInfinity();
		}

		int[] HSquared = FieldArith.create();
		Curve25519Field.squareInto(H, HSquared);

		int[] G = FieldArith.create();
		Curve25519Field.multiplyInto(HSquared, H, G);

		int[] V = work2;
		Curve25519Field.multiplyInto(HSquared, U1, V);

		// wide receives -S1*H^3 at double width, to be added into y before a single reduction.
		Curve25519Field.negate(G, G);
		FieldArith.multiplyToExt(S1, G, wide);

		// G becomes 2V - H^3, with the carry from doubling V folded back in.
		c = FieldArith.addBothTo(V, V, G);
		Curve25519Field.mulSmall(c, G);

		// X3 reuses work3, which held S1; S1 has already been consumed into wide. X3 = R^2 - 2V +
		// H^3.
		PrimeFieldElement X3 = new PrimeFieldElement(work3);
		Curve25519Field.squareInto(R, X3.limbs);
		Curve25519Field.subMod(X3.limbs, G, X3.limbs);

		PrimeFieldElement Y3 = new PrimeFieldElement(G);
		// Y3 = R*(V - X3) - S1*H^3. It is accumulated in wide and reduced once.
		Curve25519Field.subMod(V, X3.limbs, Y3.limbs);
		Curve25519Field.multiplyAddToExt(Y3.limbs, R, wide);
		Curve25519Field.reduce(wide, Y3.limbs);

		// Z3 = H*Z1*Z2, and each factor equal to one is skipped.
		PrimeFieldElement Z3 = new PrimeFieldElement(H);
		if (!Z1IsOne)
		{
			Curve25519Field.multiplyInto(Z3.limbs, Z1.limbs, Z3.limbs);
		}

		if (!Z2IsOne)
		{
			Curve25519Field.multiplyInto(Z3.limbs, Z2.limbs, Z3.limbs);
		}

		// Only when both Z are one does Z3 equal H, so HSquared is then Z3^2 and can be handed to
		// computeZ.
		int[] Z3Sq = Z1IsOne && Z2IsOne ? HSquared : null;

		PrimeFieldElement Z3Squared = computeZ(Z3, Z3Sq);

		return new ECPoint3(curve, X3, Y3, new FieldElement3[]{Z3, Z3Squared}, this.compressed);
	}

	@Override
	public EcPoint3 doubleAndAdd(EcPoint3 a)
	{
		// Returns 2*this + a. The same reference gives square (3P). An infinite this gives a, and
		// an infinite a gives twice. A zero y makes 2*this infinity, so the initial result a is
		// returned.
		EcPoint3 result = a;
		if (this == a)
		{
			result = square();
		}
		else if (this.isInfinity())
		{
			result = a;
		}
		else if (a.isInfinity())
		{
			result = twice();
		}
		else if (this.rawY.isZero() == false)
		{
			return doubleInternal(false).twiceAdd(a);
		}
		return result;
	}

	// Returns the cached second coordinate, computing it on first use.
	public PrimeFieldElement getZSquared()
	{
		// The computed value is written into this point's coords[1], so later calls reuse it.
		PrimeFieldElement ZSquared = (PrimeFieldElement)this.coords[1];

		if (ZSquared == null)
		{
			this.coords[1] = ZSquared = computeZ((PrimeFieldElement)this.coords[0], null);
		}

		return ZSquared;
	}
}
