/*
 * Encodes bytes to base64 text and decodes base64 back to bytes, writing each output byte to an
 * InputSource through writeByte and returning how many bytes were written. The constructor fills
 * decodeTable from encodeTable, so both decode paths rely on it having run. decode and
 * decodeString share one scheme: trailing whitespace is trimmed, the groups of four characters
 * before the last four are decoded with whitespace between characters skipped, and the final four
 * go to decodeTail, which handles '=' padding. encode emits four characters per three input bytes
 * and pads the last group.
 */
package com.spire.pdf.packages;

public class Base64Codec
implements Codec2
{
  // The base64 alphabet (RFC 4648, 4)
  public final byte[] encodeTable = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
  /**
   * Pad character appended by encode and compared against by decodeTail to tell how many bytes the
   * last group carries.
   */
  public byte padByte = TypeUtil.toByte('=', 4);
  /**
   * Reverse lookup indexed by character code, sized 128; only the 64 alphabet entries are set, and
   * all others stay 0.
   */
  public final byte[] decodeTable = new byte[128];

  public Base64Codec()
  {
    // Must run before any decode, since decodeTable starts out all zero.
    initDecodeTable();
  }

  /**
   * Returns the first index in [newKey, newData) whose byte is not whitespace, or newData if all
   * are; callers pass the start of the final four characters as newData, so the tail is never
   * skipped over.
   */
  private int skipWhitespaceBytes(byte[] material, int newKey, int newData)
  {
    int p;
    for (p = newKey; p < newData; p++) {
      if (!isWhitespace(TypeUtil.toChar(material[p], 6)))
      {
        break;
      }
    }

    return p;
  }

  /**
   * String counterpart of skipWhitespaceBytes, with the same bound rule.
   */
  private int skipWhitespaceChars(String material, int newKey, int newData)
  {
    int p;
    for (p = newKey; p < newData; p++) {
      if (!isWhitespace(material.charAt(p)))
      {
        break;
      }
    }

    return p;
  }

  // Decodes the last four characters, which may end in padding.
  private int decodeTail(InputSource material, char newKey, char newData, char c0, char c1)
  {
    byte t0;
    byte t1;
    byte t2;
    byte t3;
    // newKey and newData always yield one byte; if c0 is the pad, one byte is written, e.g. 'QQ=='
    // gives 16<<2 | 16>>4 = 65, a single 'A'.
    if (c0 == TypeUtil.toUnsigned(Byte.valueOf(this.padByte), 6))
    {
      t0 = this.decodeTable[newKey];
      t1 = this.decodeTable[newData];
      material.writeByte(TypeUtil.toByte(TypeUtil.toUnsigned(t0, 6) << 2 | TypeUtil.toUnsigned(t1, 6) >> 4, 9));

      return 1;
    }if (c1 == TypeUtil.toUnsigned(Byte.valueOf(this.padByte), 6))
    {
      t0 = this.decodeTable[newKey];
      t1 = this.decodeTable[newData];
      t2 = this.decodeTable[c0];
      material.writeByte(TypeUtil.toByte(TypeUtil.toUnsigned(t0, 6) << 2 | TypeUtil.toUnsigned(t1, 6) >> 4, 9));

      material.writeByte(TypeUtil.toByte(TypeUtil.toUnsigned(t1, 6) << 4 | TypeUtil.toUnsigned(t2, 6) >> 2, 9));

      return 2;
    }
    // No padding: four 6-bit values are spliced as 6+2, 4+4 and 2+6 bits into three bytes.
    t0 = this.decodeTable[newKey];
    t1 = this.decodeTable[newData];
    t2 = this.decodeTable[c0];
    t3 = this.decodeTable[c1];
    material.writeByte(TypeUtil.toByte(TypeUtil.toUnsigned(t0, 6) << 2 | TypeUtil.toUnsigned(t1, 6) >> 4, 9));

    material.writeByte(TypeUtil.toByte(TypeUtil.toUnsigned(t1, 6) << 4 | TypeUtil.toUnsigned(t2, 6) >> 2, 9));

    material.writeByte(TypeUtil.toByte(TypeUtil.toUnsigned(t2, 6) << 6 | TypeUtil.toUnsigned(t3, 6), 9));

    return 3;
  }

  private boolean isWhitespace(char newKey)
  {
    // Only newline, carriage return, tab and space count; any other character is looked up in
    // decodeTable as data.
    return newKey == '\n' || newKey == '\r' || newKey == '\t' || newKey == ' ';
  }

  public void initDecodeTable()
  {
    // i and p advance together, so each alphabet byte maps to its position, e.g. 'A' to 0 and '/'
    // to 63.
    int i = 0;
    for (int p = 0; i < this.encodeTable.length; p++)
    {
      this.decodeTable[TypeUtil.toUnsigned(this.encodeTable[i], 6)] = TypeUtil.toByte(p, 9);

      i++;
    }
  }

  @Override
  public int decode(byte[] material, int newKey, int newData, InputSource seeders)
  {
    // Trailing whitespace is dropped first, so the last four remaining bytes are the possibly
    // padded tail group.
    int iEnd = newKey + newData;

    while ((iEnd > newKey) && (isWhitespace(TypeUtil.toChar(material[(iEnd - 1)], 6)))) {
      iEnd--;
    }

    // Empty or all-whitespace input writes nothing and returns 0.
    if (iEnd == newKey) {
      return 0;
    }

    // Leading whitespace is skipped, but never into the final four bytes, which decodeTail always
    // reads.
    int sIx = skipWhitespaceBytes(material, newKey, iEnd - 4);

    int outLen = 0;

    // Each pass consumes four significant bytes and writes three; at least four bytes must remain
    // after trimming, since the tail is read at iEnd - 4 directly.
    while (sIx < iEnd - 4)
    {
      byte c0 = this.decodeTable[TypeUtil.toUnsigned(material[(sIx++)], 6)];

      sIx = skipWhitespaceBytes(material, sIx, iEnd - 4);
      byte c1 = this.decodeTable[TypeUtil.toUnsigned(material[sIx], 6)];

      sIx = skipWhitespaceBytes(material, sIx + 1, iEnd - 4);
      byte c2 = this.decodeTable[TypeUtil.toUnsigned(material[sIx], 6)];

      sIx = skipWhitespaceBytes(material, sIx + 1, iEnd - 4);
      byte c3 = this.decodeTable[TypeUtil.toUnsigned(material[sIx], 6)];

      seeders.writeByte(TypeUtil.toByte(TypeUtil.toUnsigned(c0, 6) << 2 | TypeUtil.toUnsigned(c1, 6) >> 4, 9));

      seeders.writeByte(TypeUtil.toByte(TypeUtil.toUnsigned(c1, 6) << 4 | TypeUtil.toUnsigned(c2, 6) >> 2, 9));

      seeders.writeByte(TypeUtil.toByte(TypeUtil.toUnsigned(c2, 6) << 6 | TypeUtil.toUnsigned(c3, 6), 9));

      sIx = skipWhitespaceBytes(material, sIx + 1, iEnd - 4);
      outLen += 3;
    }

    // Total is the tail's 1 to 3 bytes plus 3 per full group, e.g. 'QUJDQQ==' gives 3 + 1 = 4.
    return decodeTail(seeders, TypeUtil.toChar(material[(iEnd - 4)], 6), TypeUtil.toChar(material[(iEnd - 3)], 6), TypeUtil.toChar(material[(iEnd - 2)], 6), TypeUtil.toChar(material[(iEnd - 1)], 6)) + outLen;
  }

  @Override
  public int encode(byte[] material, int newKey, int newData, InputSource seeders)
  {
    // j counts characters written; l is the 0, 1 or 2 leftover bytes handled after the full
    // groups, e.g. 5 bytes give one loop pass plus a padded tail, 8 characters.
    int i = newKey;
    int j = 0;

    int l = newData % 3;
    newData -= l;
    while (i < newKey + newData)
    {
      // & 0xFF keeps each byte in 0..255 before its bits are split into 6-bit indexes.
      int c0 = TypeUtil.toUnsigned(material[(i++)], 6) & 0xFF;
      int c1 = TypeUtil.toUnsigned(material[(i++)], 6) & 0xFF;
      int c2 = TypeUtil.toUnsigned(material[(i++)], 6) & 0xFF;

      seeders.writeByte(this.encodeTable[(TypeUtil.toUnsigned(TypeUtil.shiftLeft(TypeUtil.shiftLeft(c0, 9), 10) >> 2, 10) & 0x3F)]);

      seeders.writeByte(this.encodeTable[((c0 << 4 | TypeUtil.toUnsigned(TypeUtil.shiftLeft(TypeUtil.shiftLeft(c1, 9), 10) >> 4, 10)) & 0x3F)]);

      seeders.writeByte(this.encodeTable[((c1 << 2 | TypeUtil.toUnsigned(TypeUtil.shiftLeft(TypeUtil.shiftLeft(c2, 9), 10) >> 6, 10)) & 0x3F)]);

      // The fourth index is the low six bits of the third byte.
      seeders.writeByte(this.encodeTable[(c2 & 0x3F)]);

      j += 4;
    }

    switch (l)
    {
    // One leftover byte: its top six bits, then its low two bits moved up, then two pads; 'A' (65)
    // gives 65>>2 = 16 and (65<<4)&63 = 16, so 'QQ=='.
    case 1:
      int c0 = TypeUtil.toUnsigned(material[(newKey + newData)], 6) & 0xFF;
      seeders.writeByte(this.encodeTable[(c0 >> 2 & 0x3F)]);
      seeders.writeByte(this.encodeTable[(c0 << 4 & 0x3F)]);
      seeders.writeByte(this.padByte);
      seeders.writeByte(this.padByte);
      j += 4;
      break;
    // Two leftover bytes give three characters and one pad.
    case 2:
      c0 = TypeUtil.toUnsigned(material[(newKey + newData)], 6) & 0xFF;
      int c1 = TypeUtil.toUnsigned(material[(newKey + newData + 1)], 6) & 0xFF;
      seeders.writeByte(this.encodeTable[(c0 >> 2 & 0x3F)]);
      seeders.writeByte(this.encodeTable[((c0 << 4 | c1 >> 4) & 0x3F)]);
      seeders.writeByte(this.encodeTable[(c1 << 2 & 0x3F)]);
      seeders.writeByte(this.padByte);
      j += 4;
    }

    // Always a multiple of four: four per started group of three input bytes.
    return j;
  }

  @Override
  public int decodeString(String material, InputSource seeders)
  {
    // Same algorithm as decode, but over chars, which serve directly as decodeTable indexes.
    int len = material.length();

    while ((len > 0) && (isWhitespace(material.charAt(len - 1)))) {
      len--;
    }

    if (len == 0) {
      return 0;
    }

    int sIx = skipWhitespaceChars(material, 0, len - 4);

    int off = 0;
    while (sIx < len - 4)
    {
      byte c0 = this.decodeTable[material.charAt(sIx++)];

      sIx = skipWhitespaceChars(material, sIx, len - 4);
      byte c1 = this.decodeTable[material.charAt(sIx)];

      sIx = skipWhitespaceChars(material, sIx + 1, len - 4);
      byte c2 = this.decodeTable[material.charAt(sIx)];

      sIx = skipWhitespaceChars(material, sIx + 1, len - 4);
      byte c3 = this.decodeTable[material.charAt(sIx)];

      seeders.writeByte(TypeUtil.toByte(TypeUtil.toUnsigned(c0, 6) << 2 | TypeUtil.toUnsigned(c1, 6) >> 4, 9));

      seeders.writeByte(TypeUtil.toByte(TypeUtil.toUnsigned(c1, 6) << 4 | TypeUtil.toUnsigned(c2, 6) >> 2, 9));

      seeders.writeByte(TypeUtil.toByte(TypeUtil.toUnsigned(c2, 6) << 6 | TypeUtil.toUnsigned(c3, 6), 9));

      sIx = skipWhitespaceChars(material, sIx + 1, len - 4);
      off += 3;
    }

    return decodeTail(seeders, material.charAt(len - 4), material.charAt(len - 3), material.charAt(len - 2), material.charAt(len - 1)) + off;
  }
}
