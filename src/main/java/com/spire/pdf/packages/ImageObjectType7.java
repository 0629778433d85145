/*
 * Encodes image values for one image object by passing them to a block decoder. The decoder is
 * created once and kept for the life of the object.
 */
package com.spire.pdf.packages;

public class ImageObjectType7 extends ImageObject {
	private BlockDecoder2 decoder;
	private int position;
	private final int width;
	private final int height;
	
	public ImageObjectType7(TiffDirectory d, int width, int height) {
		super(d, width, height);
		this.width = width;
		this.height = height;
	}
	
    @Override
    public void encodeImage(int[] values, Rectangle imageRegion, DigestUpdater output) {
        // The decoder is built lazily on the first call, using that call's output. Later calls
        // reuse it, so the output they pass in is not used.
        if (decoder == null) {
            decoder = new BlockDecoder2(width, height, output, getBuffer());
        }
        // A clone of the region is passed, so the decoder cannot change the caller's rectangle.
        decoder.decodeBlock(values, imageRegion.Clone());
    }
}
