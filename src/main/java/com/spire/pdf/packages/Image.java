package com.spire.pdf.packages;

import java.util.Hashtable;
import java.util.Vector;

/**
 * An image held in memory: a colour model and the raster of its pixels, with
 * the properties it was made with. The type numbers name the usual layouts:
 * 1 packed RGB, 2 packed ARGB, 3 packed premultiplied ARGB, 4 packed BGR,
 * 5 three bytes BGR, 6 four bytes ABGR, 7 the same premultiplied, 10 grey,
 * 12 packed indexed, 13 byte indexed; 0 is a layout of the caller's own.
 */
public class Image extends Sampler implements LayoutElement {

    /** The value of a property the image does not have; every name below stands for it. */
    public static final Object UNSET = new Object();
    public static final Object NOT_SET = UNSET;
    public static final Object encryptionKey = UNSET;

    private final ColorModel colorModel;
    private final BlockCallback raster;
    private final boolean premultiplied;
    private final Hashtable<?, ?> properties;
    private int imageType;

    public Image(int width, int height, int imageType) {
        this(defaultModel(imageType), width, height, imageType);
    }

    /** A new image of the type, carrying the given properties. */
    public Image(int width, int height, int imageType, Hashtable<?, ?> properties) {
        this(defaultModel(imageType), width, height, imageType, properties);
    }

    public Image(int width, int height, int imageType, IndexedImage palette) {
        this(palette, width, height, imageType);
    }

    private Image(ColorModel model, int width, int height, int imageType) {
        this(model, width, height, imageType, null);
    }

    private Image(ColorModel model, int width, int height, int imageType, Hashtable<?, ?> properties) {
        this(model, model.createCompatibleRaster(width, height), model.isPremultiplied(), properties);
        this.imageType = imageType;
    }

    public Image(ColorModel colorModel, BlockCallback raster, boolean premultiplied, Hashtable<?, ?> properties) {
        this.colorModel = colorModel;
        this.raster = raster;
        raster.setColorModel(colorModel);
        this.premultiplied = premultiplied;
        this.properties = properties;
        this.imageType = 0;
    }

    private static ColorModel defaultModel(int imageType) {
        switch (imageType) {
            case 1:
            case 5:
                return new BitfieldColorModel(24, 0xff0000, 0xff00, 0xff, 0);
            case 2:
            case 6:
                return new BitfieldColorModel(32, 0xff0000, 0xff00, 0xff, 0xff000000);
            case 3:
            case 7:
                return new BitfieldColorModel(PixelArrayFactory.ofType(1000), 32, 0xff0000, 0xff00, 0xff,
                        0xff000000, true, 3);
            case 4:
                return new BitfieldColorModel(24, 0xff, 0xff00, 0xff0000, 0);
            case 10:
                return new IndexedImage(8, 256, greyRamp(256), 0, false);
            case 12:
                return new IndexedImage(1, 2, greyRamp(2), 0, false);
            case 13:
                return new IndexedImage(8, 256, colourCube(), 0, false);
            default:
                throw new IllegalArgumentException(String.valueOf(imageType));
        }
    }

    /** An RGB palette of 256 entries: a six-level colour cube, then greys between black and white. */
    private static byte[] colourCube() {
        byte[] map = new byte[256 * 3];
        int i = 0;
        for (int r = 0; r < 6; r++) {
            for (int g = 0; g < 6; g++) {
                for (int b = 0; b < 6; b++, i++) {
                    map[3 * i] = (byte) (r * 51);
                    map[3 * i + 1] = (byte) (g * 51);
                    map[3 * i + 2] = (byte) (b * 51);
                }
            }
        }
        for (int step = 1; i < 256; i++, step++) {
            byte grey = (byte) (step * 255 / 41);
            map[3 * i] = grey;
            map[3 * i + 1] = grey;
            map[3 * i + 2] = grey;
        }
        return map;
    }

    /** An RGB palette of the given size running from black to white. */
    private static byte[] greyRamp(int size) {
        byte[] map = new byte[size * 3];
        for (int i = 0; i < size; i++) {
            byte grey = (byte) (size == 1 ? 0 : i * 255 / (size - 1));
            map[3 * i] = grey;
            map[3 * i + 1] = grey;
            map[3 * i + 2] = grey;
        }
        return map;
    }

    @Override
    public int getWidth() {
        return raster.getWidth();
    }

