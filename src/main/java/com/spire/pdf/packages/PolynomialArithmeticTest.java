/*
 * Checks PackedBigInt arithmetic against BitPolynomial. Each test performs an operation on a
 * PackedBigInt and the matching operation on a BitPolynomial, then compares coefficient arrays
 * after unpack(). The BitPolynomial side is reduced with normalizeMod(2048) before the comparison.
 */
package com.spire.pdf.packages;

import java.util.Random;

import junit.framework.TestCase;

public class PolynomialArithmeticTest extends TestCase
{
  public void testMulAddMod()
  {
    BitPolynomial a = new BitPolynomial(new int[]{});
    BitPolynomial b = new BitPolynomial(new int[]{});
    PackedBigInt x = new PackedBigInt(a);
    x.addModInPlace(new PackedBigInt(b), 2047);
    a.addInPlace(b);
    a.normalizeMod(2048);
    assertTrue(ArrayUtils.contentEquals(x.unpack().coefficients, a.coefficients));
  }
  public void testMulRandomMod()
  {
    BitPolynomial a = new BitPolynomial(new int[]{});
    BitPolynomial b = new BitPolynomial(new int[]{});
    PackedBigInt x = new PackedBigInt(a);
    PackedBigInt y = new PackedBigInt(b);
    BitPolynomial c = a.multiply(b, 2048);
    BitPolynomial d = x.multiplyMod(y).unpack();
    boolean contentEquals = ArrayUtils.contentEquals(c.coefficients, d.coefficients);
    assertTrue(contentEquals);
    // An unseeded Random makes each run test different inputs.
    Random rnd = new Random();
    for (int i = 0; i < 10; i++)
    {
      // nextInt(2000) + 2 keeps the lengths between 2 and 2001.
      int rndLen = rnd.nextInt(2000) + 2;
      a = new BitPolynomial(MathUtil.randomIntArray(rndLen, 2048));
      b = new BitPolynomial(MathUtil.randomIntArray(rndLen, 2048));
      x = new PackedBigInt(a);
      y = new PackedBigInt(b);
      BitPolynomial c2 = a.add(b);
      c2.normalizeMod(2048);
      d = x.multiplyMod(y).unpack();
      assertTrue(ArrayUtils.contentEquals(c2.coefficients, d.coefficients));
    }
  }
  public void testScalarMulMod()
  {
    BitPolynomial a = new BitPolynomial(new int[]{});
    PackedBigInt x = new PackedBigInt(a);
    x.doubleInPlace(2047);
    a.scalarMul(2);
    a.normalizeMod(2048);
    assertTrue(ArrayUtils.contentEquals(a.coefficients, x.unpack().coefficients));
  }
}
