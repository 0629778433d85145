/*
 * Maps a fixed-layout binary header onto public fields. The byte-array constructor reads each int
 * and three HeaderBlock values from fixed offsets, writeTo writes them back to a FileStream at the
 * same offsets, and toString lists them with hex values. The offset table is computed once at
 * class load, each entry from the one before, so changing one field's size shifts every later
 * offset. The no-argument constructor leaves the blocks null and trailerBytes zeroed, so the
 * blocks must be set before writeTo.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.ImageBrush;

public class FileHeader4 {
	private static final String BLANK_A = "";
	private static final String BLANK_B = "";
	private static final String BLANK_C = "";
	private static final String BLANK_D = "";
	private static final String BLANK_E = "";
	private static final String BLANK_F = "";
	private static final String BLANK_G = "";
	private static final String BLANK_H = "";
	private static final String BLANK_I = "";
	private static final String BLANK_J = "";
	private static final String BLANK_K = "";
	private static final String BLANK_L = "";
	/**
	 * Line separator that starts every field line in toString.
	 */
	private static String indent = SystemEnvironment.lineSeparator;
	private static int primarySignature = ByteReader3.readInt(TextEncoding.getDefault().getBytes(ImageBrush.unscramble("")), 0);
	public static int secondarySignature = ByteReader3.readInt(TextEncoding.getDefault().getBytes(EncodedLabels.unscramble("")), 0);
	// Byte offsets of the fields in the serialized header
	private static int OFFSET_00 = 0x00;
	/**
	 * Each int field takes 4 bytes and each HeaderBlock takes HeaderBlock.SIZE. With S =
	 * HeaderBlock.SIZE, the offsets run 0, 4, 8, 8+S, 12+S, 16+S, 20+S, 20+2S and so on, up to
	 * 56+3S for the trailing bytes.
	 */
	private static int OFFSET_04 = OFFSET_00 + 4;
	private static int OFFSET_08 = OFFSET_04 + 4;
	private static int OFFSET_0C = OFFSET_08 + HeaderBlock.SIZE;
	private static int OFFSET_10 = OFFSET_0C + 4;
	private static int OFFSET_14 = OFFSET_10 + 4;
	private static int OFFSET_18 = OFFSET_14 + 4;
	private static int OFFSET_1C = OFFSET_18 + HeaderBlock.SIZE;
	private static int OFFSET_20 = OFFSET_1C + 4;
	private static int OFFSET_24 = OFFSET_20 + 4;
	private static int OFFSET_28 = OFFSET_24 + 4;
	private static int OFFSET_2C = OFFSET_28 + 4;
	private static int OFFSET_30 = OFFSET_2C + 4;
	private static int OFFSET_34 = OFFSET_30 + 4;
	private static int OFFSET_38 = OFFSET_34 + 4;
	private static int OFFSET_3C = OFFSET_38 + 4;
	private static int OFFSET_40 = OFFSET_3C + HeaderBlock.SIZE;
	private static int OFFSET_44 = OFFSET_40 + 4;
	/**
	 * Header size is the trailing-bytes offset plus their 44 bytes, that is 100+3S; with S = 4 it
	 * is 112.
	 */
	public static int TOTAL_SIZE = OFFSET_44 + 44;
	
	public int magic;
	public int headerFlags;
	public HeaderBlock headerBlock;
	public int headerLength;
	public int pageCount;
	public int checksum;
	public HeaderBlock bodyBlock;
	public int channelCount;
	public int bitDepth;
	public int colorType;
	public int compressionType;
	public int filterType;
	public int interlaceFlag;
	public int interlaceMode;
	public int widthCode;
	public HeaderBlock trailerBlock;
	public int endFlag;
	/**
	 * Fixed 44 bytes at the end of the header; the constructor and writeTo both use this length.
	 */
	public byte[] trailerBytes = new byte[44];

	public FileHeader4() {
	}
	public FileHeader4(byte[] contents) {
		// contents must hold at least TOTAL_SIZE bytes, because the last step copies 44 bytes from
		// OFFSET_44; a shorter array throws ArrayIndexOutOfBoundsException. Each read uses its own
		// offset, so reading the ints before the blocks does not change the result.
		magic = ByteReader3.readInt(contents, OFFSET_00);
		headerFlags = ByteReader3.readInt(contents, OFFSET_04);
		headerLength = ByteReader3.readInt(contents, OFFSET_0C);
		pageCount = ByteReader3.readInt(contents, OFFSET_10);
		checksum = ByteReader3.readInt(contents, OFFSET_14);
		channelCount = ByteReader3.readInt(contents, OFFSET_1C);
		bitDepth = ByteReader3.readInt(contents, OFFSET_20);
		colorType = ByteReader3.readInt(contents, OFFSET_24);
		compressionType = ByteReader3.readInt(contents, OFFSET_28);
		filterType = ByteReader3.readInt(contents, OFFSET_2C);
		interlaceFlag = ByteReader3.readInt(contents, OFFSET_30);
		interlaceMode = ByteReader3.readInt(contents, OFFSET_34);
		widthCode = ByteReader3.readInt(contents, OFFSET_38);
		endFlag = ByteReader3.readInt(contents, OFFSET_40);
		// Each block has its own ByteReader3 reader, one each for the header, body and trailer
		// positions.
		headerBlock = ByteReader3.readHeaderBlock(contents, OFFSET_08);
		bodyBlock = ByteReader3.readBodyBlock(contents, OFFSET_18);
		trailerBlock = ByteReader3.readTrailerBlock(contents, OFFSET_3C);
		int i = 0;
		while (i < trailerBytes.length) {
			trailerBytes[i] = contents[OFFSET_44 + i];
			i++;
		}
	}
	
	public void writeTo(FileStream bitReaderBytes) throws Exception {
		// Each field is preceded by a readFrom call with its offset and 0, and fields are written
		// in the same offset order as the constructor's layout.
		bitReaderBytes.readFrom(OFFSET_00, 0x00);
		bitReaderBytes.writeByte((byte)magic);
		bitReaderBytes.readFrom(OFFSET_04, 0x00);
		bitReaderBytes.writeByte((byte)headerFlags);
		bitReaderBytes.readFrom(OFFSET_08, 0x00);
		// The block writes itself, so headerBlock, bodyBlock and trailerBlock must be non-null, as
		// the byte-array constructor leaves them.
		headerBlock.writeTo(bitReaderBytes);
		bitReaderBytes.readFrom(OFFSET_0C, 0x00);
		bitReaderBytes.writeByte((byte)headerLength);
		bitReaderBytes.readFrom(OFFSET_10, 0x00);
		bitReaderBytes.writeByte((byte)pageCount);
		bitReaderBytes.readFrom(OFFSET_14, 0x00);
		bitReaderBytes.writeByte((byte)checksum);
		bitReaderBytes.readFrom(OFFSET_18, 0x00);
		bodyBlock.writeTo(bitReaderBytes);
		bitReaderBytes.readFrom(OFFSET_1C, 0x00);
		bitReaderBytes.writeByte((byte)channelCount);
		bitReaderBytes.readFrom(OFFSET_20, 0x00);
		bitReaderBytes.writeByte((byte)bitDepth);
		bitReaderBytes.readFrom(OFFSET_24, 0x00);
		bitReaderBytes.writeByte((byte)colorType);
		bitReaderBytes.readFrom(OFFSET_28, 0x00);
		bitReaderBytes.writeByte((byte)compressionType);
		bitReaderBytes.readFrom(OFFSET_2C, 0x00);
		bitReaderBytes.writeByte((byte)filterType);
		bitReaderBytes.readFrom(OFFSET_30, 0x00);
		bitReaderBytes.writeByte((byte)interlaceFlag);
		bitReaderBytes.readFrom(OFFSET_34, 0x00);
		bitReaderBytes.writeByte((byte)interlaceMode);
		bitReaderBytes.readFrom(OFFSET_38, 0x00);
		bitReaderBytes.writeByte((byte)widthCode);
		bitReaderBytes.readFrom(OFFSET_3C, 0x00);
		trailerBlock.writeTo(bitReaderBytes);
		bitReaderBytes.readFrom(OFFSET_40, 0x00);
		bitReaderBytes.writeByte((byte)endFlag);
		bitReaderBytes.readFrom(OFFSET_44, 0x00);
		bitReaderBytes.write(trailerBytes, 0, trailerBytes.length);
	} 

	@Override
	public String toString() {
		// Starts with one label, then adds one line per field: indent, a label, and the value in
		// base 16 from intToRadixString. The three blocks come last, through their own toString.
		StringBuilder buf = new StringBuilder (
			EncodedLabels.unscramble(""));
			StrBuilder.appendIfNotNull(buf, indent + ImageBrush.unscramble("")
				+ DataConverter.intToRadixString(magic, 16));
			StrBuilder.appendIfNotNull(buf, indent + EncodedLabels.unscramble("")
					+ DataConverter.intToRadixString(headerFlags, 16));		
			StrBuilder.appendIfNotNull(buf, indent + ImageBrush.unscramble("")
					+ DataConverter.intToRadixString(headerLength, 16));
			StrBuilder.appendIfNotNull(buf, indent + EncodedLabels.unscramble("")
					+ DataConverter.intToRadixString(pageCount, 16));
			StrBuilder.appendIfNotNull(buf, indent + ImageBrush.unscramble("")
					+ DataConverter.intToRadixString(checksum, 16));
			StrBuilder.appendIfNotNull(buf, indent + EncodedLabels.unscramble("")
					+ DataConverter.intToRadixString(channelCount, 16));
			StrBuilder.appendIfNotNull(buf, indent + ImageBrush.unscramble("")
					+ DataConverter.intToRadixString(bitDepth, 16));
			StrBuilder.appendIfNotNull(buf, indent + EncodedLabels.unscramble("")
					+ DataConverter.intToRadixString(colorType, 16));
			StrBuilder.appendIfNotNull(buf, indent + ImageBrush.unscramble("")
					+ DataConverter.intToRadixString(compressionType, 16));
			StrBuilder.appendIfNotNull(buf, indent + EncodedLabels.unscramble("")
					+ DataConverter.intToRadixString(filterType, 16));
			StrBuilder.appendIfNotNull(buf, indent + ImageBrush.unscramble("")
					+ DataConverter.intToRadixString(interlaceFlag, 16));
			StrBuilder.appendIfNotNull(buf, indent + EncodedLabels.unscramble("")
					+ DataConverter.intToRadixString(widthCode, 16));
			StrBuilder.appendIfNotNull(buf, indent + ImageBrush.unscramble("")
					+ DataConverter.intToRadixString(endFlag, 16));
			StrBuilder.appendIfNotNull(buf, indent + EncodedLabels.unscramble("")
					+ headerBlock); 
			StrBuilder.appendIfNotNull(buf, indent + ImageBrush.unscramble("")
					+ bodyBlock);
			StrBuilder.appendIfNotNull(buf, indent + EncodedLabels.unscramble("")
					+ trailerBlock);
		return StrBuilder.appendIfNotNull(buf, "").toString();
	}
}
