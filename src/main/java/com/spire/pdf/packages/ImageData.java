/*
 * Holds raw image bytes with an optional mask, inversion flag, color space, bit depth and optional
 * palette. convertToCmyk turns RGB or indexed data into four bytes per pixel by way of writeCmyk.
 * Each conversion builds a new ImageData at 8 bits per component with no palette, keeping the same
 * mask and inversion flag. Any other color space returns this object itself.
 */
package com.spire.pdf.packages;

public class ImageData {
	private boolean compressed;

	public ImageData(byte[] data, byte[] mask, boolean inverted, ColorSpace colorSpace, int bitsPerComponent) {
		this.data = data;
		this.mask = mask;
		this.inverted = inverted;
		this.colorSpace = colorSpace;
		this.bitsPerComponent = bitsPerComponent;
	}
	
	public ImageData(byte[] data, byte[] mask, boolean inverted, boolean compressed, ColorSpace colorSpace, int bitsPerComponent) {
		this(data, mask, inverted, colorSpace, bitsPerComponent);
		this.compressed = compressed;
	}

	public Color3[] getPalette() {
		return palette;
	}

	public int getBitsPerComponent() {
		return bitsPerComponent;
	}

	public void setInverted(boolean inverted) {
		this.inverted = inverted;
	}

	public ColorSpace getColorSpace() {
		return colorSpace;
	}

	public ImageData(byte[] data, byte[] mask, boolean inverted, ColorSpace colorSpace, int bitsPerComponent, Color3[] palette) {
		this.data = data;
		this.mask = mask;
		this.inverted = inverted;
		this.colorSpace = colorSpace;
		this.bitsPerComponent = bitsPerComponent;
		this.palette = palette;
	}
	
	private ImageData indexedToCmyk() {
		// Each data byte is an unsigned palette index for one pixel, so the output has four bytes
		// per input byte; for example 10 index bytes become 40 CMYK bytes.
		byte[] newData = new byte[data.length * 4];
		
		for (int i = 0; i < data.length; i++) {
			byte b1 = (byte)getPalette()[data[i] & 0xFF].red();
			byte b2 = (byte)getPalette()[data[i] & 0xFF].green();
			byte b3 = (byte)getPalette()[data[i] & 0xFF].blue();
			
			writeCmyk(b1, b2, b3, newData, i * 4);
		}
		
		return new ImageData(newData, mask, inverted, ColorSpace.CMYK, 8, null);
	}
	
	private ImageData rgbToCmyk() {
		// Three input bytes form one pixel; for example 6 RGB bytes (2 pixels) become 8 CMYK
		// bytes, pixel n being written at n * 4.
		byte[] newData = new byte[data.length / 3 * 4];
		
		for (int i = 0; i < data.length; i += 3) {
			int index = i / 3;
			
			byte b1 = data[i];
			byte b2 = data[i + 1];
			byte b3 = data[i + 2];
			writeCmyk(b1, b2, b3, newData, index * 4);
		}
		
		return new ImageData(newData, mask, inverted, ColorSpace.CMYK, 8, null);
	}
	
	private static void writeCmyk(byte r, byte g, byte b, byte[] data, int offset) {
		// Copies the first four bytes of the result of Color3.cmykFromRgb into data at offset.
		byte[] cmyk = Color3.cmykFromRgb(r, g, b);
		data[offset] = cmyk[0];
		data[offset + 1] = cmyk[1];
		data[offset + 2] = cmyk[2];
		data[offset + 3] = cmyk[3];
	}

	public void setMask(byte[] mask) {
		this.mask = mask;
	}
	public boolean isCompressed() {
		return compressed;
	}

	private byte[] data;
	private byte[] mask;
	private boolean inverted;
	private ColorSpace colorSpace;
	private int bitsPerComponent;
	private Color3[] palette;

	public byte[] getMask() {
		return mask;
	}

	public boolean isInverted() {
		return inverted;
	}

	public ImageData convertToCmyk() {
		ImageData result = this;
		
		if (getColorSpace() == ColorSpace.RGB) {
			result = rgbToCmyk();
		} else if (getColorSpace() == ColorSpace.Indexed) {
			result = indexedToCmyk();
		} else if (getColorSpace() == ColorSpace.CMYK) {
			// do nothing
		}
		return result;
	}

	public byte[] getData() {
		return data;
	}

	public boolean isColorSpace() {
		// DeviceGray gives false; any value not listed in these four cases falls through to the
		// IllegalArgumentException.
		switch (getColorSpace()) {
		case DeviceCMYK:
		case DeviceRGB:
		case Indexed:
			return true;
		case DeviceGray:
			return false;
		}
		throw new IllegalArgumentException();
	}
}
