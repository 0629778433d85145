/*
 * Binary fixed-point arithmetic on a BigInteger with a non-negative scale. Operations between two
 * FixedPoint values require equal scales and throw IllegalArgumentException otherwise; multiply's
 * result carries twice the scale. Operations with a plain BigInteger first shift it left by the
 * scale so both sides line up. The fields are final, so each operation returns a new object, or
 * this.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

// Binary fixed-point number: the stored value is the real value multiplied by 2^scale.
public class FixedPoint {
   private static final long serialVersionUID = 1L;
   private final BigInteger value;
   private final int scale;

   public FixedPoint(BigInteger value, int scale) {
      if (scale < 0) {
         throw new IllegalArgumentException(ScaleMessages.decodeText(""));
      } else {
         this.value = value;
         this.scale = scale;
      }
   }

   /**
    * The integer is shifted into place: of(3, 2) stores 12, which is 3 × 4.
    */
   public static FixedPoint of(BigInteger integer, int scale) {
      return new FixedPoint(integer.shiftLeft(scale), scale);
   }

   private void checkSameScale(FixedPoint other) {
      if (this.scale != other.scale) {
         throw new IllegalArgumentException(SyntaxException.decodeString(""));
      }
   }

   public int getScale() {
      return this.scale;
   }

   public int intValue2() {
      return this.integerPart().intValue();
   }

   /**
    * Compares without losing the fraction: 1.5 at scale 2 (value 6) against 1 compares 6 with 4.
    */
   public int compareToBigInteger(BigInteger n) {
      return this.value.compareTo(n.shiftLeft(this.scale));
   }

   public FixedPoint subtractBigInteger(BigInteger x) {
      return new FixedPoint(this.value.subtract(x.shiftLeft(this.scale)), this.scale);
   }

   public FixedPoint negate() {
      return new FixedPoint(this.value.negate(), this.scale);
   }

   public FixedPoint add(FixedPoint other) {
      this.checkSameScale(other);
      return new FixedPoint(this.value.add(other.value), this.scale);
   }

   /**
    * Multiplies the stored value by 2 to the power bits while keeping the scale, which doubles the
    * real value once per bit.
    */
   public FixedPoint shiftLeftBits(int bits) {
      return new FixedPoint(this.value.shiftLeft(bits), this.scale);
   }

   /**
    * The dividend is shifted up by the scale so the quotient keeps that scale: 1.5 / 0.5 at scale
    * 2 is 24 / 2 = 12, read as 3.0. BigInteger.divide truncates toward zero.
    */
   public FixedPoint divide(FixedPoint other) {
      this.checkSameScale(other);
      BigInteger dividend = this.value.shiftLeft(this.scale);
      return new FixedPoint(dividend.divide(other.value), this.scale);
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof FixedPoint)) {
         return false;
      } else {
         FixedPoint other = (FixedPoint)obj;
         return this.value.equals(other.value) && this.scale == other.scale;
      }
   }

   /**
    * Divides the stored value directly, truncating toward zero; the scale is unchanged.
    */
   public FixedPoint divideByBigInteger(BigInteger n) {
      return new FixedPoint(this.value.divide(n), this.scale);
   }

   public int hashCode() {
      return this.value.hashCode() ^ this.scale;
   }

   public FixedPoint multiplyByBigInteger(BigInteger x) {
      return new FixedPoint(this.value.multiply(x), this.scale);
   }

   public long longValue2() {
      return this.integerPart().longValue();
   }

   /**
    * A smaller scale passes a negative count to shiftLeft, which shifts right and drops low bits,
    * rounding toward negative infinity. An unchanged scale returns this object.
    */
   public FixedPoint setScale(int newScale) {
      if (newScale < 0) {
         throw new IllegalArgumentException(ScaleMessages.decodeText(""));
      } else {
         return newScale != this.scale ? new FixedPoint(this.value.shiftLeft(newScale - this.scale), newScale) : this;
      }
   }

   // Adds one half before truncating, i.e. rounds to the nearest integer.
   public BigInteger ceilToBigInteger() {
      // One at scale 1 is 0.5 and is moved to this scale before the add: at scale 2 it is 2, so 6
      // (1.5) becomes 8 and yields 2.
      return this.add(new FixedPoint(BigConstants.ONE, 1).setScale(this.scale)).integerPart();
   }

   /**
    * Raw values multiply, so the scales add: 1.5 × 0.5 at scale 2 gives 12 at scale 4, read as
    * 0.75.
    */
   public FixedPoint multiply(FixedPoint other) {
      this.checkSameScale(other);
      return new FixedPoint(this.value.multiply(other.value), this.scale + this.scale);
   }

   public String toString() {
      String result;
      if (this.scale == 0) {
         result = this.value.toString();
      } else {
         // integerPart floors, so for a negative value with a fraction it is one too low, and the
         // two branches below correct the split. Trace -1.5 at scale 1 (value -3): integer -2,
         // fraction 1, which stays 1 after 2 - 1; the integer then becomes -1. For 1.5 at scale 2
         // the parts are "1" and "10".
         BigInteger integerPart = this.integerPart();
         BigInteger fraction = this.value.subtract(integerPart.shiftLeft(this.scale));
         if (this.value.signum() == -1) {
            fraction = BigConstants.ONE.shiftLeft(this.scale).subtract(fraction);
         }

         if (integerPart.signum() == -1 && !fraction.equals(BigConstants.ZERO)) {
            integerPart = integerPart.add(BigConstants.ONE);
         }

         String integerText = integerPart.toString();
         // The fraction is printed as exactly scale binary digits, left-padded with '0'.
         char[] digits = new char[this.scale];
         String binary = fraction.toString(2);
         int length = binary.length();

         for(int i = 0; i < this.scale - length; ++i) {
            digits[i] = '0';
         }

         for(int j = 0; j < length; ++j) {
            digits[this.scale - length + j] = binary.charAt(j);
         }

         String fractionText = new String(digits);
         result = (new StringBuffer(integerText)).append("").append(fractionText).toString();
      }

      return result;
   }

   public int compareTo(FixedPoint other) {
      this.checkSameScale(other);
      return this.value.compareTo(other.value);
   }

   public FixedPoint subtract2(FixedPoint other) {
      return this.add(other.negate());
   }

   public FixedPoint addBigInteger(BigInteger x) {
      return new FixedPoint(this.value.add(x.shiftLeft(this.scale)), this.scale);
   }

   /**
    * shiftRight floors toward negative infinity: -3 at scale 1 gives -2.
    */
   public BigInteger integerPart() {
      return this.value.shiftRight(this.scale);
   }
}
