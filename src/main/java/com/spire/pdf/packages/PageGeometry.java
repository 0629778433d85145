/*
 * Reads page boxes and size data from a binary record and derives physical sizes from them. read
 * must be called first. Until then, both boxes are Rectangle3.EMPTY and every size is zero.
 */
package com.spire.pdf.packages;

@Experimental
public class PageGeometry {

	private Rectangle3 mediaBox = Rectangle3.EMPTY;
	private Rectangle3 cropBox = Rectangle3.EMPTY;

	private int unitsHeight;
	private int unitsWidth;
	private int pixelHeight;
	private int pixelWidth;

	@Experimental
	public float getWidthMillimeters() {
		// For example, with pixelWidth 800 and unitsWidth 100 the scale is 8, giving 203.2 here. A
		// zero unitsWidth makes the double division yield infinity or NaN instead of throwing.
		return (float) (widthScale() * 25.4);
	}

	private double heightScale() {
		return pixelHeight / (double) unitsHeight;
	}

	private double widthScale() {
		return pixelWidth / (double) unitsWidth;
	}

	@Experimental
	public Rectangle3 getCropBox() {
		return cropBox;
	}

	@Experimental
	public Rectangle3 getMediaBox() {
		return mediaBox;
	}

	private int toUnits(double pixels, double mm) {
		// For example, a crop-box x of 50 with scale 8 gives 50 / 100 * 8 = 4 after rounding.
		return AngleUtils.roundToInt(pixels / 100.0 * mm);
	}

	@Experimental
	public SizeVector getSize() {
		return new SizeVector(pixelWidth, pixelHeight);
	}

	@Experimental
	public RectF2 getCropRectangle() {
		return new RectF2(
				toUnits(cropBox.getX(), widthScale()),
				toUnits(cropBox.getY(), heightScale()),
				toUnits(cropBox.getWidth(), widthScale()),
				toUnits(cropBox.getHeight(), heightScale()));
	}

	@Experimental
	public void read(InputReader reader) {
		// Fields are consumed strictly in record order, so skipped values are still read to keep
		// the position aligned.
		reader.readLong();
		// This value is the position the reader seeks to at the end, so the stream ends there
		// however many fields were read.
		long skip = reader.readLong();
		mediaBox = Rectangle3.of(
				reader.readInt(),
				reader.readInt(),
				reader.readInt(),
				reader.readInt());
		cropBox = Rectangle3.of(
				reader.readInt(),
				reader.readInt(),
				reader.readInt(),
				reader.readInt());
		reader.readLong();
		reader.readLong();
		reader.readLong();
		reader.readLong();
		reader.readShort();
		reader.readShort();
		reader.readLong();
		reader.readLong();
		reader.readLong();
		pixelWidth = reader.readInt();
		pixelHeight = reader.readInt();
		unitsWidth = reader.readInt();
		unitsHeight = reader.readInt();
		reader.getSource().seek(skip);
	}

	@Experimental
	public float getHeightMillimeters() {
		return (float) (heightScale() * 25.4);
	}
}
