package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The header a record is expected to start with: version (4 bits), instance (12 bits),
 * record type and length, as {@link PackedHeader} holds them. A part that is not set is
 * not checked; the instance may be one of several allowed values.
 */
public class Box {
    private Short version;
    private final List<Short> instances = new ArrayList<Short>();
    private Integer recordType;
    private Long length;

    /** A header that expects no record, so that nothing matches it. */
    public static Box createEmpty() {
        return new Box();
    }

    public short getVersion() {
        return version == null ? 0 : version;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    /** Allows just this instance. */
    public void setInstance(short instance) {
        instances.clear();
        instances.add(instance);
    }

    /** Allows one more instance. */
    public void addInstance(short instance) {
        instances.add(instance);
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setLength(long length) {
        this.length = length;
    }

    /** The header to write: the first allowed instance, and zero for what is not set. */
    public PackedHeader toPackedHeader() {
        PackedHeader header = new PackedHeader();
        header.setLowBits(getVersion());
        header.setMidBits(instances.isEmpty() ? 0 : instances.get(0));
        header.setHighBits(recordType == null ? 0 : recordType);
        header.setExtra(length == null ? 0 : length);
        return header;
    }

    /**
     * Whether the record at the reader's position starts with the header {@code expected}
     * describes. The reader is left where it was.
     */
    public static boolean matches(Box expected, InputReader reader) {
        if (expected.recordType == null) {
            return false;
        }
        InputSource source = reader.getSource();
        long start = source.getPosition();
        if (source.getSize() - start < 8) {
            return false;
        }
        PackedHeader actual = new PackedHeader();
        actual.readFrom(reader);
        source.seek(start);
        return actual.getHighBits() == expected.recordType
                && (expected.version == null || actual.getLowBits() == expected.version)
                && (expected.instances.isEmpty() || expected.instances.contains(actual.getMidBits()))
                && (expected.length == null || actual.getExtra() == expected.length);
    }
}
