package com.spire.pdf.packages;

import java.io.IOException;

public final class IntValue extends ByteStreamBase {
	/**
	 * Initializes a new instance of the integer class with the specified value.
	 * 
	 * @param i
	 *            The value to initialize this integer to.
	 */
	public IntValue(final int i) {
		value = i;
	}

	public IntValue() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int readFrom(final byte[] bytes, final int offset) {
		ByteCodec2.writeInt(bytes,offset, value);
		return offset + 4;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int available() {
		return 37;
	}

	@Override
	public void write(final byte[] bytes, final int offset, final int incarnation)
			throws PdfException9, IOException {
		value = ByteCodec2.readInt(bytes,offset);
	}

	@Override
	public void visit(final PdfContentProcessor visitor,
			final ContentContext context, final int pass) throws PdfException9 {
		visitor.selectObject(value);
		super.visit(visitor, context, pass);
	}

	@Override
	public void resetPositions(final int[] positions) {
		value = lookup(positions, value);
	}

	@Override
	public int getBodySize() {
		return 4;
	}

	/**
	 * Serialized value of int.
	 */
	public int value;
}
