/*
 * Models the six-byte signature and version of a GIF file together with the logical screen
 * descriptor: width, height, one packed flags byte, background color index and pixel aspect. read
 * parses these from a stream and checks the signature bytes. The getters decode bit fields out of
 * the packed byte, and the setters rewrite those bits. Every setter that changes a value sets
 * dirty, and write clears it after emitting all fields from position 0, so dirty reports changes
 * made since construction or the last write.
 */
package com.spire.pdf.packages;

public class GifLogicalScreen {
    /**
     * Length of signature plus version; the constructor rejects a header of any other length.
     */
    private static final int HEADER_LENGTH = 6;
    private final byte[] signature;
    private final byte[] version;
    private int width;
    private int height;
    private byte packedFields;
    private byte backgroundIndex;
    private byte pixelAspect;
    /**
     * Starts false; set only by a setter that changes a value, and cleared only by write.
     */
    private boolean dirty;
    /**
     * Mask for the low three bits of the packed byte, which hold the color table size exponent.
     */
    private static final int COLOR_BITS_MAX = 7;

    public GifLogicalScreen(int width, int height, byte packedFields, byte backgroundIndex, byte pixelAspect) {
        this(new byte[] {0x47, 0x49, 0x46, 0x38, 0x39, 0x61}, width, height, packedFields, backgroundIndex, pixelAspect);
    }

    public GifLogicalScreen(byte[] header, int width, int height, byte packedFields, byte backgroundIndex, byte pixelAspect) {
        if (header == null)
            throw new NullValueException(StringDecoderB.decodeString(""));
        if (header.length != HEADER_LENGTH)
            throw new CalendarException(EncodedStrings.decodeString(""), StringDecoderB.decodeString(""));
        // The first three header bytes become the signature and the next three become the version.
        signature = new byte[3];
        version = new byte[3];
        ArrayBase2.copyFirst(ArrayBase2.asVector(header), ArrayBase2.asVector(signature), 3);
        ArrayBase2.copyElementsChecked(ArrayBase2.asVector(header), 3, ArrayBase2.asVector(version), 0, 3);
        this.width = width;
        this.height = height;
        this.packedFields = packedFields;
        this.backgroundIndex = backgroundIndex;
        this.pixelAspect = pixelAspect;
    }

    public boolean isDirty() {
        return dirty;
    }

    public String getSignature() {
        return CodePageEncoding.asciiEncoding().decodeRangeToString(signature, 0, signature.length);
    }

