package com.spire.pdf.packages;

import java.io.IOException;

public class ByteBlock4 extends ByteStreamBase {

	/**
	 * -  The available size.
	 */
	private int availableSize;

	/**
	 * -  The data.
	 */
	private byte[] data;

	/**
	 * Instantiates a new byte block4.
	 *
	 * @param availableSize the available size
	 */
	public ByteBlock4 (
		int availableSize
	) {
		this.availableSize = availableSize;
		this.data = null;
	}

	/**
	 * Copies the data into the destination at the given position.
	 *
	 * @return the position after the copied data
	 */
	@Override
	public int readFrom(byte[] destination, int position) {
		int index = 0;
		int len = data.length;

		while (index < len) {
			destination[position + index] = data[index];
			index++;
		}

		position += data.length;

		return position;
	}

	@Override
	public int available() {
		return availableSize;
	}
	
	/**
	 * Stores a copy of the given bytes.
	 */
	@Override
	public void write(byte[] values, int offset, int count)
			throws PdfException9, IOException {
		data = new byte[count];
		int index = 0;
		while (index < count) {
			data[index] = values[offset + index++];
		}
	}

	@Override
	public int getBodySize() {
		return data.length;
	}
}
