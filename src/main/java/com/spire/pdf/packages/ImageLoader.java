/*
 * Picks an image codec for a file format and drives it to read pages from, or write pages to, an
 * input object. Static lookups map format keys to document-type profiles, to built-in reader or
 * writer classes and to codec-information maps built on first use. When no built-in class matches,
 * they fall back to registries from ImageEncoder. Loading checks the first eight bytes for a
 * signature and wraps the matching reader, and buildFrame and nextFrame turn the reader's page at
 * pageIndex into an ElementState. Writing turns ElementState frames into ImageRequest objects; set
 * the sources before setInput, and run batch writes as setBatchMode, writeBatch, addFrame,
 * endBatch.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds at most one reader and one writer plus the shared input, and releases both through
 * dispose.
 */
public class ImageLoader implements Disposable2 {

	/**
	 * Per-format descriptor bundles read by buildCodecInfo; the static block fills them for
	 * exactly the six keys that createReaderSource and createStreamSource know, so TIFF_KEY and
	 * ICO_KEY have no entry.
	 */
	private static HashMap<ByteSource2, StringArrayBundle> infoMap = new HashMap<ByteSource2, StringArrayBundle>(
			6);
	/**
	 * Cache of reader-side codec entries, built on the first getCodecMap call and reused
	 * afterwards.
	 */
	private static HashMap decoderCache = null;
	/**
	 * Cache of writer-side codec entries, built on the first getDecoderMap call and reused
	 * afterwards.
	 */
	private static HashMap codecCache = null;

	/**
	 * Format keys compared with equals throughout; getDocType and getKeyForDocType map these eight
	 * keys to and from profiles one to one.
	 */
	public static ByteSource2 BMP_KEY = new ByteSource2(Strings2.decode(""));
	public static ByteSource2 JPEG_KEY = new ByteSource2(
			MacOutputStream.decode(""));
	public static ByteSource2 GIF_KEY = new ByteSource2(Strings2.decode(""));
	public static ByteSource2 TIFF_KEY = new ByteSource2(
			MacOutputStream.decode(""));
	public static ByteSource2 ICO_KEY = new ByteSource2(Strings2.decode(""));
	public static ByteSource2 TIFF_ALT_KEY = new ByteSource2(
			MacOutputStream.decode(""));
	public static ByteSource2 PNG_KEY = new ByteSource2(Strings2.decode(""));
	public static ByteSource2 PNM_KEY = new ByteSource2(
			MacOutputStream.decode(""));
	private static final ByteSource2[] ALL_KEYS = new ByteSource2[] { BMP_KEY,
			JPEG_KEY, GIF_KEY, TIFF_KEY, ICO_KEY, TIFF_ALT_KEY, PNG_KEY,
			PNM_KEY };
	/**
	 * Format name to key table whose entries drive both cached codec maps: each name becomes an
	 * entry's base name and each value its format key.
	 */
	private static final Dictionary<String, ByteSource2> formatKeys = new FormatTable();

	/**
	 * Default sizes, looked up by profile name in getDefaultSize.
	 */
	private static final Dictionary<String, SizeInfo> sizeTable = new ImageSizeTable();
	/**
	 * Byte tables handed out in pairs by fillCodecBytes, one pair per profile; codeL and codeD
	 * hold no rows.
	 */
	public static byte[][] glyphNames;
	public static byte[][] encryptionKey;
	public static byte[][] codeB;
	public static byte[][] codeA;
	public static byte[][] codeL;
	public static byte[][] codeK;
	public static byte[][] codeD;
	public static byte[][] codeC;
	public static byte[][] codeN;
	public static byte[][] codeM;
	public static byte[][] codeJ;
	public static byte[][] codeI;
	public static byte[][] codeH;
	public static byte[][] codeG;
	public static byte[][] codeF;
	public static byte[][] codeE;
	static{
		glyphNames= new byte[][] { ArrayUtil5.create(new int[]{}, null) };
		encryptionKey= new byte[][] { ArrayUtil5.create(new int[]{}, null) };
		codeB= new byte[][] { ArrayUtil5.create(new int[]{}, null) };
		codeA= new byte[][] { ArrayUtil5.create(new int[]{},null) };	
		codeL= new byte[][] {  };
		codeK= new byte[][] { ArrayUtil5.create(new int[]{}, null) };
		codeD= new byte[][] {  };
		codeC= new byte[][] {
				ArrayUtil5.create(new int[]{}, null),
				ArrayUtil5.create(new int[]{}, null), };
		codeN= new byte[][] { ArrayUtil5.create(new int[]{}, null) };
		codeM= new byte[][] { ArrayUtil5.create(new int[]{}, null) };
		codeJ= new byte[][] { ArrayUtil5.create(new int[]{}, null),
				ArrayUtil5.create(new int[]{}, null) };
		codeI= new byte[][] { ArrayUtil5.create(new int[]{}, null),
				ArrayUtil5.create(new int[]{}, null) };
		codeH= new byte[][] { ArrayUtil5.create(new int[]{}, null) };
		codeG= new byte[][] { ArrayUtil5.create(new int[]{}, null) };
		codeF= new byte[][] { ArrayUtil5.create(new int[]{}, null) };
		codeE= new byte[][] { ArrayUtil5.create(new int[]{}, null) };
		// As buildCodecInfo reads each bundle: keys[0] names reader entries, keys[1] names writer
		// entries, attributes build the family name, values the style and size the flags.
		infoMap.put(BMP_KEY, new StringArrayBundle(new String[] {
				Strings2.decode(""), MacOutputStream.decode("") }, 1,
				new String[] { Strings2.decode("") }, new String[] {
						MacOutputStream.decode(""), Strings2.decode("") }, new String[] { "" }, null));
		infoMap.put(PNG_KEY, new StringArrayBundle(new String[] {
				MacOutputStream.decode(""), Strings2.decode("") }, 1,
				new String[] { MacOutputStream.decode("") }, new String[] {
						Strings2.decode(""), MacOutputStream.decode("") }, new String[] {"",Strings2.decode("")}, null));
		infoMap.put(JPEG_KEY, new StringArrayBundle(new String[] {
				MacOutputStream.decode(""), Strings2.decode("") }, 1,
				new String[] { MacOutputStream.decode(""),
						Strings2.decode("") }, new String[] { "",
						MacOutputStream.decode(""), Strings2.decode(""),
						MacOutputStream.decode("") }, new String[] {"",Strings2.decode("")}, null));
		infoMap.put(GIF_KEY, new StringArrayBundle(new String[] {
				MacOutputStream.decode(""), Strings2.decode("") }, 1,
				new String[] { MacOutputStream.decode("") }, new String[] {
						Strings2.decode(""), MacOutputStream.decode("") }, new String[] { "" }, null));
		infoMap.put(TIFF_ALT_KEY, new StringArrayBundle(new String[] {
				Strings2.decode(""), MacOutputStream.decode("") }, 1,
				new String[] { Strings2.decode(""), MacOutputStream.decode("") },
				new String[] { Strings2.decode(""),
						MacOutputStream.decode(""), Strings2.decode(""),
						MacOutputStream.decode("") },new String[] {""}, null));
		infoMap.put(PNM_KEY, new StringArrayBundle(new String[] {
				Strings2.decode(""), MacOutputStream.decode("") }, 1,
				new String[] { Strings2.decode("") }, new String[] {
						MacOutputStream.decode(""), Strings2.decode("") },
				new String[] { MacOutputStream.decode("") }, null));
	}
	
