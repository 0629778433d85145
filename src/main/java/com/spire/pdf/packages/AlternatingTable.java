/*
 * A BidirectionalMap filled at construction with six entries whose keys are decoded from string
 * literals and whose values are the longs 0 through 5; keys for even values come from
 * EncryptionKeySpec and keys for odd values from DecodeBuffer.
 */
package com.spire.pdf.packages;

public final class AlternatingTable extends BidirectionalMap {
	public AlternatingTable(Class keyClass, Class valueClass) {
		super(keyClass, valueClass);
		this.put(EncryptionKeySpec.decodeString(""), (long) 0);
		this.put(DecodeBuffer.decodeString(""), (long) 1);
		this.put(EncryptionKeySpec.decodeString(""), (long) 2);
		this.put(DecodeBuffer.decodeString(""), (long) 3);
		this.put(EncryptionKeySpec.decodeString(""), (long) 4);
		this.put(DecodeBuffer.decodeString(""), (long) 5);
	}
}
