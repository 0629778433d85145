package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import android.graphics.Bitmap;

/**
 * The base of the library's bitmaps: an image of a pixel format (the usual
 * format codes: bits per pixel in the second byte, 0x20000 for indexed, 0x40000
 * for alpha), a raw file format and a resolution, loaded from a stream or a
 * file and saved in a given format. Subclasses hold the pixels.
 */
public abstract class Image2 {

    private float horizontalResolution = 96f;
    private float verticalResolution = 96f;
    private String sourceUri;
    private Object content;

    public abstract int getWidth();

    public abstract int getHeight();

    /** The pixel format code. */
    public abstract int getPixelFormat();

    /** The file format the image was read from. */
    public abstract PdfVersionProfile getRawFormat();

    /** The pixels as an in-memory image. */
    public abstract Image toImage();

    public abstract LookupTables getPalette();

    /** Replaces the colours of an indexed image. */
    public abstract void setPalette(LookupTables palette);

    /**
     * Turns and flips the image in place: the low two bits of the type turn it by that many
     * quarters clockwise, bit 2 then flips it left to right.
     */
    public abstract void rotateFlip(int type);

    /** The identifiers of the image's frame dimensions (pages, times, resolutions). */
    public abstract ByteSource2[] getSources();

    /** Writes the image to the stream in the given file format. */
    public abstract void save(InputSource stream, PdfVersionProfile format);

    /** Writes the first frame of a multi-frame file with the given encoder and its parameters. */
    public abstract void save(InputSource stream, FontEntry encoder, ParameterSet parameters);

    /** Closes a multi-frame file begun by {@link #save(InputSource, FontEntry, ParameterSet)}. */
    public abstract void finishSave(ParameterSet parameters);

    public LookupTables getColorTable() {
        return getPalette();
    }

    /** The number of frames along the dimension; a still image has the one. */
    public int getFrameCount(ImageKind kind) {
        return 1;
    }

    /** Makes the frame at the index the one that is read and drawn; a still image has only frame 0. */
    public void selectActiveFrame(ImageKind kind, int index) {
    }

    public int countFrames(ImageKind kind) {
        return getFrameCount(kind);
    }

    public void selectFrame(ImageKind kind, int index) {
        selectActiveFrame(kind, index);
    }

    /** Releases what the image holds; an image of plain arrays has nothing to release. */
    public void dispose() {
    }

    public void saveTo(InputSource stream, PdfVersionProfile format) {
        save(stream, format);
    }

    /**
     * A deep copy of the image: written out in the format it was read from and read back. A bitmap
     * copies its pixels directly.
     */
    public Object deepClone() {
        MemoryStream stream = new MemoryStream();
        save(stream, getRawFormat());
        stream.setPosition(0L);
        return fromStream(stream);
    }

    /** The image in the file format of the given name, as bytes. */
    public byte[] encode(String formatName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageEncoder.write(toImage(), formatName, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public int getFormat() {
        return getPixelFormat();
    }

    /** The image's flags as its pixel format gives them: 2 where the pixels carry alpha. */
    public int getFlags() {
        return (getPixelFormat() & 0x40000) != 0 ? 2 : 0;
    }

    public int getModelType() {
        return getPixelFormat();
    }

    public PdfVersionProfile getVersionProfile() {
        return getRawFormat();
    }

    public PdfVersionProfile getProfile() {
        return getRawFormat();
    }

    public Image getData() {
        return toImage();
    }

    public Image getImage() {
        return toImage();
    }

    /** The image as the source of its own pixels. */
    public Image2 getSource() {
        return this;
    }

    public Dimensions getSize() {
        return new Dimensions(getWidth(), getHeight());
    }

    public Dimensions getDimensions() {
        return getSize();
    }

    /** The bounds in pixels; the unit is set to pixels (2). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public PdfRectangle2 getBounds(ValueHolder5 unit) {
        if (unit != null) {
            unit.value = 2;
        }
        return new PdfRectangle2(0, 0, getWidth(), getHeight());
    }

    public float getHorizontalResolution() {
        return horizontalResolution;
    }

    public float getVerticalResolution() {
        return verticalResolution;
    }

    public void setResolution(float horizontal, float vertical) {
        this.horizontalResolution = horizontal;
        this.verticalResolution = vertical;
    }

    /** The file the image was loaded from, or null. */
    public String getSourceUri() {
        return sourceUri;
    }

    /** What the caller attached to the image, or null. */
    public Object getContent() {
        return content;
    }

    /** A copy shrunk by the given factor, each pixel the mean of the block it stands for. */
    public Image2 downscale(int factor) {
        Image source = toImage();
        int width = Math.max(1, getWidth() / factor);
        int height = Math.max(1, getHeight() / factor);
        Image result = new Image(width, height, 2);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                long a = 0, r = 0, g = 0, b = 0;
                int count = 0;
                for (int dy = 0; dy < factor && y * factor + dy < getHeight(); dy++) {
                    for (int dx = 0; dx < factor && x * factor + dx < getWidth(); dx++) {
                        int argb = source.getPixel(x * factor + dx, y * factor + dy);
                        a += argb >>> 24;
                        r += argb >> 16 & 0xFF;
                        g += argb >> 8 & 0xFF;
                        b += argb & 0xFF;
                        count++;
                    }
                }
                result.setPixel(x, y, (int) (a / count) << 24 | (int) (r / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count));
            }
        }
        Image2 scaled = PdfBitmap4.fromBuffer(result);
        scaled.setResolution(horizontalResolution / factor, verticalResolution / factor);
        return scaled;
    }