	/**
	 * Returns the shared format table itself rather than a copy.
	 */
	public static Dictionary getFormatNames() {
		return formatKeys;
	}

	/**
	 * Reader side; set by setReaderSource and used for the page count, page metadata and images.
	 */
	private ImagePageSourceBase decoder = null;
	/**
	 * Writer side; set by setStreamSource and used by every write method.
	 */
	private BaseWriter codec = null;
	/**
	 * Object given to setInput; buildFrame reads sizes from it directly when it is a DataInput or
	 * an InputSource.
	 */
	private Object input = null;
	/**
	 * Profile of the current format; getImageKind and getDefaultSize depend on it, and it is set
	 * from MIME types or from the format key.
	 */
	private PdfVersionProfile docType = null;

	/**
	 * Page read by buildFrame; only nextFrame advances it.
	 */
	private int pageIndex = 0;

	/**
	 * True between setBatchMode(true) and endBatch; addFrame and endBatch require it.
	 */
	private boolean batchMode = false;
	/**
	 * Builds the writer-side map. It adds each formatKeys format whose buildCodecInfo entry
	 * (hasDecoder false) has a family name, then every WriterCodecRegistry key not already
	 * present, so built-in entries win over registry ones.
	 */
	public static HashMap getDecoderMap() {
		if (codecCache == null) {
			HashMap map = new HashMap(10);
			Iterator entries = formatKeys.iterator();

			while (entries.hasNext()) {
				KeyValuePair entry = (KeyValuePair) entries.next();
				ByteSource2 formatKey = (ByteSource2) entry.getValue();
				FontEntry codecInfo = buildCodecInfo(formatKey,
						((String) entry.getKey()), false);

				if ((codecInfo != null) && (codecInfo.getFamilyName() != null)) {
					map.put(formatKey.Clone(), codecInfo);
				}
			}

			HashMap hashtable = new WriterCodecRegistry((Object) null)
					.collectCodecs();
			Iterator extraKeys = hashtable.keySet().iterator();

			while (extraKeys.hasNext()) {
				ByteSource2 extraKey = (ByteSource2) extraKeys.next();
				if (!map.containsKey(extraKey.Clone())) {
					map.put(extraKey.Clone(), hashtable.get(extraKey));
				}
			}

			// Cached only after both passes finish, so an exception midway leaves the cache null
			// and the next call rebuilds it.
			codecCache = map;
		}

		return codecCache;
	}

	/**
	 * Maps the profile to an image kind: the tertiary profile gives vector and the septenary one
	 * gives dimensioned. Any other profile, and a null profile, gives raster.
	 */
	private ImageKind getImageKind() {
		return getDocTypeValue() == null ? ImageKind.raster()
				: (getDocTypeValue().getKey().equals(PdfVersionProfile
						.getQuinaryInstance().getKey().Clone()) ? ImageKind
						.raster() : (getDocTypeValue().getKey().equals(
						PdfVersionProfile.getQuaternaryInstance().getKey()
								.Clone()) ? ImageKind.raster() : (getDocTypeValue()
						.getKey().equals(
								PdfVersionProfile.getTertiaryInstance()
										.getKey().Clone()) ? ImageKind
						.vector() : (getDocTypeValue().getKey().equals(
						PdfVersionProfile.getOctonaryInstance().getKey()
								.Clone()) ? ImageKind.raster()
						: (getDocTypeValue().getKey().equals(
								PdfVersionProfile.getSenaryInstance().getKey()
										.Clone()) ? ImageKind.raster()
								: (getDocTypeValue().getKey().equals(
										PdfVersionProfile.getQuinaryAltInstance().getKey().Clone()) ? ImageKind.raster()
										: (getDocTypeValue().getKey().equals(
												PdfVersionProfile.getPrimaryInstance().getKey().Clone()) ? ImageKind.raster()
												: (getDocTypeValue().getKey().equals(
														PdfVersionProfile.getSeptenaryInstance().getKey().Clone()) ? ImageKind.dimensioned()
														: ImageKind.raster()))))))));
	}

