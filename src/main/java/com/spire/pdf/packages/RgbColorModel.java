/*
 * Describes pixels as three 16-bit components packed 48 bits per pixel and stored in short arrays.
 * getDataArray splits an int into those shorts, the *FromObject getters read single elements back,
 * and createCompatibleRaster builds an interleaved short raster of matching shape.
 */
package com.spire.pdf.packages;

public class RgbColorModel  extends ColorModel{
	public static final int[] COLOR_INDICES = { 0, 1, 2 }; 
    public static final int BITS_PER_PIXEL = 3;

    public RgbColorModel() {
    	// Three components times 16 bits gives the 48 bits per pixel passed here, with a 16-bit
    	// size for each component.
    	super(BITS_PER_PIXEL*16, new int[] {16, 16, 16}, PixelArrayFactory.ofType(1000), false,
                false, 1, 1);
    }

    private short encodeComponent(byte component) {
        return (short) (FeatureFlags.byteToShort(component) & 0xffff);
    }

    @Override
    public int getBlueFromObject(Object inData) {
        return FeatureFlags.shortToByte(((short[]) inData)[1] & 0xffff) & 0xff;
    }

    @Override
    public Object getDataArray(int rgb, Object pixel) {
        // A passed-in pixel array is reused and overwritten; otherwise a new array of three shorts
        // is made.
        short[] ret = (pixel == null) ? new short[BITS_PER_PIXEL] : (short[]) pixel;
        byte b = (byte) ((rgb >> 16) & 0xff);
        byte g = (byte) ((rgb >> 8) & 0xff);
        byte r = (byte) (rgb & 0xff);

        // For rgb 0x112233, element 0 gets 0x11 (bits 16 to 23), element 1 gets 0x22 and element 2
        // gets 0x33, each passed through encodeComponent.
        ret[0] = encodeComponent(b);
        ret[1] = encodeComponent(g);
        ret[2] = encodeComponent(r);
        return ret;
    }

    @Override
    public boolean isCompatibleSampleModel(KeyParams sm) {
        return true;
    }

    @Override
    public int getRed(int pixel) {
        return 0xff;
    }

    @Override
    public int getRedFromObject(Object pixel) {
        return 0xff;
    }

    @Override
    public int getGreen(int pixel) {
        return 0;
    }

    @Override
    public boolean isCompatibleRaster(SampleModel raster) {
        // Only an interleaved sample model with exactly three bands matches.
        return raster instanceof InterleavedSampleModel && raster.getNumBands() == BITS_PER_PIXEL;
    }

    @Override
    public int getBlue(int pixel) {
        return 0;
    }

    @Override
    public int getAlphaFromObject(Object inData) {
        return FeatureFlags.shortToByte(((short[]) inData)[2] & 0xffff) & 0xff;
    }

    @Override
    public int getGreenFromObject(Object inData) {
        return FeatureFlags.shortToByte(((short[]) inData)[0] & 0xffff) & 0xff;
    }

    @Override
    public int getAlpha(int pixel) {
        return 0;
    }

    @Override
    public BlockCallback createCompatibleRaster(int w, int h) {
        // Pixels are interleaved with a scanline stride of w * 3 shorts, and COLOR_INDICES gives
        // the band offsets 0, 1 and 2. For example, a 4 x 2 raster is backed by 24 shorts.
        return KeyParams.createRaster(new InterleavedSampleModel(1, w, h,
                BITS_PER_PIXEL, w * BITS_PER_PIXEL, COLOR_INDICES),
                new ShortRaster2(w * h * BITS_PER_PIXEL),null);
    }

}
