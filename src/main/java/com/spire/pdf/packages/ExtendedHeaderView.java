package com.spire.pdf.packages;

public class ExtendedHeaderView extends AbstractRangeSource {
	public ExtendedHeaderView(final AnnotationSettings settings, final int offset) {
		super(settings, offset, 28);
	}

	public int getFlags() {
		return this.settings.readField(26);
	}

	public int getLength() {
		return this.settings.readField(25);
	}

	public FontHeaderReader getHeaderSlice() {
		return new FontHeaderReader(this.settings.slice(12, 12),this.settings);
	}

	public int getTypeTag() {
		return this.settings.readField(24);
	}

	public int getChecksum() {
		return this.settings.readField(27);
	}

	public FontHeaderReader getRootSlice() {
		return new FontHeaderReader(this.settings.slice(0, 12),this.settings);
	}
}