	/**
	 * Looks the key up in the reader-side map. If it is absent, throws UnsupportedFeatureException
	 * naming the profile, or the key itself when no profile matches.
	 */
	public static FontEntry getCodecInfo(ByteSource2 key) {
		FontEntry codecInfo = (FontEntry) ((FontEntry) getCodecMap()
				.get(key.Clone()));

		if (codecInfo == null) {
			PdfVersionProfile docType2 = getDocType(key.Clone());
			String typeName = docType2 != null ? docType2.toString() : key
					.toString();

			throw new UnsupportedFeatureException(StringUtils2.format(
							 Strings2
									.decode(""),
							typeName));
		} else {
			return codecInfo;
		}
	}

	/**
	 * Returns the profile for one of the eight static keys and null for any other key.
	 */
	public static PdfVersionProfile getDocType(ByteSource2 key) {
		return key.equals(ImageLoader.BMP_KEY.Clone()) ? PdfVersionProfile
				.getQuinaryInstance()
				: (key.equals(ImageLoader.JPEG_KEY.Clone()) ? PdfVersionProfile
						.getQuaternaryInstance()
						: (key.equals(ImageLoader.GIF_KEY.Clone()) ? PdfVersionProfile
								.getTertiaryInstance()
								: (key.equals(ImageLoader.TIFF_KEY.Clone()) ? PdfVersionProfile
										.getOctonaryInstance()
										: (key.equals(ImageLoader.ICO_KEY.Clone()) ? PdfVersionProfile
												.getSenaryInstance()
												: (key.equals(ImageLoader.TIFF_ALT_KEY.Clone()) ? PdfVersionProfile
														.getQuinaryAltInstance()
														: (key.equals(ImageLoader.PNG_KEY.Clone()) ? PdfVersionProfile
																.getPrimaryInstance()
																: (key.equals(ImageLoader.PNM_KEY.Clone()) ? PdfVersionProfile
																		.getSeptenaryInstance()
																		: null)))))));
	}

	/**
	 * Tries signature detection first, then wraps the first reader ImageEncoder offers for the
	 * stream; returns null when neither finds one.
	 */
	public static ImageLoader loadFromStream(DataInput stream) {
		ImageLoader decoder = detectFromStream(stream);

		if (decoder == null) {
			decoder = createFromReaders(ImageEncoder.getReaders(stream));
		}

		return decoder;
	}

	/**
	 * Builds one codec entry for a format key, asking for a built-in reader when hasDecoder is
	 * true and a built-in writer otherwise. Returns null when the key has no built-in class, as
	 * with TIFF_KEY and ICO_KEY, so infoMap is read only for keys it holds. The reader or writer
	 * created here only tests availability and is not stored in the entry.
	 */
	private static FontEntry buildCodecInfo(ByteSource2 key, String name, boolean hasDecoder) {
		FontEntry codecInfo = new FontEntry();

		// getDocType must return non-null on the next step, so the key has to be one of the eight
		// static keys.
		codecInfo.copyAscentMetrics(key.Clone());
		codecInfo
				.copyDescentMetrics(getDocType(key.Clone()).getKey().Clone());
		codecInfo.setBaseName(name);

		ImagePageSourceBase reader = null;
		BaseWriter writer = null;
		ImagePageSourceBase paramImagePageSourceBase = null;

		if (hasDecoder) {
			reader = createReaderSource(key.Clone());
			writer = null;
			paramImagePageSourceBase = reader;
		} else {
			reader = null;
			writer = createStreamSource(key.Clone());
		}

		if ((reader == null) && (writer == null)) {
			codecInfo = null;
		} else {
			StringArrayBundle sarray = (StringArrayBundle) infoMap
					.get(key.Clone());

			codecInfo.setFontFile(hasDecoder ? sarray.keys[0] : sarray.keys[1]);

			String[] attributes = sarray.attributes;
			int count = attributes.length;

			// Joins attributes into the family name with a prefix before the first and a separator
			// before each later one, so two attributes give prefix+a1+separator+a2.
			for (int index = 0; index < count; ++index) {
				String attribute = attributes[index];

				if (codecInfo.getFamilyName() != null) {
					codecInfo.setFamilyName(codecInfo.getFamilyName()
							+ Strings2.decode("") + attribute);
				} else {
					codecInfo.setFamilyName(MacOutputStream.decode("") + attribute);
				}
			}

			// Base weight before the capability bit: a reader entry ends as 65540 | 2 = 65542 and
			// a writer entry as 65540 | 1 = 65541.
			codecInfo.setWeight(65540);
			// Mark the entry as reader (2) or writer (1) capable
            if(paramImagePageSourceBase != null){
            	codecInfo.setWeight(codecInfo.getWeight() | 2);
            }else{
            	codecInfo.setWeight(codecInfo.getWeight() | 1);
            }
            

			ValueHolder5<byte[][]> glyphDataHolder = new ValueHolder5<byte[][]>(null);
			ValueHolder5<byte[][]> widthsHolder = new ValueHolder5<byte[][]>(
					null);

			// The profile is already known to be non-null from the descent-metrics step, so both
			// holders receive that profile's byte-table pair.
			fillCodecBytes(getDocType(key), glyphDataHolder, widthsHolder);
			codecInfo.setGlyphData(glyphDataHolder.value);
			codecInfo.setWidths(widthsHolder.value);
			codecInfo.setStyle(StringUtils2.joinWith("",
					sarray.values));
			codecInfo.setFlags(sarray.size);
		}

		return codecInfo;
	}

