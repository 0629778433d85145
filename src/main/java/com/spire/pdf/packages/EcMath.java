/*
 * Multiplies curve points by scalars through signed-digit expansions of integer pairs (u, v) whose
 * norm is u² ± uv + 2v², the sign set by a width of 1 or -1. multiplyScalar reduces k with
 * recoverScaledPair, which rounds scaled quotients from scaleAndRound in pointCompressStep and
 * subtracts them. multiplyByLucas then turns the reduced pair into digits with decodeNaf, and
 * multiplyByDigits applies those digits by doubling and adding. lucasSequence supplies recurrence
 * terms to several methods, and the static tables feed precomputeOddMultiples and encodeNaf.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class EcMath {

  public static final byte DEFAULT_WIDTH = 16;

  public static final byte DEFAULT_STEP = 4;

  /**
   * These hold -2, -1 and -3; they serve as table entries and as comparison bounds in
   * pointCompressStep.
   */
  private static final BigInteger negFieldA = BigConstants.TWO.negate();

  private static final BigInteger negFieldB = BigConstants.ONE.negate();

  private static final BigInteger negFieldC = BigConstants.THREE.negate();

  /**
   * Only odd indices are filled; encodeNaf indexes it by a digit's absolute value, and the even
   * slots are null.
   */
  public static final LucasPair[] LUCAS_TABLE_A = new LucasPair[]
  { null, new LucasPair(BigConstants.TWO, BigConstants.ZERO), null, new LucasPair(negFieldC, negFieldA), null, new LucasPair(negFieldA, negFieldA), null, new LucasPair(BigConstants.TWO, negFieldA), null };

  public static final byte[][] NAF_TABLE_A = new byte[][]
  { null, { (byte) 1 }, null, { (byte) 0xff, (byte) 0, (byte) 1 }, null, { (byte) 1, (byte) 0, (byte) 1 }, null, { (byte) 0xff, (byte) 0, (byte) 0, (byte) 1 } };

  public static final LucasPair[] LUCAS_TABLE_B = new LucasPair[]
  { null, new LucasPair(BigConstants.TWO, BigConstants.ZERO), null, new LucasPair(negFieldC, BigConstants.TWO), null, new LucasPair(negFieldA, BigConstants.TWO), null, new LucasPair(BigConstants.TWO, BigConstants.TWO), null };

  public static final byte[][] NAF_TABLE_B = new byte[][]
  { null, { (byte) 1 }, null, { (byte) 0xff, (byte) 0, (byte) 1 }, null, { (byte) 1, (byte) 0, (byte) 1 }, null, { (byte) 0xff, (byte) 0, (byte) 0, (byte) 0xff } };

  /**
   * Digits are read from the last index, the most significant, down to 0. Each step doubles the
   * running result, which starts at the curve's infinity, then adds p for 1 or calls addDoubled
   * for -1; any other digit only doubles.
   */
  public static CurvePoint multiplyByDigits(CurvePoint p, byte[] sl) {
    CurvePoint result = (CurvePoint) ((CurveParams2) p
        .getCurve()).getInfinity();
    for (int i = sl.length - 1; i >= 0; i--) {
      result = doublePoint(result);
      if (sl[i] == 1) {
        result = result.add(p);
        continue;
      } 
      if (sl[i] == -1)
        result = result.addDoubled(p); 
    } 
    return result;
  }

  /**
   * Runs the recurrence next = ±current − 2·previous, with the sign of width, from the start pair
   * (1, width) or (0, 2), and returns the terms at v − 1 and v. For width 1, v 3 and fs true the
   * terms run 1, 1, −1, −3, so {−1, −3} comes back; v ≤ 1 returns the start pair.
   */
  public static BigInteger[] lucasSequence(byte width, int v, boolean fs) {
    if (width != 1 && width != -1)
      throw new IllegalArgumentException(Task.decode(""));
    BigInteger u, vv;
    if (fs) {
      u = BigConstants.ONE;
      vv = BigInteger.valueOf(width);
    } else {
      u = BigConstants.ZERO;
      vv = BigConstants.TWO;
    } 
    int i = 1;
    int j = 1;
    while (i < v) {
      BigInteger uu = vv;
      if (width != 1)
        uu = uu.negate(); 
      BigInteger t = uu.subtract(u.shiftLeft(1));
      i = ++j;
      u = vv;
      vv = t;
    } 
    return new BigInteger[] { u, vv };
  }

  public static CurvePoint multiplyScalar(CurvePoint p, BigInteger k) {
    CurveParams2 cp = (CurveParams2) p.getCurve();
    int v = cp.getFieldSize();
    byte u = (byte) cp.getA().toBigInteger().intValue();
    byte width = cp.getMu();
    LucasPair lp = recoverScaledPair(k, v, u, cp.getSi(), width,
        (byte) 10);
    return multiplyByLucas(p, lp);
  }

  public static byte getCurveSign(CurveParams2 cp) {
    if (!cp.isKoblitz())
      throw new IllegalArgumentException(CodeRanges.xorDecode(""));
    return cp.getA().isZero() ? (byte) -1 : (byte) 1;
  }

  /**
   * Both inputs must share a scale, and width must be ±1. Each input is split into its ceiling
   * integer and a fraction η0 or η1. The combinations 2η0 ± η1, η0 ∓ 3η1 and η0 ± 4η1, upper signs
   * for width 1, are checked against ±1 and ±2, which moves each integer by at most one step to
   * give the rounded pair.
   */
  public static LucasPair pointCompressStep(FixedPoint ul, FixedPoint ul2, byte width) {
    int scale = ul.getScale();
    if (ul2.getScale() != scale)
      throw new IllegalArgumentException(Task.decode(""));
    if (width != 1 && width != -1)
      throw new IllegalArgumentException(CodeRanges.xorDecode(""));
    BigInteger u = ul.ceilToBigInteger();
    BigInteger q = ul2.ceilToBigInteger();
    ul = ul.subtractBigInteger(u);
    ul2 = ul2.subtractBigInteger(q);
    FixedPoint mod_u2 = ul.add(ul);
    FixedPoint mod_v5u4 = (width != 1) ? mod_u2.subtract2(ul2) : mod_u2.add(
        ul2);
    FixedPoint w3q2 = ul2.add(ul2).add(ul2);
    FixedPoint w3q3 = w3q2.add(ul2);
    FixedPoint mod_u3v2 = (width != 1) ? ul.add(w3q2) : ul.subtract2(w3q2);
    FixedPoint mod_u3v3 = (width != 1) ? ul.subtract2(w3q3) : ul.add(w3q3);
    int signU = 1;
    byte signV = 0;
    if (mod_v5u4.compareToBigInteger(BigConstants.TWO) >= 0) {
      if (mod_u3v2.compareToBigInteger(negFieldA) < 0) {
        signU = 0;
        signV = width;
      } 
    } else {
      signV = mod_u3v3.compareToBigInteger(BigConstants.ONE) >= 0 ? width : (byte) 0;
      signU = 0;
    } 
    if (mod_v5u4.compareToBigInteger(negFieldA) < 0) {
      if (mod_u3v2.compareToBigInteger(BigConstants.TWO) >= 0) {
        signV = (byte) -width;
      } else {
        signU = -1;
      } 
    } else if (mod_u3v3.compareToBigInteger(negFieldB) < 0) {
      signV = (byte) -width;
    } 
    BigInteger v = BigInteger.valueOf(signU);
    BigInteger v1 = BigInteger.valueOf(signV);
    v = u.add(v);
    v1 = q.add(v1);
    LucasPair result = new LucasPair(v, v1);
    return result;
  }

  /**
   * The number of doublings equals the digit count, which decodeNaf bounds by the bit length of
   * lp's norm plus 4, or 34 for small norms.
   */
  public static CurvePoint multiplyByLucas(CurvePoint p, LucasPair lp) {
    CurveParams2 cp = (CurveParams2) p.getCurve();
    byte[] xN = decodeNaf(cp.getMu(), lp);
    return multiplyByDigits(p, xN);
  }

  /**
   * Maps a cofactor of 1 to 1 and a cofactor of 4 to 2, the right shift used in
   * getPointCoordinates; null or any other value throws.
   */
  public static int coefficientIndex(BigInteger a) {
    if (a != null) {
      if (a.equals(BigConstants.ONE))
        return 1; 
      if (a.equals(BigConstants.FOUR))
        return 2; 
    } 
    throw new IllegalArgumentException(Task.decode(""));
  }

  /**
   * While the pair is non-zero, an odd r0 yields the digit (r0 + r1·tauMod) mod n, moved into
   * [−n/2, n/2): with n 16, a value of 13 gives −3. The table entry at the digit's absolute value
   * is then subtracted for a positive digit or added for a negative one. The returned array keeps
   * its full precomputed length.
   */
  public static byte[] encodeNaf(byte width, LucasPair lp, byte extraLength, BigInteger n, BigInteger tauMod,
      LucasPair[] table) {
    if (width != 1 && width != -1)
      throw new IllegalArgumentException(CodeRanges.xorDecode(""));
    BigInteger norm = normValue(width, lp);
    int bitLength = norm.bitLength();
    int length = (bitLength > 30) ? (bitLength + 4 + extraLength) : (34 + extraLength);
    byte[] naf = new byte[length];
    BigInteger half = n.shiftRight(1);
    BigInteger r0 = lp.u;
    BigInteger r1 = lp.v;
    int i = 0;
    while (!r0.equals(BigConstants.ZERO) || !r1.equals(BigConstants.ZERO)) {
      byte w = 0;
      if (r0.testBit(0)) {
        BigInteger tmp = r0.add(r1.multiply(tauMod)).mod(n);
        if (tmp.compareTo(half) >= 0) {
          w = (byte) tmp.subtract(n).intValue();
        } else {
          w = (byte) tmp.intValue();
        } 
        naf[i] = w;
        int t = 1;
        if (w < 0) {
          w = (byte) -w;
          t = 0;
        } 
        if (t != 0) {
          r0 = r0.subtract((table[w]).u);
          r1 = r1.subtract((table[w]).v);
        } else {
          r0 = r0.add((table[w]).u);
          r1 = r1.add((table[w]).v);
        } 
      } else {
        naf[i] = 0;
      } 
      // Division step shared with decodeNaf: r0 becomes r1 ± r0/2, using an arithmetic shift and
      // the sign of width, and r1 becomes −r0/2.
      BigInteger t0 = r0.shiftRight(1);
      if (width != 1) {
        r0 = r1.subtract(t0);
      } else {
        r0 = r1.add(t0);
      } 
      r1 = t0.negate();
      i++;
    } 
    return naf;
  }

  public static CurvePoint doublePoint(CurvePoint p) {
    return p.square();
  }

  /**
   * Fixed-point counterpart of normValue, mu20² ± mu20·mu21 + 2·mu21², with the sign taken from a,
   * which must be ±1.
   */
  public static FixedPoint computeDiscriminant(byte a, FixedPoint mu20, FixedPoint mu21) {
    FixedPoint mu40 = mu20.multiply(mu20);
    FixedPoint mu41 = mu20.multiply(mu21);
    FixedPoint mu61 = mu21.multiply(mu21).shiftLeftBits(1);
    FixedPoint x = null;
    if (a == 1) {
      x = mu40.add(mu41).add(mu61);
    } else if (a == -1) {
      x = mu40.subtract2(mu41).add(mu61);
    } else {
      throw new IllegalArgumentException(CodeRanges.xorDecode(""));
    } 
    return x;
  }

  /**
   * Width 1 with the pair (1, 1) gives 1 + 1 + 2 = 4.
   */
  public static BigInteger normValue(byte width, LucasPair lp) {
    BigInteger u2 = lp.u.multiply(lp.u);
    BigInteger uv = lp.u.multiply(lp.v);
    BigInteger v4 = lp.v.multiply(lp.v).shiftLeft(1);
    BigInteger norm = null;
    if (width == 1) {
      norm = u2.add(uv).add(v4);
    } else if (width == -1) {
      norm = u2.subtract(uv).add(v4);
    } else {
      throw new IllegalArgumentException(Task.decode(""));
    } 
    return norm;
  }

  /**
   * A digit is recorded, and its index remembered, at each step where r0 is odd; the pair is then
   * divided as in encodeNaf. The result is trimmed to end at the last such digit, so trailing
   * zeros are dropped.
   */
  public static byte[] decodeNaf(byte width, LucasPair lp) {
    if (width != 1 && width != -1)
      throw new IllegalArgumentException(Task.decode(""));
    BigInteger norm = normValue(width, lp);
    int bitLength = norm.bitLength();
    int length = (bitLength > 30) ? (bitLength + 4) : 34;
    byte[] naf = new byte[length];
    BigInteger r0 = lp.u;
    BigInteger r1 = lp.v;
    int lastIndex = 0;
    int index = 0;
    while (!r0.equals(BigConstants.ZERO) || !r1.equals(BigConstants.ZERO)) {
      byte w = 0;
      if (r0.testBit(0)) {
        w = (BigConstants.ONE.subtract(r0.subtract(r1.shiftLeft(1))
              .mod(BigConstants.FOUR)).byteValue());
        naf[index] = w;
        if (naf[index] == 1) {
          r0 = r0.clearBit(0);
        } else {
          r0 = r0.add(BigConstants.TWO);
        } 
        lastIndex = index;
      } else {
        naf[index] = w;
      } 
      BigInteger t0 = r0.shiftRight(1);
      if (width != 1) {
        r0 = r1.subtract(t0);
      } else {
        r0 = r1.add(t0);
      } 
      r1 = t0.negate();
      index++;
    } 
    byte[] result = new byte[lastIndex + 1];
    System.arraycopy(naf, 0, result, 0, result.length);
    return result;
  }

  /**
   * s is sl[0] ± sl[1] according to width. Both sl entries are scaled against k and rounded
   * together into (q0, q1), and the remainder pair is k − s·q0 − 2·sl[1]·q1 and sl[1]·q0 −
   * sl[0]·q1. sl must hold at least two values.
   */
  public static LucasPair recoverScaledPair(BigInteger k, int v, byte u,
      BigInteger[] sl, byte width, byte accu) {
    BigInteger s = null;
    if (width == 1) {
      s = sl[0].add(sl[1]);
    } else {
      s = sl[0].subtract(sl[1]);
    } 
    BigInteger mod_v_bi = lucasSequence(width, v, true)[1];
    LucasPair lp = pointCompressStep(scaleAndRound(k, sl[0], mod_v_bi, u, v, accu),
        scaleAndRound(k, sl[1], mod_v_bi, u, v, accu), width);
    BigInteger r0 = k.subtract(s.multiply(lp.u)).subtract((BigInteger.valueOf(
            2L)).multiply(sl[1]).multiply(lp.v));
    BigInteger r1 = (sl[1].multiply(lp.u)).subtract(sl[0].multiply(lp.v));
    return new LucasPair(r0, r1);
  }

  /**
   * With v 163, precision 10 and u 1, lq is 94, so k drops 68 bits and the sum is shifted down 84
   * bits. Bit 83 is then tested to adjust the result, which keeps precision fraction bits.
   */
  public static FixedPoint scaleAndRound(BigInteger k, BigInteger s, BigInteger mod_v_bi,
      byte u, int v, int precision) {
    int lq = (v + 5) / 2 + precision;
    k = k.shiftRight(v - lq - 2 + u);
    BigInteger ns = s.multiply(k);
    BigInteger ks = mod_v_bi.multiply(ns.shiftRight(v));
    ns = ns.add(ks);
    k = ns.shiftRight(lq - precision);
    if (ns.testBit(lq - precision - 1))
      k = k.add(BigConstants.TWO); 
    return new FixedPoint(k, precision);
  }

  /**
   * Takes the recurrence terms at v + 2 − c and v + 3 − c from start (0, 2), where c is the curve
   * coefficient, and negates them for width 1. It returns (2 + second) >> i and −((2 + first) >>
   * i), with i being 1 or 2 as derived from the cofactor.
   */
  public static BigInteger[] getPointCoordinates(CurveParams2 cp) {
    if (!cp.isKoblitz())
      throw new IllegalArgumentException(CodeRanges.xorDecode(""));
    int v = cp.getFieldSize();
    int u = cp.getA().toBigInteger().intValue();
    byte width = cp.getMu();
    int a = coefficientIndex(cp.getCofactor());
    BigInteger[] lp = lucasSequence(width, v + 3 - u, false);
    if (width == 1) {
      lp[0] = lp[0].negate();
      lp[1] = lp[1].negate();
    } 
    BigInteger xV = BigConstants.TWO.add(lp[1]).shiftRight(a);
    BigInteger yV = BigConstants.TWO.add(lp[0]).shiftRight(a).negate();
    return new BigInteger[] { xV, yV };
  }

  /**
   * Both tables have eight slots, so slots 3, 5 and 7 are filled; the other slots of the 16 stay
   * null, and normalizeAll runs over the whole array.
   */
  public static CurvePoint[] precomputeOddMultiples(CurvePoint p, byte u) {
    CurvePoint[] po = new CurvePoint[16];
    po[1] = p;
    byte[][] naf = u == 0 ? NAF_TABLE_A : NAF_TABLE_B;
    // only odd indices hold digit expansions
    for (int index = 3; index < naf.length; index += 2) {
      po[index] = multiplyByDigits(p, naf[index]);
    } 
    p.getCurve().normalizeAll(po);
    return po;
  }

  /**
   * For v 4 a fixed value is returned. Otherwise the terms at v − 1 and v from start (0, 2) give
   * first · second⁻¹ mod 2^v.
   */
  public static BigInteger computeTauConstant(byte width, int v) {
    if (v == 4)
      return (width == 1) ? BigInteger.valueOf(6L) : BigInteger.valueOf(10L); 
    BigInteger[] lp = lucasSequence(width, v, false);
    BigInteger r = BigConstants.ZERO.setBit(v);
    BigInteger bu = lp[1].modInverse(r);
    BigInteger tau_Bi = BigConstants.ONE.multiply(lp[0]).multiply(bu).mod(r);
    return tau_Bi;
  }
}