    public String getVersion() {
        return CodePageEncoding.asciiEncoding().decodeRangeToString(version, 0, version.length);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean hasGlobalColorTable() {
        // Bit 7 (0x80) of the packed byte is the global color table flag.
        return ((TypeUtil.byteToInt((byte)packedFields, (byte)6) & 0x80) != 0);
    }

    public boolean isSorted() {
        // Bit 3 (0x08) is the sort flag.
        return ((TypeUtil.byteToInt((byte)packedFields, (byte)6) & 8) != 0);
    }

    public int getColorCount() {
        // The low three bits give an exponent n, and the count is 2 shifted left by n: bits 010
        // give 2 << 2 = 8, and 111 gives 256.
        return 2 << (TypeUtil.byteToInt(packedFields, (byte)6) & COLOR_BITS_MAX);
    }

    public byte getColorResolution() {
        // Bits 4 to 6 (mask 0x70), shifted down, give a value from 0 to 7.
        return TypeUtil.intToByte((TypeUtil.byteToInt(packedFields, (byte)6) & 0x70) >> 4, (byte)9);
    }

    public byte getBackgroundIndex() {
        return backgroundIndex;
    }

    public byte getPixelAspect() {
        return pixelAspect;
    }

    public void setWidth(int width) {
        // Both values pass through the same short conversion before comparing, so only a
        // difference that survives it marks the screen dirty.
        if (TypeUtil.intToShort((int)width, (short)8) != TypeUtil.intToShort((int)this.width, (short)8)) {
            this.width = width;

            dirty = true;
        }
    }

    public void setHeight(int height) {
        if (TypeUtil.intToShort((int)height, (short)8) != TypeUtil.intToShort((int)this.height, (short)8)) {
            this.height = height;

            dirty = true;
        }
    }

    public void setHasGlobalColorTable(boolean globalColorTable) {
        setGlobalColorTable(globalColorTable);
    }

    public void setGlobalColorTable(boolean globalColorTable) {
        if (globalColorTable != hasGlobalColorTable()) {
            if (globalColorTable) {
                // Only bit 7 changes here; the 0x7F mask in the other branch clears it and keeps
                // the other seven bits.
                packedFields = (byte)(TypeUtil.byteToInt((byte)packedFields, (byte)6) | 0x80);
            }
            else {
                packedFields = (byte)(TypeUtil.byteToInt((byte)packedFields, (byte)6) & 0x7F);
            }
            dirty = true;
        }
    }

    public void setSorted(boolean sorted) {
        if (sorted != isSorted()) {
            if (sorted) {
                packedFields = (byte)(TypeUtil.byteToInt(packedFields, (byte)6) | 8);
            }
            else {
                // 0xF7 clears bit 3 and keeps the rest.
                packedFields = (byte)(TypeUtil.byteToInt(packedFields, (byte)6) & 0xF7);
            }
            dirty = true;
        }
    }

    public void setColorResolution(byte colorResolution) {
        if (TypeUtil.byteToInt(colorResolution, (byte)6) != TypeUtil.byteToInt(getColorResolution(), (byte)6)) {
            // 0x8F clears bits 4 to 6 before the new value is OR-ed in. Only the low three bits of
            // the argument are kept, so 5 is stored as 0x50 and 9 is stored as 1.
            packedFields = (byte)(TypeUtil.byteToInt(packedFields, (byte)6) & 0x8F);
            packedFields = (byte)(TypeUtil.byteToInt(packedFields, (byte)6) | TypeUtil.byteToInt(TypeUtil.intToByte((TypeUtil.byteToInt(colorResolution, (byte)6) & 7) << 4, (byte)9), (byte)6));
            dirty = true;
        }
    }

    public void setBackgroundIndex(byte backgroundIndex) {
        if (TypeUtil.byteToInt(backgroundIndex, (byte)6) != TypeUtil.byteToInt(this.backgroundIndex, (byte)6)) {
            this.backgroundIndex = backgroundIndex;
            dirty = true;
        }
    }

    public void setPixelAspect(byte pixelAspect) {
        if (TypeUtil.byteToInt(pixelAspect, (byte)6) != TypeUtil.byteToInt(this.pixelAspect, (byte)6)) {
            this.pixelAspect = pixelAspect;
            dirty = true;
        }
    }

    public void setColorCount(int colorCount) {
        if (colorCount != getColorCount()) {
            // Halves the count until it is 3 or less, counting the steps. 8 goes to 4, then 2, for
            // an exponent of 2, which getColorCount turns back into 8; 256 gives 7. A count that
            // is not a power of two rounds down (10 gives 2, so 8 colors), and any count up to 3
            // gives 0, meaning 2 colors.
            int bits = 0;
            while (colorCount > 3) {
                colorCount >>= 1;
                ++bits;
            }
            // 0xF8 clears the three size bits before the new exponent is OR-ed in.
            packedFields = (byte)(TypeUtil.byteToInt(packedFields, (byte)6) & 0xF8);
            packedFields = (byte)(TypeUtil.byteToInt(packedFields, (byte)6) | TypeUtil.byteToInt((byte) bits, (byte)6));
            dirty = true;
        }
    }

    public void write(final ExifSerializer buffer) {
        if (buffer == null)
            throw new NullValueException("");
        // Always writes from the start of the buffer, so earlier contents at those positions are
        // overwritten.
        buffer.setPosition(0L);

        // Emits fields in the order read expects: signature, version, width, height, packed byte,
        // background index, pixel aspect.
        buffer.write(signature);
        buffer.write(version);
        buffer.write(BigEndianReader.shortToBytes(width));
        buffer.write(BigEndianReader.shortToBytes(height));
        buffer.writeByte(packedFields);
        buffer.writeByte(backgroundIndex);
        buffer.writeByte(pixelAspect);
        dirty = false;
    }

    // Builds the packed-fields byte from the color table size, sort flag, color resolution and global table flag.
    public static byte packFlags(int colorCount, boolean hasGlobalColorTable, boolean sorted, byte colorResolution) {
        // Example: 256 colors, sorted, resolution 7 and a global table give exponent 7, then 7 | 8
        // = 0x0F, then 0x0F | 0x70 = 0x7F, then 0x7F | 0x80 = 0xFF.
        byte sizeFlags = 0;
        byte i = 0;
        while (colorCount > 3) {
            colorCount >>= 1;

            ++i;
        }
        if (sorted) {
            i = (byte)(TypeUtil.byteToInt(i, (byte)6) | 8);
        }
        // Unlike setColorResolution, which masks its argument, this throws for a resolution above
        // 7.
        if (TypeUtil.byteToInt(colorResolution, (byte)6) > 7)
            throw new CalendarException(EncodedStrings.decodeString(""), StringDecoderB.decodeString(""));
        sizeFlags = (byte)(TypeUtil.byteToInt(i, (byte)6) | TypeUtil.byteToInt(TypeUtil.intToByte(TypeUtil.byteToInt(colorResolution, (byte)6) << 4, (byte)9), (byte)6));
        if (hasGlobalColorTable)
            sizeFlags = (byte)(TypeUtil.byteToInt(Byte.valueOf(sizeFlags), (byte)6) | 0x80);
        return sizeFlags;
    }

    /**
     * With nonstopMode true, a short header, a signature mismatch or a short descriptor returns
     * null; with it false, each of these throws PdfExceptionBase.
     */
    public static GifLogicalScreen read(final ExifSerializer stream, final boolean nonstopMode) {

        GifLogicalScreen rv = null;
        stream.checkReadable();

        byte[] header = new byte[6];
        int read = stream.read(header);

        if (read == header.length) {
            // Accepts only the fixed signature bytes, with two allowed values for the fifth byte;
            // anything else goes to the mismatch branch.
            if (TypeUtil.byteToInt(Byte.valueOf(header[0]), (byte)6) == 71 && TypeUtil.byteToInt(Byte.valueOf(header[1]), (byte)6) == 73 && TypeUtil.byteToInt(Byte.valueOf(header[2]), (byte)6) == 70 && TypeUtil.byteToInt(Byte.valueOf(header[3]), (byte)6) == 56 && (
                    TypeUtil.byteToInt(Byte.valueOf(header[4]), (byte)6) == 57 || TypeUtil.byteToInt(Byte.valueOf(header[4]), (byte)6) == 55) && TypeUtil.byteToInt(Byte.valueOf(header[5]), (byte)6) == 97) {
                // The descriptor's seven bytes: width at offset 0, height at 2, then packed flags,
                // background index and pixel aspect at 4, 5 and 6.
                byte[] buffer = new byte[7];
                read = stream.read(buffer);

                if (read == buffer.length) {
                    int width = BigEndianReader.bytesToUnsignedShort(buffer, 0);
                    int height = BigEndianReader.bytesToUnsignedShort(buffer, 2);
                    byte packedFields = buffer[4];
                    byte backgroundIndex = buffer[5];
                    byte pixelAspect = buffer[6];
                    rv = new GifLogicalScreen(header, width, height, packedFields, backgroundIndex, pixelAspect);
                }
                else if (!nonstopMode) {
                    String ex = StringUtils2.format(EncodedStrings.decodeString(""), TypeUtil.boxInt(buffer.length), TypeUtil.boxInt(read));
                    throw new PdfExceptionBase(ex);
                }
            }
            else if (!nonstopMode) {
                throw new PdfExceptionBase(StringDecoderB.decodeString(""));
            }
        }
        else if (!nonstopMode) {
            String ex = StringUtils2.format(EncodedStrings.decodeString(""), TypeUtil.boxInt(Integer.valueOf(header.length)), TypeUtil.boxInt(Integer.valueOf(read)));
            throw new PdfExceptionBase(ex);
        }
        return rv;
    }
}
