/*
 * Reads and writes fixed-size binary values on top of the ExifSerializer stream: single values,
 * arrays and numerator/denominator pairs. Each single-value method wraps its value in a
 * one-element array and goes through the matching array method. That method converts between typed
 * arrays and raw bytes, then calls writeRaw, or readRawBytes or read. Counts are first checked for
 * being non-negative, then treated as unsigned 32-bit numbers when byte lengths are computed. The
 * shared strictMode flag decides what a short read does: throw an exception, or return 0 for
 * single values and null for arrays and pairs. Every read and write moves the stream position, so
 * calls must follow the layout of the data.
 */
package com.spire.pdf.packages;

public class PrimitiveStream extends ExifSerializer
{
   /**
    * Starts true, so a short read throws until setStrictMode(false) is called; after that the
    * readers return 0 or null instead.
    */
   private boolean strictMode = true;

   public PrimitiveStream(InputSource sink) {
      super(sink);
   }

   public PrimitiveStream(InputSource sink, boolean strict) {
      super(sink, strict);
   }

   /**
    * The buffer size is the element count times the element size taken from Tables.getSizes().
    * intsToBytes fills the buffer, and one writeRaw call emits it.
    */
   public void writeIntArray(int[] values) {
      byte[] buffer = new byte[values.length * Tables.getSizes()[9]];
      this.intsToBytes(values, buffer);
      this.writeRaw(buffer);
   }

   /**
    * Reads one element through readLongArray. readLongsLong uses 4 bytes per value and decodes
    * them with ByteConverter2.bytesToUnsignedInt, so the result comes from 4 stream bytes, not 8.
    */
   public long readLong() {
      long value = 0L;
      long[] values = this.readLongArray(1);
      if (values != null && values.length == 1) {
         value = values[0];
      } else if (this.strictMode) {
         throw new InvalidStateException(MatrixKeySpec.unscramble(""));
      }

      return value;
   }

   public void writeByte(byte value) {
      this.writeRaw(new byte[]{value});
   }

   /**
    * Goes through readBytesArray, which returns the readRawBytes buffer directly. readOneByte
    * instead goes through readBytes and an extra copy; both yield the same byte.
    */
   public byte readByte() {
      byte value = 0;
      byte[] values = this.readBytesArray(1);
      if (values != null && values.length == 1) {
         value = values[0];
      } else if (this.strictMode) {
         throw new InvalidStateException(SegmentedBlockCipher.unscramble(""));
      }

      return value;
   }

   /**
    * Copies values.length * 4 bytes from the float array's vector view into target, so target must
    * hold at least that many bytes.
    */
   public void floatsToBytes(float[] values, byte[] target) {
      ArrayUtils6.copyArrayRange(ArrayBase2.asVector(values), 0, ArrayBase2.asVector(target), 0, values.length * 4);
   }

   /**
    * The result has source.length / 8 elements, so a 16-byte source gives 2 doubles.
    */
   public double[] bytesToDoubles(byte[] source) {
      double[] values = new double[source.length / 8];
      ArrayUtils6.copyArrayRange(ArrayBase2.asVector(source), 0, ArrayBase2.asVector(values), 0, source.length);
      return values;
   }

   public boolean isStrictMode() {
      return this.strictMode;
   }

   /**
    * Reads one 2-byte value, decoded by ByteConverter2.bytesToUnsignedShort and returned as an
    * int.
    */
   public int readShortAsInt() {
      int value = 0;
      int[] values = this.readShortIntArray(1);
      if (values != null && values.length == 1) {
         value = values[0];
      } else if (this.strictMode) {
         throw new InvalidStateException(SegmentedBlockCipher.unscramble(""));
      }

      return value;
   }

   public void shortsToBytes(short[] values, byte[] target) {
      ArrayUtils6.copyArrayRange(ArrayBase2.asVector(values), 0, ArrayBase2.asVector(target), 0, values.length * 2);
   }

   public short readShort() {
      short value = 0;
      short[] values = this.readShortArray(1);
      if (values != null && values.length == 1) {
         value = values[0];
      } else if (this.strictMode) {
         throw new InvalidStateException(MatrixKeySpec.unscramble(""));
      }

      return value;
   }

