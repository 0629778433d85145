package com.spire.pdf.packages;

/**
 * A rectangle of pixels: a sample model that lays the samples out and the
 * buffer that holds them, placed at (minX, minY). A child shares its parent's
 * buffer over a part of it, moved by the translation from the sample model's
 * coordinates to its own.
 *
 * Also holds the way back to hidden strings. They stay hidden: each decode
 * method hands back the text it is given, as it is.
 */
public class KeyParams {

    protected SampleModel sampleModel;
    protected RasterBuffer dataBuffer;
    protected int minX;
    protected int minY;
    protected int width;
    protected int height;
    /** What is added to a sample model coordinate to get this raster's. */
    protected int sampleModelTranslateX;
    protected int sampleModelTranslateY;
    protected int numBands;
    protected KeyParams parent;
    /** The colour model of the image that holds this raster, if one does. */
    private ColorModel colorModel;

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    protected KeyParams() {
    }

    public KeyParams(SampleModel sampleModel, RasterBuffer dataBuffer, Point7 origin) {
        this(sampleModel, dataBuffer, new IntRect(origin == null ? 0 : origin.x, origin == null ? 0 : origin.y,
                sampleModel.getWidth(), sampleModel.getHeight()), origin, null);
    }

    public KeyParams(SampleModel sampleModel, RasterBuffer dataBuffer, IntRect region,
                     Point7 sampleModelTranslate, KeyParams parent) {
        if (region.width <= 0 || region.height <= 0) {
            throw new IllegalArgumentException("width " + region.width + ", height " + region.height);
        }
        this.sampleModel = sampleModel;
        this.dataBuffer = dataBuffer;
        this.minX = region.x;
        this.minY = region.y;
        this.width = region.width;
        this.height = region.height;
        this.sampleModelTranslateX = sampleModelTranslate == null ? 0 : sampleModelTranslate.x;
        this.sampleModelTranslateY = sampleModelTranslate == null ? 0 : sampleModelTranslate.y;
        this.numBands = sampleModel.getNumBands();
        this.parent = parent;
    }

    public int getMinX() {
        return minX;
    }

    public int getMinY() {
        return minY;
    }

    public int getX() {
        return minX;
    }

    public int getY() {
        return minY;
    }

    public int getOriginX() {
        return sampleModelTranslateX;
    }

