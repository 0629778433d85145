/*
 * Computes elliptic-curve scalar multiples and sums of multiples of EcPoint3 values.
 * sumOfMultiplies and twinMultiply pick a path from the point count and the curve's endomorphism.
 * On one path, scalars are split through an EndoMultiplier into two parts per point; on the other,
 * they are recoded straight into width-limited wNAF digits via CurveUtil. evaluateWnaf or
 * mulAddWnaf then walk all digit strings together, from the top position down, into one
 * accumulator. combMultiply instead reads a joint sparse form against a nine-entry table, and the
 * combined public paths import foreign points first and finish with checkValid.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class EcPointMath {
   /**
    * Each point gets its own width, taken from its scalar's bit length and clamped to 2..16, and
    * its own table. The sign is kept apart and the wNAF is built from the magnitude, so
    * evaluateWnaf folds a negative scalar into its table choice. points and scalars must be
    * parallel and non-empty.
    */
   public static EcPoint3 interleavedMultiply(EcPoint3[] points, BigInteger[] scalars) {
      int count = points.length;
      boolean[] negative = new boolean[count];
      PrecompTable[] tables = new PrecompTable[count];
      byte[][] wnafs = new byte[count][];

      for(int i = 0; i < count; ++i) {
         BigInteger scalar = scalars[i];
         negative[i] = scalar.signum() < 0;
         BigInteger magnitude = scalar.abs();
         int width = Math.max(2, Math.min(16, CurveUtil.getWindowSize(magnitude.bitLength())));
         tables[i] = CurveUtil.precomputeWindow(points[i], width, true);
         byte[] wnaf = CurveUtil.toWnaf(width, magnitude);
         wnafs[i] = wnaf;
      }

      return evaluateWnaf(negative, tables, wnafs);
   }

   /**
    * Returns the point itself when isValid holds and throws IllegalArgumentException otherwise, so
    * a result can be wrapped in one expression.
    */
   public static EcPoint3 checkValid(EcPoint3 point) {
      if (!point.isValid()) {
         throw new IllegalArgumentException(ChainedException.decodeString(""));
      } else {
         return point;
      }
   }

   /**
    * Reads column by column from the highest position, and a shorter digit string reads as 0 above
    * its length. The nonzero digits of a column are joined into sum. Columns without any nonzero
    * digit only count pending doublings, which one twiceN call applies just before the next
    * doubleAndAdd.
    */
   private static EcPoint3 evaluateWnaf(boolean[] negative, PrecompTable[] tables, byte[][] wnafs) {
      int count = wnafs.length;
      int maxLength = 0;

      for(int i = 0; i < count; ++i) {
         byte[] wnaf = wnafs[i];
         maxLength = Math.max(maxLength, wnaf.length);
      }

      EcPoint3 infinity = tables[0].getPositive()[0].getCurve().getInfinity();
      EcPoint3 result = infinity;
      int zeroes = 0;

      for(int position = maxLength - 1; position >= 0; --position) {
         EcPoint3 sum = infinity;

         for(int j = 0; j < count; ++j) {
            byte[] wnaf = wnafs[j];
            byte digit;
            if (position < wnaf.length) {
               digit = wnaf[position];
            } else {
               digit = 0;
            }

            if (digit != 0) {
               int index = Math.abs(digit);
               PrecompTable table = tables[j];
               // When the digit's sign and the scalar's sign agree, the positive table is used
               // because the two negations cancel. Otherwise the negative table is used.
               EcPoint3[] precomp = digit < 0 == negative[j] ? table.getPositive() : table.getNegative();
               // The index is |digit| >>> 1, so digits ±1, ±3 and ±5 read entries 0, 1 and 2. For
               // example, digit -5 on a positive scalar reads getNegative()[2].
               EcPoint3 precompPoint = precomp[index >>> 1];
               sum = sum.twiceAdd(precompPoint);
            }
         }

         // This is a reference comparison. sum is still the same infinity object when every digit
         // in the column was zero, so such a column only adds a doubling.
         if (sum == infinity) {
            ++zeroes;
         } else {
            if (zeroes > 0) {
               result = result.twiceN(zeroes);
               zeroes = 0;
            }

            result = result.doubleAndAdd(sum);
         }
      }

      // Trailing zero columns, which are the lowest digits, still owe their doublings.
      if (zeroes > 0) {
         result = result.twiceN(zeroes);
      }

      return result;
   }

   /**
    * Follows the right-to-left binary method on |scalar|. Bit 0 seeds result with point, and for
    * each higher bit, point is doubled via twice() and, if the bit is set, joined into result
    * through twiceAdd. For example, with 6 (binary 110), result stays at infinity for bit 0, then
    * takes the points after one and two twice() calls. A zero scalar gives infinity, and a
    * negative one is negated at the end.
    */
   public static EcPoint3 multiply(EcPoint3 point, BigInteger scalar) {
      BigInteger magnitude = scalar.abs();
      EcPoint3 result = point.getCurve().getInfinity();
      int bitLength = magnitude.bitLength();
      if (bitLength > 0) {
         if (magnitude.testBit(0)) {
            result = point;
         }

         for(int i = 1; i < bitLength; ++i) {
            point = point.twice();
            if (magnitude.testBit(i)) {
               result = result.twiceAdd(point);
            }
         }
      }

      if (scalar.signum() < 0) {
         result = result.negate();
      }

      return result;
   }

   /**
    * k scales point and l scales its mapped image, and the width comes from the longer scalar and
    * is shared by both. A negative scalar swaps which precomputed array serves as the positive
    * one, so mulAddWnaf never sees signs.
    */
   public static EcPoint3 twinMultiplyEndo(EcPoint3 point, BigInteger k, PointMap map, BigInteger l) {
      boolean negK = k.signum() < 0;
      boolean negL = l.signum() < 0;
      BigInteger absK = k.abs();
      BigInteger absL = l.abs();
      int width = Math.max(2, Math.min(16, CurveUtil.getWindowSize(Math.max(absK.bitLength(), absL.bitLength()))));
      EcPoint3 mapped = CurveUtil.applyEndomorphism(point, width, true, map);
      PrecompTable tableP = CurveUtil.precompute(point);
      PrecompTable tableQ = CurveUtil.precompute(mapped);
      EcPoint3[] preP = negK ? tableP.getNegative() : tableP.getPositive();
      EcPoint3[] preQ = negL ? tableQ.getNegative() : tableQ.getPositive();
      EcPoint3[] preNegP = negK ? tableP.getPositive() : tableP.getNegative();
      EcPoint3[] preNegQ = negL ? tableQ.getPositive() : tableQ.getNegative();
      byte[] wnafP = CurveUtil.toWnaf(width, absK);
      byte[] wnafQ = CurveUtil.toWnaf(width, absL);
      return mulAddWnaf(preP, preNegP, wnafP, preQ, preNegQ, wnafQ);
   }

   /**
    * q is imported onto p's curve before combMultiply runs.
    */
   public static EcPoint3 multiplyAddChecked(EcPoint3 p, BigInteger k, EcPoint3 q, BigInteger l) {
      return checkValid(combMultiply(p, k, importPoint(p.getCurve(), q), l));
   }

   /**
    * scalars holds two entries per point, as [a0, b0, a1, b1, ...]. Entry 2i belongs to points[i]
    * and entry 2i+1 to its mapped image, and both share one width. For example, with two points,
    * tables[3] comes from the image of points[1] and wnafs[3] from scalars[3].
    */
   public static EcPoint3 multiScalarEndo(EcPoint3[] points, PointMap map, BigInteger[] scalars) {
      int count = points.length;
      int total = count << 1;
      boolean[] negative = new boolean[total];
      PrecompTable[] tables = new PrecompTable[total];
      byte[][] wnafs = new byte[total][];

      for(int i = 0; i < count; ++i) {
         int first = i << 1;
         int second = first + 1;
         BigInteger scalarA = scalars[first];
         negative[first] = scalarA.signum() < 0;
         BigInteger absA = scalarA.abs();
         BigInteger scalarB = scalars[second];
         negative[second] = scalarB.signum() < 0;
         BigInteger absB = scalarB.abs();
         int width = Math.max(2, Math.min(16, CurveUtil.getWindowSize(Math.max(absA.bitLength(), absB.bitLength()))));
         EcPoint3 point = points[i];
         EcPoint3 mapped = CurveUtil.applyEndomorphism(point, width, true, map);
         tables[first] = CurveUtil.precompute(point);
         tables[second] = CurveUtil.precompute(mapped);
         wnafs[first] = CurveUtil.toWnaf(width, absA);
         wnafs[second] = CurveUtil.toWnaf(width, absB);
      }

      return evaluateWnaf(negative, tables, wnafs);
   }

   public static EcPoint3 sumOfMultiplies(EcPoint3[] points, BigInteger[] scalars) {
      if (points != null && scalars != null && points.length == scalars.length && points.length >= 1) {
         int count = points.length;
         switch(count) {
         case 1:
            return points[0].multiply(scalars[0]);
         case 2:
            return twinMultiply(points[0], scalars[0], points[1], scalars[1]);
         default:
            EcPoint3 first = points[0];
            ECCurve curve = first.getCurve();
            EcPoint3[] imported = new EcPoint3[count];
            imported[0] = first;

            // Every later point is imported onto the first point's curve, which throws if any of
            // them comes from a different curve.
            for(int i = 1; i < count; ++i) {
               EcPoint3 point = importPoint(curve, points[i]);
               imported[i] = point;
            }

            Paintable endomorphism = curve.getEndomorphism();
            return endomorphism instanceof EndoMultiplier ? checkValid(multiMultiplyEndo(imported, scalars, (EndoMultiplier)endomorphism)) : checkValid(interleavedMultiply(imported, scalars));
         }
      } else {
         // Null arrays, mismatched lengths and empty input all end here.
         throw new IllegalArgumentException(ChainedException.decodeString(""));
      }
   }

   /**
    * Does the same column walk as evaluateWnaf for exactly two digit strings. A column whose two
    * digits are both 0 only adds a pending doubling.
    */
   private static EcPoint3 mulAddWnaf(EcPoint3[] preP, EcPoint3[] preNegP, byte[] wnafP, EcPoint3[] preQ, EcPoint3[] preNegQ, byte[] wnafQ) {
      int length = Math.max(wnafP.length, wnafQ.length);
      EcPoint3 infinity = preP[0].getCurve().getInfinity();
      EcPoint3 result = infinity;
      int zeroes = 0;

      for(int i = length - 1; i >= 0; --i) {
         byte digitP;
         if (i < wnafP.length) {
            digitP = wnafP[i];
         } else {
            digitP = 0;
         }

         byte digitQ;
         if (i < wnafQ.length) {
            digitQ = wnafQ[i];
         } else {
            digitQ = 0;
         }

         if ((digitP | digitQ) == 0) {
            ++zeroes;
         } else {
            EcPoint3 sum = infinity;
            if (digitP != 0) {
               EcPoint3[] tableP = digitP < 0 ? preNegP : preP;
               sum = infinity.twiceAdd(tableP[Math.abs(digitP) >>> 1]);
            }

            if (digitQ != 0) {
               EcPoint3[] tableQ = digitQ < 0 ? preNegQ : preQ;
               sum = sum.twiceAdd(tableQ[Math.abs(digitQ) >>> 1]);
            }

            if (zeroes > 0) {
               result = result.twiceN(zeroes);
               zeroes = 0;
            }

            result = result.doubleAndAdd(sum);
         }
      }

      if (zeroes > 0) {
         result = result.twiceN(zeroes);
      }

      return result;
   }

   public static EcPoint3 twinMultiply(EcPoint3 p, BigInteger k, EcPoint3 q, BigInteger l) {
      ECCurve curve = p.getCurve();
      q = importPoint(curve, q);
      EcPoint3 result;
      // A CurveParams2 with hasEndomorphism multiplies each point separately and joins the two
      // products. Other curves use the endomorphism split when it is an EndoMultiplier, and the
      // two-table wNAF otherwise.
      if (curve instanceof CurveParams2 && ((CurveParams2)curve).hasEndomorphism()) {
         result = p.multiply(k).twiceAdd(q.multiply(l));
      } else {
         Paintable endomorphism = curve.getEndomorphism();
         if (endomorphism instanceof EndoMultiplier) {
            EcPoint3[] points = new EcPoint3[]{p, q};
            BigInteger[] scalars = new BigInteger[]{k, l};
            result = multiMultiplyEndo(points, scalars, (EndoMultiplier)endomorphism);
         } else {
            result = twinMultiplyWnaf(p, k, q, l);
         }
      }

      return checkValid(result);
   }

   /**
    * Places infinity at index 4 of the table, with the four normalized points to the right and
    * their negations mirrored to the left. The JSF bytes are then folded in with doubleAndAdd,
    * from the last byte to the first.
    */
   public static EcPoint3 combMultiply(EcPoint3 p, BigInteger k, EcPoint3 q, BigInteger l) {
      ECCurve curve = p.getCurve();
      EcPoint3 result = curve.getInfinity();
      EcPoint3 sum = p.twiceAdd(q);
      EcPoint3 combined = p.add(q);
      EcPoint3[] points = new EcPoint3[]{q, combined, p, sum};
      curve.normalizeAll(points);
      EcPoint3[] table = new EcPoint3[]{points[3].negate(), points[2].negate(), points[1].negate(), points[0].negate(), result, points[0], points[1], points[2], points[3]};
      byte[] jsf = CurveUtil.toJsf(k, l);
      int i = jsf.length;

      // each JSF byte packs two signed 4-bit digits; the table is indexed from its centre entry
      while(--i >= 0) {
         byte digit = jsf[i];
         // For example, byte 0x1F gives high 1 and low -1, so the index is -1 + 3 + 4 = 6, which
         // is points[1] (combined). High 1 with low 0 gives index 7, which is p.
         int high = digit << 24 >> 28;
         int low = digit << 28 >> 28;
         EcPoint3 entry = table[low + (high * 3 + 4)];
         result = result.doubleAndAdd(entry);
      }

      return result;
   }

   /**
    * Returns true only for a BinaryField of dimension above 1 whose characteristic equals two.
    */
   public static boolean isSpecialCurve(ECCurve curve) {
      FieldType field = curve.getField();
      return field.getDimension() > 1 && field.getCharacteristic().equals(BigConstants.TWO) && field instanceof BinaryField;
   }

   /**
    * Replaces elements[offset..offset+count-1] with their inverses using one invert call. For a,
    * b, c the prefix products are a, ab and abc, and running starts as (abc)^-1. c's slot gets
    * ab·running = c^-1, and running becomes (ab)^-1. b's slot gets a·(ab)^-1 = b^-1, and running
    * becomes a^-1, which is stored in a's slot. count must be at least 1.
    */
   public static void scanMultiply(FieldElement3[] elements, int offset, int count) {
      FieldElement3[] products = new FieldElement3[count];
      int i = 0;

      for(products[i++] = elements[offset]; i < count; ++i) {
         products[i] = products[i - 1].multiply(elements[offset + i]);
      }

      --i;
      FieldElement3 running = products[i].invert();

      while(i > 0) {
         int index = offset + i--;
         FieldElement3 element = elements[index];
         elements[index] = products[i].multiply(running);
         running = running.multiply(element);
      }

      elements[offset] = running;
   }

   /**
    * Unlike twinMultiplyEndo, each scalar gets its own width and windowed table, so a short l does
    * not take the width of a long k.
    */
   public static EcPoint3 twinMultiplyWnaf(EcPoint3 p, BigInteger k, EcPoint3 q, BigInteger l) {
      boolean negK = k.signum() < 0;
      boolean negL = l.signum() < 0;
      BigInteger absK = k.abs();
      BigInteger absL = l.abs();
      int widthP = Math.max(2, Math.min(16, CurveUtil.getWindowSize(absK.bitLength())));
      int widthQ = Math.max(2, Math.min(16, CurveUtil.getWindowSize(absL.bitLength())));
      PrecompTable tableP = CurveUtil.precomputeWindow(p, widthP, true);
      PrecompTable tableQ = CurveUtil.precomputeWindow(q, widthQ, true);
      EcPoint3[] preP = negK ? tableP.getNegative() : tableP.getPositive();
      EcPoint3[] preQ = negL ? tableQ.getNegative() : tableQ.getPositive();
      EcPoint3[] preNegP = negK ? tableP.getPositive() : tableP.getNegative();
      EcPoint3[] preNegQ = negL ? tableQ.getPositive() : tableQ.getNegative();
      byte[] wnafP = CurveUtil.toWnaf(widthP, absK);
      byte[] wnafQ = CurveUtil.toWnaf(widthQ, absL);
      return mulAddWnaf(preP, preNegP, wnafP, preQ, preNegQ, wnafQ);
   }

   /**
    * Reduces each scalar mod the order and splits it into two parts, so split[2i] and split[2i+1]
    * belong to points[i]. When the split is precomputed, the map goes to multiScalarEndo.
    * Otherwise, the images are computed here, giving [p0, map(p0), p1, ...], which lines up with
    * split.
    */
   public static EcPoint3 multiMultiplyEndo(EcPoint3[] points, BigInteger[] scalars, EndoMultiplier endo) {
      BigInteger order = points[0].getCurve().getOrder();
      int count = points.length;
      BigInteger[] split = new BigInteger[count << 1];
      int j = 0;

      for(int i = 0; i < count; ++i) {
         BigInteger[] parts = endo.decomposeScalar(scalars[i].mod(order));
         split[j++] = parts[0];
         split[j++] = parts[1];
      }

      PointMap map = endo.getMap();
      if (endo.isPrecomputed()) {
         return multiScalarEndo(points, map, split);
      } else {
         EcPoint3[] expanded = new EcPoint3[count << 1];
         int k = 0;

         for(int i = 0; i < count; ++i) {
            EcPoint3 point = points[i];
            EcPoint3 mapped = map.mapPoint(point);
            expanded[k++] = point;
            expanded[k++] = mapped;
         }

         return interleavedMultiply(expanded, split);
      }
   }

   public static boolean isPrimeField(ECCurve curve) {
      FieldType field = curve.getField();
      return field.getDimension() == 1;
   }

   /**
    * Throws IllegalArgumentException unless isEqualCurve accepts the point's curve, and then
    * defers to the curve's own importPoint.
    */
   public static EcPoint3 importPoint(ECCurve curve, EcPoint3 point) {
      if (!curve.isEqualCurve(point.getCurve())) {
         throw new IllegalArgumentException(CurveMessages.decodeString(""));
      } else {
         return curve.importPoint(point);
      }
   }
}
