/*
 * Maps named properties onto fixed byte offsets of a binary record: each getter reads through
 * currentSource() and each setter writes through getRaw(). Some properties come in groups: four
 * Unicode-range words at 42, 46, 50 and 54, two attribute words at 78 and 82, a 10-byte identifier
 * at 32, a 4-byte label at 58, and flag sets turned into masks by the enum helpers. The getter and
 * setter for one offset often have different names, for example setCreated writes the word that
 * getFileSize reads. createItem supplies the HeaderView for the cached source.
 */
package com.spire.pdf.packages;

import java.util.EnumSet;

public class PdfHeaderBlock extends LazyCachedSource<HeaderView> {
    public PdfHeaderBlock(PageContext pageContext, AnnotationSettings settings) {
        super(pageContext, settings);
    }
    
    public PdfHeaderBlock(PageContext pageContext, ByteBuffer3 buffer) {
        super(pageContext, buffer);
    }
    
    /**
     * Static shorthand for the buffer-backed constructor.
     */
    public static PdfHeaderBlock create(PageContext pageContext, ByteBuffer3 buffer) {
        return new PdfHeaderBlock(pageContext, buffer);
    }
    
    /**
     * Reads the word at 78 that setCreated writes, which is also the first attribute word.
     */
    public long getFileSize() {
        return currentSource().readLong(78);
    }
    
    /**
     * Writes at 88, where getSpacing reads.
     */
    public void setFlags(int value) {
        getRaw().putShortAt(88, value);
    }
    
    /**
     * Writes at 74, the same offset setBase writes and getTrail reads as an int, so whichever of
     * setCount and setBase runs last wins.
     */
    public void setCount(int value) {
        getRaw().putShort(74, value);
    }
    
    public int getWidth() {
        return currentSource().readInt(0);
    }
    
    public int getHeight() {
        return currentSource().readInt(4);
    }
    
    public int getOffset() {
        return currentSource().readShort(72);
    }
    
    public void setDepth(int value) {
        getRaw().putShort(64, value);
    }
    
    public void setMode(int value) {
        getRaw().putShortAt(10, value);
    }
    
    public void setStyle(int value) {
        getRaw().putShortAt(14, value);
    }
    
    /**
     * Writes at 72, which getOffset reads back.
     */
    public void setTag(int value) {
        getRaw().putShortAt(72, value);
    }
    
    public int getColor() {
        return currentSource().readShort(18);
    }
    
    public long getStamp() {
        return currentSource().readLong(42);
    }
    
    public void setOrigin(int value) {
        getRaw().putShort(8, value);
    }
    
    /**
     * Needs exactly 10 bytes: any other length throws IllegalArgumentException and null throws
     * NullPointerException. The bytes go to offsets 32 to 41.
     */
    public void setIdentifier(byte[] bytes) {
        if (bytes.length != 10) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        getRaw().putBytesRange(32, bytes, 0, bytes.length);
    }
    
    public void setLevel(int value) {
        getRaw().putShortAt(30, value);
    }
    
    public int getIndex() {
        return currentSource().readInt(92);
    }
    
    /**
     * Turns the set into one mask and stores it at 62 through setMask; getBias reads an int at
     * that offset.
     */
    public void setOptions(EnumSet<FontSelectionFlag> options) {
        setMask(FontSelectionFlag.toMask(options));
    }
    
    public int getRevision() {
        return currentSource().readShort(30);
    }
    
    public int getPriority() {
        return currentSource().readInt(66);
    }
    
    public int getSize() {
        return currentSource().readShort(86);
    }
    
    /**
     * The first two words from toLongs go to 78 and 82, and getAttributesSet rebuilds the set from
     * those same two offsets.
     */
    public void setAttributes(EnumSet<Attribute> attributes) {
        long[] values = Attribute.toLongs(attributes);
        this.setCreated(values[0]);
        this.setSerial(values[1]);
    }
    
    public int getBase() {
        return currentSource().readInt(94);
    }
    
    public long getVersion() {
        return currentSource().readLong(82);
    }
    
    public void setWeight(int value) {
        getRaw().putShortAt(70, value);
    }
    
    public void setGroup(int value) {
        getRaw().putShortAt(2, value);
    }
    
    public int getAlign() {
        return currentSource().readShort(14);
    }
    
    public void setLimit(int value) {
        getRaw().putShortAt(26, value);
    }
    
    public void setAnchor(int value) {
        getRaw().putShort(0, value);
    }
    
    /**
     * Fourth Unicode-range word, written at 54, where getExpiry reads.
     */
    public void setChecksum(long value) {
        getRaw().putInt(54, value);
    }
    
    public void setBorder(int value) {
        getRaw().putShortAt(22, value);
    }
    
    public void setSlot(int value) {
        getRaw().putShort(94, value);
    }
    
    public long getDelay() {
        return currentSource().readLong(50);
    }
    
    public int getMargin() {
        return currentSource().readShort(26);
    }
    
    public int getPadding() {
        return currentSource().readShort(24);
    }
    
    public int getCapacity() {
        return currentSource().readInt(90);
    }
    
    public void setNonce(int value) {
        getRaw().putShortAt(18, value);
    }
    
    public void setMask(int value) {
        getRaw().putShort(62, value);
    }
    
    public int getFrame() {
        return currentSource().readShort(12);
    }
    
    public void setScale(int value) {
        getRaw().putShortAt(20, value);
    }
    
    /**
     * Second Unicode-range word, written at 46, where getAccessed reads.
     */
    public void setTimeout(long value) {
        getRaw().putInt(46, value);
    }
    
    public int getBias() {
        return currentSource().readInt(62);
    }
    
