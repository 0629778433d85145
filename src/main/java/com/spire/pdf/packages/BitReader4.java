package com.spire.pdf.packages;

public class BitReader4 {
	  public int currentByte;
	  public CircularByteBuffer input;
	  public int bitIndex;

	  /** Hands back a hidden string as it is: this part's strings stay hidden. */
	  public static String decodeString(Object obj) {
	  	return (String) obj;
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
