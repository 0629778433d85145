package com.spire.pdf.packages;

/**
 * The input of a metafile parse: the metafile's bytes and what its header tells of them: its
 * kind (a Windows metafile with or without the placeable header, an enhanced metafile with or
 * without EMF+ records), where its records start, its size and its resolution.
 */
public class ParserInput {
    public static final int KIND_INVALID = 0;
    public static final int KIND_WMF = 1;
    public static final int KIND_WMF_PLACEABLE = 2;
    public static final int KIND_EMF = 3;
    public static final int KIND_EMF_PLUS_ONLY = 4;
    public static final int KIND_EMF_PLUS_DUAL = 5;

    private static final int PLACEABLE_KEY = 0x9AC6CDD7;
    private static final int PLACEABLE_HEADER_SIZE = 22;
    private static final int EMF_SIGNATURE = 0x464D4520;
    private static final int EMR_HEADER = 1;
    private static final int EMR_COMMENT = 70;
    private static final int EMF_PLUS_IDENTIFIER = 0x2B464D45;
    private static final int EMF_PLUS_HEADER = 0x4001;

    private final InputSource stream;
    private final long start;
    private int kind = KIND_INVALID;
    private int recordOffset;
    private float left;
    private float top;
    private float width;
    private float height;
    private double horizontalResolution = 96.0;
    private double verticalResolution = 96.0;
    private int objectCount;

    public ParserInput(byte[] data) {
        this(new ByteArrayStream(data));
    }

    public ParserInput(InputSource stream) {
        this.stream = stream;
        this.start = stream.getPosition();
        readHeader();
        stream.setPosition(this.start);
    }

    private byte[] readAt(long position, int count) {
        byte[] buffer = new byte[count];
        this.stream.setPosition(this.start + position);
        int total = 0;
        while (total < count) {
            int read = this.stream.read(buffer, total, count - total);
            if (read <= 0) {
                break;
            }
            total += read;
        }
        if (total < count) {
            byte[] shorter = new byte[total];
            System.arraycopy(buffer, 0, shorter, 0, total);
            return shorter;
        }
        return buffer;
    }

    private static int int16(byte[] b, int i) {
        return (short) ((b[i] & 0xFF) | ((b[i + 1] & 0xFF) << 8));
    }

    private static int uint16(byte[] b, int i) {
        return (b[i] & 0xFF) | ((b[i + 1] & 0xFF) << 8);
    }

    private static int int32(byte[] b, int i) {
        return (b[i] & 0xFF) | ((b[i + 1] & 0xFF) << 8) | ((b[i + 2] & 0xFF) << 16) | ((b[i + 3] & 0xFF) << 24);
    }

    private void readHeader() {
        byte[] header = readAt(0, 88);
        if (header.length >= PLACEABLE_HEADER_SIZE && int32(header, 0) == PLACEABLE_KEY) {
            // placeable header: key, handle, bounding box (left, top, right, bottom), units per inch
            this.kind = KIND_WMF_PLACEABLE;
            this.recordOffset = PLACEABLE_HEADER_SIZE + 18;
            this.left = Math.min(int16(header, 6), int16(header, 10));
            this.top = Math.min(int16(header, 8), int16(header, 12));
            this.width = Math.abs(int16(header, 10) - int16(header, 6));
            this.height = Math.abs(int16(header, 12) - int16(header, 8));
            byte[] wmfHeader = readAt(PLACEABLE_HEADER_SIZE, 18);
            if (wmfHeader.length == 18) {
                this.objectCount = uint16(wmfHeader, 10);
            }
            int unitsPerInch = uint16(header, 14);
            if (unitsPerInch > 0) {
                this.horizontalResolution = unitsPerInch;
                this.verticalResolution = unitsPerInch;
            }
        } else if (header.length >= 18 && (uint16(header, 0) == 1 || uint16(header, 0) == 2) && uint16(header, 2) == 9
                && (uint16(header, 4) == 0x0100 || uint16(header, 4) == 0x0300)) {
            this.kind = KIND_WMF;
            this.recordOffset = 18;
            this.objectCount = uint16(header, 10);
        } else if (header.length >= 88 && int32(header, 0) == EMR_HEADER && int32(header, 40) == EMF_SIGNATURE) {
            this.kind = KIND_EMF;
            this.recordOffset = 0;
            this.objectCount = uint16(header, 56);
            // bounds in device pixels; the reference device's size in pixels and in millimetres
            this.left = int32(header, 8);
            this.top = int32(header, 12);
            this.width = int32(header, 16) - int32(header, 8) + 1;
            this.height = int32(header, 20) - int32(header, 12) + 1;
            int devicePixelsX = int32(header, 72);
            int devicePixelsY = int32(header, 76);
            int deviceMillimetresX = int32(header, 80);
            int deviceMillimetresY = int32(header, 84);
            if (devicePixelsX > 0 && deviceMillimetresX > 0) {
                this.horizontalResolution = devicePixelsX * 25.4 / deviceMillimetresX;
            }
            if (devicePixelsY > 0 && deviceMillimetresY > 0) {
                this.verticalResolution = devicePixelsY * 25.4 / deviceMillimetresY;
            }
            // an EMF+ header in the first comment record makes it an EMF+ file, dual when its flags say so
            byte[] comment = readAt(int32(header, 4), 20);
            if (comment.length == 20 && int32(comment, 0) == EMR_COMMENT && int32(comment, 12) == EMF_PLUS_IDENTIFIER
                    && uint16(comment, 16) == EMF_PLUS_HEADER) {
                this.kind = (uint16(comment, 18) & 1) != 0 ? KIND_EMF_PLUS_DUAL : KIND_EMF_PLUS_ONLY;
            }
        }
    }

    /**
     * The settings the playback's object table starts from: the number of objects the header
     * says the metafile's records use at once (WMF mtNoObjects, EMF nHandles).
     */
    public int getSettings() {
        return this.objectCount;
    }

    /** The kind of metafile the input holds (one of the KIND_ values). */
    public int getKind() {
        return this.kind;
    }

    /** Whether the input is a Windows metafile with the placeable header. */
    public boolean isInlineImage() {
        return this.kind == KIND_WMF_PLACEABLE;
    }

    /** Whether the input is a Windows metafile without the placeable header. */
    public boolean isShadingPattern() {
        return this.kind == KIND_WMF;
    }

    /** The stream the metafile is read from. */
    public InputSource getStream() {
        return this.stream;
    }

    public InputSource getInput() {
        return getStream();
    }

    /** Where in the stream the metafile's records start. */
    public long getOffset() {
        return this.start + this.recordOffset;
    }

    /** The metafile's size in its own units (a placeable metafile's bounding box, an enhanced one's bounds). */
    public SizeVector getDimensions() {
        return new SizeVector(this.width, this.height);
    }

    /** The metafile's units per inch across. */
    public double getHorizontalResolution() {
        return this.horizontalResolution;
    }

    /** The metafile's units per inch down. */
    public double getVerticalResolution() {
        return this.verticalResolution;
    }

    /** The metafile's bounds in its own units: where its drawing starts and its size. */
    public PdfRectangle2 getBounds() {
        return new PdfRectangle2(this.left, this.top, this.width, this.height);
    }

    public PdfRectangle2 getPageBox() {
        return getBounds();
    }

    /** The fonts the metafile's text is drawn with. */
    public FontFactory getFontFactory() {
        return FontFactory.getInstance();
    }
}
