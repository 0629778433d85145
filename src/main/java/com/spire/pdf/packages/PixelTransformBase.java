package com.spire.pdf.packages;

/**
 * Paints an image through an affine transform: for each device pixel of a region it steps
 * through the image in 24.8 fixed point, from the image point under the first pixel's centre,
 * by the image distance of one device pixel along a row and of one row. Subclasses read the
 * image's samples (ints, bytes or shorts) at those positions into a raster of the image's kind.
 */
public abstract class PixelTransformBase implements PaintSource {
    protected final Image sourceImage;
    protected final AffineMatrix3 inverse;
    protected final int sourceWidth;
    protected final int sourceHeight;
    /** Samples from one image row to the next. */
    protected final int sourceStride;
    /** The image's width and height in 24.8 fixed point. */
    protected final int limitX;
    protected final int limitY;
    /** The image distance of one device pixel along a row, in 24.8 fixed point. */
    protected final int stepXPerPixel;
    protected final int stepYPerPixel;
    /** The image distance from past a row's last pixel to the next row's first. */
    protected int stepXPerRow;
    protected int stepYPerRow;
    /** The image position of the current device pixel, in 24.8 fixed point. */
    protected int sourceX;
    protected int sourceY;
    /** The weights and samples of the four image pixels around a position, for interpolating. */
    protected final int[] weights = new int[4];
    protected final int[] corners = new int[4];
    /** The raster that the current region is painted into. */
    protected KeyParams result;

    public PixelTransformBase(Image sourceImage, ClipBounds deviceBounds, AffineMatrix3 transform) {
        this.sourceImage = sourceImage;
        this.inverse = transform.createInverse();
        this.sourceWidth = sourceImage.getWidth();
        this.sourceHeight = sourceImage.getHeight();
        this.sourceStride = sourceImage.getRaster().getSampleModel().getWidth();
        this.limitX = sourceWidth << 8;
        this.limitY = sourceHeight << 8;
        double[] unit = {1.0, 0.0, 0.0, 1.0};
        double[] step = new double[4];
        inverse.deltaTransform(unit, 0, step, 0, 2);
        this.stepXPerPixel = toFixed(step[0]);
        this.stepYPerPixel = toFixed(step[1]);
    }

    /** Paints the device region from (x, y), width by height pixels. */
    @Override
    public abstract KeyParams paintRegion(int x, int y, int width, int height);

    @Override
    public void release() {
        result = null;
    }

    /**
     * Sets the start position and the row steps for the region, and makes the raster it is
     * painted into.
     */
    protected void prepare(int x, int y, int width, int height) {
        double[] corner = {x + 0.5, y + 0.5, x + 0.5, y + 1.5};
        double[] mapped = new double[4];
        inverse.transformDoubles(corner, 0, mapped, 0, 2);
        sourceX = wrap(toFixed(mapped[0]), limitX);
        sourceY = wrap(toFixed(mapped[1]), limitY);
        stepXPerRow = toFixed(mapped[2] - mapped[0]) - width * stepXPerPixel;
        stepYPerRow = toFixed(mapped[3] - mapped[1]) - width * stepYPerPixel;
        result = sourceImage.getRaster().createCompatibleRaster(width, height);
    }

    private static int toFixed(double value) {
        return (int) Math.floor(value * 256.0);
    }

    /** The position brought back into [0, limit), the image repeating. */
    protected static int wrap(int value, int limit) {
        int wrapped = value % limit;
        return wrapped < 0 ? wrapped + limit : wrapped;
    }

    /** The value held within [0, bound), the image's edge repeating outwards. */
    protected static int clampCoord(int value, int bound) {
        return value < 0 ? 0 : value >= bound ? bound - 1 : value;
    }

    protected int[] sourceInts() {
        return ((IntBandRaster) sourceImage.getRaster().getDataBuffer()).getBankData(0);
    }

    protected int[] targetInts() {
        return ((IntBandRaster) result.getDataBuffer()).getBankData(0);
    }

    protected byte[] sourceBytes() {
        return ((ChunkedByteBuffer2) sourceImage.getRaster().getDataBuffer()).getChunk(0);
    }

    protected byte[] targetBytes() {
        return ((ChunkedByteBuffer2) result.getDataBuffer()).getChunk(0);
    }

    protected short[] sourceShorts() {
        return ((ShortMatrix) sourceImage.getRaster().getDataBuffer()).getRow(0);
    }

    protected short[] targetShorts() {
        return ((ShortMatrix) result.getDataBuffer()).getRow(0);
    }
}
