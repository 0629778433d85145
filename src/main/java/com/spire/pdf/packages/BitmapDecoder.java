/*
 * Reads a bitmap header and its pixel data from a DataInput and builds an Image, and separately
 * maps values in 0..8192 to byte indices by nearest-key lookup. The constructor reads the header
 * first. Unless only the header is wanted, readBitmap then reads the color table for depths of 8
 * bits or less, and readPixels dispatches on bitCount and compression to one per-depth reader.
 * Each reader checks the dimensions and fills rows starting at the last row index, and readPixels
 * flips the result unless the header is top-down. The two lookup methods share the static
 * valueIndexMap, and nearestIndexCached, cacheSize and clearCache share lookupCache under the
 * class lock.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.SortedMap;
import java.util.TreeMap;

public class BitmapDecoder {
	// Maps values in the range 0..8192 to a byte index 0..255.
	public static SortedMap<Integer, Integer> valueIndexMap = new TreeMap<Integer, Integer>();
	// Bounded cache of nearest-index lookups for values not in the table.
	public static SortedMap<Integer, Integer> lookupCache = new TreeMap<Integer, Integer>();
	/**
	 * This header is read first from the stream, and its width, height, bitCount, compression,
	 * paletteSize and topDown drive every later step.
	 */
	private final ImageHeader2 header;
	/**
	 * Null when the decoder was built with headerOnly set to true.
	 */
	private final Image pixels;

	/**
	 * hasAlpha is an out-parameter whose element 0 is always overwritten, so callers must pass an
	 * array of at least length 1.
	 */
	public BitmapDecoder(DataInput in, boolean useLenientOpenJpeg,
			boolean[] hasAlpha, boolean headerOnly) throws IOException {
		// The header must be read before anything else because the color table and pixels are
		// consumed next from the same stream.
		this.header = readHeader(in, new HeaderContext(in));
		// Only 64-bit pixels set the flag; 32-bit pixels leave it false even though they carry a
		// fourth byte.
		hasAlpha[0] = this.header.bitCount == 64;
		// With headerOnly set, no palette or pixel bytes are consumed and getPixels returns null.
		this.pixels = headerOnly ? (Image) null : readBitmap(this.header, in,
				useLenientOpenJpeg);
	}

	/**
	 * Runs a full decode and discards the alpha flag. It throws IOException for an unsupported
	 * depth or compression, a bad palette size or bad dimensions.
	 */
	public static Image decode(DataInput in, boolean useLenientOpenJpeg)
			throws IOException {
		BitmapDecoder decoder = new BitmapDecoder(in, useLenientOpenJpeg,
				new boolean[] { false }, false);
		return decoder.getPixels();
	}

	/**
	 * This is public and static so a header can be read without building a decoder; all the
	 * parsing happens in the ImageHeader2 constructor.
	 */
	public static ImageHeader2 readHeader(DataInput in, HeaderContext context)
			throws IOException {
		return new ImageHeader2(in, context);
	}

	public static Image readBitmap(ImageHeader2 header, DataInput in,
			boolean useLenientOpenJpeg) throws IOException {
		// Palette entries lie between the header and the pixels, so they are read first; depths
		// above 8 get null, and the 24, 32 and 64-bit readers never use it. A depth of 8 or less
		// that readPixels then rejects, such as 2, still consumes its palette before the
		// IOException is thrown.
		Quad[] columns = header.bitCount <= 8 ? newColorTable(header, in) : null;
		return readPixels(header, in, columns, useLenientOpenJpeg);
	}

	public static Image readPixels(ImageHeader2 header, DataInput in,
			Quad[] columns, boolean useLenientOpenJpeg) throws IOException {
		Image image;
		// Only compression 0 is accepted, plus 3 for 32-bit data; any other pair falls through to
		// the final throw. For example, bitCount 8 with compression 1, or bitCount 16 with any
		// compression, reaches the else branch.
		if (header.bitCount == 1 && header.compression == 0L)
			image = readPixels1(header, in, columns);
		else if (header.bitCount == 4 && header.compression == 0L)
			image = readPixels4(header, in, columns);
		else if (header.bitCount == 8 && header.compression == 0L)
			image = readPixels8(header, in, columns);
		else if (header.bitCount == 24 && header.compression == 0L)
			image = readPixels24(header, in);
		else if (header.bitCount == 32
				&& (header.compression == 0L || header.compression == 3L))
			image = readPixels32(header, in, useLenientOpenJpeg);
		else if (header.bitCount == 64 && header.compression == 0L)
			image = readPixels64(header, in);
		else
			throw new IOException(PixelFormat.decodeText("")
					+ header.bitCount
					+ DocumentReference2.decode("") + header.compression);
		// Readers fill rows upward from index height-1. The image is returned unchanged when
		// topDown is true and is passed through FeatureFlags.flipVertical otherwise.
		return header.topDown ? image : FeatureFlags.flipVertical(image);
	}

	private static Quad[] newColorTable(ImageHeader2 header, DataInput in)
			throws IOException {
		// Negative sizes and anything above 256 are rejected before allocating, so the header
		// cannot request a large array; a size of 0 yields an empty table.
		if (header.paletteSize < 0 || header.paletteSize > 256)
			throw new IOException("Invalid bitmap palette size: "
					+ header.paletteSize);
		Quad[] result = new Quad[header.paletteSize];
		for (int i = 0; i < header.paletteSize; i++)
			result[i] = new Quad(in);
		return result;
	}

	private static void splitColorTable(Quad[] quads, byte[] r, byte[] g,
			byte[] b) {
		for (int i = 0; i < quads.length; i++) {
			// Entries hold blue, green and red in components 0..2, so the order is reversed here.
			// The byte casts keep the low 8 bits, so 200 becomes -56 with the same bit pattern. r,
			// g and b must be at least quads.length long.
			r[i] = (byte) quads[i].components[2];
			g[i] = (byte) quads[i].components[1];
			b[i] = (byte) quads[i].components[0];
		}
	}

	private static void checkDimensions(ImageHeader2 header, int bitsPerPixel)
			throws IOException {
		long width = header.width;
		long height = header.height;
		// Bytes per row are rounded up to a multiple of 4 and computed in long so a large width
		// cannot overflow. For example, width 10 at 24 bits gives (240+31)/32*4 = 32.
		long lineBytes = (width * bitsPerPixel + 31L) / 32L * 4L;
		// The pixel count is also capped at Integer.MAX_VALUE, so after this check width*height
		// fits in an int.
		if (width < 0L || height < 0L || lineBytes > Integer.MAX_VALUE
				|| width * height > Integer.MAX_VALUE)
			throw new IOException("Invalid bitmap dimensions: " + width
					+ "x" + height);
	}

	public static Image readPixels1(ImageHeader2 header, DataInput in,
			Quad[] colTab) throws IOException {
		// Validation runs before any color arrays or Image are allocated.
		checkDimensions(header, 1);
		byte[] r = new byte[colTab.length];
		byte[] g = new byte[colTab.length];
		byte[] b = new byte[colTab.length];
		splitColorTable(colTab, r, g, b);
		// The indexed model is given 2 entries regardless of paletteSize, while its channel arrays
		// have colTab.length entries.
		IndexedImage indexed = new IndexedImage(1, 2, r, g, b);
		Image img = new Image(header.width, header.height, 12, indexed);

		BlockCallback payload = img.getBlockCallback();

		// Row width in bits is rounded up to a multiple of 32, which pads rows to 4 bytes. Width
		// 10 becomes 32 bits, so bytesPerLine is 4.
		int scanLineWidth = header.width % 32 != 0 ? (header.width / 32 + 1) * 32
				: header.width;

		int pixelPerByte = 8;
		int padding = (scanLineWidth - header.width) / 8;

		int bytesPerLine = scanLineWidth / 8;

		// One row buffer is reused for every row. Each row is read whole, padding included, so the
		// next row starts at its boundary.
		int[] data = new int[bytesPerLine];

		for (int row = header.height - 1; row >= 0; row--) {
			for (int i = 0; i < bytesPerLine; i++)
				data[i] = in.readUnsignedByte();
			for (int pixel = 0; pixel < header.width; pixel++) {
				// The most significant bit is the leftmost pixel. Pixel 9 reads byte 9/8 = 1 and
				// shifts it right by 7 - 9%8 = 6.
				int value = (data[(pixel / pixelPerByte)] >> (7 - pixel % pixelPerByte) & 0x1);

				payload.setSample(pixel, row, 0, value);
			}
		}
		return img;
	}

	public static Image readPixels4(ImageHeader2 header, DataInput in,
			Quad[] colTab) throws IOException {
		checkDimensions(header, 4);
		byte[] r = new byte[colTab.length];
		byte[] g = new byte[colTab.length];
		byte[] b = new byte[colTab.length];
		splitColorTable(colTab, r, g, b);
		IndexedImage indexed = new IndexedImage(4, header.paletteSize, r, g, b);
		Image img = new Image(header.width, header.height, 12, indexed);

		int shift = 4;
		BlockCallback payload = img.getBlockCallback();

		// Bits per row are rounded up to 32. Width 5 gives 20 bits, rounded to 32, so each row is
		// 4 bytes.
		int scanLineWidth = header.width * 4;

		if (scanLineWidth % 32 != 0) {
			scanLineWidth = (scanLineWidth / 32 + 1) * 32;
		}

		int bytesPerLine = scanLineWidth / 8;
		int[] data = new int[bytesPerLine];

		for (int row = header.height - 1; row >= 0; row--) {
			for (int i = 0; i < bytesPerLine; i++)
				data[i] = in.readUnsignedByte();
			for (int pixel = 0; pixel < header.width; pixel++) {
				// Each byte holds two pixels, high nibble first. Even pixels shift by 4 and odd
				// pixels by 0 before masking with 0xF, so pixel 3 takes the low nibble of byte 1.
				int value = (data[(pixel / 2)] >> (1 - pixel % 2) * shift & 0xF);

				payload.setSample(pixel, row, 0, value);
			}
		}
		return img;
	}

	public static Image readPixels8(ImageHeader2 header, DataInput in,
			Quad[] colTab) throws IOException {
		checkDimensions(header, 8);
		byte[] r = new byte[colTab.length];
		byte[] g = new byte[colTab.length];
		byte[] b = new byte[colTab.length];
		splitColorTable(colTab, r, g, b);
		IndexedImage indexed = new IndexedImage(8, header.paletteSize, r, g, b);
		Image img = new Image(header.width, header.height, 13, indexed);

		BlockCallback payload = img.getBlockCallback();

		int scanLineWidth = header.width;
		// Rows are padded to 4 bytes. Width 5 rounds up to 8, which leaves 3 padding bytes to skip
		// after each row.
		if (scanLineWidth % 4 != 0) {
			scanLineWidth = (scanLineWidth / 4 + 1) * 4;
		}

		int padding = scanLineWidth - header.width;

		for (int row = header.height - 1; row >= 0; row--) {
			for (int w = 0; w < header.width; w++) {
				// Each byte is one palette index stored directly as the sample.
				int val = in.readUnsignedByte();
				payload.setSample(w, row, 0, val);
			}
			// Skipping the padding makes the next row start at its 4-byte boundary.
			in.skipBytes(padding);
		}
		return img;
	}

	public static Image readPixels24(ImageHeader2 header, DataInput in)
			throws IOException {
		checkDimensions(header, 24);
		Image img = new Image(header.width, header.height, 1);

		BlockCallback payload = img.getBlockCallback();

		// Each pixel is three bytes, padded to 4 per row. Width 5 is 15 bytes, rounded to 16, so
		// padding is 1.
		int scanLineWidth = header.width * 3;
		if (scanLineWidth % 4 != 0) {
			scanLineWidth = (scanLineWidth / 4 + 1) * 4;
		}

		int padding = scanLineWidth - header.width * 3;

		for (int row = header.height - 1; row >= 0; row--) {
			for (int w = 0; w < header.width; w++) {
				// The stored order is blue, green, red, and bands 0..2 receive red, green and
				// blue.
				int blue = in.readUnsignedByte();
				int green = in.readUnsignedByte();
				int red = in.readUnsignedByte();

				payload.setSample(w, row, 0, red);
				payload.setSample(w, row, 1, green);
				payload.setSample(w, row, 2, blue);
			}
			in.skipBytes(padding);
		}
		return img;
	}

	public static Image readPixels32(ImageHeader2 header, DataInput in,
			boolean useLenientOpenJpeg) throws IOException {
		checkDimensions(header, 32);
		// The format constant passed to CodecFactory2 is the only thing useLenientOpenJpeg
		// changes.
		int format = useLenientOpenJpeg ? 2498570 : 139273;
		Image img = CodecFactory2.createEncoder(header.width, header.height,
				format);
		BlockCallback payload = img.getBlockCallback();
		int[] values = new int[1];
		// Four bytes per pixel keep every row a multiple of 4 bytes, so there is no padding to
		// skip. Compression 3 is read with the same fixed byte order as 0.
		for (int row = header.height - 1; row >= 0; row--) {
			for (int w = 0; w < header.width; w++) {
				int b = in.readUnsignedByte();
				int g = in.readUnsignedByte();
				int r = in.readUnsignedByte();
				int a = in.readUnsignedByte();

				// little-endian packing of the four bytes as read
				values[0] = (b | g << 8 | r << 16 | a << 24);
				// All four channels go in as one packed int through setPixel rather than as
				// per-band samples.
				payload.setPixel(w, row, values);
			}
		}
		return img;
	}

	public static Image readPixels64(ImageHeader2 header, DataInput in)
			throws IOException {
		checkDimensions(header, 64);
		Image img = CodecFactory2.createHuffmanEncoder(header.width,
				header.height);

		BlockCallback payload = img.getBlockCallback();

		// Eight bytes per pixel keep rows a multiple of 4 bytes, so no padding is skipped.
		for (int row = header.height - 1; row >= 0; row--) {
			for (int w = 0; w < header.width; w++) {
				short r = in.readShort();
				short g = in.readShort();
				short b = in.readShort();
				short a = in.readShort();

				payload.setSample(w, row, 0, b);
				payload.setSample(w, row, 1, g);
				payload.setSample(w, row, 2, r);
				payload.setSample(w, row, 3, a);
			}
		}
		return img;
	}

	/**
	 * Unsynchronized, and never touches lookupCache. An exact key returns its index directly. Any
	 * other value in 0..8192 walks the keys upward to the first key at or above it and picks that
	 * key or the previous one, with the upper key winning ties. For example, 3 lies between 2 and
	 * 5; 5-3=2 exceeds 3-2=1, so key 2 gives index 1. Value 6 ties between 5 and 7 and gets index
	 * 3.
	 */
	public static byte nearestIndex(int value) {
		if (!valueIndexMap.containsKey(Integer.valueOf(value))) {
			// This check runs only after the exact lookup fails, and a value outside 0..8192
			// throws IllegalArgumentException.
			if ((value < 0) || (value > 8192))
				throw new IllegalArgumentException(DocumentReference2.decode(""));
			// min trails the loop by one key, and its starting value matters only when value is at
			// or below the first key.
			Integer min = valueIndexMap.firstKey();
			for (Integer i : valueIndexMap.keySet()) {
				if (i.intValue() >= value) {
					// The strict comparison sends ties to the upper key.
					if (i.intValue() - value > value - min.intValue()) {
						return valueIndexMap.get(min).byteValue();
					}
					return valueIndexMap.get(i).byteValue();
				}
				min = i;
			}

			return -1;
		}
		return valueIndexMap.get(Integer.valueOf(value)).byteValue();
	}

	/**
	 * Uses the same nearest-key rule as nearestIndex but stores the results for values that are
	 * not exact keys; exact hits are never cached. The class lock is shared with cacheSize and
	 * clearCache but not with nearestIndex.
	 */
	public static synchronized byte nearestIndexCached(int value) {
		if (valueIndexMap.containsKey(Integer.valueOf(value)))
			return valueIndexMap.get(Integer.valueOf(value)).byteValue();
		// Out-of-range values throw before the cache is checked, so they are never stored.
		if ((value < 0) || (value > 8192))
			throw new IllegalArgumentException(PixelFormat.decodeText(""));
		if (!lookupCache.containsKey(Integer.valueOf(value))) {
			Integer min = valueIndexMap.firstKey();
			for (Integer i : valueIndexMap.keySet()) {
				if (i.intValue() >= value) {
					Integer result;
					if (i.intValue() - value > value - min.intValue())
						result = valueIndexMap.get(min);
					else {
						result = valueIndexMap.get(i);
					}
					// Eviction happens before the insert once size exceeds 1024, so size peaks at
					// 1025. It removes the smallest cached value, not the oldest. For example,
					// with 1025 entries, a query for 4000 drops the lowest key and then adds 4000.
					if (lookupCache.size() > 1024) {
						lookupCache.remove(lookupCache.firstKey());
					}
					lookupCache.put(Integer.valueOf(value), result);
					return result.byteValue();
				}
				min = i;
			}
			return -1;
		}
		// Cached indices stay as computed even if valueIndexMap changes later, until clearCache
		// runs.
		return lookupCache.get(Integer.valueOf(value)).byteValue();
	}

	/**
	 * Takes the same lock as the cached lookup, so the count never reflects a half-finished insert
	 * or eviction.
	 */
	public static synchronized int cacheSize() {
		return lookupCache.size();
	}

	/**
	 * Empties only lookupCache; valueIndexMap is left untouched.
	 */
	public static synchronized void clearCache() {
		lookupCache.clear();
	}

	/**
	 * Builds a header-only decoder, so only the header is read from in and no pixel Image is made.
	 * It returns true only when bitCount is 64.
	 */
	public static boolean hasAlpha(DataInput in) throws IOException {
		boolean[] hasAlpha = { false };
		new BitmapDecoder(in, false, hasAlpha, true);
		return hasAlpha[0];
	}

	/**
	 * Also available on header-only decoders.
	 */
	public ImageHeader2 getHeader() {
		return this.header;
	}

	/**
	 * Null if the decoder was built with headerOnly set to true.
	 */
	public Image getPixels() {
		return this.pixels;
	}

	static {
		// This adds 256 entries, with keys rising strictly from 0 to 8192 and indices from 0 to
		// 255. Because 8192 is the last key, the nearest-key loops find a key at or above every
		// in-range value.
		valueIndexMap.put(Integer.valueOf(0), Integer.valueOf(0));
		valueIndexMap.put(Integer.valueOf(2), Integer.valueOf(1));
		valueIndexMap.put(Integer.valueOf(5), Integer.valueOf(2));
		valueIndexMap.put(Integer.valueOf(7), Integer.valueOf(3));
		valueIndexMap.put(Integer.valueOf(10), Integer.valueOf(4));
		valueIndexMap.put(Integer.valueOf(12), Integer.valueOf(5));
		valueIndexMap.put(Integer.valueOf(15), Integer.valueOf(6));
		valueIndexMap.put(Integer.valueOf(17), Integer.valueOf(7));
		valueIndexMap.put(Integer.valueOf(20), Integer.valueOf(8));
		valueIndexMap.put(Integer.valueOf(22), Integer.valueOf(9));
		valueIndexMap.put(Integer.valueOf(25), Integer.valueOf(10));
		valueIndexMap.put(Integer.valueOf(27), Integer.valueOf(11));
		valueIndexMap.put(Integer.valueOf(30), Integer.valueOf(12));
		valueIndexMap.put(Integer.valueOf(33), Integer.valueOf(13));
		valueIndexMap.put(Integer.valueOf(36), Integer.valueOf(14));
		valueIndexMap.put(Integer.valueOf(39), Integer.valueOf(15));
		valueIndexMap.put(Integer.valueOf(42), Integer.valueOf(16));
		valueIndexMap.put(Integer.valueOf(46), Integer.valueOf(17));
		valueIndexMap.put(Integer.valueOf(50), Integer.valueOf(18));
		valueIndexMap.put(Integer.valueOf(53), Integer.valueOf(19));
		valueIndexMap.put(Integer.valueOf(57), Integer.valueOf(20));
		valueIndexMap.put(Integer.valueOf(61), Integer.valueOf(21));
		valueIndexMap.put(Integer.valueOf(66), Integer.valueOf(22));
		valueIndexMap.put(Integer.valueOf(70), Integer.valueOf(23));
		valueIndexMap.put(Integer.valueOf(75), Integer.valueOf(24));
		valueIndexMap.put(Integer.valueOf(80), Integer.valueOf(25));
		valueIndexMap.put(Integer.valueOf(85), Integer.valueOf(26));
		valueIndexMap.put(Integer.valueOf(90), Integer.valueOf(27));
		valueIndexMap.put(Integer.valueOf(95), Integer.valueOf(28));
		valueIndexMap.put(Integer.valueOf(101), Integer.valueOf(29));
		valueIndexMap.put(Integer.valueOf(106), Integer.valueOf(30));
		valueIndexMap.put(Integer.valueOf(112), Integer.valueOf(31));
		valueIndexMap.put(Integer.valueOf(118), Integer.valueOf(32));
		valueIndexMap.put(Integer.valueOf(125), Integer.valueOf(33));
		valueIndexMap.put(Integer.valueOf(131), Integer.valueOf(34));
		valueIndexMap.put(Integer.valueOf(138), Integer.valueOf(35));
		valueIndexMap.put(Integer.valueOf(145), Integer.valueOf(36));
		valueIndexMap.put(Integer.valueOf(152), Integer.valueOf(37));
		valueIndexMap.put(Integer.valueOf(159), Integer.valueOf(38));
		valueIndexMap.put(Integer.valueOf(166), Integer.valueOf(39));
		valueIndexMap.put(Integer.valueOf(174), Integer.valueOf(40));
		valueIndexMap.put(Integer.valueOf(182), Integer.valueOf(41));
		valueIndexMap.put(Integer.valueOf(190), Integer.valueOf(42));
		valueIndexMap.put(Integer.valueOf(198), Integer.valueOf(43));
		valueIndexMap.put(Integer.valueOf(206), Integer.valueOf(44));
		valueIndexMap.put(Integer.valueOf(215), Integer.valueOf(45));
		valueIndexMap.put(Integer.valueOf(224), Integer.valueOf(46));
		valueIndexMap.put(Integer.valueOf(233), Integer.valueOf(47));
		valueIndexMap.put(Integer.valueOf(242), Integer.valueOf(48));
		valueIndexMap.put(Integer.valueOf(252), Integer.valueOf(49));
		valueIndexMap.put(Integer.valueOf(261), Integer.valueOf(50));
		valueIndexMap.put(Integer.valueOf(271), Integer.valueOf(51));
		valueIndexMap.put(Integer.valueOf(281), Integer.valueOf(52));
		valueIndexMap.put(Integer.valueOf(292), Integer.valueOf(53));
		valueIndexMap.put(Integer.valueOf(302), Integer.valueOf(54));
		valueIndexMap.put(Integer.valueOf(313), Integer.valueOf(55));
		valueIndexMap.put(Integer.valueOf(324), Integer.valueOf(56));
		valueIndexMap.put(Integer.valueOf(335), Integer.valueOf(57));
		valueIndexMap.put(Integer.valueOf(347), Integer.valueOf(58));
		valueIndexMap.put(Integer.valueOf(358), Integer.valueOf(59));
		valueIndexMap.put(Integer.valueOf(370), Integer.valueOf(60));
		valueIndexMap.put(Integer.valueOf(382), Integer.valueOf(61));
		valueIndexMap.put(Integer.valueOf(395), Integer.valueOf(62));
		valueIndexMap.put(Integer.valueOf(407), Integer.valueOf(63));
		valueIndexMap.put(Integer.valueOf(420), Integer.valueOf(64));
		valueIndexMap.put(Integer.valueOf(433), Integer.valueOf(65));
		valueIndexMap.put(Integer.valueOf(446), Integer.valueOf(66));
		valueIndexMap.put(Integer.valueOf(460), Integer.valueOf(67));
		valueIndexMap.put(Integer.valueOf(474), Integer.valueOf(68));
		valueIndexMap.put(Integer.valueOf(488), Integer.valueOf(69));
		valueIndexMap.put(Integer.valueOf(502), Integer.valueOf(70));
		valueIndexMap.put(Integer.valueOf(516), Integer.valueOf(71));
		valueIndexMap.put(Integer.valueOf(531), Integer.valueOf(72));
		valueIndexMap.put(Integer.valueOf(546), Integer.valueOf(73));
		valueIndexMap.put(Integer.valueOf(561), Integer.valueOf(74));
		valueIndexMap.put(Integer.valueOf(576), Integer.valueOf(75));
		valueIndexMap.put(Integer.valueOf(592), Integer.valueOf(76));
		valueIndexMap.put(Integer.valueOf(608), Integer.valueOf(77));
		valueIndexMap.put(Integer.valueOf(624), Integer.valueOf(78));
		valueIndexMap.put(Integer.valueOf(641), Integer.valueOf(79));
		valueIndexMap.put(Integer.valueOf(657), Integer.valueOf(80));
		valueIndexMap.put(Integer.valueOf(674), Integer.valueOf(81));
		valueIndexMap.put(Integer.valueOf(691), Integer.valueOf(82));
		valueIndexMap.put(Integer.valueOf(709), Integer.valueOf(83));
		valueIndexMap.put(Integer.valueOf(726), Integer.valueOf(84));
		valueIndexMap.put(Integer.valueOf(744), Integer.valueOf(85));
		valueIndexMap.put(Integer.valueOf(762), Integer.valueOf(86));
		valueIndexMap.put(Integer.valueOf(781), Integer.valueOf(87));
		valueIndexMap.put(Integer.valueOf(799), Integer.valueOf(88));
		valueIndexMap.put(Integer.valueOf(818), Integer.valueOf(89));
		valueIndexMap.put(Integer.valueOf(838), Integer.valueOf(90));
		valueIndexMap.put(Integer.valueOf(857), Integer.valueOf(91));
		valueIndexMap.put(Integer.valueOf(877), Integer.valueOf(92));
		valueIndexMap.put(Integer.valueOf(897), Integer.valueOf(93));
		valueIndexMap.put(Integer.valueOf(917), Integer.valueOf(94));
		valueIndexMap.put(Integer.valueOf(937), Integer.valueOf(95));
		valueIndexMap.put(Integer.valueOf(958), Integer.valueOf(96));
		valueIndexMap.put(Integer.valueOf(979), Integer.valueOf(97));
		valueIndexMap.put(Integer.valueOf(1001), Integer.valueOf(98));
		valueIndexMap.put(Integer.valueOf(1022), Integer.valueOf(99));
		valueIndexMap.put(Integer.valueOf(1044), Integer.valueOf(100));
		valueIndexMap.put(Integer.valueOf(1066), Integer.valueOf(101));
		valueIndexMap.put(Integer.valueOf(1088), Integer.valueOf(102));
		valueIndexMap.put(Integer.valueOf(1111), Integer.valueOf(103));
		valueIndexMap.put(Integer.valueOf(1134), Integer.valueOf(104));
		valueIndexMap.put(Integer.valueOf(1157), Integer.valueOf(105));
		valueIndexMap.put(Integer.valueOf(1181), Integer.valueOf(106));
		valueIndexMap.put(Integer.valueOf(1204), Integer.valueOf(107));
		valueIndexMap.put(Integer.valueOf(1228), Integer.valueOf(108));
		valueIndexMap.put(Integer.valueOf(1253), Integer.valueOf(109));
		valueIndexMap.put(Integer.valueOf(1277), Integer.valueOf(110));
		valueIndexMap.put(Integer.valueOf(1302), Integer.valueOf(111));
		valueIndexMap.put(Integer.valueOf(1327), Integer.valueOf(112));
		valueIndexMap.put(Integer.valueOf(1353), Integer.valueOf(113));
		valueIndexMap.put(Integer.valueOf(1378), Integer.valueOf(114));
		valueIndexMap.put(Integer.valueOf(1404), Integer.valueOf(115));
		valueIndexMap.put(Integer.valueOf(1431), Integer.valueOf(116));
		valueIndexMap.put(Integer.valueOf(1457), Integer.valueOf(117));
		valueIndexMap.put(Integer.valueOf(1484), Integer.valueOf(118));
		valueIndexMap.put(Integer.valueOf(1511), Integer.valueOf(119));
		valueIndexMap.put(Integer.valueOf(1539), Integer.valueOf(120));
		valueIndexMap.put(Integer.valueOf(1566), Integer.valueOf(121));
		valueIndexMap.put(Integer.valueOf(1594), Integer.valueOf(122));
		valueIndexMap.put(Integer.valueOf(1623), Integer.valueOf(123));
		valueIndexMap.put(Integer.valueOf(1651), Integer.valueOf(124));
		valueIndexMap.put(Integer.valueOf(1680), Integer.valueOf(125));
		valueIndexMap.put(Integer.valueOf(1709), Integer.valueOf(126));
		valueIndexMap.put(Integer.valueOf(1739), Integer.valueOf(127));
		valueIndexMap.put(Integer.valueOf(1768), Integer.valueOf(128));
		valueIndexMap.put(Integer.valueOf(1798), Integer.valueOf(129));
		valueIndexMap.put(Integer.valueOf(1829), Integer.valueOf(130));
		valueIndexMap.put(Integer.valueOf(1859), Integer.valueOf(131));
		valueIndexMap.put(Integer.valueOf(1890), Integer.valueOf(132));
		valueIndexMap.put(Integer.valueOf(1921), Integer.valueOf(133));
		valueIndexMap.put(Integer.valueOf(1953), Integer.valueOf(134));
		valueIndexMap.put(Integer.valueOf(1985), Integer.valueOf(135));
		valueIndexMap.put(Integer.valueOf(2017), Integer.valueOf(136));
		valueIndexMap.put(Integer.valueOf(2049), Integer.valueOf(137));
		valueIndexMap.put(Integer.valueOf(2082), Integer.valueOf(138));
		valueIndexMap.put(Integer.valueOf(2115), Integer.valueOf(139));
		valueIndexMap.put(Integer.valueOf(2148), Integer.valueOf(140));
		valueIndexMap.put(Integer.valueOf(2182), Integer.valueOf(141));
		valueIndexMap.put(Integer.valueOf(2216), Integer.valueOf(142));
		valueIndexMap.put(Integer.valueOf(2250), Integer.valueOf(143));
		valueIndexMap.put(Integer.valueOf(2285), Integer.valueOf(144));
		valueIndexMap.put(Integer.valueOf(2320), Integer.valueOf(145));
		valueIndexMap.put(Integer.valueOf(2355), Integer.valueOf(146));
		valueIndexMap.put(Integer.valueOf(2390), Integer.valueOf(147));
		valueIndexMap.put(Integer.valueOf(2426), Integer.valueOf(148));
		valueIndexMap.put(Integer.valueOf(2462), Integer.valueOf(149));
		valueIndexMap.put(Integer.valueOf(2498), Integer.valueOf(150));
		valueIndexMap.put(Integer.valueOf(2535), Integer.valueOf(151));
		valueIndexMap.put(Integer.valueOf(2572), Integer.valueOf(152));
		valueIndexMap.put(Integer.valueOf(2610), Integer.valueOf(153));
		valueIndexMap.put(Integer.valueOf(2647), Integer.valueOf(154));
		valueIndexMap.put(Integer.valueOf(2685), Integer.valueOf(155));
		valueIndexMap.put(Integer.valueOf(2723), Integer.valueOf(156));
		valueIndexMap.put(Integer.valueOf(2762), Integer.valueOf(157));
		valueIndexMap.put(Integer.valueOf(2801), Integer.valueOf(158));
		valueIndexMap.put(Integer.valueOf(2840), Integer.valueOf(159));
		valueIndexMap.put(Integer.valueOf(2880), Integer.valueOf(160));
		valueIndexMap.put(Integer.valueOf(2920), Integer.valueOf(161));
		valueIndexMap.put(Integer.valueOf(2960), Integer.valueOf(162));
		valueIndexMap.put(Integer.valueOf(3000), Integer.valueOf(163));
		valueIndexMap.put(Integer.valueOf(3041), Integer.valueOf(164));
		valueIndexMap.put(Integer.valueOf(3082), Integer.valueOf(165));
		valueIndexMap.put(Integer.valueOf(3124), Integer.valueOf(166));
		valueIndexMap.put(Integer.valueOf(3166), Integer.valueOf(167));
		valueIndexMap.put(Integer.valueOf(3208), Integer.valueOf(168));
		valueIndexMap.put(Integer.valueOf(3250), Integer.valueOf(169));
		valueIndexMap.put(Integer.valueOf(3293), Integer.valueOf(170));
		valueIndexMap.put(Integer.valueOf(3336), Integer.valueOf(171));
		valueIndexMap.put(Integer.valueOf(3380), Integer.valueOf(172));
		valueIndexMap.put(Integer.valueOf(3423), Integer.valueOf(173));
		valueIndexMap.put(Integer.valueOf(3467), Integer.valueOf(174));
		valueIndexMap.put(Integer.valueOf(3512), Integer.valueOf(175));
		valueIndexMap.put(Integer.valueOf(3557), Integer.valueOf(176));
		valueIndexMap.put(Integer.valueOf(3602), Integer.valueOf(177));
		valueIndexMap.put(Integer.valueOf(3647), Integer.valueOf(178));
		valueIndexMap.put(Integer.valueOf(3693), Integer.valueOf(179));
		valueIndexMap.put(Integer.valueOf(3739), Integer.valueOf(180));
		valueIndexMap.put(Integer.valueOf(3785), Integer.valueOf(181));
		valueIndexMap.put(Integer.valueOf(3832), Integer.valueOf(182));
		valueIndexMap.put(Integer.valueOf(3879), Integer.valueOf(183));
		valueIndexMap.put(Integer.valueOf(3927), Integer.valueOf(184));
		valueIndexMap.put(Integer.valueOf(3974), Integer.valueOf(185));
		valueIndexMap.put(Integer.valueOf(4022), Integer.valueOf(186));
		valueIndexMap.put(Integer.valueOf(4071), Integer.valueOf(187));
		valueIndexMap.put(Integer.valueOf(4120), Integer.valueOf(188));
		valueIndexMap.put(Integer.valueOf(4169), Integer.valueOf(189));
		valueIndexMap.put(Integer.valueOf(4218), Integer.valueOf(190));
		valueIndexMap.put(Integer.valueOf(4268), Integer.valueOf(191));
		valueIndexMap.put(Integer.valueOf(4318), Integer.valueOf(192));
		valueIndexMap.put(Integer.valueOf(4369), Integer.valueOf(193));
		valueIndexMap.put(Integer.valueOf(4419), Integer.valueOf(194));
		valueIndexMap.put(Integer.valueOf(4471), Integer.valueOf(195));
		valueIndexMap.put(Integer.valueOf(4522), Integer.valueOf(196));
		valueIndexMap.put(Integer.valueOf(4574), Integer.valueOf(197));
		valueIndexMap.put(Integer.valueOf(4626), Integer.valueOf(198));
		valueIndexMap.put(Integer.valueOf(4679), Integer.valueOf(199));
		valueIndexMap.put(Integer.valueOf(4732), Integer.valueOf(200));
		valueIndexMap.put(Integer.valueOf(4785), Integer.valueOf(201));
		valueIndexMap.put(Integer.valueOf(4838), Integer.valueOf(202));
		valueIndexMap.put(Integer.valueOf(4892), Integer.valueOf(203));
		valueIndexMap.put(Integer.valueOf(4947), Integer.valueOf(204));
		valueIndexMap.put(Integer.valueOf(5001), Integer.valueOf(205));
		valueIndexMap.put(Integer.valueOf(5056), Integer.valueOf(206));
		valueIndexMap.put(Integer.valueOf(5111), Integer.valueOf(207));
		valueIndexMap.put(Integer.valueOf(5167), Integer.valueOf(208));
		valueIndexMap.put(Integer.valueOf(5223), Integer.valueOf(209));
		valueIndexMap.put(Integer.valueOf(5280), Integer.valueOf(210));
		valueIndexMap.put(Integer.valueOf(5336), Integer.valueOf(211));
		valueIndexMap.put(Integer.valueOf(5393), Integer.valueOf(212));
		valueIndexMap.put(Integer.valueOf(5451), Integer.valueOf(213));
		valueIndexMap.put(Integer.valueOf(5509), Integer.valueOf(214));
		valueIndexMap.put(Integer.valueOf(5567), Integer.valueOf(215));
		valueIndexMap.put(Integer.valueOf(5625), Integer.valueOf(216));
		valueIndexMap.put(Integer.valueOf(5684), Integer.valueOf(217));
		valueIndexMap.put(Integer.valueOf(5743), Integer.valueOf(218));
		valueIndexMap.put(Integer.valueOf(5803), Integer.valueOf(219));
		valueIndexMap.put(Integer.valueOf(5863), Integer.valueOf(220));
		valueIndexMap.put(Integer.valueOf(5923), Integer.valueOf(221));
		valueIndexMap.put(Integer.valueOf(5984), Integer.valueOf(222));
		valueIndexMap.put(Integer.valueOf(6045), Integer.valueOf(223));
		valueIndexMap.put(Integer.valueOf(6106), Integer.valueOf(224));
		valueIndexMap.put(Integer.valueOf(6168), Integer.valueOf(225));
		valueIndexMap.put(Integer.valueOf(6230), Integer.valueOf(226));
		valueIndexMap.put(Integer.valueOf(6293), Integer.valueOf(227));
		valueIndexMap.put(Integer.valueOf(6356), Integer.valueOf(228));
		valueIndexMap.put(Integer.valueOf(6419), Integer.valueOf(229));
		valueIndexMap.put(Integer.valueOf(6482), Integer.valueOf(230));
		valueIndexMap.put(Integer.valueOf(6546), Integer.valueOf(231));
		valueIndexMap.put(Integer.valueOf(6611), Integer.valueOf(232));
		valueIndexMap.put(Integer.valueOf(6675), Integer.valueOf(233));
		valueIndexMap.put(Integer.valueOf(6740), Integer.valueOf(234));
		valueIndexMap.put(Integer.valueOf(6806), Integer.valueOf(235));
		valueIndexMap.put(Integer.valueOf(6871), Integer.valueOf(236));
		valueIndexMap.put(Integer.valueOf(6938), Integer.valueOf(237));
		valueIndexMap.put(Integer.valueOf(7004), Integer.valueOf(238));
		valueIndexMap.put(Integer.valueOf(7071), Integer.valueOf(239));
		valueIndexMap.put(Integer.valueOf(7138), Integer.valueOf(240));
		valueIndexMap.put(Integer.valueOf(7206), Integer.valueOf(241));
		valueIndexMap.put(Integer.valueOf(7274), Integer.valueOf(242));
		valueIndexMap.put(Integer.valueOf(7342), Integer.valueOf(243));
		valueIndexMap.put(Integer.valueOf(7411), Integer.valueOf(244));
		valueIndexMap.put(Integer.valueOf(7480), Integer.valueOf(245));
		valueIndexMap.put(Integer.valueOf(7550), Integer.valueOf(246));
		valueIndexMap.put(Integer.valueOf(7619), Integer.valueOf(247));
		valueIndexMap.put(Integer.valueOf(7690), Integer.valueOf(248));
		valueIndexMap.put(Integer.valueOf(7760), Integer.valueOf(249));
		valueIndexMap.put(Integer.valueOf(7831), Integer.valueOf(250));
		valueIndexMap.put(Integer.valueOf(7903), Integer.valueOf(251));
		valueIndexMap.put(Integer.valueOf(7974), Integer.valueOf(252));
		valueIndexMap.put(Integer.valueOf(8047), Integer.valueOf(253));
		valueIndexMap.put(Integer.valueOf(8119), Integer.valueOf(254));
		valueIndexMap.put(Integer.valueOf(8192), Integer.valueOf(255));
	}
}
