/*
 * Decodes one fixed binary record from an InputReader into private fields, in one direction only:
 * doEncode consumes the stream in a fixed order and doAccept refuses to write. Packed 16-bit words
 * are split into flags with testBit and into bit ranges with extractBits. Plain shorts, ints and
 * 4-byte arrays are stored as read. The reads end with the word at offset 82, 84 bytes in all, and
 * only the values at offsets 38, 42, 46, 48 and 56 are reachable through getters and setters.
 */
package com.spire.pdf.packages;

// Fields are named after their position in the record read by read():
// the byte offset and, for packed 16-bit words, the bit range.
public class Collector extends PdfNodeEncoder {
  private int valueAt60;
  private short word0Bits3To4;
  private int word82Bits0To2;
  private byte[] bytesAt24;
  private byte[] bytesAt20;
  private boolean word6Bit5;
  private boolean word6Bit11;
  private boolean word4Bit12;
  private boolean word8Bit6;
  private boolean word6Bit4;
  private short valueAt32;
  private boolean word4Bit0;
  private boolean word8Bit7;
  private boolean word6Bit9;
  private boolean word6Bit15;
  private boolean word6Bit7;
  private boolean word8Bit5;
  private int valueAt10;
  private boolean word8Bit9;
  private boolean word8Bit8;
  private boolean word8Bit10;
  private boolean word6Bit14;
  private boolean word8Bit11;
  private int valueAt16;
  private boolean word8Bit1;
  private boolean word6Bit3;
  private boolean word8Bit3;
  private boolean word4Bit8;
  private boolean word82Bit15;
  private boolean word4Bit11;
  private short valueAt46;
  private boolean word6Bit1;
  private short word54Bits0To1;
  private boolean word0Bit0;
  private boolean word54Bit15;
  private boolean word54Bit10;
  private int valueAt34;
  private boolean word0Bit2;
  private int valueAt48;
  private boolean word6Bit0;
  private boolean word54Bit12;
  private short word0Bits5To6;
  private short word52Bits0To1;
  private boolean word0Bit1;
  private int word52Bits2To15;
  private short word54Bits6To9;
  private int valueAt14;
  private int word82Bits3To11;
  private boolean word4Bit9;
  private int valueAt56;
  private boolean word6Bit10;
  private boolean word54Bit11;
  private boolean word6Bit2;
  private boolean word8Bit4;
  private boolean word4Bit13;
  private int valueAt70;
  private int word2Bits2To15;
  private int valueAt38;
  private int valueAt74;
  private short word2Bits0To1;
  private boolean word82Bit14;
  private boolean word4Bit15;
  private int valueAt78;
  private boolean word4Bit10;
  private short valueAt68;
  private boolean word4Bit14;
  private int valueAt64;
  private boolean word8Bit2;
  private short word54Bits2To5;
  private boolean word8Bit0;
  private int word82Bits12To13;
  private boolean word6Bit8;
  private int valueAt42;
  private byte[] bytesAt28;

  /**
   * Clears the upper 32 bits, shifts right by offset and keeps the low length bits. For word 0x58
   * (binary 1011000), offset 3 and length 2: 0x58 >> 3 is 0b1011, and masking with 0b11 gives 3.
   * The mask is built in int arithmetic, so length must be 1 to 31; a length of 32 yields a mask
   * of 0.
   */
  public static long extractBits(long word, int offset, int length) {
    return (4294967295L & word) >> offset
            & (1 << length) - 1;
  }

  /**
   * True when the bit is set in the low 32 bits of word. Bit 31 still works because the negative
   * int mask sign-extends and the 32-bit mask trims it again. Shift counts of 32 or more wrap
   * around in int arithmetic.
   */
  public static boolean testBit(long word, int bit) {
    return (4294967295L & word & (long) (1 << bit)) != 0L;
  }

  public int getValueAt56() {
    return valueAt56;
  }

  public void setValueAt46(short value) {
    this.valueAt46 = value;
  }

  public int getValueAt38() {
    return valueAt38;
  }

  public void setValueAt48(int value) {
    this.valueAt48 = value;
  }

  public void setValueAt38(int value) {
    this.valueAt38 = value;
  }

  public int getValueAt48() {
    return valueAt48;
  }

  public int getValueAt42() {
    return valueAt42;
  }

  public short getValueAt46() {
    return valueAt46;
  }

