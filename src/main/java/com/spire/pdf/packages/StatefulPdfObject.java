/*
 * Writes a ByteArrayPrimitive state followed by a two-byte zero, and reads the state back and
 * skips those two bytes, so output and input stay in step.
 */
package com.spire.pdf.packages;

public class StatefulPdfObject extends PdfNodeEncoder {

	private ByteArrayPrimitive state = new ByteArrayPrimitive();

	public ByteArrayPrimitive getState() {
		return state;
	}

	public void setState(ByteArrayPrimitive state) {
		this.state = state;
	}

	@Override
	public void doAccept( PdfDataWriter outputStream) {
		getState().encode(outputStream);

		try {
			BinaryUtils.writeShort(outputStream, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doEncode(InputReader inputReader) {
		getState().decode(inputReader);
        // Skips the two bytes that doAccept writes after the state.
        inputReader.skip(2);
	}

}
