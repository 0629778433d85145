/*
 * Holds font header values in two independent ways. read parses fields one after another from an
 * input source into the private fields, while the getters read fixed byte offsets from the
 * inherited buffer and never use those fields. read must consume the fields in exactly the listed
 * order, since each call advances the reader. The constructor taking a handler and settings
 * registers offsets 0, 8 and 12 with the settings, the same values that getDefaultOffsets returns.
 */
package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * Describes the 'head' table of a TTF/OTF font.
 */
public final class FontHeaderTable extends BaseFilter {
    private long version, fontRevision;
    public UInt32Value checksumAdjustment;
    private UInt32Value magicNumber;
    private ShortValue flags;
    private ShortValue unitsPerEm;
    private long[] created = new long[2];
    private long[] modified = new long[2];
    private ShortValue xMin, yMin, xMax, yMax;
    private ShortValue macStyle;
    private ShortValue lowestRecPpem;
    private ShortValue fontDirectionHint;
    private ShortValue indexToLocFormat;
    private ShortValue glyphDataFormat;

    private FontHeaderTable() {
    }

    public FontHeaderTable(FontFile font) {
        this();
    }

    public void read(InputSource r) throws Exception {
        InputReader inputReader = new InputReader(r);
        version = inputReader.readUInt32();
        fontRevision = inputReader.readUInt32();
        // These two are masked to 32 unsigned bits and stored byte-swapped, unlike the version and
        // revision, which keep readUInt32's value as it is.
        checksumAdjustment = UInt32Value.ofSwappedBytes(inputReader.readUInt32() & 0xffffffffL);
        magicNumber = UInt32Value.ofSwappedBytes(inputReader.readUInt32() & 0xffffffffL);
        // Each 16-bit read is masked with 0xffff before wrapping, so a negative result from the
        // reader keeps only its low 16 bits; for example, -1 becomes 65535.
        flags = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        unitsPerEm = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        // Each timestamp takes two consecutive 32-bit reads, stored in array order.
        for (int i = 0; i < created.length; i++) created[i] = inputReader.readUInt32();
        for (int j = 0; j < modified.length; j++) modified[j] = inputReader.readUInt32();
        xMin = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        yMin = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        xMax = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        yMax = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        macStyle = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        lowestRecPpem = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        fontDirectionHint = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        indexToLocFormat = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
        glyphDataFormat = ShortValue.valueOf(inputReader.readUInt16() & 0xffff);
    }

    public static final long MAGIC_ONE = 1594834165;
    public static final long MAGIC_TWO = 2981146554L;
    /**
     * Shared by every caller of getDefaultOffsets; it matches the offsets the settings constructor
     * registers.
     */
    private static final int[] defaultOffsets = {0, 8, 12};

    private FontHeaderTable(PageContext handler, AnnotationSettings annotationSettings) {
        super(handler, annotationSettings);
        annotationSettings.setOffsets(0, 8, 12);
    }

    public FontHeaderTable(PageContext handler, AnnotationSettings annotationSettings, RecordTable7 table) {
        this(handler, annotationSettings);
    }

    public static int[] getDefaultOffsets() {
        return defaultOffsets;
    }

    public int getAdvanceWidthMax() {
        return this.buffer.readInt16(42);
    }

    public int getIndexToLocFormat() {
        return this.buffer.readFixed(0);
    }

    public int getFlagsRaw() {
        return this.buffer.readUInt16(44);
    }

    public int getGlyphFormat() {
        return this.buffer.readInt16(50);
    }

    public long getCreatedTime() {
        return this.buffer.readInt64(20);
    }

    public int getMaxPoints() {
        return this.buffer.readInt16(38);
    }

    /**
     * The platform is derived from the 16-bit value at offset 48 that getPlatformId reads.
     */
    public PlatformType getPlatform() {
        return PlatformType.valueOf(getPlatformId());
    }

    public int getMaxContours() {
        return this.buffer.readInt16(40);
    }

    public long getTableOffset() {
        return this.buffer.readUInt32(12);
    }

    /**
     * Decodes the value at offset 16 (getFlags), whereas getStyleSet decodes the one at offset 44
     * (getFlagsRaw).
     */
    public EnumSet<HeaderFlag> getFlagSet() {
        return HeaderFlag.fromBits(getFlags());
    }

    public int getLowestRecPpem() {
        return this.buffer.readInt16(52);
    }

    public int getPlatformId() {
        return this.buffer.readInt16(48);
    }

    public int getUnitsPerEm() {
        return this.buffer.readUInt16(18);
    }

    public int getMaxComponentDepth() {
        return this.buffer.readUInt16(46);
    }

    public int getRevision() {
        return this.buffer.readFixed(4);
    }

    public EnumSet<StyleFlag> getStyleSet() {
        return StyleFlag.fromBits(getFlagsRaw());
    }

    public long getModifiedTime() {
        return this.buffer.readInt64(28);
    }

    public long getBaseOffset() {
        return this.buffer.readUInt32(8);
    }

    public int getFlags() {
        return this.buffer.readUInt16(16);
    }

    /**
     * The encoding comes from the value at offset 50 that getGlyphFormat reads.
     */
    public EncodingType getEncoding() {
        return EncodingType.valueOf(getGlyphFormat());
    }

    public int getMaxStorage() {
        return this.buffer.readInt16(36);
    }
}
