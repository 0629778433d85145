package com.spire.pdf.packages;

/**
 * The base of a decoded image ({@link RasterImage}): its frames, each an element state holding
 * the frame's sampler, resolution and the format profile (PNG, GIF, ...) it was read from; the
 * frame in use; and the image flags. Pixel formats are GDI+ codes: bits per pixel in bits 8-15,
 * 0x10000 indexed, 0x40000 alpha, 0x80000 premultiplied alpha.
 */
public abstract class DecodedImageData implements DeepCloneable {
    private static final int INDEXED = 0x10000;
    private static final int ALPHA = 0x40000;
    private static final int PREMULTIPLIED_ALPHA = 0x80000;

    /** The image flags (such as 0x1000 real dpi, 0x2000 real pixel size). */
    protected int availableCapacity;
    /** Whether the frames are the frames of an animation. */
    protected boolean isAnimated;
    private final CursorList frames = new CursorList();

    protected DecodedImageData() {
    }

    /** An image of one frame, the sampler given, at 96 dpi. */
    protected DecodedImageData(Sampler content, PdfVersionProfile formatType) {
        addState(new ElementState(content, null, formatType, 96f, 96f, null), false);
    }

    /** The bits per pixel of a pixel format. */
    public static int bitsFor(int format) {
        return (format >> 8) & 0xFF;
    }

    public static boolean isIndexed(int format) {
        return (format & INDEXED) != 0;
    }

    public static boolean isIndexedPixelFormat(int format) {
        return isIndexed(format);
    }

    public static boolean hasAlpha(int format) {
        return (format & ALPHA) != 0;
    }

    public static boolean isPremultiplied(int format) {
        return (format & PREMULTIPLIED_ALPHA) != 0;
    }

    /**
     * The pixel format of a raster of the given image type (the types of {@link Image}), or, for
     * a type that says nothing of its layout, of the given bits per pixel; 0 when neither tells.
     */
    public static int inferFormat(int imageType, int bits) {
        switch (imageType) {
            case 1: // int RGB
            case 4: // int BGR
                return 139273;   // 32 bpp RGB
            case 2: // int ARGB
            case 6: // 4 byte ABGR
                return 2498570;  // 32 bpp ARGB
            case 3: // int ARGB premultiplied
            case 7: // 4 byte ABGR premultiplied
                return 925707;   // 32 bpp premultiplied ARGB
            case 5: // 3 byte BGR
                return 137224;   // 24 bpp RGB
            case 8: // ushort 565
                return 135174;   // 16 bpp RGB 565
            case 9: // ushort 555
                return 135173;   // 16 bpp RGB 555
            case 11: // ushort grey
                return 1052676;  // 16 bpp grey scale
            default:
                break;
        }
        switch (bits) {
            case 1:
                return 196865;
            case 4:
                return 197634;
            case 8:
                return 198659;
            case 16:
                return 135173;
            case 24:
                return 137224;
            case 32:
                return 2498570;
            default:
                return 0;
        }
    }

    /**
     * Sets the frames: with add, the frame is added after the others; else it is the only one.
     * The frame added first is the one in use.
     */
    protected void addState(ElementState state, boolean add) {
        if (!add) {
            frames.clear();
        }
        frames.add(state);
        if (frames.getCount() == 1) {
            frames.setCurrent(state);
        }
    }

    /** The frame in use. */
    public ElementState getState() {
        return frames.getCurrent();
    }

    public CursorList getFrames() {
        return frames;
    }

    /** The raster of the frame in use. */
    public Image getImage() {
        return (Image) getState().getContent();
    }

    /** The format profile the image was read from. */
    public PdfVersionProfile getFormatType() {
        return getState().getColorModel();
    }

    /** The pixel format of the frame in use. */
    public int getFormat() {
        return computeFormat();
    }

    public int getWidth() {
        return getImage().getWidth();
    }

    public int getHeight() {
        return getImage().getHeight();
    }

    public IntSize getSize() {
        return new IntSize(getWidth(), getHeight());
    }

    /**
     * Prepares a writer's options for a frame: no encoder parameters are given, so the writer
     * starts from its own compression.
     */
    protected void applyPreset(WriteOptions options, ElementState frame) {
        options.enabled = false;
        options.current = null;
    }

    /** Copies of the samplers, each with its own raster. */
    public abstract Sampler[] copySamplers(Sampler[] source);

    /** The pixel format the frame in use's colour model gives. */
    public abstract int computeFormat();

    /** Writes the frames with the loader: some formats to the source stream, others to the output. */
    public abstract void writeTo(BufferedSink output, ImageLoader loader, WriteOptions options, InputSource source);

    public abstract Object deepClone();
}
