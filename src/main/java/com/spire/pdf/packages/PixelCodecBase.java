/*
 * Abstract row-sink stage that holds the next sink, a palette, a copy of the working area, a
 * PixelReader over that palette, and an optional single-index remapping. create picks the concrete
 * stage by kind, and subclasses implement applyIndices. remapSymbol gives them one shared way to
 * substitute a single index value before passing it on.
 */
package com.spire.pdf.packages;

public abstract class PixelCodecBase implements RowSink {
	public final RowSink next;
	public boolean remapEnabled = false;
	public final ColorPalette converter;
	public final Rectangle bounds = new Rectangle();
	public int remapSource = 0;
	public int remapIndex = 0;
	public int remapValue = 0;
	public final PixelReader buffer;
	public int initialValue;

	private final int blockWidth;

	private final int blockHeight;

	public PixelCodecBase(int width, int height, int inBpc, Rectangle area, RowSink sink,
			ColorPalette palette) {
		this.next = sink;
		this.blockWidth = width;
		this.blockHeight = height;
		// bounds is created here and filled by area.CloneTo, so the field never refers to the
		// caller's rectangle.
		area.CloneTo(this.bounds);
		// Without a palette, only 1, 4 and 8 bits per component are accepted, each mapped to a
		// PaletteFactory default; any other depth throws CalendarException. A supplied palette is
		// used as given, whatever inBpc is.
		if (palette == null) {
			switch (inBpc) {
			case 1:
				this.converter = PaletteFactory.create1Bit();
				break;
			case 4:
				this.converter = PaletteFactory.create4Bit(false);
				break;
			case 8:
				this.converter = PaletteFactory.create8Bit(false);
				break;
			default:
				throw new CalendarException(StringDecoderF.decodeString(""));
			}
		} else {
			this.converter = palette;
		}
		// The PixelReader is built only after converter is settled, so it reads through the same
		// palette this stage stores.
		this.buffer = new PixelReader(this.converter);
	}

	/**
	 * remapSource and remapIndex both start at value, and initialValue and remapValue both start
	 * at newValue. Each pair differs only if a caller later assigns one of these public fields.
	 */
	public PixelCodecBase(int width, int height, int inBpc, Rectangle area, RowSink sink,
			boolean flag, int value, int newValue, ColorPalette palette) {
		this(width, height, inBpc, area.Clone(), sink, palette);
		this.remapEnabled = flag;
		this.remapSource = value;
		this.remapIndex = value;
		this.initialValue = (newValue);
		this.remapValue = (this.initialValue);
	}

	public static PixelCodecBase createDefault(int kind, int bits, ColorPalette palette,
			int width, int h, Rectangle area, RowSink sink) {
		return create(kind, bits, palette, width, h, area.Clone(), sink, false, 0, 0);
	}

	/**
	 * Kind 0 builds IndexRemapFilter, which receives no palette, and kind 1 builds
	 * DitheringPipeline with it; any other kind throws CalendarException. createDefault makes the
	 * same call with remapping disabled and both values 0.
	 */
	public static PixelCodecBase create(int kind, int bits, ColorPalette palette, int width,
			int h, Rectangle area, RowSink sink, boolean remap, int value, int newValue) {
		PixelCodecBase pixelPipeline;
		switch (kind) {
		case 0:
			pixelPipeline = new IndexRemapFilter(width, h, area.Clone(), bits, sink, remap, value,
					newValue);
			break;
		case 1:
			pixelPipeline = new DitheringPipeline(width, h, area.Clone(), bits, palette, sink,
					remap, value, newValue);
			break;
		default:
			throw new CalendarException(NumberParser.decodeString(""));
		}
		return pixelPipeline;
	}

	public int getBlockHeight() {
		return this.blockHeight;
	}

	public int getBlockWidth() {
		return this.blockWidth;
	}

	@Override
	public abstract void applyIndices(Rectangle area, int[] indices,
			IntPoint4 first, IntPoint4 second);

	/**
	 * Example: with remapping enabled, remapIndex 3 and remapValue 0, remapSymbol(3) returns 0 and
	 * remapSymbol(5) returns 5. With remapping disabled, every index comes back unchanged.
	 */
	public int remapSymbol(int index) {
		return ((this.remapEnabled) && (index == this.remapIndex)) ? this.remapValue : index;
	}
}