  @Override
  public void doAccept(PdfDataWriter writer) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void doEncode(InputReader reader) {
    // Masking with 65535 keeps the 16 low bits before the word is widened to long for the bit
    // helpers.
    long word0 = (long) (65535 & reader.readUShort());
    this.word0Bit0 = testBit(word0, 0);
    this.word0Bit1 = testBit(word0, 1);
    this.word0Bit2 = testBit(word0, 2);
    // Two-bit field: a word0 of 0x18 gives (0x18 >> 3) & 3 = 3.
    this.word0Bits3To4 = (short) ((int) extractBits(word0, 3, 2));
    this.word0Bits5To6 = (short) ((int) extractBits(word0, 5, 2));
    long word2 = (long) (65535 & reader.readUShort());
    this.word2Bits0To1 = (short) ((int) extractBits(word2, 0, 2));
    this.word2Bits2To15 = (int) extractBits(word2, 2, 14);
    long word4 = (long) (65535 & reader.readUShort());
    this.word4Bit0 = testBit(word4, 0);
    this.word4Bit8 = testBit(word4, 8);
    this.word4Bit9 = testBit(word4, 9);
    this.word4Bit10 = testBit(word4, 10);
    this.word4Bit11 = testBit(word4, 11);
    this.word4Bit12 = testBit(word4, 12);
    this.word4Bit13 = testBit(word4, 13);
    this.word4Bit14 = testBit(word4, 14);
    this.word4Bit15 = testBit(word4, 15);
    long word6 = (long) (65535 & reader.readUShort());
    this.word6Bit0 = testBit(word6, 0);
    this.word6Bit1 = testBit(word6, 1);
    this.word6Bit2 = testBit(word6, 2);
    this.word6Bit3 = testBit(word6, 3);
    this.word6Bit4 = testBit(word6, 4);
    this.word6Bit5 = testBit(word6, 5);
    this.word6Bit7 = testBit(word6, 7);
    this.word6Bit8 = testBit(word6, 8);
    this.word6Bit9 = testBit(word6, 9);
    this.word6Bit10 = testBit(word6, 10);
    this.word6Bit11 = testBit(word6, 11);
    this.word6Bit14 = testBit(word6, 14);
    this.word6Bit15 = testBit(word6, 15);
    long word8 = (long) (65535 & reader.readUShort());
    this.word8Bit0 = testBit(word8, 0);
    this.word8Bit1 = testBit(word8, 1);
    this.word8Bit2 = testBit(word8, 2);
    this.word8Bit3 = testBit(word8, 3);
    this.word8Bit4 = testBit(word8, 4);
    this.word8Bit5 = testBit(word8, 5);
    this.word8Bit6 = testBit(word8, 6);
    this.word8Bit7 = testBit(word8, 7);
    this.word8Bit8 = testBit(word8, 8);
    this.word8Bit9 = testBit(word8, 9);
    this.word8Bit10 = testBit(word8, 10);
    this.word8Bit11 = testBit(word8, 11);
    this.valueAt10 = reader.readUShort();
    // skipped
    reader.readUShort();
    // The word at offset 12 is read and discarded just above, which puts this read at offset 14.
    // The word discarded after valueAt16 does the same for offset 20.
    this.valueAt14 = reader.readUShort();
    this.valueAt16 = reader.readUShort();
    // skipped
    reader.readUShort();
    this.bytesAt20 = reader.readBytes(4);
    this.bytesAt24 = reader.readBytes(4);
    this.bytesAt28 = reader.readBytes(4);
    // The fields at offsets 32, 46 and 68 are signed shorts and their neighbours are 4-byte ints,
    // which is why the offsets step by 2 or 4.
    this.valueAt32 = reader.readShort();
    this.valueAt34 = reader.readInt();
    this.valueAt38 = reader.readInt();
    this.valueAt42 = reader.readInt();
    this.valueAt46 = reader.readShort();
    this.valueAt48 = reader.readInt();
    long word52 = (long) (65535 & reader.readUShort());
    this.word52Bits0To1 = (short) ((int) extractBits(word52, 0, 2));
    this.word52Bits2To15 = (int) extractBits(word52, 2, 14);
    long word54 = (long) (65535 & reader.readUShort());
    this.word54Bits0To1 = (short) ((int) extractBits(word54, 0, 2));
    this.word54Bits2To5 = (short) ((int) extractBits(word54, 2, 4));
    this.word54Bits6To9 = (short) ((int) extractBits(word54, 6, 4));
    this.word54Bit10 = testBit(word54, 10);
    this.word54Bit11 = testBit(word54, 11);
    this.word54Bit12 = testBit(word54, 12);
    this.word54Bit15 = testBit(word54, 15);
    this.valueAt56 = reader.readInt();
    this.valueAt60 = reader.readInt();
    this.valueAt64 = reader.readInt();
    this.valueAt68 = reader.readShort();
    this.valueAt70 = reader.readInt();
    this.valueAt74 = reader.readInt();
    this.valueAt78 = reader.readInt();
    long word82 = (long) (65535 & reader.readUShort());
    // Word82 splits into fields 3, 9 and 2 bits wide plus flags for bits 14 and 15. The 9-bit
    // field passes through a short cast, but its range of 0 to 511 fits.
    this.word82Bits0To2 = (short) ((int) extractBits(word82, 0, 3));
    this.word82Bits3To11 = (short) ((int) extractBits(word82, 3, 9));
    this.word82Bits12To13 = (short) ((int) extractBits(word82, 12, 2));
    this.word82Bit14 = testBit(word82, 14);
    this.word82Bit15 = testBit(word82, 15);
  }

  public void setValueAt42(int value) {
    this.valueAt42 = value;
  }

  public void setValueAt56(int value) {
    this.valueAt56 = value;
  }
}
