/*
 * Chunk encoder whose getPayload puts a fixed four-byte tag in front of the stored bytes, while
 * getPayload2 returns the stored bytes without it.
 */
package com.spire.pdf.packages;

public class PayloadBlock extends AbstractChunkEncoder {
	private byte[] payload;
	
	public void setPayload(byte[] payload) {
		this.payload = payload;
	}
	
	public byte[] getPayload2() {
		return this.payload;
	}
	
	@Override
	public byte[] getPayload() {
		// The output is four bytes longer than the payload, so 10 stored bytes give 14.
		byte[] buf = new byte[this.payload.length + 4];
		
		// 4-byte type tag ahead of the data
		ByteUtils.writeUInt32(0x74524E53L, buf, 0);
		ArrayBase2.copyElementsChecked(ArrayBase2.asVector(this.payload), 0, ArrayBase2.asVector(buf), 4, this.payload.length); 
		
		return buf;
	}
	
}
