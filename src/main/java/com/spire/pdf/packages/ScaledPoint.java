package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A value paired with the modulus it is taken in.
 */
public class ScaledPoint extends KeyCounterPair {
  
    public BigInteger scale;
   
    public ScaledPoint (Field2 x, BigInteger z, BigInteger m)
    {
      super(x, z);
      this.scale = m;

    }
  
  
    //Combines two values into one taken modulo the product of both moduli.
    public static ScaledPoint multiply (ScaledPoint from1, ScaledPoint from2)
    {
      BigInteger m = from1.scale;
      BigInteger n = from2.scale;
      BigInteger modulus = m.multiply(n);
      
        InverseResult coeffs = InverseResult.inverseOf(n, m);

      Field2 term1X = (Field2)from1.key.clone();
      term1X.accumulate(coeffs.coefficientA.multiply(n));
      
      Field2 term2X = (Field2)from2.key.clone();
      term2X.accumulate(coeffs.coefficientB.multiply(m));
      
      term1X.combine(term2X);
      
      term1X.reduce(modulus);
      
      ScaledPoint outpr = new ScaledPoint(term1X, null, modulus);
      return outpr;
    }
     
}
