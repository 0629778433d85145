/*
 * Writes the JPEG start-of-image marker followed by a fixed JFIF APP0 segment: version 1.1,
 * density unit 0, density 1 by 1 and no thumbnail.
 */
package com.spire.pdf.packages;

public class JfifHeaderWriter {
	private int App0Marker = 65504;

	/**
	 * The length counts itself: 2 length + 5 identifier + 2 version + 1 unit + 4 density + 2
	 * thumbnail size = 16.
	 */
	private int SegmentLen = 16;

	private byte MajorVersion = 1;

	private byte MinorVersion = 1;

	private byte densityUnit = 0;

	private int XDensity = 1;

	private int YDensity = 1;

	private byte ThumbnailWidth = 0;

	private byte ThumbnailHeight = 0;

	public void writeJfifHeader(PdfDataWriter writer) throws Exception {
		// 0xFFD8, the start-of-image marker, has to come before the APP0 segment.
		StringTable.writeShort(writer, 65496);
		StringTable.writeShort(writer, this.App0Marker & 0xFFFF);
		StringTable.writeShort(writer, this.SegmentLen & 0xFFFF);
		writer.writeChar('J');
		writer.writeChar('F');
		writer.writeChar('I');
		writer.writeChar('F');
		writer.writeByte((byte) 0);
		writer.writeByte(this.MajorVersion);
		writer.writeByte(this.MinorVersion);
		writer.writeByte(this.densityUnit);
		StringTable.writeShort(writer, this.XDensity & 0xFFFF);
		StringTable.writeShort(writer, this.YDensity & 0xFFFF);
		writer.writeByte(this.ThumbnailHeight);
		writer.writeByte(this.ThumbnailWidth);
	}
}
