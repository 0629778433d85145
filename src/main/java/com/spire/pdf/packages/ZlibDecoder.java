/*
 * Inflates one chunk of compressed input per decode call into a caller's buffer. Each call fetches
 * the chunk from the settings supplier and builds a fresh bit source and inflater over it. It then
 * either checks a two-byte zlib header and four-byte checksum trailer around the inflated data, or
 * inflates raw data with no framing. The outcome is reported as a CipherOutput with success and
 * count.
 */
package com.spire.pdf.packages;

public class ZlibDecoder {
    private final boolean checkHeader;
    private final InputSupplier settings;
    private static final int[] lengthBase = new int[]{
    };
    private byte[] trailerBytes = new byte[4];
    private long checksum;
    private InflaterEngine huffman;
    private ExifSerializer bitSource;
    private boolean hasDictionary;
    private boolean dictionaryAllowed = true;


    public ZlibDecoder(InputSupplier settings, boolean checkHeader) {
        this.settings = settings;
        this.checkHeader = checkHeader;
    }

    /**
     * The checksum restarts at 1 on every header-checked decode. Fewer than two available header
     * bytes throw StreamEndException.
     */
    private CipherOutput inflateWithHeader(byte[] buffer, int offset, int count) {
        checksum = 1L;
        if (bitSource.read(trailerBytes, 0, 2) != 2) {
            throw new StreamEndException(ErrorText.decode(""));
        }
        // The low nibble of the first byte is the compression method and the high nibble the
        // window size. Bit 4 (0x10) of the second byte sets hasDictionary.
        int header1 = ValueConverter.toInt(trailerBytes[0], 6);
        byte compressionMethod = ValueConverter.toByte(header1 & 0x0F, 9);
        byte windowSize = ValueConverter.toByte((header1 & 0xF0) >> 4, 9);
        int header2 = ValueConverter.toInt(trailerBytes[1], 6);
        byte hasDictionary = ValueConverter.toByte((header2 & 0x10) >> 4, 9);
        // The two bytes read as one big-endian number must be a multiple of 31. For example, 0x78
        // 0x9C gives 30876, which is 31 × 996.
        if (((header1 << 8) | header2) % 31 != 0) {
            throw new InvalidStateException(StringBuilderUtil.decode(""));
        }
        this.hasDictionary = ValueConverter.toInt(hasDictionary, 6) > 0;
        // A dictionary flag is rejected only when dictionaryAllowed is false.
        if (this.hasDictionary && !this.dictionaryAllowed) {
            throw new UnsupportedFeatureException(ErrorText.decode(""));
        }

        CipherOutput result = new CipherOutput();
        // Method 8 is inflated, 15 is reported as unsupported and any other method as invalid.
        // Within method 8, a window size above 7 is also invalid.
        switch (ValueConverter.toInt(compressionMethod, 6)) {
            case 8:
                if (ValueConverter.toInt(windowSize, 6) > 7) {
                    throw new InvalidStateException(StringBuilderUtil.decode(""));
                }
                int windowLen = lengthBase[ValueConverter.toInt(windowSize, 6)];
                int comp = huffman.inflate(buffer, offset, count - offset);
                // The trailer is read and checked only once the inflater reports the stream
                // finished. Otherwise the result is a failure and no checksum is checked.
                if (huffman.isFinished()) {
                    checksum = AdlerChecksum.update(checksum, buffer, offset, comp);
                    result.count = comp - offset;

                    boolean checkAdler = true;
                    if (bitSource.read(trailerBytes, 0, 4) != 4) {
                        throw new StreamEndException(ErrorText.decode(""));
                    }
                    // The checksum's lowest byte is matched with trailer byte 3 and its highest
                    // with byte 0, so the trailer is stored most significant byte first. Any
                    // mismatch throws.
                    checkAdler &= (ValueConverter.toLong(ValueConverter.toLong(checksum, 10) & 0xff, 10)) == ValueConverter.toInt(trailerBytes[3], 6);
                    checkAdler &= (ValueConverter.toLong(ValueConverter.toLong(checksum, 10) >> 8 & 0xFF, 10)) == ValueConverter.toInt(trailerBytes[2], 6);
                    checkAdler &= (ValueConverter.toLong(ValueConverter.toLong(checksum, 10) >> 16 & 0xFF, 10)) == ValueConverter.toInt(trailerBytes[1], 6);
                    checkAdler &= (ValueConverter.toLong(ValueConverter.toLong(checksum, 10) >> 24 & 0xFF, 10)) == ValueConverter.toInt(trailerBytes[0], 6);
                    if (!checkAdler) {
                        throw new InvalidStateException(StringBuilderUtil.decode(""));
                    }

                    result.success = true;
                } else {
                    result.success = false;
                }
                break;
            case 15:
                throw new UnsupportedFeatureException(ErrorText.decode(""));
            default:
                throw new InvalidStateException(StringBuilderUtil.decode(""));
        }
        return result;
    }

    /**
     * Reads no header or trailer and sets success to true whatever the inflater returns.
     */
    private CipherOutput inflateRaw(byte[] buffer, int offset, int count) {
        int comp = huffman.inflate(buffer, offset, count - offset);
        CipherOutput result = new CipherOutput();
        result.count = comp;
        result.success = true;
        return result;
    }

    public void reset() {
    }

    public boolean needsDictionary() {
        return hasDictionary;
    }

    public CipherOutput decode(byte[] buffer, int offset, int count) {

        CipherOutput result;
        InputChunk chunk = settings.getInput().Clone();
        // A non-zero result code from the supplier yields a failed result carrying the chunk's
        // status, and the inflater is not touched.
        if (chunk.resultCode != 0) {
            result = new CipherOutput();
            result.success = false;
            result.status = chunk.status;
        } else {
            bitSource = new ExifSerializer(new ByteArrayStream(chunk.data, 0, chunk.length));
            huffman = new InflaterEngine(bitSource);
            huffman.reset();

            if (checkHeader) {
                result = inflateWithHeader(buffer, offset, count);
            } else {
                result = inflateRaw(buffer, offset, count);
            }

        }
        return result;
    }

    public boolean isDictionaryAllowed() {
        return dictionaryAllowed;
    }
}
