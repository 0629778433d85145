/*
 * Represents an element of the integers modulo a prime, stored as a value in the range zero to
 * modulus minus one, with every operation returning a new element that carries the same modulus
 * and reduction constant. Arithmetic on raw BigIntegers goes through addMod, subtractMod, twice
 * and multiplyMod, and every product is brought back into range by reduce. Reduce uses a
 * shift-and-fold shortcut when a reduction constant exists, and BigInteger.mod otherwise. Square
 * roots choose a method from the modulus's residue mod 4 or 8, and each route either returns a
 * root or null.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Random;

public class PrimeFieldElement2 extends FieldElement3 {
   /**
    * The modulus; its bit length is the field size.
    */
   public BigInteger prime;
   public BigInteger value;
   /**
    * 2^n minus the modulus, where n is the modulus bit length, or null when the fast reduction
    * does not apply.
    */
   public BigInteger reductionConstant;

   // returns the candidate only if its square equals this element
   private FieldElement3 verifiedRoot(FieldElement3 candidate) {
      return !candidate.square().equals(this) ? null : candidate;
   }

   public BigInteger multiplyMod(BigInteger left, BigInteger right) {
      return this.reduce(left.multiply(right));
   }

   public BigInteger subtractMod(BigInteger left, BigInteger right) {
      // Both inputs must already lie in range, so one addition of the modulus is enough to fix a
      // negative difference.
      BigInteger difference = left.subtract(right);
      return difference.signum() < 0 ? difference.add(this.prime) : difference;
   }

   public BigInteger addMod(BigInteger left, BigInteger right) {
      // With both inputs in range the sum is below twice the modulus, so a single subtraction
      // brings it back.
      BigInteger sum = left.add(right);
      return sum.compareTo(this.prime) >= 0 ? sum.subtract(this.prime) : sum;
   }

   // for moduli whose top 64 bits are all set, returns 2^bits - modulus for fast reduction
   public static BigInteger computeReductionConstant(BigInteger modulus) {
      int bitLength = modulus.bitLength();
      // Only moduli of at least 96 bits whose top 64 bits are all ones qualify. For 2^96 - 5,
      // shifting right by 32 leaves 64 one-bits, which read as -1L, so the constant is 5.
      return bitLength >= 96 && modulus.shiftRight(bitLength - 64).longValue() == -1L ? BigConstants.ONE.shiftLeft(bitLength).subtract(modulus) : null;
   }

   public BigInteger reduce(BigInteger input) {
      if (this.reductionConstant != null) {
         // Negative inputs are reduced by magnitude, and the sign is applied again at the end.
         boolean negative = input.signum() < 0;
         if (negative) {
            input = input.abs();
         }

         int bitLength = this.prime.bitLength();
         boolean constantIsOne = this.reductionConstant.equals(BigConstants.ONE);

         BigInteger result;
         BigInteger high;
         // Because 2^n is congruent to the constant, high*2^n + low folds to high*constant + low.
         // This repeats until at most n+1 bits remain, and the multiply is skipped when the
         // constant is one.
         for(result = input; input.bitLength() > bitLength + 1; result = input) {
            high = result.shiftRight(bitLength);
            BigInteger low = result.subtract(high.shiftLeft(bitLength));
            if (!constantIsOne) {
               high = high.multiply(this.reductionConstant);
            }

            input = high.add(low);
         }

         // The folded value can still reach the modulus or exceed it a few times, so subtraction
         // finishes the reduction.
         while(result.compareTo(this.prime) >= 0) {
            result = result.subtract(this.prime);
         }

         // A reduced magnitude r of a negative input stands for -r, which is stored as modulus
         // minus r. A zero stays zero.
         if (negative && result.signum() != 0) {
            result = this.prime.subtract(result);
         }

         return result;
      } else {
         // Without a reduction constant, BigInteger.mod gives a non-negative result even for
         // negative inputs.
         return input.mod(this.prime);
      }
   }

   public PrimeFieldElement2(BigInteger modulus, BigInteger value) {
      this(modulus, computeReductionConstant(modulus), value);
   }

   public PrimeFieldElement2(BigInteger modulus, BigInteger reductionConstant, BigInteger value) {
      // Rejects a null value and any value outside zero to modulus minus one with
      // IllegalArgumentException. Every other method relies on values staying in this range.
      if (value != null && value.signum() >= 0 && value.compareTo(modulus) < 0) {
         this.prime = modulus;
         this.reductionConstant = reductionConstant;
         this.value = value;
      } else {
         throw new IllegalArgumentException(StringDecoder13.decodeString(""));
      }
   }

   @Override
   public int getFieldSize() {
      return this.prime.bitLength();
   }

   @Override
   public String getTypeName() {
      return ImageCopier.decodeString("");
   }

   @Override
   public BigInteger toBigInteger() {
      return this.value;
   }

   @Override
   public FieldElement3 square() {
      return new PrimeFieldElement2(this.prime, this.reductionConstant, this.multiplyMod(this.value, this.value));
   }

   @Override
   public FieldElement3 invert() {
      return new PrimeFieldElement2(this.prime, this.reductionConstant, this.modInverse(this.value));
   }

   @Override
   public FieldElement3 add(FieldElement3 other) {
      return new PrimeFieldElement2(this.prime, this.reductionConstant, this.addMod(this.value, other.getValue()));
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof PrimeFieldElement2)) {
         return false;
      } else {
         PrimeFieldElement2 other = (PrimeFieldElement2)obj;
         // Elements compare by modulus and value only, so the reduction constant does not affect
         // equality, and hashCode matches this.
         return this.prime.equals(other.prime) && this.value.equals(other.value);
      }
   }

   @Override
   public int hashCode() {
      return this.prime.hashCode() ^ this.value.hashCode();
   }

   // computes the Lucas sequence pair (U_k, V_k) for parameters p and q
   private BigInteger[] computeLucasPair(BigInteger p, BigInteger q, BigInteger k) {
      int bitLength = k.bitLength();
      int lowestSetBit = k.getLowestSetBit();
      BigInteger uh = BigConstants.ONE;
      BigInteger vl = BigConstants.TWO;
      BigInteger ql = BigConstants.ONE;
      BigInteger qh = BigConstants.ONE;
      BigInteger vh = p;

      // Walks the bits of k from the top down to just above its lowest set bit. A set bit advances
      // with the high terms, and a clear bit advances through the doubling formulas. Both keep the
      // powers of q in ql and qh.
      for(int bit = bitLength - 1; bit >= lowestSetBit + 1; --bit) {
         ql = this.multiplyMod(ql, qh);
         if (k.testBit(bit)) {
            qh = this.multiplyMod(ql, q);
            uh = this.multiplyMod(uh, vh);
            vl = this.reduce(vh.multiply(vl).subtract(p.multiply(ql)));
            vh = this.reduce(vh.multiply(vh).subtract(qh.shiftLeft(1)));
         } else {
            uh = this.reduce(uh.multiply(vl).subtract(ql));
            vh = this.reduce(vh.multiply(vl).subtract(p.multiply(ql)));
            vl = this.reduce(vl.multiply(vl).subtract(ql.shiftLeft(1)));
            qh = ql;
         }
      }

      ql = this.multiplyMod(ql, qh);
      qh = this.multiplyMod(ql, q);
      uh = this.reduce(uh.multiply(vl).subtract(ql));
      vl = this.reduce(vh.multiply(vl).subtract(p.multiply(ql)));
      ql = this.multiplyMod(ql, qh);

      // Each trailing zero bit of k doubles the index: U is multiplied by V, V becomes V^2 - 2Q,
      // and Q is squared.
      for(int i = 1; i <= lowestSetBit; ++i) {
         uh = this.multiplyMod(uh, vl);
         vl = this.reduce(vl.multiply(vl).subtract(ql.shiftLeft(1)));
         ql = this.multiplyMod(ql, ql);
      }

      BigInteger[] result = new BigInteger[]{uh, vl};
      return result;
   }

   public BigInteger halve(BigInteger input) {
      // An odd input is made even by adding the modulus before shifting. With modulus 7, halve(3)
      // gives 10 >> 1 = 5, and 2*5 = 10, which is 3 mod 7.
      return (input.testBit(0) ? this.prime.add(input) : input).shiftRight(1);
   }

   @Override
   public FieldElement3 multiply(FieldElement3 other) {
      return new PrimeFieldElement2(this.prime, this.reductionConstant, this.multiplyMod(this.value, other.getValue()));
   }

   @Override
   public FieldElement3 subtract(FieldElement3 other) {
      return new PrimeFieldElement2(this.prime, this.reductionConstant, this.subtractMod(this.value, other.getValue()));
   }

   @Override
   public FieldElement3 divide(FieldElement3 other) {
      return new PrimeFieldElement2(this.prime, this.reductionConstant, this.multiplyMod(this.value, this.modInverse(other.getValue())));
   }

   @Override
   public FieldElement3 negate() {
      // Zero is its own negation and returns this element; any other value v becomes modulus minus
      // v.
      return this.value.signum() == 0 ? this : new PrimeFieldElement2(this.prime, this.reductionConstant, this.prime.subtract(this.value));
   }

   public BigInteger halveNegated(BigInteger input) {
      // For an odd input this yields (modulus - v)/2, which is minus half of v. For an even input
      // it yields v/2, so the result is one of the two square roots of v^2/4.
      return ((input.testBit(0) ? this.prime.subtract(input) : input).shiftRight(1));
   }

   @Override
   public FieldElement3 multiplyAdd(FieldElement3 first, FieldElement3 second, FieldElement3 third) {
      BigInteger current = this.value;
      BigInteger firstValue = first.getValue();
      BigInteger secondValue = second.getValue();
      BigInteger thirdValue = third.getValue();
      BigInteger leftProduct = current.multiply(firstValue);
      BigInteger rightProduct = secondValue.multiply(thirdValue);
      // Computes this*first + second*third with a single reduction of the full sum, not one
      // reduction per product.
      return new PrimeFieldElement2(this.prime, this.reductionConstant, this.reduce(leftProduct.add(rightProduct)));
   }

   @Override
   public FieldElement3 addOne() {
      BigInteger next = this.value.add(BigConstants.ONE);
      // The value only reaches the modulus when it was modulus minus one, and then it wraps to
      // zero.
      BigInteger wrapped = next.compareTo(this.prime) == 0 ? BigConstants.ZERO : next;
      return new PrimeFieldElement2(this.prime, this.reductionConstant, wrapped);
   }

   @Override
   public FieldElement3 sqrt() {
      // Zero and one are their own roots and return this element; an even modulus throws.
      if (!this.isZero() && !this.isOne()) {
         if (!this.prime.testBit(0)) {
            throw new RuntimeException(StringDecoder13.decodeString(""));
         } else if (this.prime.testBit(1)) {
            // modulus = 3 mod 4
            BigInteger exponent = this.prime.shiftRight(2).add(BigConstants.ONE);
            // For a modulus that is 3 mod 4 the exponent is (p+1)/4. With p = 7 and value 2, 2^2 =
            // 4, and 4^2 = 16 is 2 mod 7, so 4 passes verification. A non-residue fails
            // verification and gives null.
            return this.verifiedRoot(new PrimeFieldElement2(this.prime, this.reductionConstant, this.value.modPow(exponent, this.prime)));
         } else if (this.prime.testBit(2)) {
            // modulus = 5 mod 8
            BigInteger power = this.value.modPow(this.prime.shiftRight(3), this.prime);
            // The candidate is value^((p+3)/8). Its product with power is value^((p-1)/4), which
            // is 1 when the candidate already squares to the value.
            BigInteger candidate = this.multiplyMod(power, this.value);
            if (this.multiplyMod(candidate, power).equals(BigConstants.ONE)) {
               return this.verifiedRoot(new PrimeFieldElement2(this.prime, this.reductionConstant, candidate));
            } else {
               // Otherwise the candidate is multiplied by 2^((p-1)/4) before verification.
               candidate = this.multiplyMod(candidate, BigConstants.TWO.modPow(this.prime.shiftRight(2), this.prime));
               return this.verifiedRoot(new PrimeFieldElement2(this.prime, this.reductionConstant, candidate));
            }
         } else {
            // modulus = 1 mod 8: Lucas sequence method with random parameters
            BigInteger legendreExponent = this.prime.shiftRight(1);
            // Euler's criterion: a value whose (p-1)/2 power is not 1 has no root, so null is
            // returned.
            if (!this.value.modPow(legendreExponent, this.prime).equals(BigConstants.ONE)) {
               return null;
            } else {
               BigInteger q = this.value;
               BigInteger fourQ = this.twice(this.twice(q));
               BigInteger lucasIndex = legendreExponent.add(BigConstants.ONE);
               BigInteger minusOne = this.prime.subtract(BigConstants.ONE);
               Random random = new Random();

               while (true) {
                  // A random P is drawn with the modulus bit length, and draws at or above the
                  // modulus are retried.
                  BigInteger p = new BigInteger(this.prime.bitLength(), random);
                  if (p.compareTo(this.prime) >= 0) {
                     continue;
                  }

                  BigInteger discriminant = this.reduce(p.multiply(p).subtract(fourQ));
                  // P is only kept when P^2 - 4Q is a non-residue, which means its (p-1)/2 power
                  // equals p-1.
                  if (!discriminant.modPow(legendreExponent, this.prime).equals(minusOne)) {
                     continue;
                  }

                  BigInteger[] pair = this.computeLucasPair(p, q, lucasIndex);
                  BigInteger u = pair[0];
                  BigInteger v = pair[1];
                  // V at index (p+1)/2 squaring to 4Q makes V/2 a root of Q.
                  if (this.multiplyMod(v, v).equals(fourQ)) {
                     return new PrimeFieldElement2(this.prime, this.reductionConstant, this.halveNegated(v));
                  }

                  // When U is neither 1 nor p-1 the method returns null; otherwise another random
                  // P is tried.
                  if (!u.equals(BigConstants.ONE) && !u.equals(minusOne)) {
                     return null;
                  }
               }
            }
         }
      } else {
         return this;
      }
   }

   public BigInteger twice(BigInteger input) {
      input = input.shiftLeft(1);
      // Like addMod, this assumes the input is already in range, so one subtraction suffices.
      if (input.compareTo(this.prime) >= 0) {
         input = input.subtract(this.prime);
      }

      return input;
   }

   public BigInteger modInverse(BigInteger input) {
      int bits = this.getFieldSize();
      // The number of 32-bit words needed for the field size, for example 8 for a 256-bit modulus.
      // The modulus and the input are converted to word arrays, the inverse is written into
      // resultWords, and the result is converted back.
      int words = bits + 31 >> 5;
      int[] modulusWords = BigIntMath.toIntArray(bits, this.prime);
      int[] inputWords = BigIntMath.toIntArray(bits, input);
      int[] resultWords = BigIntMath.allocateArray(words);
      ModularArithmetic.modInverse(modulusWords, inputWords, resultWords);
      return BigIntMath.fromIntArray(words, resultWords);
   }

   @Override
   public FieldElement3 multiplySubtract(FieldElement3 first, FieldElement3 second, FieldElement3 third) {
      BigInteger current = this.value;
      BigInteger firstValue = first.getValue();
      BigInteger secondValue = second.getValue();
      BigInteger thirdValue = third.getValue();
      BigInteger leftProduct = current.multiply(firstValue);
      BigInteger rightProduct = secondValue.multiply(thirdValue);
      // Computes this*first - second*third and reduces once; a negative difference goes through
      // the sign handling in reduce.
      return new PrimeFieldElement2(this.prime, this.reductionConstant, this.reduce(leftProduct.subtract(rightProduct)));
   }

   @Override
   public FieldElement3 squarePlusProduct(FieldElement3 first, FieldElement3 second) {
      BigInteger current = this.value;
      BigInteger firstValue = first.getValue();
      BigInteger secondValue = second.getValue();
      BigInteger squared = current.multiply(current);
      BigInteger product = firstValue.multiply(secondValue);
      // Computes this^2 + first*second and reduces once; squareMinusProduct below does the same
      // with a subtraction.
      return new PrimeFieldElement2(this.prime, this.reductionConstant, this.reduce(squared.add(product)));
   }

   public BigInteger getModulus() {
      return this.prime;
   }

   @Override
   public FieldElement3 squareMinusProduct(FieldElement3 first, FieldElement3 second) {
      BigInteger current = this.value;
      BigInteger firstValue = first.getValue();
      BigInteger secondValue = second.getValue();
      BigInteger squared = current.multiply(current);
      BigInteger product = firstValue.multiply(secondValue);
      return new PrimeFieldElement2(this.prime, this.reductionConstant, this.reduce(squared.subtract(product)));
   }
}
