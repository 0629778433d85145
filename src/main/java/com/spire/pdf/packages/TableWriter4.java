/*
 * Writes a long, then the BitPoly's length as an unsigned short. If the length is nonzero, it then
 * writes the flag byte, length+1 coefficients through writeIntBytes with the flag as the first
 * argument, and every data byte.
 */
package com.spire.pdf.packages;

public class TableWriter4 {

	private ValueWriter writer;

	public TableWriter4(ValueWriter obj) {
		this.writer = obj;
	}

	public void writeTable(BitPoly b, long num) throws Exception {
		this.writer.writeLong(num);
		this.writer.writeUnsignedShort(b.getLength());
		if (b.getLength() > 0) {
			this.writer.writeByte(b.getFlag());
			int flagA = b.getFlag() & 0xff;
			int[] coeffs = b.getCoefficients();
			int j = 0, i = 0;
			for (; i <= b.getLength();) {
				this.writer.writeIntBytes(flagA, coeffs[j++]);
				i++;
			}

			int k = 0;
			for (; k < b.getData().length;) {
				this.writer.writeOctet(b.getData()[k++]);
			}
		}
	}

}