   public void intsToBytes(int[] values, byte[] target) {
      ArrayUtils6.copyArrayRange(ArrayBase2.asVector(values), 0, ArrayBase2.asVector(target), 0, values.length * 4);
   }

   /**
    * Each pair is written as 8 bytes through two writeRaw calls: first the numerator as 4 bytes,
    * then the denominator as 4 bytes, each converted by longsToBytes.
    */
   public void writeLongPairs(Fraction2[] pairs) {
      for(int index = 0; index < pairs.length; ++index) {
         Fraction2 pair = pairs[index];
         byte[] numeratorBytes = new byte[4];
         this.longsToBytes(new long[]{pair.getNumerator()}, numeratorBytes);
         byte[] denominatorBytes = new byte[4];
         this.longsToBytes(new long[]{pair.getDenominator()}, denominatorBytes);
         this.writeRaw(numeratorBytes);
         this.writeRaw(denominatorBytes);
      }

   }

   /**
    * The byte length is count * 4, kept to 32 bits; for a count of 3 that is 12 bytes, decoded
    * into 3 ints. A null buffer from a non-strict short read is passed through as null.
    */
   public int[] readIntsLong(long count) {
      byte[] buffer = this.readRawBytes((count & 0xffffffffL) * 4L & 0xffffffffL);
      return buffer != null ? this.bytesToInts(buffer) : null;
   }