    public long getExpiry() {
        return currentSource().readLong(54);
    }
    
    public int getHeaderSize() {
        return currentSource().readInt(6);
    }
    
    public void setHue(int value) {
        getRaw().putShortAt(68, value);
    }
    
    /**
     * Stores the mask at 8 through setOrigin; getMarks decodes it from getFlagsValue, which reads
     * an int at 8.
     */
    public void setMarks(EnumSet<FontEmbeddingFlag> marks) {
        setOrigin(FontEmbeddingFlag.toMask(marks));
    }
    
    public int getCursor() {
        return currentSource().readInt(64);
    }
    
    public int getSpacing() {
        return currentSource().readShort(88);
    }
    
    public int getRank() {
        return currentSource().readInt(76);
    }
    
    public void setDepthLimit(int value) {
        getRaw().putShortAt(24, value);
    }
    
    public int getWindow() {
        return currentSource().readShort(16);
    }
    
    /**
     * First Unicode-range word, written at 42, where getStamp reads.
     */
    public void setTail(long value) {
        getRaw().putInt(42, value);
    }
    
    public void setPhase(int value) {
        getRaw().putShort(90, value);
    }
    
    public void setSpan(int value) {
        getRaw().putShortAt(28, value);
    }
    
    public int getKind() {
        return currentSource().readShort(28);
    }
    
    public void setPivot(int value) {
        getRaw().putShort(4, value);
    }
    
    /**
     * Writes into the 4 bytes at 58, starting from the beginning of bytes, with 32 passed as the
     * pad value; getDigest reads the same 4 bytes back.
     */
    public void setLabel(byte[] bytes) {
        getRaw().putBytesPadded(58, bytes, 0, 4, ((byte)32));
    }
    
    public int getHash() {
        return currentSource().readShort(10);
    }
    
    public void setSerial(long value) {
        getRaw().putInt(82, value);
    }
    
    public int getRatio() {
        return currentSource().readShort(20);
    }
    
    /**
     * Each call fills and returns a new 10-byte array from offsets 32 to 41.
     */
    public byte[] getIdentifier() {
        byte[] bytes = new byte[10];
        currentSource().readBytes(32, bytes, 0, bytes.length);
        return bytes;
    }
    
    public void setShift(int value) {
        getRaw().putShortAt(16, value);
    }
    
    public void setCreated(long value) {
        getRaw().putInt(78, value);
    }
    
    public void setRadius(int value) {
        getRaw().putShortAt(86, value);
    }
    
    /**
     * Third Unicode-range word, written at 50, where getDelay reads.
     */
    public void setModified(long value) {
        getRaw().putInt(50, value);
    }
    
    public void setTone(int value) {
        getRaw().putShort(92, value);
    }
    
    /**
     * Each call returns a new 4-byte array read from 58, which holds the bytes setLabel writes.
     */
    public byte[] getDigest() {
        byte[] bytes = new byte[4];
        currentSource().readBytes(58, bytes, 0, bytes.length);
        return bytes;
    }
    
    public EnumSet<FontEmbeddingFlag> getMarks() {
        return FontEmbeddingFlag.fromValue(getFlagsValue());
    }
    
    /** Sets the Unicode ranges the font covers: one bit for each, bits 0 to 31 in the first field. */
    public void setPermissions(EnumSet<UnicodeRangeFlag> permissions) {
        long[] values = new long[4];
        for (UnicodeRangeFlag range : permissions) {
            // Ordinal n sets bit n % 32 of word n / 32, so ordinal 37 sets bit 5 (value 32) of
            // word 1; an ordinal of 128 or more would throw ArrayIndexOutOfBoundsException.
            values[range.ordinal() / 32] |= 1L << (range.ordinal() % 32);
        }
        // The words go out in order to 42, 46, 50 and 54, the offsets getPermissions reads, and an
        // empty set writes four zeros.
        this.setTail(values[0]);
        this.setTimeout(values[1]);
        this.setModified(values[2]);
        this.setChecksum(values[3]);
    }
    
    public int getOrder() {
        return currentSource().readShort(68);
    }
    
    /** The Unicode ranges the font covers (ulUnicodeRange1 to 4). */
    public EnumSet<UnicodeRangeFlag> getPermissions() {
        return UnicodeRangeFlag.fromRanges(this.getStamp(), this.getAccessed(), this.getDelay(), this.getExpiry());
    }
    
    public void setGap(int value) {
        getRaw().putShort(6, value);
    }
    
    public int getTrail() {
        return currentSource().readInt(74);
    }
    
    public int getOffsetY() {
        return currentSource().readShort(22);
    }
    
    public void setHead(int value) {
        getRaw().putShortAt(12, value);
    }
    
    public int getAnchorPoint() {
        return currentSource().readShort(70);
    }
    
    public int getFlagsValue() {
        return currentSource().readInt(8);
    }
    
    public long getAccessed() {
        return currentSource().readLong(46);
    }
    
    public void setBase(int value) {
        getRaw().putShort(74, value);
    }
    
    public void setLimitX(int value) {
        getRaw().putShort(66, value);
    }
    
    public int getCode() {
        return currentSource().readShort(2);
    }
    
    /**
     * Pairs getFileSize at 78 with getVersion at 82, the two offsets setAttributes writes.
     */
    public EnumSet<Attribute> getAttributesSet() {
        return Attribute.fromLongs(this.getFileSize(), this.getVersion());
    }
    
    /**
     * Builds a HeaderView from this block's stored settings and the given settings, with null as
     * the third argument.
     */
    @Override
    public HeaderView createItem(AnnotationSettings settings) {
        return new HeaderView(this.getSettings(), settings, null);
    }
}