    /**
     * A copy scaled to the given size, each pixel taken from the nearest one of the image. The
     * callback and its data are not used.
     */
    public Image2 getThumbnailImage(int width, int height, Object callback, LongWrapper callbackData) {
        Image source = toImage();
        width = Math.max(1, width);
        height = Math.max(1, height);
        Image result = new Image(width, height, 2);
        for (int y = 0; y < height; y++) {
            int sy = Math.min(getHeight() - 1, (int) ((long) y * getHeight() / height));
            for (int x = 0; x < width; x++) {
                int sx = Math.min(getWidth() - 1, (int) ((long) x * getWidth() / width));
                result.setPixel(x, y, source.getPixel(sx, sy));
            }
        }
        return PdfBitmap4.fromBuffer(result);
    }

    /** Whether an image of the pixel format must be turned into 32-bit ARGB before its pixels are worked on. */
    public static boolean needsConversion(int pixelFormat) {
        return pixelFormat != PdfBitmap4.FORMAT_ARGB;
    }

    /** The stream of the multi-frame file begun by save(stream, encoder, parameters), and its frames. */
    private InputSource frameStream;
    private final java.util.List<Image> frames = new java.util.ArrayList<Image>();

    /** Begins a multi-frame file on the stream, this image its first frame; addFrame adds the others. */
    protected void beginFrames(InputSource stream) {
        this.frameStream = stream;
        this.frames.clear();
        this.frames.add(toImage());
    }

    /**
     * Adds the bitmap as the next frame (page) of the multi-frame file begun by
     * {@link #save(InputSource, FontEntry, ParameterSet)}: the file is written again from its
     * start, a TIFF file of all its frames in the order they were added.
     */
    public void addFrame(PdfBitmap4 frame, ParameterSet parameters) {
        if (this.frameStream == null) {
            throw new IllegalStateException("No multi-frame file was begun");
        }
        this.frames.add(frame.toImage());
        TiffImageWriter2 writer = new TiffImageWriter2((WriterConfig) null);
        try {
            this.frameStream.setPosition(0L);
            writer.setOutput(this.frameStream);
            writer.startImage(null);
            for (Image image : this.frames) {
                writer.writePage(new ImageRequest(image, null, null), null);
            }
            writer.finish();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads an image of any known file format from the stream. */
    public static Image2 fromStream(InputSource stream) {
        Image image;
        try {
            image = ImageEncoder.read(stream.openInputStream());
        } catch (IOException e) {
            throw new ArgumentException(e.getMessage());
        }
        if (image == null) {
            throw new ArgumentException("stream");
        }
        return PdfBitmap4.fromBuffer(image);
    }

    /** Reads an image from the stream; colour management data in the file is not used. */
    public static Image2 load(InputSource stream, boolean useEmbeddedColorManagement) {
        return fromStream(stream);
    }

    public static Image2 fromFile(String path) {
        FileStream file = new FileStream(path, false, false);
        try {
            Image2 image = fromStream(file);
            image.sourceUri = path;
            return image;
        } finally {
            try {
                file.close();
            } catch (Exception e) {
            }
        }
    }

    public static Image2 fromBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Image image = new Image(width, height, 2);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        return PdfBitmap4.fromBuffer(image);
    }

    /** Bits per pixel of a pixel format. */
    public static int getPixelFormatSize(int pixelFormat) {
        return pixelFormat >> 8 & 0xFF;
    }

    /** The in-memory image type that holds a pixel format. */
    public static int getBands(int pixelFormat) {
        switch (pixelFormat) {
            case 137224:   // 24 bits RGB
            case 139273:   // 32 bits RGB
                return 1;
            case 925707:   // 32 bits premultiplied ARGB
                return 3;
            case 135174:   // 16 bits RGB 565
                return 8;
            case 135173:   // 16 bits RGB 555
                return 9;
            case 1052676:  // 16 bits grey
                return 11;
            case 196865:   // 1 bit indexed
            case 197634:   // 4 bits indexed
                return 12;
            case 198659:   // 8 bits indexed
                return 13;
            default:
                return 2;
        }
    }

    /** The bits of a palette index in a pixel format. */
    public static int getMandatoryFilter(int pixelFormat) {
        return getPixelFormatSize(pixelFormat);
    }
}
