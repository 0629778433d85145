/*
 * Holds two independent groups of values. The first is seven values copied from a DataBlockHeader.
 * The second is an image block (size, resolutions, four single-byte settings and a payload) that
 * writeTo serializes. The image setters store a new value and call setModified(true) only when
 * TypeUtil reports the old and new values as different, so setting an equal value leaves the
 * modified flag alone. decryptString, HEADER_LENGTH and decodeString are static and touch no
 * instance state.
 */
package com.spire.pdf.packages;

public final class FileHeader extends ImageSegment {
    private short kind;
    private short flagsA;
    private int offset;
    private short size;
    private int count;
    private short limit;
    private short tail;

    /**
     * Copies the header's values under other names, for example getModified into offset and
     * getUnitsPerEm into tail. The image fields stay zero and payload stays null.
     */
    public FileHeader(DataBlockHeader header) {
        this.kind = header.getFormatVersion();
        this.flagsA = header.getFontRevision();
        this.offset = header.getModified();
        this.size = header.computeRecordLength();
        this.count = header.getDataSize();
        this.limit = header.getMacStyle();
        this.tail = header.getUnitsPerEm();
    }

    public void setTail(short s) {
        this.tail = s;
    }

    public short getLimit() {
        return this.limit;
    }

    public int getCount() {
        return this.count;
    }

    public void setOffset(int i) {
        this.offset = i;
    }

