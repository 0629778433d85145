/*
 * A record holding one int, stored as four bytes through ByteCodec2. readFrom writes value at the
 * given index and returns the index just past it. write reads value back from the offset. visit
 * clears the processor's object slot numbered by value before the base visit, and resetPositions
 * remaps value through lookup.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class IntRecord extends ByteStreamBase {

	public int value;

	public IntRecord() {

	}

	public IntRecord(int value) {

		this.value = value;
	}

	@Override
	public int available() {

		return 40;
	}

	@Override
	public int readFrom(byte[] array, int next) {
		
		int index = next;
		
		ByteCodec2.writeInt(array, index, this.value);
		
		return index + 4;
	}
	
	@Override
	public void write(byte[] array, int offset, int value) throws PdfException9, IOException {
		
		int index = offset;
		
		// The third argument is unused; exactly the four bytes at offset are read.
		this.value = ByteCodec2.readInt(array, index);
	}
	
	@Override
    public void visit(PdfContentProcessor processor, ContentContext outline, int byteCount)
            throws PdfException9 {
		
		processor.clearObjectSlot(value);
		
		super.visit(processor, outline, byteCount);
	}
	
	@Override
    public void resetPositions(int[] map) {
		
		this.value = lookup(map, this.value);
	}
	
	@Override
	public int getBodySize() {

		return Integer.BYTES;
	}
	
}