	/**
	 * Builds the reader-side map the same way as getDecoderMap, but with hasDecoder true and
	 * ReaderCodecRegistry supplying the extra keys; findDocTypeByMime and getCodecInfo search this
	 * map.
	 */
	public static HashMap getCodecMap() {
		if (decoderCache == null) {
			HashMap map = new HashMap(10);
			Iterator it = formatKeys.iterator();

			while (it.hasNext()) {
				KeyValuePair el = (KeyValuePair) it.next();
				ByteSource2 formatKey = (ByteSource2) el.getValue();
				FontEntry codecInfo = buildCodecInfo(formatKey,
						((String) el.getKey()), true);

				if ((codecInfo != null) && (codecInfo.getFamilyName() != null)) {
					map.put(formatKey.Clone(), codecInfo);
				}
			}

			HashMap hashtable = new ReaderCodecRegistry((Object) null)
					.collectCodecs();
			Iterator extraKeys = hashtable.keySet().iterator();

			while (extraKeys.hasNext()) {
				ByteSource2 extraKey = (ByteSource2) extraKeys.next();
				if (!map.containsKey(extraKey.Clone())) {
					map.put(extraKey.Clone(), hashtable.get(extraKey));
				}
			}

			decoderCache = map;
		}

		return decoderCache;
	}
	/**
	 * Stores the profile's byte-table pair into the two holders. An unrecognised profile gets two
	 * empty arrays, and a null profile leaves both holders untouched.
	 */
	public static void fillCodecBytes(PdfVersionProfile docType2,
			ValueHolder5<byte[][]> firstHolder,
			ValueHolder5<byte[][]> secondHolder) {
		if (docType2 != null) {
			if (docType2.getKey().equals(
					PdfVersionProfile.getQuinaryInstance().getKey().Clone())) {
				firstHolder.value = encryptionKey;
				secondHolder.value = glyphNames;
			} else if (docType2.getKey().equals(
					PdfVersionProfile.getQuaternaryInstance().getKey().Clone())) {
				firstHolder.value = codeA;
				secondHolder.value = codeB;
			} else if (docType2.getKey().equals(
					PdfVersionProfile.getTertiaryInstance().getKey().Clone())) {
				firstHolder.value = codeC;
				secondHolder.value = codeD;
			} else if (docType2.getKey().equals(
					PdfVersionProfile.getOctonaryInstance().getKey().Clone())) {
				firstHolder.value = codeE;
				secondHolder.value = codeF;
			} else if (docType2.getKey().equals(
					PdfVersionProfile.getSenaryInstance().getKey().Clone())) {
				firstHolder.value = codeG;
				secondHolder.value = codeH;
			} else if (docType2.getKey().equals(
					PdfVersionProfile.getQuinaryAltInstance().getKey().Clone())) {
				firstHolder.value = codeI;
				secondHolder.value = codeJ;
			} else if (docType2.getKey().equals(
					PdfVersionProfile.getPrimaryInstance().getKey().Clone())) {
				firstHolder.value = codeK;
				secondHolder.value = codeL;
			} else if (docType2.getKey().equals(
					PdfVersionProfile.getSeptenaryInstance().getKey().Clone())) {
				firstHolder.value = codeM;
				secondHolder.value = codeN;
			} else {
				firstHolder.value = new byte[0][];
				secondHolder.value = new byte[0][];
			}
		}
	}

	/**
	 * Writes a whole frame list in one pass outside batch mode. A multi-page writer gets
	 * startImage, one writePage per frame and finish; any other writer is given only the first
	 * frame.
	 */
	private void loadBatchStreaming(CursorList frames) {
		try {
			if (getStreamSource().supportsMultiplePages()) {
				getStreamSource().startImage((ElementBase) null);

				for (int i = 0; i < frames.getCount(); ++i) {
					ElementState frame = frames.getItemAt(i);
					ImageRequest request = toImageRequest(frame);

					getStreamSource().writePage(request, (WriteOptions) null);
				}

				getStreamSource().finish();
			} else {
				writeFrame(frames.getItemAt(0));
			}

		} catch (IOException e) {

			// IOException is rethrown unchecked as PdfException with the same message and cause.
			throw new PdfException(e.getMessage(), e);
		}
	}

	/**
	 * Writer-side lookup: a built-in writer for the key first, otherwise the first writer
	 * ImageEncoder lists for the base name from getCodecInfoByKey. Any exception in that fallback
	 * counts as not found, and not found ends in UnsupportedFeatureException, so this never
	 * returns null.
	 */
	public static ImageLoader getLoaderForKey(ByteSource2 key) {
		ImageLoader decoder = createFromKeyStream(key);

		if (decoder == null) {
			try {
				decoder = createFromIterator(ImageEncoder
						.getWritersByFormatName(getCodecInfoByKey(key.Clone())
								.getBaseName()));
			} catch (Exception e) {
				;
			}

			if (decoder == null) {
				PdfVersionProfile docType2 = getDocType(key.Clone());
				String typeName = docType2 != null ? docType2.toString() : key
						.toString();

				throw new UnsupportedFeatureException(StringUtils2.format(
								 MacOutputStream
										.decode(""),
						typeName));
			}
		}

		return decoder;
	}

	/**
	 * Wraps only the first writer the iterator yields; returns null for an empty iterator.
	 */
	private static ImageLoader createFromIterator(Iterator iterator) {
		if (!iterator.hasNext()) {
			return null;
		} else {
			ImageLoader decoder = new ImageLoader();

			decoder.setStreamSource((BaseWriter) iterator.next());
			return decoder;
		}
	}