   /**
    * Reads count bytes with readRawBytes and copies them into a new array of the same length.
    * Returns null when the read came up short in non-strict mode.
    */
   public byte[] readBytesLong(long count) {
      byte[] result = null;
      byte[] raw = this.readRawBytes(count);
      if (raw != null) {
         result = new byte[(int)(count & 0xffffffffL)];
         if ((count & 0xffffffffL) <= 2147483647L) {
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(raw), 0, ArrayBase2.asVector(result), 0, (int)(count & 0xffffffffL));
         } else {
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(raw), 0, ArrayBase2.asVector(result), 0, Integer.MAX_VALUE);

            // copy the bytes beyond Integer.MAX_VALUE one at a time
            long copied = 0L;
            for(long remaining = (count & 0xffffffffL) - 2147483647L & 0xffffffffL; (copied & 0xffffffffL) < (remaining & 0xffffffffL); ++copied) {
               result[(int)(2147483647L + copied)] = raw[(int)(2147483647L + copied)];
            }
         }
      }

      return result;
   }

   /**
    * A negative count throws CalendarException. Otherwise the count is widened to long and passed
    * on, at 8 bytes per double.
    */
   public double[] readDoubleArray(int count) {
      if (count < 0) {
         throw new CalendarException(SegmentedBlockCipher.unscramble(""), MatrixKeySpec.unscramble(""));
      } else {
         return this.readDoublesLong((long)count & 0xffffffffL);
      }
   }

   public short[] readShortsLong(long count) {
      byte[] buffer = this.readRawBytes((count & 0xffffffffL) * 2L & 0xffffffffL);
      return buffer != null ? this.bytesToShorts(buffer) : null;
   }

   public Fraction[] readIntPairArray(int count) {
      if (count < 0) {
         throw new CalendarException(MatrixKeySpec.unscramble(""), SegmentedBlockCipher.unscramble(""));
      } else {
         return this.readIntPairsLong((long)count & 0xffffffffL);
      }
   }

   public void writeIntPair(Fraction pair) {
      this.writeIntPairArray(new Fraction[]{pair});
   }

   /**
    * Writes 4 bytes per value, taken from ByteConverter2.unsignedIntToBytes, at offset index * 4,
    * so target needs 4 * values.length bytes. For 2 values, bytes 0-3 and then 4-7 are filled.
    */
   public void longsToBytes(long[] values, byte[] target) {
      for(int index = 0; index < values.length; ++index) {
         byte[] bytes = ByteConverter2.unsignedIntToBytes(values[index]);
         target[index * 4 + 0] = bytes[0];
         target[index * 4 + 1] = bytes[1];
         target[index * 4 + 2] = bytes[2];
         target[index * 4 + 3] = bytes[3];
      }

   }

   public void writeSingleByte(byte value) {
      this.writeRaw(new byte[]{value});
   }

   /**
    * Integer division drops a trailing odd byte: a 5-byte source yields 2 values, from bytes 0-1
    * and 2-3.
    */
   public int[] bytesToShortInts(byte[] source) {
      int[] values = new int[source.length / 2];

      for(int index = 0; index < source.length / 2; ++index) {
         values[index] = ByteConverter2.bytesToUnsignedShort(source, index * 2);
      }

      return values;
   }

   /**
    * Each int becomes 2 bytes via ByteConverter2.shortToBytes, placed at offset index * 2, so
    * target must hold 2 * values.length bytes.
    */
   public void intsToShortBytes(int[] values, byte[] target) {
      for(int index = 0; index < values.length; ++index) {
         byte[] bytes = ByteConverter2.shortToBytes(values[index]);
         target[index * 2 + 0] = bytes[0];
         target[index * 2 + 1] = bytes[1];
      }

   }

   public void writeShort(short value) {
      this.writeShortArray(new short[]{value});
   }

   public double[] readDoublesLong(long count) {
      byte[] buffer = this.readRawBytes((count & 0xffffffffL) * 8L & 0xffffffffL);
      return buffer != null ? this.bytesToDoubles(buffer) : null;
   }

   public float[] bytesToFloats(byte[] source) {
      float[] values = new float[source.length / 4];
      ArrayUtils6.copyArrayRange(ArrayBase2.asVector(source), 0, ArrayBase2.asVector(values), 0, source.length);
      return values;
   }

   public void writeInt(int value) {
      this.writeIntArray(new int[]{value});
   }

   public void writeDouble(double value) {
      this.writeDoubleArray(new double[]{value});
   }

   public short[] bytesToShorts(byte[] source) {
      short[] values = new short[source.length / 2];
      ArrayUtils6.copyArrayRange(ArrayBase2.asVector(source), 0, ArrayBase2.asVector(values), 0, source.length);
      return values;
   }

   /**
    * Each 4 bytes become one long via bytesToUnsignedInt, and bytes beyond a multiple of 4 are
    * ignored. So 8 bytes give 2 values, and 10 bytes also give 2.
    */
   public long[] bytesToLongs(byte[] source) {
      long[] values = new long[source.length / 4];

      for(int index = 0; index < values.length; ++index) {
         values[index] = ByteConverter2.bytesToUnsignedInt(source, index * 4);
      }

      return values;
   }

   public double readDouble() {
      double[] values = this.readDoubleArray(1);
      double value = 0.0D;
      if (values != null && values.length == 1) {
         value = values[0];
      } else if (this.strictMode) {
         throw new InvalidStateException(MatrixKeySpec.unscramble(""));
      }

      return value;
   }

   public float readFloat() {
      float[] values = this.readFloatArray(1);
      float value = 0.0F;
      if (values != null && values.length == 1) {
         value = values[0];
      } else if (this.strictMode) {
         throw new InvalidStateException(SegmentedBlockCipher.unscramble(""));
      }

      return value;
   }

   /**
    * Writes a fresh copy of source, so the array handed to writeRaw is not the caller's array.
    */
   public void writeByteArrayCopy(byte[] source) {
      byte[] copy = new byte[source.length];
      ArrayUtils6.copyArrayRange(ArrayBase2.asVector(source), 0, ArrayBase2.asVector(copy), 0, copy.length);
      this.writeRaw(copy);
   }

   public void writeShortArray(short[] values) {
      byte[] buffer = new byte[values.length * Tables.getSizes()[8]];
      this.shortsToBytes(values, buffer);
      this.writeRaw(buffer);
   }

   public float[] readFloatsLong(long count) {
      byte[] buffer = this.readRawBytes((count & 0xffffffffL) * 4L & 0xffffffffL);
      return buffer != null ? this.bytesToFloats(buffer) : null;
   }

   public void writeShortInt(int value) {
      this.writeShortInts(new int[]{value});
   }

   public void writeShortInts(int[] values) {
      byte[] buffer = new byte[values.length * Tables.getSizes()[3]];
      this.intsToShortBytes(values, buffer);
      this.writeRaw(buffer);
   }

   public Fraction readIntPair() {
      Fraction pair = null;
      byte[] buffer = new byte[8];
      // Needs exactly 8 bytes from a single read call. The first 4 become the numerator and the
      // next 4 the denominator; fewer bytes throw in strict mode or leave the result null.
      if (this.read(buffer) == 8) {
         int[] values = this.bytesToInts(buffer);
         pair = new Fraction(values[0], values[1]);
      } else if (this.strictMode) {
         throw new InvalidStateException(SegmentedBlockCipher.unscramble(""));
      }

      return pair;
   }

   public Fraction2 readLongPair() {
      Fraction2 pair = null;
      byte[] buffer = new byte[8];
      // Uses the same 8-byte layout as readIntPair, but each half is decoded by bytesToLongs as a
      // 4-byte value.
      if (this.read(buffer) == 8) {
         long[] values = this.bytesToLongs(buffer);
         pair = new Fraction2(values[0], values[1]);
      } else if (this.strictMode) {
         throw new InvalidStateException(MatrixKeySpec.unscramble(""));
      }

      return pair;
   }

   public int[] readIntArray(int count) {
      if (count < 0) {
         throw new CalendarException(MatrixKeySpec.unscramble(""), SegmentedBlockCipher.unscramble(""));
      } else {
         return this.readIntsLong((long)count & 0xffffffffL);
      }
   }

   public Fraction2[] readLongPairArray(int count) {
      if (count < 0) {
         throw new CalendarException(MatrixKeySpec.unscramble(""), SegmentedBlockCipher.unscramble(""));
      } else {
         return this.readLongPairsLong((long)count & 0xffffffffL);
      }
   }

   public byte readOneByte() {
      byte value = 0;
      byte[] values = this.readBytes(1);
      if (values != null && values.length == 1) {
         value = values[0];
      } else if (this.strictMode) {
         throw new InvalidStateException(MatrixKeySpec.unscramble(""));
      }

      return value;
   }

   // the count is treated as an unsigned 32-bit value
   public byte[] readRawBytes(long count) {
      byte[] buffer = new byte[(int)(count & 0xffffffffL)];
      // The buffer is sized to count, and a read returning any other number counts as short. With
      // a count of 10 and 6 bytes read, strict mode throws IllegalStateException with the count in
      // the message; otherwise null is returned.
      if ((long)this.read(buffer) != (count & 0xffffffffL)) {
         if (this.strictMode) {
            throw new IllegalStateException(StringUtils2.concatAll(MatrixKeySpec.unscramble(""), LongHelper.toDecimalString(count), SegmentedBlockCipher.unscramble("")));
         }

         buffer = null;
      }

      return buffer;
   }

   public void writeLongPair(Fraction2 pair) {
      this.writeLongPairs(new Fraction2[]{pair});
   }

   public int[] readShortIntsLong(long count) {
      byte[] buffer = this.readRawBytes((count & 0xffffffffL) * 2L & 0xffffffffL);
      return buffer != null ? this.bytesToShortInts(buffer) : null;
   }

   public int[] readShortIntArray(int count) {
      if (count < 0) {
         throw new CalendarException(MatrixKeySpec.unscramble(""), SegmentedBlockCipher.unscramble(""));
      } else {
         return this.readShortIntsLong((long)count & 0xffffffffL);
      }
   }

   public void writeDoubleArray(double[] values) {
      byte[] buffer = new byte[values.length * Tables.getSizes()[12]];
      this.doublesToBytes(values, buffer);
      this.writeRaw(buffer);
   }

   public void writeLongArray(long[] values) {
      // longsToBytes fills 4 bytes per value at index * 4, so a long is written as 4 bytes here.
      byte[] buffer = new byte[values.length * Tables.getSizes()[4]];
      this.longsToBytes(values, buffer);
      this.writeRaw(buffer);
   }

   public void writeFloat(float value) {
      this.writeFloatArray(new float[]{value});
   }

   public int readInt() {
      int value = 0;
      int[] values = this.readIntArray(1);
      if (values != null && values.length == 1) {
         value = values[0];
      } else if (this.strictMode) {
         throw new InvalidStateException(SegmentedBlockCipher.unscramble(""));
      }

      return value;
   }

   public byte[] readBytes(int count) {
      if (count < 0) {
         throw new CalendarException(SegmentedBlockCipher.unscramble(""), MatrixKeySpec.unscramble(""));
      } else {
         return this.readBytesLong((long)count & 0xffffffffL);
      }
   }

   public int[] bytesToInts(byte[] source) {
      int[] values = new int[source.length / 4];
      ArrayUtils6.copyArrayRange(ArrayBase2.asVector(source), 0, ArrayBase2.asVector(values), 0, source.length);
      return values;
   }

   public long[] readLongsLong(long count) {
      byte[] buffer = this.readRawBytes((count & 0xffffffffL) * 4L & 0xffffffffL);
      return buffer != null ? this.bytesToLongs(buffer) : null;
   }

   public void setStrictMode(boolean strictMode) {
      this.strictMode = strictMode;
   }

   public void writeLong(long value) {
      this.writeLongArray(new long[]{value});
   }

   public void doublesToBytes(double[] values, byte[] target) {
      ArrayUtils6.copyArrayRange(ArrayBase2.asVector(values), 0, ArrayBase2.asVector(target), 0, values.length * 8);
   }

   public byte[] readBytesArray(int count) {
      if (count < 0) {
         throw new CalendarException(MatrixKeySpec.unscramble(""), SegmentedBlockCipher.unscramble(""));
      } else {
         return this.readRawBytes((long)count & 0xffffffffL);
      }
   }

   public void writeFloatArray(float[] values) {
      // Unlike the other array writers, the element size here is a literal 4 rather than a
      // Tables.getSizes() entry.
      byte[] buffer = new byte[values.length * 4];
      this.floatsToBytes(values, buffer);
      this.writeRaw(buffer);
   }

   public Fraction2[] readLongPairsLong(long count) {
      Fraction2[] pairs = null;
      // Reads count * 8 bytes in one call, and bytesToLongs turns them into 2 * count values that
      // are paired in order. For a count of 2, 16 bytes give v0..v3 and the pairs (v0, v1) and
      // (v2, v3).
      byte[] buffer = new byte[(int)((count & 0xffffffffL) * 8L & 0xffffffffL)];
      if (this.read(buffer) == buffer.length) {
         long[] values = this.bytesToLongs(buffer);
         pairs = new Fraction2[(int)(count & 0xffffffffL)];

         for(int index = 0; (long)index < (count & 0xffffffffL); ++index) {
            Fraction2 pair = new Fraction2(values[index * 2], values[index * 2 + 1]);
            pairs[index] = pair;
         }
      } else if (this.strictMode) {
         throw new InvalidStateException(StringUtils2.concatAll(MatrixKeySpec.unscramble(""), IntegerHelper.toDecimalString(buffer.length), SegmentedBlockCipher.unscramble("")));
      }

      return pairs;
   }

   public float[] readFloatArray(int count) {
      if (count < 0) {
         throw new CalendarException(MatrixKeySpec.unscramble(""), SegmentedBlockCipher.unscramble(""));
      } else {
         return this.readFloatsLong((long)count & 0xffffffffL);
      }
   }

   public void writeIntPairArray(Fraction[] pairs) {
      for(int index = 0; index < pairs.length; ++index) {
         Fraction pair = pairs[index];
         byte[] numeratorBytes = new byte[4];
         this.intsToBytes(new int[]{pair.getNumerator()}, numeratorBytes);
         byte[] denominatorBytes = new byte[4];
         this.intsToBytes(new int[]{pair.getDenominator()}, denominatorBytes);
         this.writeRaw(numeratorBytes);
         this.writeRaw(denominatorBytes);
      }

   }

   public Fraction[] readIntPairsLong(long count) {
      Fraction[] pairs = null;
      // Works like readLongPairsLong, except the values come from bytesToInts; a short read throws
      // in strict mode and otherwise returns null.
      byte[] buffer = new byte[(int)((count & 0xffffffffL) * 8L & 0xffffffffL)];
      if (this.read(buffer) == buffer.length) {
         int[] values = this.bytesToInts(buffer);
         pairs = new Fraction[(int)(count & 0xffffffffL)];

         for(int index = 0; (long)index < (count & 0xffffffffL); ++index) {
            Fraction pair = new Fraction(values[index * 2], values[index * 2 + 1]);
            pairs[index] = pair;
         }
      } else if (this.strictMode) {
         throw new InvalidStateException(StringUtils2.concatAll(MatrixKeySpec.unscramble(""), IntegerHelper.toDecimalString(buffer.length), SegmentedBlockCipher.unscramble("")));
      }

      return pairs;
   }

   public short[] readShortArray(int count) {
      if (count < 0) {
         throw new CalendarException(SegmentedBlockCipher.unscramble(""), MatrixKeySpec.unscramble(""));
      } else {
         return this.readShortsLong((long)count & 0xffffffffL);
      }
   }

   // each pair takes 8 bytes: numerator then denominator, 4 bytes each
   public void longPairsToBytes(Fraction2[] pairs, byte[] target) {
      for(int index = 0; index < pairs.length; ++index) {
         // The numerator goes to target offset index * 8 and the denominator to index * 8 + 4, so
         // target must hold 8 * pairs.length bytes.
         byte[] numeratorBytes = ByteConverter2.unsignedIntToBytes(pairs[index].getNumerator());
         byte[] denominatorBytes = ByteConverter2.unsignedIntToBytes(pairs[index].getDenominator());
         ArrayUtils6.copyArrayRange(ArrayBase2.asVector(numeratorBytes), 0, ArrayBase2.asVector(target), index * 8, 4);
         ArrayUtils6.copyArrayRange(ArrayBase2.asVector(denominatorBytes), 0, ArrayBase2.asVector(target), index * 8 + 4, 4);
      }

   }

   public long[] readLongArray(int count) {
      if (count < 0) {
         throw new CalendarException(SegmentedBlockCipher.unscramble(""), MatrixKeySpec.unscramble(""));
      } else {
         return this.readLongsLong((long)count & 0xffffffffL);
      }
   }

   // The stream operations under the names the value readers and writers use.

   public void writeBytes(byte[] bytes) {
      this.writeRaw(bytes);
   }

   public void writePadding(byte[] bytes) {
      this.writeRaw(bytes);
   }

   public InputSource getSink() {
      return this.getStream();
   }

   public java.io.InputStream getInputStream() {
      // Delegates to openInputStream on the underlying InputSource.
      return this.getStream().openInputStream();
   }

   /** The bytes of the whole stream; the position is kept. */
   public byte[] toBytes() {
      // The current position is saved first and restored at the end, so this can be called in the
      // middle of a read or write sequence.
      long position = this.getPosition();
      // Reading restarts at position 0 of the underlying source, and the array is sized from
      // getSize cast to int.
      this.getStream().setPosition(0L);
      byte[] bytes = new byte[(int) this.getStream().getSize()];
      int done = 0;
      while (done < bytes.length) {
         int count = this.getStream().read(bytes, done, bytes.length - done);
         // A read returning 0 or less ends the loop, and any bytes not yet filled stay zero.
         if (count <= 0) {
            break;
         }
         done += count;
      }
      this.setPosition(position);
      return bytes;
   }

   /** Moves by the offset from the start (0), the current position (1) or the end (2). */
   public long skipBytes(long offset, int origin) {
      return this.seek(offset, origin);
   }

   /**
    * Like skipBytes, this only forwards offset and origin to seek and returns its result.
    */
   public long alignTo(long offset, int origin) {
      return this.seek(offset, origin);
   }

   /**
    * Like skipBytes, this only forwards offset and origin to seek and returns its result.
    */
   public long writeTag(long offset, int origin) {
      return this.seek(offset, origin);
   }
}
