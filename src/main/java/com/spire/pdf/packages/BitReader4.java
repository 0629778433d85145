/*
 * Reads single bits, most significant first, from a CircularByteBuffer, dropping one bit after
 * each 0xFF byte. currentByte and bitIndex carry the position between calls, and resetInput or
 * resetState clear them so the next readBit fetches a fresh byte. atEndOfData inspects the bits
 * left in the current byte and reads ahead from the same input.
 */
package com.spire.pdf.packages;

public class BitReader4 {
	  public int currentByte;
	  public CircularByteBuffer input;
	  public int bitIndex;

	  public static String decodeString(Object obj) {
			String string = (String) obj;
			int length = string.length();
			char[] charArr = new char[length];
			// Characters are XOR-ed with two alternating keys, starting from the end.
			for (int i = length - 1; i >= 0; i -= 2) {
				charArr[i] = (char) (string.charAt(i) ^ '\u0019');
				if (i - 1 < 0) {
					break;
				}
				charArr[i - 1] = (char) (string.charAt(i - 1) ^ '\u006d');
			}
			return new String(charArr);
		}
	  public BitReader4(CircularByteBuffer circularbytebuffer) {
	    bitIndex = -1;
	    input = circularbytebuffer;
	  }

	public void resetInput(byte[] buffer, int offset, int length) {
	    input.setRange(buffer, offset, length);
	    currentByte = 0;
	    bitIndex = -1;
	  }
	  public int readBit() {
	    if (bitIndex < 0) {
	      if ((currentByte & 0xff) != 0xff) {
	        currentByte = input.readOrMinusOne();
	        bitIndex = 7;
	      } else {
	        // After a 0xFF byte only seven bits follow, so reading starts at bit 6 and the top bit
	        // is skipped.
	        currentByte = input.readOrMinusOne();
	        bitIndex = 6;
	      }
	    }
	    return currentByte >> bitIndex-- & 1;
	  }

	public void resetState() {
	    currentByte = 0;
	    bitIndex = -1;
	  }

	  /**
	   * Reads ahead and so moves the input; with bitIndex 3 the four bits left must equal 85 >> 4
	   * = 0101 to count as fill.
	   */
	  public boolean atEndOfData() {
	    if (bitIndex < 0 && (currentByte & 0xff) == 255) {
	      currentByte = input.readOrMinusOne();
	      bitIndex = 6;
	    }
	    // false only when the remaining bits match the alternating fill pattern and no more data follows
	    return !((bitIndex < 0 || (currentByte & (1 << bitIndex + 1) - 1) == 85 >> 7 - bitIndex)
	        && (currentByte == -1 || (currentByte == 255 && bitIndex == 0
	            ? (input.readOrMinusOne() & 0xff) < 128
	            : input.readOrMinusOne() == -1)));
	  }
	}