    public int getOriginY() {
        return sampleModelTranslateY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getNumBands() {
        return numBands;
    }

    public int getBands() {
        return numBands;
    }

    public int getComponentCount() {
        return numBands;
    }

    /** How many array elements one pixel takes in getDataElements. */
    public int getNumElements() {
        return sampleModel.getNumDataElements();
    }

    public int getDataType() {
        return sampleModel.getDataType();
    }

    public int getFormat() {
        return getDataType();
    }

    public ColorModel getColorModel() {
        return this.colorModel;
    }

    public void setColorModel(ColorModel colorModel) {
        this.colorModel = colorModel;
    }

    public SampleModel getSampleModel() {
        return sampleModel;
    }

    public SampleModel getSampleLayout() {
        return sampleModel;
    }

    public SampleModel getLayout() {
        return sampleModel;
    }

    public RasterBuffer getDataBuffer() {
        return dataBuffer;
    }

    public RasterBuffer getRaster() {
        return dataBuffer;
    }

    public IntRect getBounds() {
        return new IntRect(minX, minY, width, height);
    }

    public IntRect getRect() {
        return getBounds();
    }

    public IntRect getTransform() {
        return getBounds();
    }

    public IntRect bounds() {
        return getBounds();
    }

    public IntRect toIntRect() {
        return getBounds();
    }

    // Pixel reads: coordinates are this raster's; the sample model's are found by the translation.

    public Object getDataElements(int x, int y, Object target) {
        return sampleModel.getDataElements(x - sampleModelTranslateX, y - sampleModelTranslateY, target, dataBuffer);
    }

    /** The pixel's data elements, as getDataElements gives them. */
    public Object getPixel(int x, int y, Object target) {
        return getDataElements(x, y, target);
    }

    public Object getValueAt(int x, int y, Object target) {
        return getDataElements(x, y, target);
    }

    public int[] getPixel(int x, int y, int[] target) {
        return sampleModel.getPixel(x - sampleModelTranslateX, y - sampleModelTranslateY, target, dataBuffer);
    }

    public int[] getIntPixel(int x, int y, int[] target) {
        return getPixel(x, y, target);
    }

    public float[] getPixels(int x, int y, float[] target) {
        if (target == null) {
            target = new float[numBands];
        }
        for (int b = 0; b < numBands; b++) {
            target[b] = getFloatSample(x, y, b);
        }
        return target;
    }

    public double[] getDoublePixel(int x, int y, double[] target) {
        if (target == null) {
            target = new double[numBands];
        }
        for (int b = 0; b < numBands; b++) {
            target[b] = sampleModel.getDouble(x - sampleModelTranslateX, y - sampleModelTranslateY, b, dataBuffer);
        }
        return target;
    }

    /** The samples of every band of a rectangle of pixels, pixel after pixel. */
    public int[] getPixels(int x, int y, int w, int h, int[] target) {
        return sampleModel.getPixels(x - sampleModelTranslateX, y - sampleModelTranslateY, w, h, target, dataBuffer);
    }

    public int[] readSamples(int x, int y, int w, int h, int[] target) {
        return getPixels(x, y, w, h, target);
    }

    /** The samples of every band of the pixel at (x, y). */
    public int[] getPixelRow(int x, int y, int[] target) {
        return getPixel(x, y, target);
    }

    public int getSample(int x, int y, int band) {
        return sampleModel.getSample(x - sampleModelTranslateX, y - sampleModelTranslateY, band, dataBuffer);
    }

    public int getIntSample(int x, int y, int band) {
        return getSample(x, y, band);
    }

    public int getIndex(int x, int y, int band) {
        return getSample(x, y, band);
    }

    public float getFloatSample(int x, int y, int band) {
        return sampleModel.getFloatSample(x - sampleModelTranslateX, y - sampleModelTranslateY, band, dataBuffer);
    }

    public int[] getSamples(int x, int y, int w, int h, int band, int[] target) {
        return sampleModel.getSamples(x - sampleModelTranslateX, y - sampleModelTranslateY, w, h, band, target,
                dataBuffer);
    }

    // New rasters.

    /** A raster sharing this one's buffer, its pixels seen from another position. */
    public KeyParams offsetBy(int childMinX, int childMinY) {
        return subRegion(minX, minY, width, height, childMinX, childMinY, null);
    }

    /**
     * A raster sharing this one's buffer over the rectangle (parentX, parentY,
     * w, h), seen at (childMinX, childMinY), with only the listed bands (all
     * when none are listed).
     */
    public KeyParams subRegion(int parentX, int parentY, int w, int h, int childMinX, int childMinY, int[] bands) {
        if (parentX < minX || parentY < minY || parentX + w > minX + width || parentY + h > minY + height) {
            throw new IllegalArgumentException("region outside the raster");
        }
        SampleModel model = bands == null ? sampleModel : sampleModel.createSubsetSampleModel(bands);
        int dx = childMinX - parentX;
        int dy = childMinY - parentY;
        return new KeyParams(model, dataBuffer, new IntRect(childMinX, childMinY, w, h),
                new Point7(sampleModelTranslateX + dx, sampleModelTranslateY + dy), this);
    }

    public KeyParams crop(int parentX, int parentY, int w, int h, int childMinX, int childMinY, int[] bands) {
        return subRegion(parentX, parentY, w, h, childMinX, childMinY, bands);
    }

    /** An empty writable raster of the same layout and size, at the origin. */
    public BlockCallback createCompatibleRaster() {
        return createCompatibleRaster(width, height);
    }

    public BlockCallback createCompatibleRaster(int w, int h) {
        SampleModel model = sampleModel.createCompatibleSampleModel(w, h);
        return new BlockCallback(model, model.createDataBuffer(), new Point7(0, 0));
    }

    public BlockCallback createCompatibleBuffer() {
        return createCompatibleRaster();
    }

    /** A writable copy of the pixels, at the same place. */
    public BlockCallback createWritableCopy() {
        SampleModel model = sampleModel.createCompatibleSampleModel(width, height);
        BlockCallback copy = new BlockCallback(model, model.createDataBuffer(), new Point7(minX, minY));
        Object data = null;
        for (int y = minY; y < minY + height; y++) {
            for (int x = minX; x < minX + width; x++) {
                data = getDataElements(x, y, data);
                copy.setDataElements(x, y, data);
            }
        }
        return copy;
    }

    public BlockCallback createWritableRaster() {
        return createWritableCopy();
    }

    public BlockCallback createRaster() {
        return createWritableCopy();
    }

    /** A raster over the buffer, laid out by the sample model, as a raster's data and layout give them. */
    public static BlockCallback fromRaster(RasterBuffer dataBuffer, SampleModel sampleModel, Point7 origin) {
        return createRaster(sampleModel, dataBuffer, origin);
    }

    /** A writable raster over the given buffer, laid out by the sample model. */
    public static BlockCallback createRaster(SampleModel sampleModel, RasterBuffer dataBuffer, Point7 origin) {
        return new BlockCallback(sampleModel, dataBuffer, origin);
    }

    /**
     * A new writable raster of w by h pixels whose bands lie interleaved, one sample after the
     * other in each pixel, rows w * bands samples apart; its samples are bytes (data type 0) or
     * shorts (data type 2), all zero.
     */
    public static BlockCallback createRaster(int dataType, int w, int h, int bands, Point7 location) {
        int[] bandOffsets = new int[bands];
        for (int i = 0; i < bands; i++) {
            bandOffsets[i] = i;
        }
        int size = w * h * bands;
        RasterBuffer buffer;
        switch (dataType) {
            case 0:
                buffer = new ChunkedByteBuffer2(size);
                break;
            case 2:
                buffer = new ShortMatrix(size);
                break;
            default:
                throw new IllegalArgumentException("data type " + dataType);
        }
        return new BlockCallback(new InterleavedSampleModel(dataType, w, h, bands, w * bands, bandOffsets), buffer,
                location == null ? new Point7(0, 0) : location);
    }

    /**
     * A writable raster over the buffer whose pixels are packed one to an element, each band in
     * the bits its mask gives, rows scanlineStride elements apart.
     */
    public static BlockCallback createPackedRaster(RasterBuffer dataBuffer, int w, int h, int scanlineStride, int[] bitMasks,
            Point7 location) {
        return new BlockCallback(new ShortRaster(dataBuffer.getDataType(), w, h, scanlineStride, bitMasks), dataBuffer,
                location == null ? new Point7(0, 0) : location);
    }

    /**
     * A writable raster over the buffer whose bands lie in banks of their own: band b in bank
     * bankIndices[b], bandOffsets[b] into it, rows scanlineStride elements apart.
     */
    public static BlockCallback createBandedRaster(RasterBuffer dataBuffer, int w, int h, int scanlineStride, int[] bankIndices,
            int[] bandOffsets, Point7 location) {
        return new BlockCallback(new BandedSampleModel(dataBuffer.getDataType(), w, h, scanlineStride, bankIndices, bandOffsets),
                dataBuffer, location == null ? new Point7(0, 0) : location);
    }
}
