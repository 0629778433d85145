package com.spire.pdf.packages;

/**
 * The "prep" table of a TrueType font: the control value program, the instructions run
 * whenever the font's size or transform changes. A table read from a font loads its bytes on
 * first use; a table made for a font being written starts empty and writes out the program it
 * is given.
 */
public class PrepTable extends LazyResource {
    private byte[] program = new byte[0];

    /** A table read from the given stretch of a font stream. */
    public PrepTable(FontStream owner, long checksum, long offset, long length) {
        super(owner, checksum, offset, length);
    }

    @Override
    public void onOpen(ByteReader reader) {
        super.onOpen(reader);
        if (this.isInline()) {
            return;
        }
        reader.seek(this.getOffset() & 0xFFFFFFFFL);
        this.program = reader.readBytes((int) (this.getLength() & 0xFFFFFFFFL));
    }

    /** The instructions of the control value program. */
    public byte[] getProgram() {
        this.ensureLoaded();
        return this.program;
    }

    @Override
    public void readBytes(byte[][] data, long[] lengths, long[] checksums) {
        if (!this.isInline()) {
            super.readBytes(data, lengths, checksums);
            return;
        }
        ByteArrayStream stream = new ByteArrayStream();
        try {
            BinaryWriter writer = new BinaryWriter(stream, true);
            try {
                writer.writeBytes(this.getProgram());
                this.writeBytes(writer, stream, data, lengths, checksums);
            } finally {
                writer.dispose();
            }
        } finally {
            stream.close();
        }
    }
}