	/**
	 * When the frame carries properties, the content is rebuilt as a new Image with the same
	 * width, height and bit depth but the frame's properties; that cast requires the content to be
	 * an Image.
	 */
	private ImageRequest toImageRequest(ElementState frame) {
		Sampler[] frames = frame.getContentArray();
		Sampler image = frame.getContent();

		if (frame.getProperties().size() > 0) {
			image = new Image(((Image) image).getWidth(),
					((Image) image).getHeight(), ((Image) image).getBitDepth(),
					frame.getProperties());
		}

		return createImageRequest(image, frames, frame.getOwner());
	}

	/**
	 * Valid indexes run from zero to the page count minus one, so a three-page source accepts 0, 1
	 * and 2.
	 */
	private boolean hasPageAt(int index) {
		try {
			return index < getDecoder().getPageCount(true);
		} catch (IOException e) {

			throw new PdfException(e.getMessage(), e);
		}
	}

	/**
	 * Reader counterpart of createFromIterator: wraps the first reader only, or returns null when
	 * there is none.
	 */
	private static ImageLoader createFromReaders(Iterator iterator) {
		if (!iterator.hasNext()) {
			return null;
		} else {
			ImageLoader decoder = new ImageLoader();

			decoder.setReaderSource((ImagePageSourceBase) iterator.next());
			return decoder;
		}
	}

	/**
	 * Requires setInput first; otherwise throws RuntimeException before touching the reader.
	 */
	private ElementBase getPageMetadata(int repIndex) {
		if (getInput() == null) {
			throw new RuntimeException(MacOutputStream
					.decode(""));
		} else {
			try {
				return this.getDecoder().getPage(repIndex);
			} catch (IOException e) {

				throw new PdfException(e.getMessage(), e);
			}
		}
	}

	/**
	 * Returns the profile of the first reader-side entry whose base name contains any given MIME
	 * string as a substring. Returns null when none matches or the array is empty; entries are
	 * visited in HashMap iteration order.
	 */
	private static PdfVersionProfile findDocTypeByMime(String[] mime) {
		Iterator codecs = getCodecMap().values().iterator();

		while (codecs.hasNext()) {
			FontEntry ci = (FontEntry) codecs.next();
			int count = mime.length;

			for (int index = 0; index < count; ++index) {
				String item = mime[index];

				if (ci.getBaseName().contains(item)) {
					return getDocType(ci.getAscentMetrics());
				}
			}
		}

		return null;
	}

	/**
	 * Copies the overlays into a new list (null stays null) and requires the main image to be an
	 * Image, else throws UnsupportedFeatureException.
	 */
	private ImageRequest createImageRequest(Sampler image, Sampler[] overlays,
			ElementBase owner) {
		ArrayList overlays1 = null;

		if (overlays != null) {
			overlays1 = new ArrayList(overlays.length);
			int count = overlays.length;

			for (int index = 0; index < count; ++index) {
				Sampler overlay = overlays[index];

				overlays1.add(overlay);
			}
		}

		if (!(image instanceof Image)) {
			throw new UnsupportedFeatureException(Strings2.decode(""));
		} else {
			return new ImageRequest((Image) image, overlays1, owner);
		}
	}

	/**
	 * Built-in reader for the key, or null if there is none. The profile is assigned after
	 * setReaderSource, so the key's profile replaces any profile derived from MIME types.
	 */
	private static ImageLoader createFromKey(ByteSource2 key) {
		ImagePageSourceBase reader = createReaderSource(key);
		ImageLoader decoder = null;

		if (reader != null) {
			decoder = new ImageLoader();
			decoder.setReaderSource(reader);
			decoder.docType = getDocType(key);
		}

		return decoder;
	}

	/**
	 * Reader-side lookup for a profile: built-in reader first, then readers ImageEncoder lists for
	 * the codec base name. A null profile becomes ByteSource2.UNKNOWN, and when both attempts fail
	 * the fallback throws UnsupportedFeatureException.
	 */
	public static ImageLoader getLoaderForDocType(PdfVersionProfile docType2) {
		ByteSource2 key = getKeyForDocType(docType2).Clone();
		ImageLoader decoder = createFromKey(key);

		if (decoder == null) {
			decoder = createFromCodecInfo(key);
		}

		return decoder;
	}

	/**
	 * Built-in readers exist for six keys; TIFF_KEY, ICO_KEY and any other key give null.
	 */
	private static ImagePageSourceBase createReaderSource(ByteSource2 key) {
		return BMP_KEY.equals(key) ? new BmpImageDecoder(null)
				: (PNG_KEY.equals(key) ? new ImageStreamDecoder(null)
						: (JPEG_KEY.equals(key) ? new PdfImageDecoder(
								(PageSourceOptions) null) : (GIF_KEY.equals(key) ? new ImageFrameReader(
								null)
								: (TIFF_ALT_KEY.equals(key) ? new PdfPageSource(
										null)
										: (PNM_KEY.equals(key) ? new PnmImageDecoder(
												null) : null)))));
	}

