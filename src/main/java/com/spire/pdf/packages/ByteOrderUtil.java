/*
 * Helpers that assemble ints from short arrays in big-endian order and shift values by a direction
 * flag, masking the result to 8 or 32 bits.
 */
package com.spire.pdf.packages;

public class ByteOrderUtil {
	public static final int ORDER_BIG = 0;
	public static final int ORDER_LITTLE = 1;
	
	public int toInt32(short[] data) {		
			// Each element must lie in 0..255, or its bits overlap those of the neighbouring
			// elements.
			return (data[0] << 24) | (data[1] << 16) | (data[2] <<  8) | (data[3]);
	} 
	
	public int toInt16(short[] data) {		
        return (data[0] << 8) | (data[1]); 
} 
	
	public int shiftByte ( int b, int s, int direction ) {
		int bValue_ = 0;
		// ORDER_BIG shifts left and any other value shifts right. For example, shiftByte(0x1234,
		// 8, ORDER_LITTLE) gives 0x12.
		if ( direction == ORDER_BIG )
			bValue_ = (b << s) & 0xFF;	
		else
			bValue_ = (b >> s) & 0xFF;

		return bValue_;
	}

	public long shiftLong ( long b, int s, int direction ) {
		long bValue_ = 0;
		if ( direction == ORDER_BIG )
			bValue_ = (b << s) & 0xFFFFFFFFL;	
		else
			bValue_ = (b >> s) & 0xFFFFFFFFL;
     
		return bValue_;
	}
	
}
