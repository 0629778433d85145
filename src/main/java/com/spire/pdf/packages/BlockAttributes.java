package com.spire.pdf.packages;

/**
 * The state of a TIFF file's JPEG codec (compression 7), which the file keeps as its codec's
 * target and {@link BlockAttributeHandler} sets and reads the codec's own fields on: the JPEG
 * tables and their length, the colour mode the data is handed over in ({@link #filterSpec}),
 * the tables mode ({@link #origin}), the quality, the fax pseudo-fields that ride with it
 * (receive parameters and time, sub-address, DCS), and the horizontal and vertical chroma
 * subsampling, once it has been read from the first strip's data ({@link #finished}).
 */
public class BlockAttributes {
    /** The photometric interpretation of YCbCr data. */
    private static final int PHOTOMETRIC_YCBCR = 6;
    /** The colour mode in which YCbCr data is handed over as RGB. */
    private static final int COLOR_MODE_RGB = 1;

    private final TextCodecs file;

    /** The JPEG library's session for the file: a decompressor, or a compressor. */
    public final Session filter = new Session();

    /** Whether the subsampling has been read from the data. */
    public boolean finished;
    /** The horizontal and vertical chroma subsampling. */
    public int key = 2;
    public int value = 2;

    /** The JPEG tables, and their length in bytes. */
    public byte[] data;
    public int dataLength;

    /** The fax receive parameters, receive time, sub-address and DCS. */
    public int width;
    public int height;
    public String title;
    public String label;

    /** The JPEG quality (0 to 100) the data is compressed with. */
    public int size = 75;

    /** The colour mode the data is handed over in. */
    public FilterSpecKind filterSpec = FilterSpecKind.fromValue((short) 0);
    /** Which tables go into the JPEG tables field. */
    public OriginKind origin;

    /** Whether the data handed over is up-sampled (YCbCr data handed over as RGB). */
    public boolean upsampled;

    public BlockAttributes(TextCodecs file) {
        this.file = file;
    }

    /**
     * Opens the JPEG library's session for the file, unless one of the kind asked for is open: a
     * compressor when encoding is forced, a decompressor when decoding is, and otherwise a
     * decompressor unless the file is open for writing.
     */
    public void update(boolean forceEncode, boolean forceDecode) {
        if (filter.open) {
            if (forceEncode && filter.decompressor || forceDecode && !filter.decompressor) {
                filter.open = false;
            } else {
                return;
            }
        }
        boolean decompress;
        if (forceDecode) {
            decompress = true;
        } else if (forceEncode) {
            decompress = false;
        } else {
            decompress = !file.isOutput();
        }
        filter.decompressor = decompress;
        filter.open = true;
    }

    /**
     * Works out again whether the data handed over is up-sampled, after the colour mode or the
     * photometric interpretation changed: YCbCr data handed over in the RGB colour mode is.
     */
    public void refresh() {
        int photometric = file.getEntries(ContentKind.COLOR_TYPE)[0].toInt();
        upsampled = photometric == PHOTOMETRIC_YCBCR && filterSpec.getValue() == COLOR_MODE_RGB;
    }

    /** A session of the JPEG library: open or not, and which way it works. */
    public static class Session {
        private boolean open;
        private boolean decompressor;

        /** Whether the session is open and decompresses. */
        public boolean isActive() {
            return open && decompressor;
        }
    }
}
