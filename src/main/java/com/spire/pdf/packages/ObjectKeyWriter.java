/*
 * Writes an object number into a block as three key sequences built by keyBytes, starting with the
 * low byte, then the middle and then the high byte; bits above the lowest 24 are dropped.
 * createSerializer gives each serializer a reference to this writer.
 */
package com.spire.pdf.packages;

public class ObjectKeyWriter extends ObjectWriterBase {

	public ObjectKeyWriter(RasterImage rasterImage,
			BlockLayout blockLayout) {
		super(rasterImage, blockLayout);
	}

	@Override
	public Handler4 createSerializer() {
		return new ObjectSerializer(this);
	}
	
	@Override
	public void writeObjectKey(int objectNumber, BlockInfo blockInfo) { 
		byte objNumber1 = (byte) ((objectNumber >> 16) & 0xff);
		byte objNumber2 = (byte) ((objectNumber >> 8) & 0xff);
		byte objNumber3 = (byte) ((objectNumber) & 0xff);
		byte[] oldkey = keyBytes(objNumber3);
		for (byte b : oldkey) {
			blockInfo.writeByte(b);
		}
		oldkey = keyBytes(objNumber2);
		for (byte b : oldkey) {
			blockInfo.writeByte(b);
		}
		oldkey = keyBytes(objNumber1);
		for (byte b : oldkey) {
			blockInfo.writeByte(b);
		}
	}
	

}
