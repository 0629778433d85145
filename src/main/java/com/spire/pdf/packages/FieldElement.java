/*
 * Implements arithmetic in a fixed prime field. Each element is stored as an int-limb array made
 * by BigWordUtil, and all work is delegated to PrimeField and ModularArithmetic. Every operation
 * writes into a fresh limb array and wraps it in a new element, so existing instances are not
 * changed by these methods. Square roots go through three steps: a power test that rejects
 * non-squares, a randomized search driven by powerChain, stepInverse and chainStep, and a final
 * check that squaring the candidate reproduces the input. Binary operations cast their argument to
 * this class, so mixing in another field type throws ClassCastException.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class FieldElement extends FieldElement3 {
  
  public static final BigInteger modulus = FieldConstants.PRIME;
  
  /**
   * The limb array is used directly and not copied, so a caller passing an array to the int[]
   * constructor shares it with the element.
   */
  public int[] limbs;
  
  public FieldElement() {
    this.limbs = BigWordUtil.create();
  }
  
  /**
   * Only canonical values in [0, modulus) are accepted. Null, negative values and values at or
   * above the modulus are rejected before conversion.
   */
  public FieldElement(BigInteger x) {
    if (x == null || x.signum() < 0 || x.compareTo(modulus) >= 0)
      throw new IllegalArgumentException(CodedIoException.decodeString("")); 
    this.limbs = PrimeField.fromBigInteger(x);
  }
  
  public FieldElement(int[] limbs) {
    this.limbs = limbs;
  }
  
  /**
   * Raises x to the power (2^128 - 1)·2^95 and tests for one. Each pass turns t1 = x^(2^k - 1)
   * into x^(2^2k - 1), squaring 1<<i times and then multiplying by the saved copy. So k grows 1,
   * 2, 4 … 128 over seven passes, and the final 95 squarings multiply the exponent by 2^95.
   */
  private static boolean isSquareCandidate(int[] x) {
    int[] t1 = BigWordUtil.create();
    int[] t2 = BigWordUtil.create();
    BigWordUtil.copy(x, t1);
    for (int i = 0; i < 7; i++) {
      BigWordUtil.copy(t1, t2);
      PrimeField.squareN(t1, 1 << i, t1);
      PrimeField.multiply(t1, t2, t1);
    } 
    PrimeField.squareN(t1, 95, t1);
    return BigWordUtil.isOne(t1);
  }
  
  /**
   * Seeds a from y and c from one, runs the powerChain prelude, then applies up to 95 further
   * stepInverse rounds. It keeps the values from before each round. When a round drives a to zero,
   * it writes into u the product of the saved a and the inverse of the saved c, and returns true.
   * If none does, it returns false and the caller must pick another seed.
   */
  private static boolean tryInvert(int[] x, int[] y, int[] u) {
    int[] a = BigWordUtil.create();
    BigWordUtil.copy(y, a);
    int[] c = BigWordUtil.create();
    c[0] = 1;
    int[] d = BigWordUtil.create();
    powerChain(x, a, c, d, u);
    int i = 1;
    int[] uOld = BigWordUtil.create();
    int[] vOld = BigWordUtil.create();
    while (i < 96) {
      BigWordUtil.copy(a, uOld);
      BigWordUtil.copy(c, vOld);
      stepInverse(a, c, d, u);
      if (BigWordUtil.isZero(a)) {
        ModularArithmetic.modInverse(PrimeField.MODULUS_WORDS, vOld, u);
        PrimeField.multiply(u, uOld, u);
        return true;
      } 
      i++;
    } 
    return false;
  }
  
  /**
   * Updates the working values in place: c becomes 2ac, e becomes a², a becomes d+e, and d becomes
   * d·e shifted left 2 bits across the limbs and reduced, which is d·e·4 mod p. Arguments are both
   * read and overwritten, so the order of these lines matters.
   */
  private static void stepInverse(int[] a, int[] c, int[] d, int[] e) {
    PrimeField.multiply(c, a, c);
    PrimeField.twice(c, c);
    PrimeField.square(a, e);
    PrimeField.add(d, e, a);
    PrimeField.multiply(d, e, d);
    PrimeField.reduce32(BigMath.shiftUpBits(7, d, 2, 0), d);
  }
  
  /**
   * Starts d from x, then for i from 0 to 6 runs 2^i stepInverse rounds and combines the result
   * with the values saved before those rounds via chainStep. That totals 127 rounds folded
   * together.
   */
  private static void powerChain(int[] x, int[] a, int[] c, int[] d, int[] e) {
    BigWordUtil.copy(x, d);
    int[] a2 = BigWordUtil.create();
    int[] c2 = BigWordUtil.create();
    int i = 0;
    while (i < 7) {
      BigWordUtil.copy(a, a2);
      BigWordUtil.copy(c, c2);
      int j = 1 << i;
      while (--j >= 0)
        stepInverse(a, c, d, e); 
      i++;
      chainStep(x, a2, c2, a, c, d, e);
    } 
  }
  
  /**
   * Merges the current (a, c) pair with the saved pair (a2, c2) using x. a becomes a·a2 + c·c2·x,
   * c becomes c·a2 + a·c2, and d becomes c²·x for the next rounds. Here e serves as scratch.
   */
  private static void chainStep(int[] x, int[] a2, int[] c2, int[] a, int[] c, int[] d, int[] e) {
    PrimeField.multiply(c, c2, e);
    PrimeField.multiply(e, x, e);
    PrimeField.multiply(a, a2, d);
    PrimeField.add(d, e, d);
    PrimeField.multiply(a, c2, e);
    BigWordUtil.copy(d, a);
    PrimeField.multiply(c, a2, c);
    PrimeField.add(c, e, c);
    PrimeField.square(c, d);
    PrimeField.multiply(d, x, d);
  }
  
  @Override
  public BigInteger toBigInteger() {
    return BigWordUtil.toBigInteger(this.limbs);
  }
  
  @Override
  public boolean isZero() {
    return BigWordUtil.isZero(this.limbs);
  }
  
  @Override
  public FieldElement3 divide(FieldElement3 vv) {
    int[] x = BigWordUtil.create();
    // The divisor's inverse is computed first and then multiplied by this element. A zero divisor
    // is not checked here.
    ModularArithmetic.modInverse(PrimeField.MODULUS_WORDS, ((FieldElement)vv).limbs, x);
    PrimeField.multiply(x, this.limbs, x);
    return new FieldElement(x);
  }
  
  @Override
  public String getFieldName() {
    return CastMessages.decodeString("");
  }
  
  @Override
  public boolean testBitZero() {
    return (BigWordUtil.getBit(this.limbs, 0) == 1);
  }
  
  @Override
  public int getFieldSize() {
    return modulus.bitLength();
  }
  
  @Override
  public FieldElement3 negate() {
    int[] z = BigWordUtil.create();
    PrimeField.negate(this.limbs, z);
    return new FieldElement(z);
  }
  
  @Override
  public FieldElement3 addOne() {
    int[] z = BigWordUtil.create();
    PrimeField.addOne(this.limbs, z);
    return new FieldElement(z);
  }
  
  @Override
  public FieldElement3 square() {
    int[] z = BigWordUtil.create();
    PrimeField.square(this.limbs, z);
    return new FieldElement(z);
  }
  
  @Override
  public FieldElement3 add(FieldElement3 vv) {
    int[] z = BigWordUtil.create();
    PrimeField.add(this.limbs, ((FieldElement)vv).limbs, z);
    return new FieldElement(z);
  }
  
  @Override
  public FieldElement3 sqrt() {
    // Returns this for zero and one, null when x is not a square, and otherwise a root w with w² =
    // x.
    FieldElement3 r = this;
    int[] x = this.limbs;
    // zero and one are returned unchanged
    if (!BigWordUtil.isZero(x) && !BigWordUtil.isOne(x)) {
      int[] x2 = BigWordUtil.create();
      PrimeField.negate(x, x2);
      // The seed is random, so repeated calls on the same input may return either of the two
      // roots.
      int[] u = ModularArithmetic.randomNat(PrimeField.MODULUS_WORDS);
      int[] w = BigWordUtil.create();
      if (!isSquareCandidate(x)) {
        r = null;
      } else {
        // On failure the seed is bumped by one and the search retried. The loop only ends when
        // tryInvert succeeds.
        while (!tryInvert(x2, u, w))
          PrimeField.addOne(u, u); 
        PrimeField.square(w, u);
        // The final squaring check returns null rather than a wrong root if the search produced a
        // non-root.
        r = BigWordUtil.areEqual(x, u) ? new FieldElement(w) : null;
      } 
    } 
    return r;
  }
  
  @Override
  public FieldElement3 invert() {
    int[] z = BigWordUtil.create();
    ModularArithmetic.modInverse(PrimeField.MODULUS_WORDS, this.limbs, z);
    return new FieldElement(z);
  }
  
  @Override
  public boolean equals(Object that) {
    return (that == this) ? true : ((!(that instanceof FieldElement)) ? false : BigWordUtil.areEqual(this.limbs, ((FieldElement)that).limbs));
  }
  
  @Override
  public int hashCode() {
    // Mixes the modulus hash with words 0 to 6 of the limbs, so equal limb arrays give equal
    // hashes, matching equals.
    return modulus.hashCode() ^ ArrayUtils.hashRange(this.limbs, 0, 7);
  }
  
  @Override
  public FieldElement3 multiply(FieldElement3 v) {
    int[] z = BigWordUtil.create();
    PrimeField.multiply(this.limbs, ((FieldElement)v).limbs, z);
    return new FieldElement(z);
  }
  
  @Override
  public FieldElement3 subtract(FieldElement3 vv) {
    int[] z = BigWordUtil.create();
    PrimeField.subtract(this.limbs, ((FieldElement)vv).limbs, z);
    return new FieldElement(z);
  }
  
  @Override
  public boolean isOne() {
    return BigWordUtil.isOne(this.limbs);
  }
}
