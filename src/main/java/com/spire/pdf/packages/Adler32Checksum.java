/*
 * Computes an Adler-32 checksum: update folds bytes into one state packed as s2 in the high 16
 * bits and s1 in the low 16, and checksum seeds that state with 1 before a single update, so empty
 * input gives 1.
 */
package com.spire.pdf.packages;

/**
 * 数据校验
 */
public class Adler32Checksum {

	private static final int MODULUS = 65521;
	private static final int BLOCK_LIMIT = 3800;
	private static final int SHIFT_BITS = 16;

  public static void update(long[] state,byte[] data,int index,int len){
	  long s1 = state[0] & 0xFFFF;   // 低16位
	  long s2 = (state[0] & 0xFFFFFFFFL) >> SHIFT_BITS;  // 高16位

	  // 如有必要进行模取
	  while (len > 0) {
	    int n = Math.min(len, BLOCK_LIMIT);
	    len -= n;

	    // 下列通过循环进行计算
	    while (--n >= 0) {
	      s1 += (data[index ++] & 0xFF);
	      s2 += s1;
	    }

	    // Reducing once per block of at most 3800 bytes, not per byte, keeps both sums small
	    // inside the long.
	    s1 %= MODULUS;
	    s2 %= MODULUS;
	  }

	  state[0] = ((s2 << SHIFT_BITS & 0xFFFFFFFFL) | s1);
	  state[0] = state[0] & 0xFFFFFFFFL;  // 存入低 32 bits
  }
  
  public static long checksum(byte[] data,int index,int len){
	    long[] cs = new long[]{
	    		1L
	    };

	    Adler32Checksum.update(cs, data, index, len);

	    return cs[0];
	  }

}
