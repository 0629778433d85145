package com.spire.pdf.packages;

/**
 * Collects the tables of a font file being written, by tag, with the version of the font, and
 * writes the file out. The writers name their steps differently; each name hands on to its
 * other, so that a call under either name reaches the one a writer gives.
 */
public interface FontTableSink {

    /** Adds the table under its tag. */
    void addEntry(String tag, byte[] data);

    // The sfnt version that the file header carries.

    default void setBufferSize(int version) {
        setVersion(version);
    }

    default void setVersion(int version) {
        setBufferSize(version);
    }

    default int getBufferSize() {
        return getVersion();
    }

    default int getVersion() {
        return getBufferSize();
    }

    // The whole file: its bytes, or written to a stream.

    default byte[] toByteArray() {
        return toBytes();
    }

    default byte[] toBytes() {
        return toByteArray();
    }

    default void writeTo(InputSource target) {
        write((ByteSink2) target);
    }

    default void write(ByteSink2 target) {
        writeTo(target);
    }
}
