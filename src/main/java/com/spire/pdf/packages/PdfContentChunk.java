/*
 * Pairs a byte array with the layout element it came from, so the bytes can be written out or
 * copied and the element turned back into an Image.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class PdfContentChunk {
	private byte[] data;
	private LayoutElement source;

	public PdfContentChunk (byte[] bytes, LayoutElement source) {
		data = bytes;
		this.source = source;
	}
	
	public void writeTo (OutputStream out) throws IOException {
		out.write(data, 0, data.length);
	}
	
	public Image createEobRef() {
		return new Image(source.getOwner(), source.resolve(null), false, null);
	}
	
	public byte[] getBytes() {
		// Returns a copy; the constructor keeps the caller's array itself.
		return (byte[]) data.clone();
	}
}
