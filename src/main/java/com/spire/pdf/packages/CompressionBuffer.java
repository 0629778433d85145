/*
 * A Base subclass built over a ByteSink that wraps a ByteArray created with 224.
 */
package com.spire.pdf.packages;

public class CompressionBuffer extends Base {

	public CompressionBuffer() {
		super(new ByteSink(new ByteArray(224)));
	}

}
