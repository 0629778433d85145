/*
 * Parses DER data through the DerNode constructor and keeps the byte values found at paths /0 and
 * /1.
 */
package com.spire.pdf.packages;

public class PairedStreamData extends DerNode
{
	private String firstKey = "/0";

	private String secondKey = "/1";

	private byte[] data0;

	private byte[] data1;

	public PairedStreamData(byte[] data) throws Exception {
		super(data);
		// The first value is stored without its leading byte
		int length = getByPath(firstKey).toBytes().length - 1;
		this.data0 = new byte[length];
		System.arraycopy(getByPath(firstKey).toBytes(), 1, this.data0, 0, length);
		// The second value is kept whole.
		this.data1 = getByPath(secondKey).toBytes();
	}

	public byte[] getData0() {
		return this.data0;
	}

	public byte[] getData1() {
		return this.data1;
	}
}
