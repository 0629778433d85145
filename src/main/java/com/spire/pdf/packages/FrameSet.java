/*
 * Holds an ordered list of image items under one logical screen header and an optional global
 * colour palette, and treats them as one multi-frame bitmap surface. Constructors either adopt a
 * ready header and item list or build the header from a single bitmap and palette choice. Colour
 * operations walk every Bitmap3 item and rewrite either that frame's own palette or the shared
 * global palette. Size operations change every frame and then copy the new size into the header.
 * applyStream serializes the header, the global palette, each item and an optional trailer byte,
 * in list order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public final class FrameSet extends AbstractBitmapSurface {

	/**
	 * Order here is the serialization order used by applyStream; AbstractDrawable items added
	 * through this class have their parent set to this instance.
	 */
	private final List<ImageItem> items = new List<ImageItem>();
	/**
	 * Never replaced after construction, only mutated: size setters rewrite its dimensions and
	 * onPaintChanged keeps its global table flag and colour count in step with the palette.
	 */
	private final GifLogicalScreen header;
	/**
	 * When true, applyStream appends the trailer byte after the last item.
	 */
	private boolean terminated;
	/**
	 * Can be null after clearAll, removeItem, disposal or setCurrentImage(null); setSmoothing2,
	 * hasAlpha, getCompression, setStride and setFrame dereference it without a null check.
	 */
	private Bitmap3 currentImage;

	/**
	 * Unlike addItem, the items are not checked for an existing foreign parent; each drawable is
	 * simply reparented to this before the whole array is appended. The palette goes to the
	 * superclass constructor rather than through setPaint.
	 */
	public FrameSet(GifLogicalScreen header, ImageItem[] items, ColorPalette paint, boolean terminated, Bitmap3 currentImage) {
		super(paint);
		this.header = header;
		for (int i = 0; i < items.length; i++) {
			AbstractDrawable drawable = TypeUtil.castAs(items[i],
					AbstractDrawable.class);
			if (drawable != null) {
				drawable.setParent(this);
			}
		}
		this.items.addRange(ArrayBase2.asList(items));
		this.terminated = terminated;
		this.currentImage = currentImage;
		setDelegate(new ProxyCipherWrapper(this));
	}

	public FrameSet(Bitmap3 image2) {
		this(image2, null);
	}

	/**
	 * Defaults: unsorted table, colour resolution, background index and pixel aspect of 0, and the
	 * trailer enabled.
	 */
	public FrameSet(Bitmap3 image2, ColorPalette initialPalette) {
		this(image2, initialPalette, false, (byte) 0, (byte) 0, (byte) 0,
				true);
	}

	public FrameSet(Bitmap3 image2, ColorPalette initialPalette, boolean sorted,
						byte colorResolution, byte backgroundIndex,
						byte pixelAspect, boolean terminated) {
		// The bitmap must be non-null and must not already belong to another container.
		if (image2 == null) {
			throw new NullValueException(
					StringDecoder.decodeString(""));
		}
		if (image2.getParent() != null) {
			throw new ArgumentException(
					JpegBlockDecoder.decodeString(""), StringDecoder.decodeString(""));
		}

		// Three cases: an explicit palette becomes the global table with the given sort and
		// resolution flags; otherwise a bitmap with its own palette leaves no global table and a
		// count of 0; otherwise a default palette is created and used as the global table.
		ColorPalette paint = image2.getPaint();
		int colorCount;
		byte flags;
		if (initialPalette != null) {
			colorCount = initialPalette.getSize();
			flags = GifLogicalScreen.packFlags(colorCount, true, sorted,
					colorResolution);
		} else if (paint != null) {
			colorCount = 0;
			flags = GifLogicalScreen.packFlags(colorCount, false, false, (byte) 0);
		} else {
			initialPalette = PaletteFactory.createDefault();
			colorCount = initialPalette.getSize();
			flags = GifLogicalScreen.packFlags(colorCount, true, false, (byte) 0);
		}

		GifLogicalScreen descriptor = new GifLogicalScreen(
				TypeUtil.encodeSize(image2.getHeight(), 9),
				TypeUtil.encodeSize(image2.getWidth(), 9), flags, backgroundIndex,
				pixelAspect);
		// The colour count decoded back from the packed flags must equal the palette size; the
		// check is skipped when colorCount is 0, which is the no-global-table case.
		if (descriptor.getColorCount() != colorCount && colorCount > 0) {
			throw new FormatException2(
					JpegBlockDecoder.decodeString(""));
		}
		// The header is assigned before setPaint because the onPaintChanged override writes the
		// table flag and colour count into it; in the image-palette branch initialPalette is still
		// null, so the global table flag stays cleared.
		this.header = descriptor;
		this.items.addItem(image2);
		image2.setParent(this);
		this.currentImage = image2;
		this.terminated = terminated;
		setPaint(initialPalette);
		setDelegate(new ProxyCipherWrapper(this));
	}

	/**
	 * Same value as getCurrentImage, reachable without an instance method call.
	 */
	public static Bitmap3 currentImageOf(FrameSet frameSet) {
		return frameSet.currentImage;
	}

	/**
	 * Works in two passes: each original pixel value is first turned into its index in oldPalette
	 * through a PixelReader and stored as a byte, then that index is looked up in newPalette. The
	 * callers build newPalette entry by entry from oldPalette, so a pixel equal to old entry 3
	 * becomes new entry 3.
	 */
	private int[] remapIndices(ColorPalette oldPalette, ColorPalette newPalette,
							   int[] originalPixels) {
		byte[] index = new byte[originalPixels.length];
		int cursor = -1;
		PixelReader indexByte = new PixelReader(oldPalette);
		for (int j : originalPixels) {
			index[++cursor] = TypeUtil.clampToByte(indexByte
					.readPixel(j), 9);
		}
		int[] newPixels = new int[originalPixels.length];
		int l = 0;
		for (byte b : index) {
			newPixels[l++] = newPalette.getEntries()[TypeUtil.widenToInt(b, 6)];
		}
		return newPixels;
	}

	@Override
	public int getWidth() {
		return TypeUtil.widenToInt(header.getHeight(), 8);
	}

	/**
	 * Only StreamSource3 items are asked; the scan stops at the first one that is not readable. An
	 * empty list, or one with no stream sources, yields true.
	 */
	@Override
	public final boolean isReadable() {
		ImageItem[] items = getItems();
		boolean canRead = true;
		for (int i = 0; i < items.length; i++) {
			if (TypeUtil.isInstance(items[i], StreamSource3.class)) {
				canRead = TypeUtil.castAs(items[i], StreamSource3.class)
						.isReadable();
				if (!canRead) {
					break;
				}
			}
		}
		return canRead;
	}

	public boolean isTerminated() {
		return terminated;
	}

	@Override
	public void setSmoothing2(boolean value) {
		currentImage.setSmoothing2(value);
	}

	/**
	 * Disposes every item that is Disposable2, then drops all items and the current image before
	 * the superclass cleanup; the items' parent links are left as they were.
	 */
	@Override
	public void disposeManaged() {
		for (ImageItem item : items) {
			Disposable2 disposable = TypeUtil.castAs(item,
					Disposable2.class);
			if (disposable != null) {
				disposable.dispose();
			}
		}
		items.clear();
		currentImage = null;
		super.disposeManaged();
	}

	/**
	 * Unlike disposeManaged, items are neither disposed nor unparented, and the header keeps its
	 * old size and flags.
	 */
	public void clearAll() {
		throwIfDisposed();
		items.clear();
		currentImage = null;
	}

	@Override
	public int getHeight() {
		return TypeUtil.widenToInt(header.getWidth(), 8);
	}

	/**
	 * A null item or a drawable owned by another parent is rejected; a drawable already parented
	 * to this is accepted again, so the list can then hold it twice.
	 */
	public void insertItem(int index, ImageItem item) {
		throwIfDisposed();
		if (item == null) {
			throw new NullValueException("");
		}
		AbstractDrawable drawable = TypeUtil.castAs(item,
				AbstractDrawable.class);
		if (drawable != null && drawable.getParent() != null
				&& drawable.getParent() != this) {
			throw new CalendarException("",
					JpegBlockDecoder.decodeString(""));
		}
		// The parent is set only after the list insert succeeds, so an insert that throws leaves
		// the item's parent unchanged.
		items.insertItem(index, item);
		if (drawable != null) {
			drawable.setParent(this);
		}
	}

	@Override
	public void onPaintChanging(ColorPalette oldPalette, ColorPalette newPalette) {
		// A global palette must hold a power of two entries from 2 to 256; null is allowed and
		// means no global table.
		if (newPalette != null && newPalette.getSize() != 2
				&& newPalette.getSize() != 4 && newPalette.getSize() != 8
				&& newPalette.getSize() != 16 && newPalette.getSize() != 32
				&& newPalette.getSize() != 64 && newPalette.getSize() != 128
				&& newPalette.getSize() != 256) {
			throw new FormatException2(
					StringDecoder.decodeString(""));
		}
		super.onPaintChanging(oldPalette, newPalette);
	}

	@Override
	public boolean hasAlpha() {
		return currentImage.hasAlpha();
	}

	public void setFrame(int frameIndex) {
		throwIfDisposed();
		// frameIndex is passed to setStride on every Bitmap3 item, not only the current one; the
		// header size is then copied from the current image, which must exist.
		for (ImageItem item : items) {
			if (TypeUtil.isInstance(item, Bitmap3.class)) {
				TypeUtil.castAs(item, Bitmap3.class)
						.setStride(frameIndex);
			}
		}
		header.setWidth(TypeUtil.encodeSize(currentImage
				.getHeight(), 9));
		header.setHeight(TypeUtil.encodeSize(currentImage
				.getWidth(), 9));
	}

	public void setFlags(byte value) {
		header.setPixelAspect(value);
	}

	/**
	 * For each Bitmap3 item: read its pixels over the full canvas, apply the factor to a palette's
	 * entries in place, wrap them as a new palette, remap the pixels and write them back. A frame
	 * with its own palette gets its own new palette; frames that use the global palette share it,
	 * so only the first such frame replaces it and writes pixels, and later ones are left as is
	 * because their colours already changed. currentImageIndex counts frames finished so far and
	 * labels the wrapped exception, so earlier frames stay changed when one fails.
	 */
	@Override
	public void setHorizontalScale(float factor) {
		throwIfDisposed();
		int currentImageIndex = 0;
		boolean paletteChanged = false;
		for (ImageItem item : items) {
			Bitmap3 image2 = TypeUtil.castAs(item,
					Bitmap3.class);
			if (image2 == null) {
				continue;
			}
			try {
				Rectangle region = new Rectangle(0, 0, getHeight(),
						getWidth());
				int[] indexedPixels = image2.readPixelData(region
						.Clone());
				ColorPalette palette = image2.getPaint() != null ? image2.getPaint()
						: getPaint();
				int[] entries = palette.getEntries();
				PixelOps.applyFactor(entries, factor);
				ColorPalette newPaint = new CodePointArray(entries);
				if (image2.getPaint() != null) {
					image2.setPaint(newPaint);
					int[] newPixels = remapIndices(palette, newPaint,
							indexedPixels);
					image2.writeRegion(region.Clone(),
							newPixels);
				} else if (!paletteChanged) {
					setPaint(newPaint);
					int[] newPixels = remapIndices(palette, newPaint,
							indexedPixels);
					writeRegion(region.Clone(), newPixels);
					paletteChanged = true;
				}
				currentImageIndex++;
			} catch (RuntimeException ex) {
				throw new PdfExceptionBase(StringUtils2.concatAll(
						JpegBlockDecoder.decodeString(""),
						IntegerHelper.toDecimalString(currentImageIndex)), ex);
			}
		}
	}

	@Override
	public void setRegion(Rectangle region) {
		throwIfDisposed();
		if (region.isEmpty() || region.getX() < 0 || region.getY() < 0
				|| region.getWidth() < 0 || region.getHeight() < 0) {
			throw new ArgumentException(
					StringDecoder.decodeString(""),
					JpegBlockDecoder.decodeString(""));
		}
		if (!getFont().containsRect(region.Clone())) {
			throw new ArgumentException(
					StringDecoder.decodeString(""),
					JpegBlockDecoder.decodeString(""));
		}

		int currentImageIndex = 0;
		for (ImageItem item : items) {
			Bitmap3 image2 = TypeUtil.castAs(item,
					Bitmap3.class);
			if (image2 == null) {
				continue;
			}
			try {
				image2.setRegion(region.Clone());
				currentImageIndex++;
			} catch (RuntimeException ex) {
				throw new PdfExceptionBase(StringUtils2.concatAll(
						StringDecoder.decodeString(""),
						IntegerHelper.toDecimalString(currentImageIndex)), ex);
			}
		}
		header.setWidth(TypeUtil.encodeSize(region.getWidth(), 9));
		header.setHeight(TypeUtil.encodeSize(region.getHeight(), 9));
	}

	public Bitmap3 getCurrentImage() {
		return currentImage;
	}

	@Override
	public int getBitDepth() {
		return (getPaint() != null && TypeUtil.widenToInt(Byte.valueOf(header
				.getBackgroundIndex()), 6) < getPaint().getSize()) ? getPaint()
				.getEntryAt(
						TypeUtil.widenToInt(Byte.valueOf(header.getBackgroundIndex()), 6))
				: 0;
	}

	public void setTerminated(boolean value) {
		terminated = value;
	}

	@Override
	public void setMaskValue(byte depth) {
		throwIfDisposed();
		int currentImageIndex = 0;
		for (ImageItem item : items) {
			Bitmap3 image2 = TypeUtil.castAs(item,
					Bitmap3.class);
			if (image2 == null) {
				continue;
			}
			try {
				int[] entries = (image2.getPaint() != null) ? image2
						.getPaint().getEntries()
						: getPaint().getEntries();

				int i = 0;
				for (int j : entries) {
					int grayByte = TypeUtil.widenToInt(TypeUtil
							.clampToByte(
									((j >> 16) & 0xFF) * 0.2126
											+ ((j >> 8) & 0xFF) * 0.7152
											+ (j & 0xFF) * 0.0722, 14), 6);
					final byte b = (byte) (grayByte > TypeUtil.widenToInt(depth,
							6) ? 255 : 0);
					int alpha = j & 0xFF000000;
					entries[i++] = alpha | (TypeUtil.widenToInt(b, 6) << 16)
							| (TypeUtil.widenToInt(b, 6) << 8)
							| TypeUtil.widenToInt(b, 6);
				}
				if (image2.getPaint() != null) {
					image2.setPaint(new CodePointArray(entries));
				} else {
					setPaint(new CodePointArray(entries));
				}
				currentImageIndex++;
			} catch (RuntimeException ex) {
				throw new PdfExceptionBase(StringUtils2.concatAll(
						StringDecoder.decodeString(""),
						IntegerHelper.toDecimalString(currentImageIndex)), ex);
			}
		}
	}

	public void setCompressed(boolean value) {
		header.setSorted(value);
	}

	/**
	 * Same ownership rules as insertItem, but appends; the parent is set only after the list
	 * accepts the item.
	 */
	public void addItem(ImageItem item) {
		throwIfDisposed();
		if (item == null) {
			throw new NullValueException("");
		}
		AbstractDrawable drawable = TypeUtil.castAs(item,
				AbstractDrawable.class);
		if (drawable != null && drawable.getParent() != null
				&& drawable.getParent() != this) {
			throw new CalendarException("",
					StringDecoder.decodeString(""));
		}
		items.addItem(item);
		if (drawable != null) {
			drawable.setParent(this);
		}
	}

	/**
	 * A drawable must be parented to this, while a non-drawable item is removed without that
	 * check. The parent link is cleared, and the current image is dropped if it was the removed
	 * item.
	 */
	public void removeItem(ImageItem item) {
		throwIfDisposed();
		if (item == null) {
			throw new NullValueException("");
		}
		AbstractDrawable drawable = TypeUtil.castAs(item,
				AbstractDrawable.class);
		if (drawable != null && drawable.getParent() != this) {
			throw new CalendarException("",
					JpegBlockDecoder.decodeString(""));
		}
		items.removeItem(item);
		if (drawable != null) {
			drawable.setParent(null);
		}
		if (currentImage == item) {
			currentImage = null;
		}
	}

	@Override
	public void flush() {
		throwIfDisposed();
		int currentImageIndex = 0;
		for (ImageItem item : items) {
			Bitmap3 image2 = TypeUtil.castAs(item,
					Bitmap3.class);
			if (image2 == null) {
				continue;
			}
			try {
				int[] entries = (image2.getPaint() != null) ? image2
						.getPaint().getEntries()
						: getPaint().getEntries();
				final byte threshold = PixelOps
						.computeLuminanceThreshold(entries);
				int i = 0;
				for (int j : entries) {
					// Alpha is taken as an unsigned byte and shifted back into the top bits, so it
					// keeps the same value as in the source entry.
					int alpha = (j >> 24) & 0xFF;
					int grayByte = TypeUtil.widenToInt(TypeUtil
							.clampToByte(
									((j >> 16) & 0xFF) * 0.2126
											+ ((j >> 8) & 0xFF) * 0.7152
											+ (j & 0xFF) * 0.0722, 14), 6);
					final byte b = (byte) (grayByte > TypeUtil
							.widenToInt(threshold, 6) ? 255
							: 0);

					entries[i++] = (alpha << 24)
							| (TypeUtil.widenToInt(b, 6) << 16)
							| (TypeUtil.widenToInt(b, 6) << 8)
							| TypeUtil.widenToInt(b, 6);
				}
				if (image2.getPaint() != null) {
					image2.setPaint(new CodePointArray(entries));
				} else {
					setPaint(new CodePointArray(entries));
				}
				currentImageIndex++;
			} catch (RuntimeException ex) {
				throw new PdfExceptionBase(
						StringUtils2.concatAll(
								JpegBlockDecoder
										.decodeString(""),
								IntegerHelper.toDecimalString(currentImageIndex)),
						ex);
			}

		}
	}

	@Override
	public void applyStream(InputSource stream) {
		throwIfDisposed();
		ExifSerializer writer = new ExifSerializer(stream);
		try {
			header.write(writer);
			if (getPaint() != null) {
				BufferCodec.writeInts(writer, getPaint());
			}
			for (ImageItem item : items) {
				item.writeTo(writer.openStream());
			}
			if (terminated) {
				// trailer byte ';'
				writer.writeByte((byte) 59);
			}
			// The writer's offset is moved to the end of the written data before it is disposed.
			writer.setOffset(writer.getLength());
		} finally {
			if (writer != null) {
				writer.dispose();
			}
		}
	}

	public byte getFormat() {
		return header.getBackgroundIndex();
	}

	@Override
	public int getStride() {
		// 0 when there is no current image, so this getter does not throw after clearAll or
		// removal.
		return currentImage != null ? currentImage.getStride() : 0;
	}

	public void resize(int newWidth, int newHeight, int padAlpha) {
		// Each scale is the decoded new size divided by the current canvas size, and every frame
		// is scaled by it so frames keep their proportions. With a scale of 0.5, a frame dimension
		// of 50 is passed as 50*0.5+0.5 = 25.5 before conversion. The header then takes the new
		// size.
		throwIfDisposed();
		double widthScale = TypeUtil.decodeSize(newWidth,
				9)
				/ getHeight();
		double heightScale = TypeUtil.decodeSize(newHeight,
				9)
				/ getWidth();
		for (ImageItem item : items) {
			Bitmap3 image2 = TypeUtil.castAs(item,
					Bitmap3.class);
			if (image2 == null) {
				continue;
			}
			image2.setPixelValue(TypeUtil.widenToInt(image2.getHeight()
					* widthScale + 0.5, 14), TypeUtil
					.widenToInt(image2.getWidth() * heightScale + 0.5, 14),
					padAlpha);
		}
		header.setWidth(TypeUtil.encodeSize(newWidth, 9));
		header.setHeight(TypeUtil.encodeSize(newHeight, 9));
	}

	@Override
	public void setStride(int stride) {
		// Only the current image is changed, so a current image is required; the header size is
		// then copied from it.
		throwIfDisposed();
		currentImage.setStride(stride);
		header.setWidth(TypeUtil.encodeSize(currentImage
				.getHeight(), 9));
		header.setHeight(TypeUtil.encodeSize(currentImage
				.getWidth(), 9));
	}

	@Override
	public void setRgbColor(float redScale, float greenScale,
							float blueScale) {
		throwIfDisposed();
		int paletteIndex = 0;
		boolean paletteChanged = false;
		for (ImageItem item : items) {
			Bitmap3 image2 = TypeUtil.castAs(item,
					Bitmap3.class);
			if (image2 == null) {
				continue;
			}
			try {
				Rectangle region = new Rectangle(0, 0, getHeight(),
						getWidth());
				int[] indexedPixels = image2.readPixelData(region
						.Clone());
				ColorPalette paint = image2.getPaint() != null ? image2.getPaint()
						: getPaint();
				int[] entries = paint.getEntries();
				PixelOps.applyRgbScale(entries, redScale, greenScale, blueScale);
				ColorPalette newPalette = new CodePointArray(entries);
				if (image2.getPaint() != null) {
					image2.setPaint(newPalette);
					int[] newPixels = remapIndices(paint, newPalette,
							indexedPixels);
					image2.writeRegion(region.Clone(),
							newPixels);
				} else if (!paletteChanged) {
					setPaint(newPalette);
					int[] newPixels = remapIndices(paint, newPalette,
							indexedPixels);
					writeRegion(region.Clone(), newPixels);
					paletteChanged = true;
				}
				paletteIndex++;
			} catch (RuntimeException ex) {
				throw new PdfExceptionBase(StringUtils2.concatAll(
						StringDecoder.decodeString(""),
						IntegerHelper.toDecimalString(paletteIndex)), ex);
			}
		}
	}

	public byte getPixelDepth() {
		return header.getColorResolution();
	}

	public byte getCompression2() {
		return header.getPixelAspect();
	}

	@Override
	public void setPixelValue(int width, int height, int padAlpha) {
		// Both sizes must be positive. Every frame is set to exactly width by height, unlike
		// resize, which scales frames proportionally, and the header then takes the same size.
		throwIfDisposed();
		if (width <= 0) {
			throw new CalendarException(
					StringDecoder.decodeString(""), JpegBlockDecoder.decodeString(""));
		}
		if (height <= 0) {
			throw new CalendarException(
					StringDecoder.decodeString(""), JpegBlockDecoder.decodeString(""));
		}

		for (ImageItem item : items) {
			Bitmap3 image2 = TypeUtil.castAs(item,
					Bitmap3.class);
			if (image2 == null) {
				continue;
			}
			image2.setPixelValue(width, height, padAlpha);
		}
		header.setWidth(TypeUtil.encodeSize(width, 9));
		header.setHeight(TypeUtil.encodeSize(height, 9));
	}

	@Override
	public void onPaintChanged(ColorPalette oldPaint, ColorPalette newPaint) {
		// Keeps the header's global table flag matching whether a palette exists; on null the
		// stored colour count is left unchanged.
		header.setHasGlobalColorTable(newPaint != null);
		if (newPaint != null) {
			header.setColorCount(newPaint.getSize());
		}
		super.onPaintChanged(oldPaint, newPaint);
	}

	@Override
	public void setOpacity(int padTransparentValue) {
		// The background index becomes the palette position found for the given colour; with no
		// global palette this does nothing.
		if (getPaint() != null) {
			header.setBackgroundIndex(TypeUtil.clampToByte(getPaint()
					.lookupIndex(padTransparentValue), 9));
		}
	}

	@Override
	public final void detachStream() {
		// Detaches only StreamSource3 items; other items are skipped.
		for (ImageItem item : getItems()) {
			if (TypeUtil.isInstance(item, StreamSource3.class)) {
				TypeUtil.castAs(item, StreamSource3.class)
						.detachStream();
			}
		}
	}

	public boolean hasAlpha2() {
		return header.isSorted();
	}

	@Override
	public void writeRows(Rectangle region, int[] flags) {
		// Pixels go only into the current image, so one must be set.
		if (null == currentImage) {
			throw new FormatException2(
					JpegBlockDecoder.decodeString(""));
		}
		currentImage.writeRegion(region.Clone(), flags);
	}

	public void setDepth(byte value) {
		header.setColorResolution(value);
	}

	public void setCurrentImage(Bitmap3 value) {
		// A non-null bitmap must already be a child of this container, through a constructor,
		// addItem or insertItem; null is accepted and clears the selection.
		if (value != null) {
			if (value.getParent() == null || value.getParent() != this) {
				throw new FormatException2(
						StringDecoder.decodeString(""));
			}
		}
		this.currentImage = value;
	}

	@Override
	public void setBlur(float gray) {
		// Uses the same scale for all three channels through setRgbColor.
		setRgbColor(gray, gray, gray);
	}

	@Override
	public void setInterpolation() {
		throwIfDisposed();
		int currentImageIndex = 0;
		for (ImageItem item : items) {
			Bitmap3 image2 = TypeUtil.castAs(item,
					Bitmap3.class);
			if (image2 == null) {
				continue;
			}
			try {
				int[] entries = (image2.getPaint() != null) ? image2
						.getPaint().getEntries()
						: getPaint().getEntries();

				int i = 0;
				for (int j : entries) {
					final byte gray = TypeUtil
							.clampToByte(((j >> 16) & 0xFF) * 0.2126
									+ ((j >> 8) & 0xFF) * 0.7152
									+ (j & 0xFF) * 0.0722, 14);
					int pixel = j & 0xFF000000 | (TypeUtil.widenToInt(gray, 6) << 16)
							| (TypeUtil.widenToInt(gray, 6) << 8)
							| TypeUtil.widenToInt(gray, 6);

					entries[i++] = pixel;
				}
				if (image2.getPaint() != null) {
					image2.setPaint(new CodePointArray(entries));
				} else {
					setPaint(new CodePointArray(entries));
				}
				currentImageIndex++;
			} catch (RuntimeException ex) {
				throw new PdfExceptionBase(
						StringUtils2.concatAll(
								JpegBlockDecoder.decodeString(""),
								IntegerHelper.toDecimalString(currentImageIndex)),
						ex);
			}

		}
	}

	public void setColorType(byte depth) {
		header.setBackgroundIndex(depth);
	}

	public ImageItem[] getItems() {
		// Returns a fresh array, so changing it does not alter the list.
		return items.toArray(new ImageItem[0]);
	}

	public GifLogicalScreen getHeader() {
		return header;
	}

	@Override
	public boolean isTransparent() {
		return getBitDepth() != 0;
	}

	@Override
	public void setStride2(int stride) {
		throwIfDisposed();
		boolean paletteChanged = false;
		int currentImageIndex = 0;
		for (ImageItem item : items) {
			Bitmap3 image2 = TypeUtil.castAs(item,
					Bitmap3.class);
			if (image2 == null) {
				continue;
			}
			try {
				int[] entries = (image2.getPaint() != null) ? image2
						.getPaint().getEntries()
						: getPaint().getEntries();
				PixelOps.shiftHue(entries, stride);

				if (image2.getPaint() != null) {
					image2.setPaint(new CodePointArray(entries));
				} else if (!paletteChanged) {
					setPaint(new CodePointArray(entries));
					paletteChanged = true;
				}
				currentImageIndex++;
			} catch (RuntimeException ex) {
				throw new PdfExceptionBase(StringUtils2.concatAll(
						StringDecoder.decodeString(""),
						IntegerHelper.toDecimalString(currentImageIndex)), ex);
			}

		}
	}

	@Override
	public int getCompression() {
		return currentImage.getCompression();
	}

	public void removeMarkers() {
		// Within each run of AccessPolicy items, the first is kept and the later AccessPolicy
		// items are marked for removal. Items of other types inside a run are passed over without
		// ending it. A run is closed only by a Bitmap3 or ImageHeaderSegment, and scanning resumes
		// from that item; a run that reaches the end of the list keeps all its items and ends the
		// scan. For example [A1, A2, X, A3, B], where X is another type and B a Bitmap3, becomes
		// [A1, X, B].
		throwIfDisposed();
		List<Integer> indexes = new List<Integer>();
		for (int index = 0; index < items.size(); index++) {

			if (TypeUtil.isInstance(items.get_Item(index), AccessPolicy.class)) {
				List<Integer> removeIndexes = new List<Integer>();
				int subsubIndex = index + 1;
				for (; subsubIndex < items.size(); subsubIndex++) {
					ImageItem subItem = items.get_Item(subsubIndex);
					if (TypeUtil.isInstance(subItem, AccessPolicy.class)) {
						removeIndexes.addItem(subsubIndex);
					} else if (TypeUtil.isInstance(subItem, Bitmap3.class)
							|| TypeUtil.isInstance(subItem, ImageHeaderSegment.class)) {
						indexes.addRange(removeIndexes);
						index = subsubIndex;
						break;
					}
				}
				if (subsubIndex == items.size()) {
					break;
				}
			}
		}
		// Indices are collected in ascending order, so removing from the last one backwards keeps
		// the earlier indices valid; each removed drawable is unparented first.
		for (int i = indexes.size() - 1; i >= 0; i--) {
			int removeIndex = indexes.get_Item(i);
			AbstractDrawable drawable = TypeUtil.castAs(items.get_Item(removeIndex), AbstractDrawable.class);
			if (drawable != null) {
				drawable.setParent(null);
			}
			items.removeAt(removeIndex);
		}
	}

}
