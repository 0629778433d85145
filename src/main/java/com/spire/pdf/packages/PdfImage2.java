/*
 * Represents one image element of page content. It is kept either as encoded bytes with a CRC32 of
 * them, or as an Image2 decoder whose bytes getBytes encodes on first request. It also holds a
 * position (docState), a size (settings), and an optional color space, mask and filters. The
 * constructors set formatCode from the decoder, from fixed numbers, or by decoding the bytes in
 * readFormatCode. processFormat uses the detected format either to draw the image through a
 * resource node, to keep this object, or to return a detached clone. createRenderer parses the
 * bytes into a content node chosen by their kind.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PdfImage2 extends PdfContentNode implements Cloneable {

	private Point4 docState = Point4.createEmpty();
	private SizeVector settings = new SizeVector();
	private byte[]rawData;

	private long crc;
	public boolean repeatable;
	private int formatCode = 0;
	private ColorRange mask;
	private ImageData2 colorSpace;
	private boolean jpeg = false;
	private boolean enabled = true;
	private PageResource context;
	public DrawItem blockNode;
	private Image2 decoder = null;
	private boolean keepSource = false;
	private EmptyListener[] filters;

	public PdfImage2(Point4 docState, SizeVector settings,
			Image2 decoder, boolean keepSource) {
		// With this constructor rawData stays null, so getBytes later encodes the decoder's image
		// on demand. formatCode stays 0 when decoder is null.
		this.docState = docState;
		this.settings = settings;
		this.decoder = decoder;
		this.keepSource = keepSource;
		if (decoder != null)
			formatCode = decoder.getPixelFormat();
	}

	public PdfImage2(Point4 docState, SizeVector settings,
			byte[] rawData) {
		this(docState, settings, rawData, null);
	}

	public PdfImage2(Point4 docState, SizeVector settings,
			byte[] bytes, ImageData2 colorSpace) {
		this(docState, settings, bytes, colorSpace, Rect3.Unknown);
	}

	public PdfImage2(Point4 docState, SizeVector settings,
			byte[] rawData, ImageData2 colorSpace, int formatCode) {
		this.docState = docState;
		this.settings = settings;
		setColorSpace(colorSpace);
		this.rawData = PdfBitmap2.fixBmpBytes(rawData);
		// The checksum covers the array as passed in, not the array PdfBitmap2.fixBmpBytes
		// returned. A null array fails here when its length is read.
		java.util.zip.CRC32 crc = new java.util.zip.CRC32();
		crc.update(rawData, 0, rawData.length);
		this.crc = crc.getValue();
		Rect3 format = getFormat();
		// For Jfif and Jpeg, formatCode and jpeg keep their defaults of 0 and false, and the
		// formatCode argument is ignored.
		if (format == Rect3.Jfif || format == Rect3.Jpeg) {

		} else {
			this.formatCode = formatCode;
			this.jpeg = isJpegData(this.rawData);
		}
	}

	public PdfImage2(Point4 docState, SizeVector settings,
			byte[] rawData, ImageData2 colorSpace,
			Rect3 colorInfo) {
		this.docState = docState;
		this.settings = settings;
		setColorSpace(colorSpace);
		this.rawData = PdfBitmap2.fixBmpBytes(rawData);
		java.util.zip.CRC32 crc = new java.util.zip.CRC32();
		crc.update(rawData, 0, rawData.length);
		this.crc = crc.getValue();
		// By operator precedence this reads colorInfo == null || (not JpegMarker && not Png). The
		// Rect3.Unknown passed by the four-argument constructor therefore takes this branch, and
		// the format is detected from the bytes.
		if (colorInfo == null || colorInfo != Rect3.JpegMarker
				&& colorInfo != Rect3.Png) {
			Rect3 format = getFormat();
			// These formats and empty data get a fixed code, which keeps readFormatCode, with its
			// full decode, away from these bytes.
			if (format == Rect3.Jpeg
					|| format == Rect3.Jfif
					|| format == Rect3.Unknown || rawData.length == 0) {
				this.formatCode = 2498570;
			} else {
				this.formatCode = readFormatCode(this.rawData);
				this.jpeg = isJpegData(this.rawData);
			}
		} else {
			if (colorInfo == Rect3.JpegMarker) {
				this.formatCode = 137224;
				this.jpeg = isJpegData(this.rawData);
			} else {
				// Png gets the fixed code, and enabled is set to true, the same as its field
				// default.
				setEnabled(true);
				this.formatCode = 2498570;
			}

		}
	}

	public PdfImage2(Point4 docState, SizeVector settings,
			byte[] rawData, ImageData2 colorSpace, ColorRange mask) {
		// Delegates to the four-argument form, so the format is still detected from the bytes, and
		// then stores the mask that renderInto uses later.
		this(docState, settings, rawData, colorSpace);
		this.mask = mask;

	}

	private PdfImage2 cloneImage() {
		return (PdfImage2) this.cloneObject();
	}

	private boolean isJpegData(byte[] data) {
		if (data == null || data.length <= 3) {
			return false;
		}

		// "Photoshop" marker
		if (data.length > 14 && (data[6] & 0xff) == 0x50
				&& (data[7] & 0xff) == 0x68 && (data[8] & 0xff) == 0x6f
				&& (data[9] & 0xff) == 0x74 && (data[10] & 0xff) == 0x6f
				&& (data[11] & 0xff) == 0x73 && (data[12] & 0xff) == 0x68
				&& (data[13] & 0xff) == 0x6f && (data[14] & 0xff) == 0x70) {
			return false;
		}

		// "JFIF" header with "Adobe" marker; a match does not change the result
		if (data.length > 32 && (data[6] & 0xff) == 0x4a
				&& (data[7] & 0xff) == 0x46 && (data[8] & 0xff) == 0x49
				&& (data[9] & 0xff) == 0x46 && (data[10] & 0xff) == 0x00
				&& (data[24] & 0xff) == 0x41 && (data[25] & 0xff) == 0x64
				&& (data[26] & 0xff) == 0x6f && (data[27] & 0xff) == 0x62
				&& (data[28] & 0xff) == 0x65 && (data[29] & 0xff) == 0x00
				&& (data[30] & 0xff) == 0x64 && (data[31] & 0xff) == 0x00) {
		}

		return false;
	}

	/**
	 * Builds a whole Image2 from the bytes just to read its pixel format, so each call costs a
	 * full decode. Callers are the five-argument constructor and setRawData.
	 */
	private int readFormatCode(byte[] data) {
		ByteArrayStream ms = new ByteArrayStream(data);
		Image2 decoder = Image2.fromStream(ms);
		return decoder.getPixelFormat();
	}

	public static PdfImage2 fromSource(Point4 docState,
			SizeVector settings, InputSource source) {
		byte[] bytes = ByteCodec3.readAllBytes(source);
		return new PdfImage2(docState, settings, bytes);
	}

	public static PdfImage2 fromFile(Point4 docState,
			SizeVector settings, String fileName) {
		// The stream is closed in finally, so it is released even if reading or the constructor
		// throws.
		FileStream stream = new FileStream(fileName, 3, 1);
		try {
			byte[] bytes = ByteCodec3.readAllBytes(stream);
			return new PdfImage2(docState, settings, bytes);
		} finally {
			stream.close();
		}
	}

	public static PdfImage2 detach(PdfImage2 other) {
		// The clone is shallow, so it starts out sharing arrays, mask and filters with other.
		// setRawData then gives it its own bytes, a recomputed formatCode and no cached decoder,
		// but it keeps the crc copied from other. Its color space is cleared.
		PdfImage2 clone = other.cloneImage();
		clone.setRawData(ByteCodec3.readResourceBytes());
		clone.setColorSpace(null);
		return clone;
	}

	private void renderInto(PdfResources resources, ElementVisitor buffer) {
		// Looks up a node for this image in resources, keyed by the visitor's ImageNode type. When
		// the result is null, nothing is drawn.
		PdfContentNode blueprint = resources.getNode(this,
				new ReverseLookupTable2(TypeUtil.typeFor(buffer, ImageNode.class)));
		if (blueprint != null) {
			FilterUtil.applyFilters(blueprint, this.filters);

			// the mask is applied as an extra filter
			if (mask != null)
				FilterUtil.applyFilters(blueprint,
						new EmptyListener[] { new OperandRewriter(mask) });

			blueprint.accept(buffer);
		}
	}

	public PdfContentNode createRenderer(boolean inTextMode) {

		// getBytes may encode the decoder's image here, and it caches the result in rawData.
		ParserInput nodeContext = new ParserInput(getBytes());

		PdfContentNode ret = null;

		ReverseLookupTable2 elementInfo = new ReverseLookupTable2();
		// The text-mode flag is set before a builder is chosen, so every branch sees it.
		elementInfo.setFlagD(inTextMode);

		// Inline images and shading patterns are checked before the kind. Kinds 3 and 4 each get
		// their own builder, and only kind 4 turns on flagE, and only for a repeatable image.
		if (nodeContext.isInlineImage() || nodeContext.isShadingPattern()) {
			ret = new ContentStreamParser2(nodeContext, elementInfo)
					.process(getSettings(), false);
		} else if (nodeContext.getKind() == 3) {
			ret = new PageLayoutPart(nodeContext, elementInfo).process(
					getSettings(), false);
		} else if (nodeContext.getKind() == 4) {
			ShadingLayoutPart builder = new ShadingLayoutPart(nodeContext,
					elementInfo);

			if (isRepeatable())
				elementInfo.setFlagE(true);
			ret = builder.process(getSettings(), false);
		} else {
			ret = new DefaultLayoutPart(nodeContext, elementInfo)
					.process(getSettings(), false);
		}

		if (ret != null) {
			// Only a built node receives the context resource; a null result is returned as it is.
			ret.setResource(getContext());
		}

		return ret;
	}

	public Rect3 getFormat() {
		return ImageDecoder.detectFormat(this.rawData);
	}

	public ColorRange getMask() {
		return this.mask;
	}

	public void setSettings(SizeVector options) {
		this.settings = options;
	}

	public Image2 getDecoder() {
		// Decodes the bytes once and caches the decoder. setRawData clears the cache, so the next
		// call decodes the new bytes.
		if (decoder == null)
			decoder = Image2
					.fromStream(new ByteArrayStream(getBytes()));
		return decoder;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public Image2 getDecoderIfLoaded() {
		// Unlike getDecoder, this never decodes. It yields null when no decoder exists yet or when
		// the decoder has no sources.
		return decoder == null || decoder.getSources().length <= 0 ? null
				: decoder;
	}

	public void setRawData(byte[] data) {
		rawData = data;
		// formatCode is recomputed by a full decode of the new bytes, while crc is left at its
		// earlier value.
		formatCode = readFormatCode(rawData);
		// a decoder of the data before is stale now
		decoder = null;
	}

	public byte[] getRawData() {
		return rawData;
	}

	public long getCrc() {
		return crc;
	}

	public boolean isRepeatable() {
		return repeatable;
	}

	public ImageData2 getColorSpace() {
		return colorSpace;
	}

	public void setColorSpace(ImageData2 newColorSpace) {
		colorSpace = newColorSpace;
	}

	public RectF2 createEncoder() {
		return new RectF2(docState, this.settings);
	}

	public boolean isJpegData() {
		// True only for these four pixel-format codes. The separate jpeg field, read by isJpeg, is
		// set by the constructors instead.
		if (formatCode == 0x10000)
			return true;
		if (formatCode == 0x30101)
			return true;
		if (formatCode == 0x30402)
			return true;
		if (formatCode == 0x30803)
			return true;
		return false;
	}

	public EmptyListener[] getFilters() {
		return filters;
	}

	@Override
	public void accept(ElementVisitor buffer) {
		buffer.visitImage(this);
	}

	public SizeVector getSettings() {
		return settings;
	}

	/** The image's size on the page. */
	public SizeVector getSize() {
		return settings;
	}

	/** The rectangle the image covers: its position and size. */
	public PdfRectangle2 getBounds() {
		return new PdfRectangle2(docState, settings);
	}

	public void setDocState(Point4 docState) {
		this.docState = docState;
	}

	public void setRepeatable(boolean repeatable) {
		this.repeatable = repeatable;
	}

	public void setContext(PageResource context) {
		this.context = context;
	}

	public KeyType getImageInfo() {
		return ImageDecoder.readImageInfo(getBytes());
	}

	public PageResource getContext() {
		return this.context;
	}

	public Point4 getDocState() {
		// Returns a copy, so callers cannot move the image by changing the returned point.
		// setDocState, by contrast, stores its argument without copying.
		return docState.copy();
	}

	public byte[] getBytes() {
		// Encodes only when there are no bytes yet and a decoder exists. The result is cached in
		// rawData, so later calls return it and later changes to the decoder are not re-encoded.
		if (rawData == null && decoder != null) {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			try {
				// Either keepSource or bit value 2 in the decoder's flags selects the first of the
				// two encoder format names.
				if (this.keepSource
						|| (this.decoder.getFlags() & 2) > 0)
					ImageEncoder.write(decoder.toImage(),ValueBase.decodeString(""),stream);
				else
					ImageEncoder.write(decoder.toImage(),StringDecoder.decode(""),stream);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// After an IOException the trace is printed, and whatever the stream holds is still
			// stored. A failed encode is therefore cached as an empty or partial array.
			rawData = stream.toByteArray();
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return rawData;
	}

	public void setFilters(EmptyListener[] filters) {
		this.filters = filters;
	}

	public boolean isJpeg()
	{
		return this.jpeg;
	}

	@Override
	public Object cloneObject() {
		try {
			// The checked exception is rethrown unchecked, so callers need no try block. The copy
			// is shallow and shares arrays and referenced objects.
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public PdfImage2 processFormat(ElementVisitor buffer,
			PdfResources resources) {
		Rect3 format = getFormat();
		switch (format) {
		// the metafiles are drawn as their records, the formats a page takes as they are kept
		// (the grouping ContentRecorder.processCommand makes); the names are the detection's
		// (ImageDecoder.detectFormat: Jpeg a Windows metafile, Jfif an enhanced one, JpegMarker a JPEG)
		case Jfif:
		case Jpeg:
			renderInto(resources, buffer);
			return null;
		case Unknown:
		case Png:
		case Bmp:
		case Gif:
		case Tiff:
		case JpegMarker:
			return this;
		// Any format not listed gets a detached clone, so this instance keeps its own bytes and
		// color space.
		default:
			return detach(this);
		}
	}

	public void setEnabled(boolean ispaused) {
		this.enabled = ispaused;
	}

	public void setMask(ColorRange mask) {
		this.mask = mask;
	}

}