	/**
	 * Signature detection on a seekable source: seeks to offset 0 and reads eight bytes. Any
	 * exception during the read, or an unmatched header, gives null.
	 */
	private static ImageLoader detectFromBytes(InputSource source) {
		ImageLoader decoder = null;
		ByteSource2 key;

		// Identify the format from the leading signature bytes
		try {
			byte[] bytes = new byte[8];

			source.setPosition(0L);
			source.read(bytes, 0, 8);
			// Tests run in this order on signed bytes, so 0x89 appears as -119 and 0xFF as -1.
			if (bytes[0] == 66 && bytes[1] == 77) {
				key = BMP_KEY.Clone();
			} else if (bytes[0] == -119 && bytes[1] == 80 && bytes[2] == 78
					&& bytes[3] == 71 && bytes[4] == 13 && bytes[5] == 10
					&& bytes[6] == 26 && bytes[7] == 10) {
				key = PNG_KEY.Clone();
			} else if (bytes[0] == -1 && bytes[1] == -40) {
				key = JPEG_KEY.Clone();
			} else if (bytes[0] == 71 && bytes[1] == 73 && bytes[2] == 70
					&& bytes[3] == 56 && (bytes[4] == 55 || bytes[4] == 57)
					&& bytes[5] == 97) {
				// Byte 4 may be 55 or 57, so two header variants match here.
				key = GIF_KEY.Clone();
			} else if (bytes[0] == 73 && bytes[1] == 73 && bytes[2] == 42
					&& bytes[3] == 0 || bytes[0] == 77 && bytes[1] == 77
					&& bytes[2] == 0 && bytes[3] == 42) {
				// Reached for either four-byte pattern, 73 73 42 0 or 77 77 0 42, because && binds
				// tighter than ||; both select TIFF_ALT_KEY, never TIFF_KEY.
				key = TIFF_ALT_KEY.Clone();
			} else {
				// Bytes 0, 1 and 3 must be zero, byte 2 must be 1 or 2 and byte 4 positive. For
				// example 00 00 02 00 05 passes and selects PNM_KEY, while 00 00 03 00 05 returns
				// null.
				if (bytes[0] != 0 || bytes[1] != 0 || bytes[3] != 0
						|| bytes[2] != 1 && bytes[2] != 2 || bytes[4] <= 0) {
					return null;
				}

				key = PNM_KEY.Clone();
			}
		} catch (Exception e) {
			return decoder;
		}

		decoder = createFromKey(key);
		return decoder;
	}

	/**
	 * Looks up default sizes by profile name and returns {width*height, height*scale}; width 2,
	 * height 3 and scale 4 give {6, 12}. A missing entry gives {0, 0}, and the profile must be set
	 * because its toString is called.
	 */
	private float[] getDefaultSize() {
		SizeInfo[] sinfo = new SizeInfo[] { null };
		sizeTable.tryGetValue(this.getDocTypeValue().toString(), sinfo);
		SizeInfo size = sinfo[0];
		float[] sizes;

		if (size == null) {
			sizes = new float[] {0.0F, 0.0F };
		} else {
			sizes = new float[] {size.width * size.height,size.height * size.scale};
		}

		return sizes;
	}

	/**
	 * Needs setInput first. Returns null past the last page instead of throwing, which is how
	 * buildFrame signals the end; an IOException is printed before being rethrown.
	 */
	private Sampler getImageObject(int index) {
		if (getInput() == null) {
			throw new RuntimeException(MacOutputStream
					.decode(""));
		} else if (!this.hasPageAt(index)) {
			return null;
		} else {
			try {
				return getDecoder().getImageAt(index);
			} catch (IOException e) {
				e.printStackTrace();

				throw new PdfException(e.getMessage(), e);
			}
		}
	}

	/**
	 * Stream counterpart of detectFromBytes: mark and reset around readFully return the stream to
	 * where it started for the reader. Only IOException is caught, giving null.
	 */
	private static ImageLoader detectFromStream(DataInput stream) {
		ImageLoader decoder = null;
		ByteSource2 key;

		// Identify the format from the leading signature bytes
		try {
			byte[] bytes = new byte[8];

			stream.mark();
			stream.readFully(bytes);
			stream.reset();
			if (bytes[0] == 66 && bytes[1] == 77) {
				key = BMP_KEY.Clone();
			} else if (bytes[0] == -119 && bytes[1] == 80 && bytes[2] == 78
					&& bytes[3] == 71 && bytes[4] == 13 && bytes[5] == 10
					&& bytes[6] == 26 && bytes[7] == 10) {
				key = PNG_KEY.Clone();
			} else if (bytes[0] == -1 && bytes[1] == -40) {
				key = JPEG_KEY.Clone();
			} else if (bytes[0] == 71 && bytes[1] == 73 && bytes[2] == 70
					&& bytes[3] == 56 && (bytes[4] == 55 || bytes[4] == 57)
					&& bytes[5] == 97) {
				key = GIF_KEY.Clone();
			} else if (bytes[0] == 73 && bytes[1] == 73 && bytes[2] == 42
					&& bytes[3] == 0 || bytes[0] == 77 && bytes[1] == 77
					&& bytes[2] == 0 && bytes[3] == 42) {
				key = TIFF_ALT_KEY.Clone();
			} else {
				if (bytes[0] != 0 || bytes[1] != 0 || bytes[3] != 0
						|| bytes[2] != 1 && bytes[2] != 2 || bytes[4] <= 0) {
					return null;
				}

				key = PNM_KEY.Clone();
			}
		} catch (IOException e) {
			return decoder;
		}

		decoder = createFromKey(key);
		return decoder;
	}

	/**
	 * Needs setInput first. Without options the request goes to writeRequest, and with options to
	 * writeHeader.
	 */
	private void writeImage(ImageRequest request, WriteOptions options)
			throws IOException {
		if (getInput() == null) {
			throw new RuntimeException(MacOutputStream
					.decode(""));
		} else {
			if (options == null) {
				getStreamSource().writeRequest(request);
			} else {
				// no stream metadata: the image's own metadata travels in the request
				getStreamSource().writeHeader(null, request,
						options);
			}

		}
	}

	/**
	 * Reader fallback by codec base name. When getCodecInfo throws for an unknown key, the
	 * exception is swallowed and turned into the UnsupportedFeatureException thrown below.
	 */
	private static ImageLoader createFromCodecInfo(ByteSource2 key) {
		ImageLoader decoder = null;
		ImageLoader instance = null;

		try {
			decoder = createFromReaders(ImageEncoder.getReadersByFormatName(getCodecInfo(
					key.Clone()).getBaseName()));
			instance = decoder;
		} catch (Exception e) {
			;
		}

		if (decoder == null) {
			PdfVersionProfile docType2 = getDocType(key.Clone());
			String typeName = docType2 != null ? docType2.toString() : key
					.toString();

			throw new UnsupportedFeatureException(StringUtils2.format(
							Strings2
									.decode(""),
					typeName));
		} else {
			return instance;
		}
	}

