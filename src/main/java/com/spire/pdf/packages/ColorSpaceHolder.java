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
}