    @Override
    public int getHeight() {
        return raster.getHeight();
    }

    public int getType() {
        return imageType;
    }

    public int getImageType() {
        return imageType;
    }

    public ColorModel getColorModel() {
        return colorModel;
    }

    @Override
    public ColorModel getOwner() {
        return colorModel;
    }

    public BlockCallback getRaster() {
        return raster;
    }

    /** The layout of the samples in this image's raster. */
    public SampleModel getSampleLayout() {
        return raster.getSampleLayout();
    }

    public boolean isAlphaPremultiplied() {
        return premultiplied;
    }

    public boolean isPremultiplied() {
        return premultiplied;
    }

    public int getMinX() {
        return 0;
    }

    public int getMinY() {
        return 0;
    }

    public int getWidth(Object observer) {
        return getWidth();
    }

    public int getHeight(Object observer) {
        return getHeight();
    }

    public int getColorType() {
        return imageType;
    }

    /** The colour model, the image's pixel format. */
    public ColorModel getFormat() {
        return colorModel;
    }

    public BlockCallback getBuffer() {
        return raster;
    }

    public BlockCallback getBlockCallback() {
        return raster;
    }

    public BlockCallback getSampleData() {
        return raster;
    }

    /** A producer of the image's pixels, as ARGB colours. */
    @Override
    public Source2 getSource() {
        int width = getWidth();
        return new PixelSource(width, getHeight(), ColorModel.getRgbDefault(),
                getRGB(0, 0, width, getHeight(), null, 0, width), 0, width);
    }

    /** The image has no drawing surface of this kind; it draws through {@link #createGraphics()}. */
    @Override
    public GraphicsCanvas2 getIterator() {
        throw new UnsupportedOperationException("an image in memory draws through createGraphics()");
    }

    /** Drops nothing: the pixels are the image itself. */
    @Override
    public void reset() {
    }

    /** The width; an image in memory is complete, so no observer is told anything. */
    @Override
    public int indexOf(Predicate observer) {
        return getWidth();
    }

    /** The height; an image in memory is complete, so no observer is told anything. */
    @Override
    public int lastIndexOf(Predicate observer) {
        return getHeight();
    }

    @Override
    public Object lookup(String name, Predicate observer) {
        return getProperty(name);
    }

    /** The in-memory image type, the layout the image was made with. */
    public int getBitDepth() {
        return imageType;
    }

    /** A copy of the rectangle's pixels, as an image of the same colour model. */
    public Image subImage(int x, int y, int width, int height) {
        return new Image(colorModel, copyRegion(new IntRect(x, y, width, height)), premultiplied, properties);
    }

    /** Copies the pixels into the given raster, or into a new one when none is given. */
    public BlockCallback getRaster(BlockCallback target) {
        return copyRaster(target);
    }

    public BlockCallback getTile() {
        return raster;
    }

    /** The raster itself: what is written to it changes the image. */
    public BlockCallback getData() {
        return raster;
    }

    public BlockCallback getPixels() {
        return raster;
    }

    public BlockCallback getPixelData() {
        return raster;
    }

    public SampleModel getSampleModel() {
        return raster.getSampleModel();
    }

    /** The alpha band of the raster, or null where the colour model has no alpha. */
    public BlockCallback getAlpha() {
        return colorModel.toColorSpace(raster);
    }

    public BlockCallback getMask() {
        return getAlpha();
    }

    public BlockCallback getAlphaPixels() {
        return getAlpha();
    }

    /** A copy of the whole raster. */
    public KeyParams getParams() {
        return copyRaster(null);
    }

