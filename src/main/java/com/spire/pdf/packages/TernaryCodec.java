/*
 * Converts integer coefficient arrays to and from bytes in three formats: balanced trits as one
 * base-3 number, pairs of values as 3-bit codes, and fixed-width binary fields sized by a modulus.
 * Each packer pairs with an unpacker that reads the same digit and bit order. The stream readers
 * compute the byte count for a given value count, read that many bytes, and unpack them. Bits
 * within each byte are filled from the least significant bit upward.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

public class TernaryCodec {
   private static final int[] TABLE_A = new int[]{};
   private static final int[] TABLE_B = new int[]{};
   private static final int[] TABLE_C = new int[]{};
   private static final int[] STEP_X = new int[]{0, 0, 0, 1, 1, 1, -1, -1};
   private static final int[] STEP_Y = new int[]{};

   /**
    * Maps each value from -1..1 to a digit 0..2 and reads the array as one base-3 number with
    * trits[0] least significant. The byte length is that of 3^n; for example, 5 trits give 243,
    * which needs 8 bits, so one byte.
    */
   public static byte[] packTernary(int[] trits) {
      BigInteger value = BigInteger.ZERO;

      for(int index = trits.length - 1; index >= 0; --index) {
         int digit = trits[index] + 1;
         value = value.multiply(BigInteger.valueOf(3L));
         value = value.add(BigInteger.valueOf((long)digit));
      }

      int byteCount = (BigInteger.valueOf(3L).pow(trits.length).bitLength() + 7) / 8;
      // toByteArray is big-endian two's complement and may carry a leading zero sign byte, which
      // is dropped; shorter results are left-padded with zeros. For example, five trits of 1 give
      // 242, returned as [0x00, 0xF2] and trimmed to [0xF2].
      byte[] bytes = value.toByteArray();
      if (bytes.length < byteCount) {
         byte[] padded = new byte[byteCount];
         System.arraycopy(bytes, 0, padded, byteCount - bytes.length, bytes.length);
         bytes = padded;
      } else if (bytes.length > byteCount) {
         bytes = ArrayUtils.copyOfRange(bytes, 1, bytes.length);
      }

      return bytes;
   }

   /**
    * Each 3-bit code, with the first bit read as its high bit, yields two outputs from STEP_X and
    * STEP_Y. Decoding stops once fewer than two slots remain; for example, count 4 stops after two
    * codes.
    */
   public static int[] decodeBitPairs(byte[] data, int count) {
      int[] result = new int[count];
      int outIndex = 0;
      int bitIndex = 0;

      // every three bits select a pair of coefficients
      while (bitIndex < data.length * 8) {
         int bit1 = getBit(data, bitIndex++);
         int bit2 = getBit(data, bitIndex++);
         int bit3 = getBit(data, bitIndex++);
         int code = bit1 * 4 + bit2 * 2 + bit3;
         result[outIndex++] = STEP_X[code];
         result[outIndex++] = STEP_Y[code];
         if (outIndex > count - 2) {
            break;
         }
      }

      return result;
   }

   public static int[] readBitStream(InputStream stream, int count, int modulus) throws IOException {
      // Uses floor(log2(modulus)) bits per value, so it reads exactly the bytes packBits writes
      // for count values.
      return unpackBits(CryptoUtils.readFully(stream, ((31 - Integer.numberOfLeadingZeros(modulus)) * count + 7) / 8), count, modulus);
   }

   private static int getBit(byte[] data, int bitIndex) {
      // Bit 0 is the least significant bit of data[0], and bit 8 is that of data[1].
      return (data[bitIndex / 8] & 255) >> bitIndex % 8 & 1;
   }

   public static byte[] encodePairs(int[] values) {
      int index = 0;
      int byteIndex = 0;
      int bitIndex = 0;
      // Three bits per pair, rounded up to whole bytes; for example, 10 values give (31 / 2 + 7) /
      // 8 = 2 bytes for 15 bits.
      byte[] bytes = new byte[((values.length * 3 + 1) / 2 + 7) / 8];

      // every pair of coefficients is written as three bits
      while(index < values.length / 2 * 2) {
         int first = values[index++] + 1;
         int second = values[index++] + 1;
         // Both values at -1 are rejected, so the codes that reach the tables run from 1 to 8.
         if (first == 0 && second == 0) {
            throw new IllegalStateException(ArrayUtils.unmask(""));
         }

         int code = first * 3 + second;
         int[] bits = new int[]{TABLE_A[code], TABLE_B[code], TABLE_C[code]};

         for(int bit = 0; bit < 3; ++bit) {
            bytes[byteIndex] |= bits[bit] << bitIndex;
            if (bitIndex == 7) {
               ++byteIndex;
               bitIndex = 0;
            } else {
               ++bitIndex;
            }
         }
      }

      return bytes;
   }

   public static int[] readTritStream(InputStream stream, int count) throws IOException {
      // Reads ceil(count * log2(3) / 8) bytes; for example, 5 trits need ceil(0.99) = 1 byte, the
      // same length packTernary gives.
      double byteCount = Math.ceil((double)count * Math.log(3.0D) / Math.log(2.0D) / 8.0D);
      return unpackTrits(CryptoUtils.readFully(stream, (int)byteCount), count);
   }

   public static int[] unpackTrits(byte[] data, int count) {
      BigInteger value = new BigInteger(1, data);
      int[] result = new int[count];

      for(int index = 0; index < count; ++index) {
         // The remainder 0..2 shifts back to -1..1, least significant digit first, so result[0]
         // corresponds to trits[0] in packTernary.
         result[index] = value.mod(BigInteger.valueOf(3L)).intValue() - 1;
         if (result[index] > 1) {
            int adjusted = result[index] - 3;
            result[index] = adjusted;
         }

         value = value.divide(BigInteger.valueOf(3L));
      }

      return result;
   }

   public static int[] unpackBits(byte[] data, int count, int modulus) {
      int coeffIndex = 0;
      int[] result = new int[count];
      // This is floor(log2(modulus)); for example, 2048 gives 11, and only that many low bits of
      // each value are stored.
      int bitsPerCoeff = 31 - Integer.numberOfLeadingZeros(modulus);
      int totalBits = count * bitsPerCoeff;

      for(int bitIndex = 0; bitIndex < totalBits; ++bitIndex) {
         // Moves to the next value after every bitsPerCoeff bits, and each bit is added at its
         // place within the value, least significant first.
         if (bitIndex > 0 && bitIndex % bitsPerCoeff == 0) {
            ++coeffIndex;
         }

         int bit = getBit(data, bitIndex);
         int updated = result[coeffIndex] + (bit << bitIndex % bitsPerCoeff);
         result[coeffIndex] = updated;
      }

      return result;
   }

   public static byte[] packBits(int[] values, int modulus) {
      int bitsPerCoeff = 31 - Integer.numberOfLeadingZeros(modulus);
      // Rounded up to whole bytes; for example, 3 values at 11 bits take 33 bits, so 5 bytes.
      byte[] bytes = new byte[(values.length * bitsPerCoeff + 7) / 8];
      int byteIndex = 0;
      int bitIndex = 0;

      for(int coeffIndex = 0; coeffIndex < values.length; ++coeffIndex) {
         for(int bit = 0; bit < bitsPerCoeff; ++bit) {
            bytes[byteIndex] = (byte)((values[coeffIndex] >> bit & 1) << bitIndex | bytes[byteIndex]);
            if (bitIndex == 7) {
               ++byteIndex;
               bitIndex = 0;
            } else {
               ++bitIndex;
            }
         }
      }

      return bytes;
   }
}
