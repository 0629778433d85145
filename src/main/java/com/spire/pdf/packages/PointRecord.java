/*
 * Reads three unsigned 16-bit values from AnnotationSettings at offsets 0, 2 and 4 of a six-byte
 * record.
 */
package com.spire.pdf.packages;

/**
 * Record of three 16-bit values; only the first two are written back.
 */
public final class PointRecord implements WritableRecord {
	
	private static final int FIRST_OFFSET = 0;
	private static final int SECOND_OFFSET = FIRST_OFFSET + Short.BYTES;
	private static final int THIRD_OFFSET = SECOND_OFFSET + Short.BYTES;
    
    /**
     * SIZE is 6: three shorts of two bytes each.
     */
    public static final int SIZE = THIRD_OFFSET + Short.BYTES;

	public final int firstValue;
	public final int secondValue;
	public final int thirdValue;

	
	public PointRecord(AnnotationSettings settings, int offset) {
				
		firstValue = settings.readUShort(offset + FIRST_OFFSET);
		secondValue = settings.readUShort(offset + SECOND_OFFSET);
		thirdValue = settings.readUShort(offset + THIRD_OFFSET);
	}
		
	@Override
	public int writeTo(ByteBuffer3 buf, int offset) {
		
		buf.putShort(offset + FIRST_OFFSET, firstValue);
		buf.putShort(offset + SECOND_OFFSET, secondValue);
		
		// Only the first two shorts are written, yet all six bytes are reported. Bytes 4–5 of buf
		// keep their old contents, and the caller's offset still moves past the whole record.
		return SIZE;
	}
	
}