    /**
     * Copies the pixels into the given raster, as far as it reaches, or into a
     * new raster of the image's size when none is given.
     */
    public BlockCallback copyRaster(BlockCallback target) {
        if (target == null) {
            target = raster.createCompatibleRaster(getWidth(), getHeight());
        }
        int width = Math.min(getWidth(), target.getWidth());
        int height = Math.min(getHeight(), target.getHeight());
        Object data = null;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                data = raster.getDataElements(x, y, data);
                target.setDataElements(x, y, data);
            }
        }
        return target;
    }

    // The image as one layout element: one tile, the size of the image, at the origin.

    /** The top edge. */
    @Override
    public int getX() {
        return 0;
    }

    /** The width of the image's one tile. */
    @Override
    public int getY() {
        return getWidth();
    }

    @Override
    public int getMargin() {
        return 0;
    }

    /** The left edge. */
    @Override
    public int getPadding() {
        return 0;
    }

    /** The height of the image's one tile. */
    @Override
    public int getSpacing() {
        return getHeight();
    }

    /** The number of tile rows. */
    @Override
    public int getIndex() {
        return 1;
    }

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public int getCount() {
        return 0;
    }

    /** The number of tile columns. */
    @Override
    public int getOffset() {
        return 1;
    }

    @Override
    public int getLength() {
        return 0;
    }

    @Override
    public SampleModel getRoot() {
        return getSampleModel();
    }

    @Override
    public KeyParams getFirst() {
        return copyRaster(null);
    }

    /** A copy of the pixels inside the rectangle. */
    @Override
    public KeyParams lookup(IntRect rect) {
        return copyRegion(rect);
    }

    private BlockCallback copyRegion(IntRect rect) {
        BlockCallback target = raster.createCompatibleRaster(rect.width, rect.height);
        Object data = null;
        for (int y = 0; y < rect.height; y++) {
            for (int x = 0; x < rect.width; x++) {
                data = raster.getDataElements(rect.x + x, rect.y + y, data);
                target.setDataElements(x, y, data);
            }
        }
        return target;
    }

    /** The tile at the given column and row: the raster, the image's only tile. */
    @Override
    public KeyParams getRange(int column, int row) {
        return raster;
    }

    @Override
    public BlockCallback resolve(BlockCallback target) {
        return copyRaster(target);
    }

    @Override
    public String[] getNames() {
        return getPropertyNames();
    }

    /** An image in memory is made from no other. */
    @Override
    public Vector<LayoutElement> getChildren() {
        return null;
    }

    /** The ARGB colour of the pixel at (x, y). */
    public int getPixel(int x, int y) {
        return colorModel.packArgbFromObject(raster.getDataElements(x, y, null));
    }

    /** Sets the pixel at (x, y) to the nearest the colour model has to the ARGB colour. */
    public void setPixel(int x, int y, int argb) {
        raster.setDataElements(x, y, colorModel.getDataArray(argb, null));
    }

    /** Reads the ARGB colours of a rectangle into rows of scan width, making the array when none is given. */
    public int[] getRGB(int x, int y, int width, int height, int[] argb, int offset, int scan) {
        if (argb == null) {
            argb = new int[offset + height * scan];
        }
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                argb[offset + row * scan + col] = getPixel(x + col, y + row);
            }
        }
        return argb;
    }

    public int getRGB(int x, int y) {
        return getPixel(x, y);
    }

    public int getRgb(int x, int y) {
        return getPixel(x, y);
    }

    /** The ARGB colour of the pixel at (x, y). */
    public int getSample(int x, int y) {
        return getPixel(x, y);
    }

    public void setRGB(int x, int y, int argb) {
        setPixel(x, y, argb);
    }

    public void setRgb(int x, int y, int argb) {
        setPixel(x, y, argb);
    }

    public void setArgb(int x, int y, int argb) {
        setPixel(x, y, argb);
    }

    /** Sets a rectangle of pixels from ARGB colours stored in rows of scan width. */
    public void setRGB(int x, int y, int width, int height, int[] argb, int offset, int scan) {
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                setPixel(x + col, y + row, argb[offset + row * scan + col]);
            }
        }
    }

    /** The named property, or UNSET where the image has none of that name. */
    @Override
    public Object getProperty(String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        Object value = properties == null ? null : properties.get(name);
        return value == null ? UNSET : value;
    }

    public String[] getPropertyNames() {
        if (properties == null || properties.isEmpty()) {
            return null;
        }
        Vector<String> names = new Vector<String>();
        for (Object key : properties.keySet()) {
            if (key instanceof String) {
                names.add((String) key);
            }
        }
        return names.isEmpty() ? null : names.toArray(new String[0]);
    }

    /** A drawing surface over this image. */
    public FontMetrics createGraphics() {
        return new FontMetrics(this);
    }

    public FontMetrics getGraphics() {
        return createGraphics();
    }

    public FontMetrics getCanvas() {
        return createGraphics();
    }

    public FontMetrics getMetrics() {
        return createGraphics();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[type " + imageType + ", " + getWidth() + "x" + getHeight() + "]";
    }
}
