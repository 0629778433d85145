/*
 * Places an image as a path element at a level, shifted by offsets relative to the drawing point.
 * The width and height, read once from image.indexOf(null) and image.lastIndexOf(null) at
 * construction, determine the bounds, ascent, descent and advance.
 */
package com.spire.pdf.packages;

public final class ImagePlacement extends PathElement {

	private Sampler image;
	private float offsetX;
	private float offsetY;
	private float imageWidth;
	private float imageHeight;
	
	public ImagePlacement(Sampler image, int level) {
        this(image, level, 0, 0);
    }
	
	public ImagePlacement(Sampler image, int level, float offsetX, float offsetY) {
        super(level);
        
        this.image = image;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.imageWidth = this.image.indexOf(null);
        this.imageHeight = this.image.lastIndexOf(null);
    }
	
	/**
	 * Equal when the offsets, level and image all match; width and height are not compared because
	 * they are read from the image.
	 */
	public boolean matchesPlacement(ImagePlacement other) {
        boolean b = false;

        if (other != null) {
            if (other == this) {
                b = true;
            } else if (offsetX == other.offsetX && offsetY == other.offsetY && getLevel() == other.getLevel()
                    && image.equals(other.image)) {
                b = true;
            }
        }

        return b;
    }
	
	@Override
	public ClipBounds getBounds() {
        // Example: offsets (2, 5) on a 10 by 20 image give bounds at x -2, y -5 with width 10 and
        // height 20.
        return new FloatRectangle(-offsetX, -offsetY, imageWidth, imageHeight);
    }
	
	@Override
	public float getDescent() {
        // The image height below the offset, clamped at 0: height 20 with offsetY 5 gives 15.
        return Math.max(0, imageHeight - offsetY);
    }
	
	@Override
	public boolean equals(Object obj) {
        boolean b = false;

        try {
            // An argument of another type makes the cast throw ClassCastException, which leaves
            // false; null passes the cast and matchesPlacement returns false for it.
            b = this.matchesPlacement((ImagePlacement) obj);
        } catch (ClassCastException e) {
            // leave b as false
        }

        return b;
    }
	
	@Override
	public int hashCode() {
        // Hashes only the image and the level; equal objects share both, so this stays consistent
        // with equals.
        HashBuilder hash = new HashBuilder();

        hash.append(image.hashCode());
        hash.append(getLevel());

        return hash.hashCode();
    }
	
	
	@Override
	public float getAscent() {
        return Math.max(0, offsetY);
    }

	@Override
	public void draw(FontMetrics graphics, float x, float y) {
        // Offsets are subtracted and the result truncated to int: x 10.7 with offsetX 2 draws at
        // 8.
        graphics.drawImage(image, (int) (x - offsetX), (int) (y - offsetY), null);
    }
	
	
	@Override
	public float getAdvance() {
        // Horizontal extent past the drawing point, clamped at 0: width 10 with offsetX 2 gives 8.
        return Math.max(0, imageWidth - offsetX);
    }
	
}
