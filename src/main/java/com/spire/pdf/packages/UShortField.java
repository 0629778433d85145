/*
 * Holds an unsigned 16-bit value read from a byte stream, together with a static character string
 * decoder.
 */
package com.spire.pdf.packages;

public class UShortField {
    public static String decodeString(Object text231) {
              String text232 = (String)text231;
              int length233 = text232.length();
      char[] result1 = new char[length233];
      // Walks from the last character backwards in steps of two, XOR-ing it with 44 and the
      // character before it with 31, so each key depends on distance from the end.
      for (int i=length233-1;i>=0;i-=2) {
        result1[i] = (char)(text232.charAt(i) ^ 44);
        if (i-1>=0)
          result1[i-1] = (char)(text232.charAt(i-1) ^ 31);
      }
      return new String(result1);
          }
	
	private int value;
	
	   public static UShortField readFrom(ByteStreamReader ras) {
		    UShortField result = new UShortField();
		    // The two bytes before the value are skipped unread.
		    ras.skipBytes(2);
		    // The one-element array acts as an out parameter for readShort.
		    int[] value = new int[] {0};
		    ras.readShort(value);
		    // Masking keeps the value in 0 to 65535; a signed -1 becomes 65535.
		    result.setValue(value[0] & 0xffff);
		    return result;
		  }

	public void setValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
