/*
 * Serializes an ItemSequence3 handler behind a single 0x01 marker byte. writeTo writes the marker
 * and then the handler. readFrom consumes the marker, compares it, then decodes the handler.
 * checkFlagAndRewind lets a caller probe for the marker without consuming a byte that is something
 * else.
 */
package com.spire.pdf.packages;

public class FlagRecord extends PdfNodeEncoder {
	private static final byte EXPECTED_FLAG = 0x01;
	private ItemSequence3 handler;

	public FlagRecord() {
		handler = new ItemSequence3();
	}
	
	public boolean checkFlagAndRewind(InputReader reader) throws Exception {
		boolean result = true;

		// On a mismatch the source steps back one byte so the next read sees the same byte again.
		// On a match the marker stays consumed.
		if (EXPECTED_FLAG != reader.readByte()) {
			result = false;
			// reset reader pointer
			reader.getSource().seek(reader.getSource().position() - 1L);
		}
		
		return result;
	}
	
	public void setHandler(ItemSequence3 handler) {
		this.handler = handler;
	}
	
	public ItemSequence3 getHandler() {
		return this.handler;
	}
	
	@Override
	public void writeTo(PdfDataWriter writer) {
		if (getHandler() == null)
			try {
				throw new Exception(DocumentInfoWrapper.xorDecode(""));
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		writer.writeByte(EXPECTED_FLAG);
		
		getHandler().accept(writer);
	}

	@Override
	public void readFrom(InputReader reader) {
		// A wrong marker only prints a stack trace. The byte is still consumed and handler
		// decoding continues from the next byte.
		if (!(EXPECTED_FLAG == reader.readByte()))
			try {
				throw new Exception(Block3.decodeString(""));
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		getHandler().encode(reader);
	}
}
