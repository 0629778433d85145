/*
 * Holds width, height and depth. The public constructor takes a source but leaves all three at 0.
 */
package com.spire.pdf.packages;

public class ImageInfo2 {
	public int width;
	public int height;
	public int depth;

	private ImageInfo2() {
	}

	public ImageInfo2(ImageHeaderSource source) {
		this();
	}
}
