package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a constructed OCTET STRING of indefinite length: what goes into the stream it opens is
 * cut into primitive OCTET STRING pieces, and closing that stream ends the string.
 */
public class OctetStreamWriter extends TaggedOutputStream {

    private static final int CHUNK_SIZE = 1000;

    public OctetStreamWriter(OutputStream stream) throws IOException {
        super(stream);
        writeTag(0x24);
    }

    public OctetStreamWriter(OutputStream stream, int tagNumber, boolean explicit) throws IOException {
        super(stream, tagNumber, explicit);
        writeTag(0x24);
    }

    /** The stream the string's content is written to; closing it ends the string. */
    public OutputStream openOctetStream() {
        return new OutputStream() {
            private final byte[] chunk = new byte[CHUNK_SIZE];
            private int count;

            @Override
            public void write(int b) throws IOException {
                chunk[count++] = (byte) b;
                if (count == chunk.length) {
                    writeChunk();
                }
            }

            @Override
            public void write(byte[] bytes, int offset, int length) throws IOException {
                while (length > 0) {
                    int n = Math.min(length, chunk.length - count);
                    System.arraycopy(bytes, offset, chunk, count, n);
                    count += n;
                    offset += n;
                    length -= n;
                    if (count == chunk.length) {
                        writeChunk();
                    }
                }
            }

            @Override
            public void close() throws IOException {
                if (count != 0) {
                    writeChunk();
                }
                writeEndMarker();
            }

            // One primitive OCTET STRING: its tag, its definite length, its bytes.
            private void writeChunk() throws IOException {
                output.write(0x04);
                if (count < 0x80) {
                    output.write(count);
                } else {
                    int lengthBytes = count > 0xFF ? 2 : 1;
                    output.write(0x80 | lengthBytes);
                    for (int i = lengthBytes - 1; i >= 0; i--) {
                        output.write(count >> (8 * i));
                    }
                }
                output.write(chunk, 0, count);
                count = 0;
            }
        };
    }
}