    public void setKind(short s) {
        this.kind = s;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public short getSize() {
        return this.size;
    }

    public void setSize(short s) {
        this.size = s;
    }

    public short getTail() {
        return this.tail;
    }

    public int getOffset() {
        return this.offset;
    }

    public short getFlagsA() {
        return this.flagsA;
    }

    public void setFlagsA(short s) {
        this.flagsA = s;
    }

    public short getKind() {
        return this.kind;
    }

    public void setLimit(short s) {
        this.limit = s;
    }

    /**
     * Walks from the last character toward the first, XORing characters with 0x05 and 0x79 in
     * turn. For length 3, indexes 2, 1 and 0 get 0x05, 0x79 and 0x05, then the read at index -1
     * throws and ends the loop.
     */
    public static String decryptString(Object obj){
        String s = (String)obj;
        int length = s.length();
        char[] chars = new char[length];
        int i = chars.length - 1;
        while(i >= 0){
            try {
                chars[i] =(char) ((s.charAt(i)) ^ (0x05));
                i--;
                chars[i] =(char) ((s.charAt(i)) ^ (0x79));
                i--;
            }catch (Exception e){
                break;
            }
        }
        return new String(chars);
    }

    public static final byte FORMAT_VERSION = 1;
    public static final byte TYPE_CODE = 12;
    public static final byte HEADER_LENGTH;
    private byte[] payload;
    private int width;
    private int height;
    private int horizontalResolution;
    private int verticalResolution;
    private byte colorDepth;
    private byte colorTypeCode;
    private byte interlaceMethod;
    private byte filterMethod;
    
    public FileHeader() {
        // Starts with a one-byte payload, in line with setPayload's rule that a payload is never
        // empty.
        this.payload = new byte[] { 32 };
    }
    
    public FileHeader(final int width, final int height, final int horizontalResolution, final int verticalResolution, final byte colorDepth, final byte colorTypeCode, final byte interlaceMethod, final byte filterMethod, final byte[] payload) {
        // The default payload is replaced by the argument at the end of the constructor. Unlike
        // setPayload, this path accepts null or empty arrays and does not set modified.
        this.payload = new byte[] { 32 };
        this.width = width;
        this.height = height;
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
        this.colorDepth = colorDepth;
        this.colorTypeCode = colorTypeCode;
        this.interlaceMethod = interlaceMethod;
        this.filterMethod = filterMethod;
        this.payload = payload;
    }
    
    public byte getFilterMethod() {
        return this.filterMethod;
    }
    
    public void setWidth(final int width) {
        // Both values go through TypeUtil.convertInt(..., 8), and only a difference updates the
        // field and marks the header modified. The other image setters follow the same pattern,
        // the byte ones with convertByte(..., 6).
        if (TypeUtil.convertInt((int)this.width, 8) != TypeUtil.convertInt((int)width, 8)) {
            this.width = width;
            this.setModified(true);
        }
    }
    
    @Override
    public void writeTo(final InputSource inputSource) {
        // A null target fails at once, before any byte is written.
        if (inputSource == null) {
            throw new NullValueException("stream");
        }
        // Layout: bytes 33, 1 and 12 (the last two match FORMAT_VERSION and TYPE_CODE), then
        // width, height and both resolutions as two bytes each from shortToBytes, then four single
        // bytes, and finally the payload through BufferCodec.writeChunked.
        inputSource.writeByte((byte)33);
        inputSource.writeByte((byte)1);
        inputSource.writeByte((byte)12);
        inputSource.write(ByteConverter2.shortToBytes(this.width), 0, 2);
        inputSource.write(ByteConverter2.shortToBytes(this.height), 0, 2);
        inputSource.write(ByteConverter2.shortToBytes(this.horizontalResolution), 0, 2);
        inputSource.write(ByteConverter2.shortToBytes(this.verticalResolution), 0, 2);
        inputSource.writeByte(this.colorDepth);
        inputSource.writeByte(this.colorTypeCode);
        inputSource.writeByte(this.interlaceMethod);
        inputSource.writeByte(this.filterMethod);
        BufferCodec.writeChunked(this.payload, inputSource);
    }
    
    public int getVerticalResolution() {
        return this.verticalResolution;
    }
    
    public void setColorDepth(final byte colorDepth) {
        if (TypeUtil.convertByte((byte)this.colorDepth, 6) != TypeUtil.convertByte(colorDepth, 6)) {
            this.colorDepth = colorDepth;
            this.setModified(true);
        }
    }
    
    public void setHeight(final int height) {
        if (TypeUtil.convertInt((int)this.height, 8) != TypeUtil.convertInt((int)height, 8)) {
            this.height = height;
            this.setModified(true);
        }
    }
    
    public void setHorizontalResolution(final int horizontalResolution) {
        if (TypeUtil.convertInt((int)this.horizontalResolution, 8) != TypeUtil.convertInt((int)horizontalResolution, 8)) {
            this.horizontalResolution = horizontalResolution;
            this.setModified(true);
        }
    }
    
    public void setColorTypeCode(final byte colorTypeCode) {
        if (TypeUtil.convertByte((byte)this.colorTypeCode, 6) != TypeUtil.convertByte(colorTypeCode, 6)) {
            this.colorTypeCode = colorTypeCode;
            this.setModified(true);
        }
    }
    
    public void setFilterMethod(final byte filterMethod) {
        if (TypeUtil.convertByte((byte)this.filterMethod, 6) != TypeUtil.convertByte(filterMethod, 6)) {
            this.filterMethod = filterMethod;
            this.setModified(true);
        }
    }
    
    public byte getColorTypeCode() {
        return this.colorTypeCode;
    }
    
    public int getHeight() {
        return this.height;
    }
    
    public void setInterlaceMethod(final byte interlaceMethod) {
        if (TypeUtil.convertByte((byte)this.interlaceMethod, 6) != TypeUtil.convertByte(interlaceMethod, 6)) {
            this.interlaceMethod = interlaceMethod;
            this.setModified(true);
        }
    }
    
    public byte[] getPayload() {
        return this.payload;
    }
    
    public void setVerticalResolution(final int verticalResolution) {
        if (TypeUtil.convertInt((int)this.verticalResolution, 8) != TypeUtil.convertInt((int)verticalResolution, 8)) {
            this.verticalResolution = verticalResolution;
            this.setModified(true);
        }
    }
    
    public byte getInterlaceMethod() {
        return this.interlaceMethod;
    }
    
    public int getWidth() {
        return this.width;
    }
    
    public int getHorizontalResolution() {
        return this.horizontalResolution;
    }
    
    public byte getColorDepth() {
        return this.colorDepth;
    }
    
    public void setPayload(final byte[] payload) {
        if (payload == null) {
            throw new NullValueException("value");
        }
        if (payload.length < 1) {
            throw new CalendarException("value", SegmentStrings.decode(""));
        }
        // This is an identity check. Passing the same array again, even after changing its
        // contents, does not mark the header modified.
        if (payload != this.payload) {
            this.payload = payload;
            this.setModified(true);
        }
    }
    
    static {
        // The type code 12 is passed through convertByte with 6, and 3 is added.
        HEADER_LENGTH = (byte)(TypeUtil.convertByte((byte)12, 6) + 3);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decodeString(String value) {
        return value;
    }
}
