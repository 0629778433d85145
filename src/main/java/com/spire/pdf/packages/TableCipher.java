/*
 * Precomputes sixteen 256-entry tables of four-word values from a key, then maps a 16-byte block
 * to the XOR of one table row per byte. update must run before finish, because finish reads the
 * tables that update allocates. finish overwrites the block with the result.
 */
package com.spire.pdf.packages;

public class TableCipher implements ByteSink3
{
  /**
   * m[t][x] is the XOR of m[t][b] over each set bit b of x, so each table is linear in its index;
   * entry 0 is all zeros.
   */
  private final long[][][] m;
  public TableCipher() 
  {
    this.m = new long[16][][];
  }

  @Override // com.spire.pdf.packages.ByteSink3
  public void update(byte[] key) 
  {
    this.m[0] = new long[256][];
    this.m[0][0] = new long[4];
    this.m[0][128] = FieldMath.toLongs(key);
    // Starting from the key at index 128, each lower power of two is multiplyStep applied to the
    // entry at twice its index: 64 from 128, 32 from 64, and so on down to 1 from 2.
    int i = 64;
    while (i >= 1) 
    {
      long[] entry = (long[]) this.m[0][i + i].clone();
      FieldMath.multiplyStep(entry);
      this.m[0][i] = entry;
      i >>= 1;
    }
    for (int table = 0; table < 16; table++) 
    {
      // Remaining entries are XOR combinations of the power-of-two entries
      for (int step = 2; step < 256; step += step) 
      {
        for (int low = 1; low < step; low++) 
        {
          // Example: with step 4 and low 1, entry 5 becomes entry 4 XOR entry 1.
          long[] combined = (long[]) this.m[table][step].clone();
          FieldMath.xorInto(combined, this.m[table][low]);
          this.m[table][step + low] = combined;
        }
      }
      // The next table's power-of-two entries are this table's same entries after
      // multiplyByteStep; the last table has no successor.
      if (table < 15) 
      {
        this.m[table + 1] = new long[256][];
        this.m[table + 1][0] = new long[4];
        for (int bit = 128; bit > 0; bit >>= 1) 
        {
          long[] shifted = (long[]) this.m[table][bit].clone();
          FieldMath.multiplyByteStep(shifted);
          this.m[table + 1][bit] = shifted;
        }
      }
    }
  }

  @Override // com.spire.pdf.packages.ByteSink3
  public void finish(byte[] block) 
  {
    long[] result = new long[4];
    int index = 0;
    while (index != 16) 
    {
      // The row comes from table index, selected by the byte at that position after
      // TypeUtil.byteToInt; a zero byte selects the all-zero row and adds nothing.
      long[] row = this.m[index][TypeUtil.byteToInt(block[index], 6)];
      result[0] = TypeUtil.convertLong(TypeUtil.convertLong(result[0], 10) ^ TypeUtil.convertLong(row[0], 10), 10);
      result[1] = TypeUtil.convertLong(TypeUtil.convertLong(result[1], 10) ^ TypeUtil.convertLong(row[1], 10), 10);
      result[2] = TypeUtil.convertLong(TypeUtil.convertLong(result[2], 10) ^ TypeUtil.convertLong(row[2], 10), 10);
      result[3] = TypeUtil.convertLong(TypeUtil.convertLong(result[3], 10) ^ TypeUtil.convertLong(row[3], 10), 10);
      index++;
    }
    // The results go back into the same block at byte offsets 0, 4, 8 and 12, replacing its
    // contents.
    ByteStore.store(result[0], block, 0);
    ByteStore.store(result[1], block, 4);
    ByteStore.store(result[2], block, 8);
    ByteStore.store(result[3], block, 12);
  }
}