	/**
	 * Writer counterpart of createFromKey; the key's profile is assigned after setStreamSource, so
	 * it takes precedence over the MIME-derived one.
	 */
	private static ImageLoader createFromKeyStream(ByteSource2 key) {
		BaseWriter writer = createStreamSource(key);
		ImageLoader decoder = null;

		if (writer != null) {
			decoder = new ImageLoader();
			decoder.setStreamSource(writer);
			decoder.docType = getDocType(key);
		}

		return decoder;
	}

	/**
	 * Same as loadFromStream, but for a seekable InputSource.
	 */
	public static ImageLoader loadFromSource(InputSource source) {
		ImageLoader decoder = detectFromBytes(source);

		if (decoder == null) {
			decoder = createFromReaders(ImageEncoder.getReaders(source));
		}

		return decoder;
	}

	/**
	 * Built-in writers exist for the same six keys as the readers; any other key gives null.
	 */
	private static BaseWriter createStreamSource(ByteSource2 key) {
		return BMP_KEY.equals(key) ? new RocumentCoreStub(null)
				: (PNG_KEY.equals(key) ? new ImageStreamWriter(null)
						: (JPEG_KEY.equals(key) ? new ImageRenderer(
								null) : (GIF_KEY.equals(key) ? new PdfImageWriter(
								null)
								: (TIFF_ALT_KEY.equals(key) ? new TiffImageWriter2(
										null)
										: (PNM_KEY.equals(key) ? new PnmImageWriter(
												null) : null)))));
	}

	/**
	 * Writer-side lookup by profile; a null profile becomes ByteSource2.UNKNOWN before
	 * getLoaderForKey runs.
	 */
	public static ImageLoader getLoaderByDocType(PdfVersionProfile docType) {
		return getLoaderForKey(getKeyForDocType(docType).Clone());
	}

	/**
	 * Looks in the writer-side map, falls back to the PNG_KEY entry, and can still return null if
	 * that is missing too; getLoaderForKey treats the resulting failure as not found.
	 */
	public static FontEntry getCodecInfoByKey(ByteSource2 key) {
		FontEntry codecInfo = (FontEntry) getDecoderMap().get(
				key.Clone());

		if (codecInfo == null) {
			codecInfo = (FontEntry) getDecoderMap().get(
					PNG_KEY.Clone());
		}

		return codecInfo;
	}

	/**
	 * Inverse of getDocType over the eight profiles; null or unmatched profiles give
	 * ByteSource2.UNKNOWN. It returns the shared static keys themselves, and the shown callers
	 * clone them.
	 */
	public static ByteSource2 getKeyForDocType(PdfVersionProfile docType) {
		if (docType == null) {
			return ByteSource2.UNKNOWN;
		} else {
			return docType.getKey().equals(
					PdfVersionProfile.getQuinaryInstance().getKey().Clone()) ? BMP_KEY
					: (docType.getKey().equals(
							PdfVersionProfile.getQuaternaryInstance().getKey()
									.Clone()) ? JPEG_KEY
							: (docType.getKey().equals(
									PdfVersionProfile.getTertiaryInstance()
											.getKey().Clone()) ? GIF_KEY
									: (docType.getKey().equals(
											PdfVersionProfile
													.getOctonaryInstance()
													.getKey().Clone()) ? TIFF_KEY
											: (docType
													.getKey()
													.equals(PdfVersionProfile
															.getSenaryInstance()
															.getKey().Clone()) ? ICO_KEY
													: (docType.getKey().equals(
															PdfVersionProfile
																	.getQuinaryAltInstance()
																	.getKey()
																	.Clone()) ? TIFF_ALT_KEY
															: (docType
																	.getKey()
																	.equals(PdfVersionProfile
																			.getPrimaryInstance()
																			.getKey()
																			.Clone()) ? PNG_KEY
																	: (docType.getKey()
																			.equals(PdfVersionProfile
																					.getSeptenaryInstance()
																					.getKey()
																					.Clone()) ? PNM_KEY
																			: ByteSource2.UNKNOWN)))))));
		}
	}

	/**
	 * Builds a frame for the page at pageIndex, or returns null once the index is past the page
	 * count. A RuntimeException while reading metadata is tolerated and leaves the frame without
	 * an owner.
	 */
	public ElementState buildFrame() {
		ElementState frame = null;
		Sampler image = getImageObject(this.pageIndex);

		if (image != null) {
			ElementBase elementBase;

			try {
				elementBase = getPageMetadata(this.pageIndex);
			} catch (RuntimeException e) {
				elementBase = null;
			}

			// A property equal to Image.encryptionKey marks a missing value; when the width is
			// present, it and a second property give the size directly.
			Object width = ((Image) image)
					.getProperty(MacOutputStream.decode(""));
			float[] sizeArray = null;

			if (!width.equals(Image.encryptionKey)) {
				sizeArray = new float[] {
						((Float) width).floatValue(),
						((Float) ((Image) image)
								.getProperty(Strings2.decode(""))).floatValue() };
			} else {
				// Otherwise the size is read from the raw input, and an empty result falls back to
				// getDefaultSize.
				if (getInput() instanceof DataInput) {
					sizeArray = Bits.readFromStream((DataInput) getInput());
				} else if (getInput() instanceof InputSource) {
					sizeArray = Bits.readFromSource((InputSource) getInput());
				}

				if (sizeArray.length == 0) {
					sizeArray = this.getDefaultSize();
				}
			}

			frame = new ElementState(image, null,
					this.getDocTypeValue(), sizeArray[0], sizeArray[1],
					this.getImageKind());
			frame.setOwner(elementBase);
			Object value = ((Image) image)
					.getProperty(MacOutputStream.decode(""));

			// Only bit depths above 32 add a property: 48 stores 2498570, and any other such depth
			// stores 3424269.
			if (!value.equals(Image.encryptionKey)) {
				int bitDepth = ((Integer) value).intValue();

				if (bitDepth > 32) {
					frame.putProperty(Strings2.decode(""),
							Integer.valueOf(bitDepth == 48 ? 2498570 : 3424269));
				}
			}
		}

		return frame;
	}

