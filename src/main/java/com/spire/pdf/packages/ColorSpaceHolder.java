package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfColorSpaces;

public class ColorSpaceHolder extends PdfColorSpaces {
	private com.spire.pdf.packages.ColorSpaceType3 colorSpaceType = com.spire.pdf.packages.ColorSpaceType3.RGB;

	public ColorSpaceHolder(com.spire.pdf.packages.ColorSpaceType3 colorSpaceType) {
		this.colorSpaceType = colorSpaceType;
	}

	public com.spire.pdf.packages.ColorSpaceType3 getColorSpaceType() {
		return this.colorSpaceType;
	}

	public void setColorSpaceType(com.spire.pdf.packages.ColorSpaceType3 value) {
		colorSpaceType = value;
	}

	/**
	 * The Kodak Photo YCC colour space, or null where the platform has none. Android offers no
	 * Photo YCC space, so this is always null and JPEG readers list no YCC image types, as a
	 * Java runtime does when it cannot load that space.
	 */
	public static Object getColorSpace() {
		return null;
	}
}
