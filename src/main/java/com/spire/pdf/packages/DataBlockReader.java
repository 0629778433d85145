/*
 * Reads a fill description from several binary record layouts and turns it into a GStateData fill
 * through createDecoder. The type field, set by the read methods or setType, chooses the fill.
 * Type 0 gives a ColoredAnnotation in the encoding color, 2 gives a HatchFill built from count,
 * encoding and format, and 240 gives an AlphaEffect over the bitmap bytes held in data. A read or
 * setter must come first, since createDecoder builds from whatever state was left last.
 */
package com.spire.pdf.packages;

@Alias
public class DataBlockReader implements IndexedReader {

	private int index;

	private int type = 0;

	private int mode;

	private byte[] data;

	private Color3 encoding = Color3.Black;

	private Color3 format = Color3.Transparent;

	private int count = 0;

	private GStateData decoder;

	@Alias
	public DataBlockReader() {
		super();
	}

	@Alias
	public void setFormat(Color3 format) {
		this.format = format;
	}

	@Alias
	public void readHeader(BinaryTableReader reader) {
		this.type = reader.readShort();
		this.encoding = reader.readRgb();
		this.count = reader.readShort();
	}

	@Alias
	public Color3 getFormat() {
		return this.format;
	}

	@Alias
	public void readGlyph(StreamReader4 reader, Color3 paletteA, Color3 paletteB) {
		// The record starts 8 bytes before the current position, and the header and bitmap offsets
		// read below are relative to that start. For example, position 108 and headerOffset 40
		// seek to 140.
		int basePosition = ((int) (reader.getBaseStream().getPosition())) + -8;
		int headerOffset;
		int bitmapOffset;
		int bitmapSize;
		BmpInfoHeader header;
		this.index = reader.readUInt16();
		reader.readUInt16();
		headerOffset = reader.readUInt16();
		reader.readUInt16();
		bitmapOffset = reader.readUInt16();
		bitmapSize = reader.readUInt16();
		reader.getBaseStream().seek((basePosition + headerOffset));
		header = new BmpInfoHeader();
		header.read(reader);
		// Only a 1-bit bitmap becomes a pattern fill coloured with the two given palette entries.
		// For any other bit depth, type and data keep their earlier values.
		if((header.bitCount & 0xffff) == 1) {
			Color3[] palette = new Color3[] {paletteA, paletteB};
			this.type = 240;
			this.mode = 0;
			reader.getBaseStream().seek((basePosition + bitmapOffset));
			this.data = ImageFormatReader.writeBmpWithPalette(header, palette, reader, bitmapSize);
		}

	}

	@Alias
	public void readRecord(StreamReader4 reader) {
		this.index = reader.readUInt16();
		// The unsigned 32-bit value is masked into a long before being narrowed to int.
		this.type = ((int) (reader.readUInt32() & 0xffffffffL));
		this.encoding = reader.readRgb();
		this.count = reader.readUInt16();
	}

	@Alias
	public int getCount() {
		return this.count;
	}

	@Override
	public void setIndex(int index) {
		this.index = index;
	}

	@Alias
	public void setCount(int count) {
		this.count = count;
	}

	@Alias
	public GStateData createDecoder(AffineMatrix8 matrix) {
		// Type 1 returns null without changing decoder. A type with no case returns the decoder
		// from an earlier call, or null if none has been built.
		switch(this.type) {
			case 0:
				this.decoder = new ColoredAnnotation(this.encoding);
				break;
			case 1:
				return null;
			case 2:
				this.decoder = new HatchFill(this.count, this.encoding, this.format);
				break;
			case 240:
				AlphaEffect ret = new AlphaEffect(this.data, this.mode);
				ret.setMatrix(matrix);
				this.decoder = ret;
				break;
		}
		return this.decoder;
	}

	@Alias
	public void loadRaw(BinaryTableReader reader) {
		this.type = 240;
		this.mode = 0;
		// The raster is everything from the current position to the end of the stream.
		int r = ((int) (reader.getBaseStream().getSize() - reader.getBaseStream().getPosition()));
		this.data = ImageFormatReader.readBmpRaster(reader, r);
	}

	@Alias
	public void setEncoding(Color3 encoding) {
		this.encoding = encoding;
	}

	@Override
	public int getFlags() {
		return 1;
	}

	@Override
	public int getIndex() {
		return this.index;
	}

	@Alias
	public int getType() {
		return this.type;
	}

	@Alias
	public void readBytes(BinaryTableReader reader) {
		this.type = 240;
		this.mode = 0;
		// The byte count is the stream's full size, not what remains after the current position.
		this.data = reader.readBytes(((int) reader.getBaseStream().getSize()));
	}

	@Alias
	public void readTable(StreamReader4 reader) {
		// As in readGlyph, offsets count from 8 bytes before the current position. Width and
		// height come from fixed slots, and the unnamed 16-bit reads skip fields that are not
		// kept.
		int basePosition = ((int) (reader.getBaseStream().getPosition())) + -8;
		this.index = reader.readUInt16();
		this.type = 240;
		this.mode = 0;
		reader.readUInt16();
		int bitmapOffset = reader.readUInt16();
		int width = reader.readUInt16();
		reader.readUInt16();
		int height = reader.readUInt16();
		reader.getBaseStream().seek((basePosition + bitmapOffset));
		this.data = ImageFormatReader.readBmpData(reader, width, height);
	}

	@Alias
	public Color3 getEncoding() {
		return this.encoding;
	}

	@Alias
	public void setType(int type) {
		this.type = type;
	}

}
