package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class SumOfSquares {

	// Extra bits added to the shift used for the rounded quotients.
	private static final int EXTRA_BITS = 16;

	/**
	 * Decodes a string masked with alternating XOR keys.
	 */
	public static String decodeString(Object o) {
		String s = (String) o;
		int length = s.length();
		char[] cs = new char[length];
		int i = length - 1;
		while (i >= 0) {
			char charAt = s.charAt(i);
			int next = i - 1;
			cs[i] = (char) (charAt ^ 0x4c);
			if (next < 0) {
				break;
			}
			i = next - 1;
			cs[next] = (char) (s.charAt(next) ^ 0x1c);
		}
		return new String(cs);
	}
	
	/**
	 * For each curve name passed in as a command line argument, looks the curve up and,
	 * for prime-field curves with a zero a coefficient and p congruent to one mod four,
	 * prints the values computed by solveSumOfSquares.
	 * 
	 * If a name cannot be found, prints a message to stderr.
	 */
	public static void main(String[] args) {
		if (args.length < 1) {
			System.err.println(WrappedIoException.decodeXorString(""));
		} else {
			for (int i = 0; i < args.length; ++i) {
				testNumber(args[i]);
			}
		}
	}

	private static void testNumber(String name) {
		CurveDomain curve = FontRegistry2.findByName(name);
		if (curve == null) {
			System.err.println(RecordFileReader.decodeString("") + name);
			return;
		}

		ECCurve c = curve.getCurve();
		if (!EcPointMath.isPrimeField(c)) {
			return;
		}

		BigInteger p = c.getField().getCharacteristic();
		if (!c.getA().isZero() || !p.mod(BigConstants.FOUR).equals(BigConstants.ONE)) {
			return;
		}

		System.out.println(WrappedIoException.decodeXorString("") + name + RecordFileReader.decodeString(""));
		
		solveSumOfSquares(curve);
	}

	// Integer square root by Newton iteration.
	private static BigInteger isqrt(BigInteger x) {
		BigInteger i = x.shiftRight(x.bitLength() / 2);
		
		for (boolean done = false; !done; ) {
			BigInteger next = i.add(x.divide(i)).shiftRight(1);
			done = next.equals(i);
			i = next;
		}
		
		return i;
	}
	
	/**
	 * Takes the odd square root r of b^2 - 4c modulo p and returns (r - 1) / 2.
	 */
	private static BigInteger sqrtModPrime(BigInteger p, BigInteger b, BigInteger c) {
		BigInteger iGuess = b.multiply(b).subtract(c.shiftLeft(2)).mod(p);
		PrimeFieldElement2 e = new PrimeFieldElement2(p, iGuess);
		iGuess = e.sqrt().getValue();
		
		if (!iGuess.testBit(0)) {
			iGuess = p.subtract(iGuess);
		}

		return iGuess.shiftRight(1);
	}


	/**
	 * Finds short vectors for the curve order and the root from sqrtModPrime, checks
	 * the matching map on the generator and prints the results.
	 */
	private static void solveSumOfSquares(CurveDomain curve) {
		BigInteger a = curve.getOrder();
		BigInteger b = sqrtModPrime(a, BigConstants.ONE, BigConstants.ONE);
		
		BigInteger[] euclid = euclidSteps(a, b);

		BigInteger[] u = new BigInteger[] { euclid[2], euclid[3].negate() };
		BigInteger[] v = pickShorter(new BigInteger[] { euclid[0], euclid[1].negate() }, 
				new BigInteger[] { euclid[4], euclid[5].negate() });
		
		if (!isWithinBound(v, a)) {
			if (isCoprime(u[0], u[1])) {
				BigInteger p = u[0].add(u[1].multiply(b)).divide(a);

				BigInteger[] uh = extendedGcd(new BigInteger[] { p.abs(), u[1].abs() });
				BigInteger rStarA = uh[0];
				BigInteger qStarC = uh[1];
				
				if (p.signum() < 0) {
					rStarA = rStarA.negate();
				}
				if (u[1].signum() > 0) {
					qStarC = qStarC.negate();
				}
				if (!p.multiply(rStarA).subtract(u[1].multiply(qStarC)).equals(BigConstants.ONE)) {
					throw new IllegalStateException();
				}
				BigInteger sStarC = qStarC.multiply(a).subtract(rStarA.multiply(b));
				BigInteger negRStarA = rStarA.negate();
				BigInteger negSStarC = sStarC.negate();
				
				BigInteger maxRangeMag = isqrt(a.subtract(BigConstants.ONE)).add(BigConstants.ONE);

				BigInteger[] r = range(negRStarA, maxRangeMag, u[1]);
				BigInteger[] s = range(negSStarC, maxRangeMag, u[0]);

				BigInteger[] k = intersect(r, s);
				
				if (k != null) {
					for (BigInteger i = k[0]; i.compareTo(k[1]) <= 0; i = i.add(BigConstants.ONE)) {
						BigInteger[] other = new BigInteger[] { 
								sStarC.add(i.multiply(u[0])),
								rStarA.add(i.multiply(u[1])) };
						if (isShorter(other, v)) {
							v = other;
						}
					}
				}
			}
		}
		EcPoint3 g = curve.getGenerator().getNormalized();
		EcPoint3 gNeg = g.multiply(b).getNormalized();
		if (!g.getY().equals(gNeg.getY())) {
			throw new IllegalStateException(WrappedIoException.decodeXorString(""));
		}
		BigInteger k = curve.getCurve().getField().getCharacteristic();
		BigInteger z = k.divide(BigConstants.FOUR);
		SecureRandom sr = new SecureRandom();
		while (BigIntegers2.randomRange(BigConstants.TWO, k.subtract(BigConstants.TWO), sr).modPow(z, k).equals(BigConstants.ONE)) {
		}

		FieldElement3 [] qx = new FieldElement3[] { curve.getCurve().fromBigInteger(BigConstants.TWO.modPow(z, k)) };
		if (!g.getX().multiply(qx[0]).equals(gNeg.getX())) {
			qx[0] = qx[0].square();
			if (!g.getX().multiply(qx[0]).equals(gNeg.getX())) {
				throw new IllegalStateException(RecordFileReader.decodeString(""));
			}
		}
		
		BigInteger d = u[0].multiply(v[1]).subtract(u[1].multiply(v[0]));
		int shiftCount = a.bitLength() + EXTRA_BITS - (a.bitLength() & 7);
		BigInteger i22 = roundDivide(
				v[1].shiftLeft(shiftCount), d);
		BigInteger iNeg22 = roundDivide(
				u[1].shiftLeft(shiftCount), d).negate();
		printLine(WrappedIoException.decodeXorString(""), qx[0].getValue().toString(16));
		printLine(RecordFileReader.decodeString(""), b.toString(16));
		printLine(WrappedIoException.decodeXorString(""), RecordFileReader.decodeString("") + u[0].toString(16) + WrappedIoException.decodeXorString("") + u[1].toString(16) + RecordFileReader.decodeString(""));
		printLine(WrappedIoException.decodeXorString(""), RecordFileReader.decodeString("") + v[0].toString(16) + WrappedIoException.decodeXorString("") + v[1].toString(16) + RecordFileReader.decodeString(""));
		printLine(WrappedIoException.decodeXorString(""), i22.toString(16));
		printLine(RecordFileReader.decodeString(""), iNeg22.toString(16));
		printLine(WrappedIoException.decodeXorString(""), Integer.toString(shiftCount));
	}

	/**
	 * Prints a label, padded to a fixed width, followed by a separator and a value.
	 */
	private static void printLine(String label, Object value) {
		StringBuffer sb = new StringBuffer("  ");
		sb.append(label);
		while (sb.length() < 20) {
			sb.append(' ');
		}
		sb.append(RecordFileReader.decodeString("")).append(value.toString());
		System.out.println(sb.toString());
	}


	/**
	 * u is considered shorter than v if both of its entries are smaller in magnitude
	 * than those of v; when the entries disagree, the squared lengths decide.
	 * 
	 * @param u first vector.
	 * @param v second vector.
	 * @return true if u is shorter than v.
	 */
	private static boolean isShorter(BigInteger[] u, BigInteger[] v) {
		BigInteger u0 = u[0].abs();
		BigInteger u1 = u[1].abs();
		BigInteger v0 = v[0].abs();
		BigInteger v1 = v[1].abs();
		
		boolean uShorter = u0.compareTo(v0) < 0;
		if (uShorter != u1.compareTo(v1) < 0) {
			uShorter = u0.multiply(u0).add(u1.multiply(u1)).compareTo
			(v0.multiply(v0).add(v1.multiply(v1))) < 0;
		}
		return uShorter;
	}

	private static BigInteger[] pickShorter(BigInteger[] u, BigInteger[] v) {
		return isShorter(u, v) ? u : v;
	}

	private static boolean isWithinBound(BigInteger[] v, BigInteger p) {
		return fitsBound(v[0].abs().max(v[1].abs()), p);
	}

	// True if x^2 < |p|.
	private static boolean fitsBound(BigInteger x, BigInteger p) {
		x = x.abs();
		BigInteger sqrtP3 = p.abs();
		
		int xBits = x.bitLength() * 2;
		int pBits = sqrtP3.bitLength();
		return xBits - 1 <= pBits && (xBits < pBits || 
				x.multiply(x).compareTo(sqrtP3) < 0);
	}
	
	/**
	 * Returns the Bezout coefficients for the two entries of v, running the
	 * Euclidean algorithm until the remainder is at most one.
	 */
	private static BigInteger[] extendedGcd(BigInteger[] v) {
		boolean reverse = v[0].compareTo(v[1]) < 0;
		if (reverse) swap(v);

		BigInteger x0 = v[0];
		BigInteger y0 = v[1];
		BigInteger x1 = BigConstants.ONE;
		BigInteger y1 = BigConstants.ZERO;
		BigInteger t1 = BigConstants.ZERO;
		BigInteger t2 = BigConstants.ONE;
		while (y0.compareTo(BigConstants.ONE) > 0) {
			BigInteger[] qU = x0.divideAndRemainder(y0);
			BigInteger q = qU[0];
			BigInteger u = qU[1];
			
			BigInteger t3 = x1.subtract(q.multiply(y1));
			BigInteger t4 = t1.subtract(q.multiply(t2));
			x1 = y1;
			t1 = t2;
			x0 = y0;
			y0 = u;
			y1 = t3;
			t2 = t4;
		}
		if (y0.signum() <= 0) {
			throw new IllegalStateException();
		}
		BigInteger[] result = new BigInteger[] { y1, t2 };
		if (reverse) {
			swap(result);
		}
		return result;
	}

	/**
	 * Swaps indices 0 and 1 of the given array.
	 */
	private static void swap(BigInteger[] u) {
		BigInteger t = u[0];
		u[0] = u[1];
		u[1] = t;
	}

	/**
	 * Runs the extended Euclidean algorithm on a and b until the current remainder
	 * squared drops below a, and returns the previous, current and next remainders
	 * together with their coefficients.
	 */
	private static BigInteger[] euclidSteps(BigInteger a, BigInteger b) {
		BigInteger s0 = BigConstants.ZERO;
		BigInteger s1 = BigConstants.ONE;
		BigInteger r1 = b;
		BigInteger r0 = a;
		BigInteger dividend = a;
		while (true) {
			BigInteger[] qR = dividend.divideAndRemainder(r1);
			BigInteger q = qR[0];
			BigInteger r2 = qR[1];
			BigInteger s2 = s0.subtract(q.multiply(s1));
			if (fitsBound(r1, a)) {
				return new BigInteger[] { r0, s0, r1, s1, r2, s2 };
			}
			s0 = s1;
			r0 = r1;
			s1 = s2;
			dividend = r1;
			r1 = r2;
		}
	}

	private static BigInteger[] range(BigInteger x, BigInteger m, BigInteger u1) {
		BigInteger a = x.subtract(m).divide(u1);
		BigInteger b = x.add(m).divide(u1);
		return orderPair(a, b);
	}
	
	private static BigInteger[] intersect(BigInteger[] r, BigInteger[] s) {
		BigInteger k0 = r[0].max(s[0]);
		BigInteger k1 = r[1].min(s[1]);
		return (k0.compareTo(k1) > 0) ? null : new BigInteger[] { k0, k1 };
	}

	/**
	 * Returns a pair of numbers.  The first one is less than or equal to the
	 * second one.
	 */
	private static BigInteger[] orderPair(BigInteger r, BigInteger s) {
		return r.compareTo(s) <= 0 ? new BigInteger[] { r, s } : new BigInteger[] { s, r } ;
	}

	/**
	 * Tests whether s and t are coprime.
	 */
	private static boolean isCoprime(BigInteger s, BigInteger t) {
		return s.gcd(t).equals(BigConstants.ONE);
	}
	
	/**
	 * Works like a regular divide, except the values are rounded to the nearest integer
	 * rather than truncated.
	 * 
	 * @param x dividend
	 * @param y divisor
	 * @return rounded quotient.
	 */
	private static BigInteger roundDivide(BigInteger x, BigInteger y) {
		boolean negative = x.signum() != y.signum();
		x = x.abs();
		y = y.abs();
		BigInteger quotient = x.add(y.shiftRight(1)).divide(y);
		if (negative) quotient = quotient.negate();
		return quotient;
	}

	// The library's hidden strings stay hidden: these lookups return their argument as it is.
	public static String decode(String text) {
		return text;
	}
}