	public BaseWriter getStreamSource() {
		return this.codec;
	}

	/**
	 * Stores the input and forwards it only to the reader and writer already set; a source set
	 * later is not given it, and a null input is stored without being forwarded.
	 */
	public void setInput(Object input) {
		this.input = input;
		if (input != null) {
			if (this.getDecoder() != null) {
				this.getDecoder().setSource(input);
			}

			if (this.getStreamSource() != null) {
				this.getStreamSource().setOutput(input);
			}
		}

	}

	/**
	 * Replacing the reader also re-derives the profile from its MIME types when it has metadata;
	 * otherwise the previous profile remains.
	 */
	public void setReaderSource(ImagePageSourceBase value) {
		this.decoder = value;
		if (value != null && value.getMetadata() != null) {
			this.docType = findDocTypeByMime(value.getMetadata()
					.getMIMETypes());
		}

	}

	public Object getInput() {
		return this.input;
	}

	/**
	 * Advances before building, so the first call returns page 1; call buildFrame for page 0.
	 */
	public ElementState nextFrame() {
		++this.pageIndex;
		return this.buildFrame();
	}

	public PdfVersionProfile getDocTypeValue() {
		return this.docType;
	}

	/**
	 * Same profile update as setReaderSource, but from the writer's MIME types.
	 */
	public void setStreamSource(BaseWriter value) {
		this.codec = value;
		if (value != null && value.getMetadata() != null) {
			this.docType = findDocTypeByMime(value.getMetadata()
					.getMIMETypes());
		}

	}

	/**
	 * Disposes each side and then clears it, so a second call does nothing; the profile and the
	 * input stay set.
	 */
	@Override
	public void dispose() {
		if (this.getDecoder() != null) {
			this.getDecoder().dispose();
			this.setReaderSource((ImagePageSourceBase) null);
		}

		if (this.getStreamSource() != null) {
			this.getStreamSource().dispose();
			this.setStreamSource((BaseWriter) null);
		}

	}

	/**
	 * Appends one page to an open batch; a null frame throws NullValueException, and a call
	 * outside batch mode throws InvalidStateException.
	 */
	public void addFrame(ElementState frame) {
		if (frame == null) {
			throw new NullValueException(Strings2.decode(""));
		} else if (!this.batchMode) {
			throw new InvalidStateException(MacOutputStream
					.decode(""));
		} else {
			try {
				ImageRequest request = toImageRequest(frame);

				getStreamSource().writePage(request, (WriteOptions) null);
			} catch (IOException e) {

				throw new PdfException(e.getMessage(), e);
			}
		}
	}

	public void setBatchMode(boolean value) {
		this.batchMode = value;
	}

	/**
	 * Finishes the writer and leaves batch mode even when finish fails, because of the finally
	 * block.
	 */
	public void endBatch() {
		if (!this.batchMode) {
			throw new InvalidStateException(Strings2
					.decode(""));
		} else {
			try {
				getStreamSource().finish();
			} catch (IOException e) {

				throw new PdfException(e.getMessage(), e);
			} finally {
				this.batchMode = false;
			}

		}
	}

	/**
	 * Single-image write without options; toImageRequest runs first, so its exceptions surface
	 * before anything reaches the writer.
	 */
	public void writeFrame(ElementState frame) {
		try {
			writeImage(toImageRequest(frame), (WriteOptions) null);
		} catch (IOException e) {

			throw new PdfException(e.getMessage(), e);
		}
	}

	/**
	 * A null or empty list does nothing. In batch mode a multi-page writer is started and given
	 * the first frame, later ones arriving through addFrame; a single-page writer turns batch mode
	 * off and writes the first frame alone, so later addFrame calls throw. Outside batch mode
	 * every frame goes through loadBatchStreaming.
	 */
	public void writeBatch(CursorList frames) {
		if (frames != null && frames.getCount() != 0) {
			if (this.batchMode) {
				if (getStreamSource().supportsMultiplePages()) {
					try {
						getStreamSource().startImage((ElementBase) null);
						ImageRequest request = toImageRequest(frames
								.getItemAt(0));

						getStreamSource().writePage(request,
								(WriteOptions) null);
					} catch (IOException e) {

						throw new PdfException(e.getMessage(), e);
					}
				} else {
					this.setBatchMode(false);
					this.writeFrame(frames.getItemAt(0));
				}
			} else {
				this.loadBatchStreaming(frames);
			}

		}
	}

	/**
	 * Like writeFrame, but non-null options send the request through writeHeader.
	 */
	public void writeFrameWithMeta(ElementState frame, WriteOptions options) {
		try {
			writeImage(toImageRequest(frame), options);
		} catch (IOException e) {

			throw new PdfException(e.getMessage(), e);
		}
	}

	/**
	 * Only calls startImage on the writer with no metadata; no page is written here.
	 */
	public void flushStream() {
		try {
			this.getStreamSource().startImage((ElementBase) null);
		} catch (IOException e) {

			throw new PdfException(e.getMessage(), e);
		}
	}

	public ImagePageSourceBase getDecoder() {
		return decoder;
	}
}
