/*
 * Holds an enabled flag, a byte array and a quality level that starts at 4 until setQuality
 * changes it.
 */
package com.spire.pdf.packages;

public class BufferConfig {
	private boolean enabled;
	private byte[] data;
	private int quality = 4;

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public int getQuality() {
		return this.quality;
	}

	/**
	 * Returns the array given to setData itself, or null if setData was never called.
	 */
	public byte[] getData() {
		return this.data;
	}
}
