package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public final class ImageData2
{
	private List<CodeBlockArray> rows = new List<CodeBlockArray>();
	private int width;
	private int height;
	private byte bitsPerComponent;
	private byte componentCount;
	private StreamReader2 colorSpace;
	private ByteArrayStream dataStream;
	private ByteArrayStream cachedStream;
	private PdfBitmap4 source;
	private int[] palette;
	public boolean compressed;
	private CodecOptions lastOptions;
	private boolean disposed;

	public ImageData2(PdfBitmap4 bitmap) throws Exception {
		initFromSource(bitmap);
	}

	private boolean needsReload(CodecOptions options) {
		return ((dataStream == null) || (lastOptions == null) || (!lastOptions.equals(options)));
	}

	private ByteArrayStream ensureOutput() {
		if (cachedStream == null || cachedStream.getSize() == 0L) {
			flushOutput();
		}
		DebugLog.assertTrue(cachedStream != null);
		return cachedStream;
	}

	private void loadFromStream(InputSource input) {
		if (input == null) {
			throw new NullPointerException(HtmlConvertOptions.decodeString(""));
		} else {
			if (isRawImage(input)) {
				dataStream = StreamUtils2.readFully(input);
			} else {
				initFromSource(new PdfBitmap4(input));
			}
		}
	}

	public ImageData2(InputSource input) {
		loadFromStream(input);
	}

	public static ImageData2 create(PdfBitmap4 bitmap) throws Exception {
		return new ImageData2(bitmap);
	}

	private void applySource(PdfBitmap4 bitmap) {
		if (bitmap == null) {
			throw new NullPointerException(BitStream.decodeString(""));
		} else {
			source = bitmap;
			width = source.getWidth();
			height = source.getHeight();
			setFormatFromFlags(bitmap.getFormatFlags());
			buildRows();
		}
	}

	private ByteArrayStream ensureData() {
		if (dataStream == null) {
			startLoad(new CodecOptions());
		}
		DebugLog.assertTrue(dataStream != null);
		DebugLog.assertTrue(dataStream.getSize() != 0L);
		return dataStream;
	}

	private void disposeInternal(boolean disposing) throws Exception {
		if (disposed)
			return;
		if (disposing) {
			if (dataStream != null) {
				dataStream.dispose();
			}
			if (cachedStream != null) {
				cachedStream.dispose();
			}
			if (source != null) {
				source.dispose();
			}
		}
		lastOptions = null;
		dataStream = null;
		cachedStream = null;
		source = null;
		rows = null;
		disposed = true;
	}

	public ImageData2(String path) throws Exception {
		if (path == null) {
			throw new NullPointerException(HtmlConvertOptions.decodeString(""));
		}
		FileStream stream = new FileStream(path, 3);
		try {
			loadFromStream(stream);
		} finally {
			if (stream != null)
				stream.close();
		}
	}

	private void initFromSource(PdfBitmap4 bitmap) {
		applySource(bitmap);
		startLoad(new CodecOptions());
	}

	public ImageData2(CodeBlockArray[] rowArray, StreamReader2 space) {
		if (rowArray == null) {
			throw new NullPointerException(BitStream.decodeString(""));
		}
		if (rowArray.length == 0) {
			throw new IllegalArgumentException(HtmlConvertOptions.decodeString(""));
		}
		if (space == StreamReader2.Unknown) {
			throw new IllegalArgumentException(BitStream.decodeString(""));
		}
		rows = new List<CodeBlockArray>(ArrayBase2.asList(rowArray));
		CodeBlockArray firstRow = rows.get_Item(0);
		width = firstRow.getBlockCount();
		height = rows.size();
		PackedShortArray firstBlock = firstRow.getBlock(0);
		bitsPerComponent = firstBlock.getBitWidth();
		componentCount = firstBlock.getCount();
		colorSpace = space;
	}

	private void startLoad(CodecOptions options) {
		DebugLog.assertTrue(rows != null);
		DebugLog.assertTrue(rows.size() != 0);
		execute(new RowStream(rows, colorSpace), options);
	}

	private PdfBitmap4 getSource() throws Exception {
		if (source == null) {
			long position = ensureData().getLength();
			source = new PdfBitmap4(ensureData());
			(ensureData()).readFrom(position, 0);
		}
		return source;
	}

	private void execute(ContentStream3 content, CodecOptions options) {
		DebugLog.assertTrue(content != null);
		if (needsReload(options)) {
			dataStream = new ByteArrayStream();
			lastOptions = new CodecOptions(options);
			StreamCodec2 codec = new StreamCodec2();
			codec.setOptions(lastOptions);
			codec.readFrom(content, dataStream);
		}
	}

	private void processRows() throws Exception {
		StreamCodec2 codec = new StreamCodec2();
		codec.writeTo(ensureData(), new StreamHandlerAdapter(this));
	}

	private void flushOutput() {
		cachedStream = new ByteArrayStream();
		OutputCollector collector=new OutputCollector(cachedStream);
		collector.hasAlphaColor = compressed;
		StreamCodec2 codec = new StreamCodec2();
		if (getColorMap() != null) {
			codec.getWriter().setColorMap(getColorMap());
		}
		codec.writeTo(ensureData(), collector);
	}

	private void buildRows() {
		DebugLog.assertTrue(source != null);
		int row;
		int y;
		for (row = 0, y = 0; row < getHeight(); ++row) {
			short[] samples = new short[getWidth() * 3];
			int x;
			for (x = 0; x < getWidth(); ++x) {
				PdfColor color = source.getPixel(x, y);
				samples[3 * x] = (short) (color.getRed() & 255);
				samples[3 * x + 1] = (short) (color.getGreen() & 255);
				samples[3 * x + 2] = (short) (color.getBlue() & 255);
			}
			rows.add(new CodeBlockArray(samples, bitsPerComponent, componentCount));
			++y;
		}
	}

	public int getHeight() {
		return height;
	}

	public byte getBitsPerComponent() {
		return bitsPerComponent;
	}

	public void setComponentCount(byte value) {
		componentCount = value;
	}

	// Data starting with 0xFF and the start marker is kept as it is.
	private boolean isRawImage(InputSource input) {
		boolean result=false;
		if ((input != null) && (input.getSize() > 2L)) {
			input.readFrom(0L, 0);
			int first = input.readByte();
			int second = input.readByte();
			input.setPosition(5+6+12L);
			if (input.readByte() == 12L)
				compressed = true;
			else
				compressed = false;
			result = (first == 255) && (second == JpegMarker.StartOfImage.getValue());
		}
		return result;
	}

	private void setFormatFromFlags(int flags) {
		if ((flags == 1052676)) {
			bitsPerComponent = 16;
			componentCount = 1;
			colorSpace = StreamReader2.Gray;
		} else {
			byte depth = (byte) (flags & 65280);
			if (depth == 32 && (byte) (flags & 255) == 15) {
				bitsPerComponent = 8;
				componentCount = 4;
				colorSpace = StreamReader2.CMYK;
			} else {
				componentCount = 3;
				bitsPerComponent = 8;
				colorSpace = StreamReader2.RGB;
				if (depth == 16) {
					bitsPerComponent = 6;
				} else if (depth == 24 || depth == 32) {
					bitsPerComponent = 8;
				} else if (depth == 48 || depth == 64) {
					bitsPerComponent = 16;
				}
			}
		}
	}

	public void dispose() throws Exception {
		disposeInternal(true);
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int value) {
		height = value;
	}

	public void writeData(InputSource output) {
		ensureOutput().writeTo(output);
	}

	public void writeWithOptions(InputSource output, CodecOptions options) throws Exception {
		startLoad(options);
		(ensureData()).writeTo(output);
	}

	public int[] getColorMap() {
		return palette;
	}

	public StreamReader2 getColorSpace() {
		return colorSpace;
	}

	public void setWidth(int value) {
		width = value;
	}

	public PdfBitmap4 cloneSource() throws Exception {
		return TypeUtil.<PdfBitmap4>cast(getSource().deepClone(), PdfBitmap4.class);
	}

	public void setColorSpace(StreamReader2 value) {
		colorSpace = value;
	}

	public void write(InputSource output) throws Exception {
		writeWithOptions(output, new CodecOptions());
	}

	public void setColorMap(int[] value) {
		palette = value;
	}

	public void setBitsPerComponent(byte value) {
		bitsPerComponent = value;
	}

	public byte getComponentCount() {
		return componentCount;
	}

	public void addRow(CodeBlockArray row) {
		if (row == null) {
			throw new NullPointerException("row");
		}
		rows.add(row);
	}

	public CodeBlockArray getRow(int index) {
		return rows.get_Item(index);
	}

	// An image is drawn, cropped, cached and decoded through the data it was made from: the region
	// its pixels cover, (0, 0, width, height), is the image's crop, and its codec decodes the bytes.

	/** Whether there is no data, or data that covers no pixels. */
	public static boolean isNone(ImageData2 data) {
		return data == null || data.isEmpty();
	}

	/** Whether the data covers no pixels. */
	public boolean isEmpty() {
		return width <= 0 || height <= 0;
	}

	/** Whether the data covers no pixels, as {@link #isEmpty()} tells. */
	public boolean isZero() {
		return isEmpty();
	}

	/** Whether the data holds pixels that an image's bounds are cropped to. */
	public boolean hasCropRect() {
		return !isEmpty();
	}

	/** Whether the data may key a cached image: it is not disposed and covers pixels. */
	public boolean isValid() {
		return !disposed && !isEmpty();
	}

	/** The part of the bounds that the data's pixels cover. */
	public PdfRectangle2 intersect(PdfRectangle2 bounds) {
		return PdfRectangle2.intersect(bounds, new PdfRectangle2(0, 0, width, height));
	}

	/** The part of the bounds that the data's pixels cover, as {@link #intersect} gives it. */
	public PdfRectangle2 transform(PdfRectangle2 bounds) {
		return intersect(bounds);
	}

	/** The part of the bounds that the data's pixels cover, as {@link #intersect} gives it. */
	public PdfRectangle2 transformBounds(PdfRectangle2 bounds) {
		return intersect(bounds);
	}

	/** The part of the pixel rectangle that the data's pixels cover. */
	public Rectangle3 crop(Rectangle3 rect) {
		int left = Math.max(rect.getX(), 0);
		int top = Math.max(rect.getY(), 0);
		int right = Math.min(rect.getX() + rect.getWidth(), width);
		int bottom = Math.min(rect.getY() + rect.getHeight(), height);
		return new Rectangle3(left, top, Math.max(right - left, 0), Math.max(bottom - top, 0));
	}

	/** Whether the data decodes images: it is not disposed and holds encoded data or rows. */
	public boolean hasDecoder() {
		return !disposed && (dataStream != null || (rows != null && rows.size() != 0));
	}

	/** Whether the data decodes images, as {@link #hasDecoder()} tells. */
	public boolean isAvailable() {
		return hasDecoder();
	}

	/** Decodes the image bytes into a bitmap, cropped to the data's pixels where it is larger. */
	public PdfBitmap2 decodeImage(byte[] data) {
		PdfBitmap2 bitmap = new PdfBitmap2(data);
		if (!isEmpty() && (bitmap.getWidth() > width || bitmap.getHeight() > height)) {
			PdfBitmap2 cropped = bitmap.copyRegion(crop(new Rectangle3(0, 0, bitmap.getWidth(), bitmap.getHeight())));
			bitmap.close();
			return cropped;
		}
		return bitmap;
	}

	/** Decodes the image bytes, as {@link #decodeImage} does. */
	public PdfBitmap2 createDecoder(byte[] data) {
		return decodeImage(data);
	}
}
